/*
 * Holds only empty nested classes, so any JSON parsed into them keeps nothing.
 */
package com.velririx.sxm.tjy.bean;

public class AllVideoBean {

	public static class DataBeanX {

		public static class DataBean {
		}
	}
}
