/*
 * JSON items, each with name, result and count strings.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class TwoSidesBean2 {

	public List<ItemsBean> items;

	public static class ItemsBean {
		public String name;
		public String result;
		public String count;
	}
}
