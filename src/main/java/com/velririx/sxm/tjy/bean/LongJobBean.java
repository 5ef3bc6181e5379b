/*
 * A top-level JSON data list of job entries, each field, wages included, held as a string.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class LongJobBean {

    public List<DataBean> data;

    public static class DataBean {
        public String parttime_id;
        public String post_name;
        public String wages;
        public String city_name;
        public String work_date;
    }
}
