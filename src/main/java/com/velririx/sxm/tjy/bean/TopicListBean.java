/*
 * Topics parsed from JSON at data.list, each with a title, intro, join count and detail URL, all
 * strings.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class TopicListBean {

    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String title;
            public String intro;
            public String joinNum;
            public String detailUrl;
        }
    }
}
