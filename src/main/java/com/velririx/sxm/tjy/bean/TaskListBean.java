/*
 * Tasks parsed from JSON at data.list, each with a title, desc, read count and detail URL, all
 * strings.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class TaskListBean {

    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String title;
            public String desc;
            public String readNum;
            public String detailUrl;
        }
    }
}
