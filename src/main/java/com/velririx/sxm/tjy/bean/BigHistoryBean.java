/*
 * Parsed JSON items, each with an issue, a time and a list of number strings.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class BigHistoryBean {

	public List<ItemsBean> items;

	public static class ItemsBean {
		public String issue;
		public String time;
		public List<String> nums;
	}
}
