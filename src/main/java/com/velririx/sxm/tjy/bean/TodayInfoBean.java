/*
 * JSON items, each holding a data list of issue and num string pairs.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class TodayInfoBean {

	public List<ItemsBean> items;

	public static class ItemsBean {
		public List<DataBean> data;

		public static class DataBean {
			public String issue;
			public String num;
		}
	}
}
