/*
 * Per-sum items from JSON; TotalInfoAdapter parses sum as an integer.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class TotalInfoBean {

	public List<ItemsBean> items;

	public static class ItemsBean {
		public String sum;
		public String count;
		public String miss;
	}
}
