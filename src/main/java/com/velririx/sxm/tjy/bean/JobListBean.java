/*
 * Jobs parsed from JSON at data.list; JobListAdapter shows each entry's title, salary, city and
 * date.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class JobListBean {

    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String title;
            public String salary;
            public String city;
            public String date;
        }
    }
}
