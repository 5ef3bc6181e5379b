/*
 * Parsed JSON with a name, an intro and a list of user_name/content entries that MatchListAdapter
 * shows as rows.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class MatchListBean {

    public DataBean data;

    public static class DataBean {
        public String name;
        public String intro;
        public List<ListBean> list;

        public static class ListBean {
            public String user_name;
            public String content;
        }
    }
}
