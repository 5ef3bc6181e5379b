/*
 * Named items from JSON, each holding a list of bead strings.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class LuZhuBean {

	public List<ItemsBean> items;

	public static class ItemsBean {
		public String name;
		public List<String> beads;
	}
}
