/*
 * One job's details parsed from JSON under data: place, dates, times, wages, address and content,
 * each a plain string with no parsing or checks.
 */
package com.velririx.sxm.tjy.bean;

public class LongJobDetailBean {

    public DataBean data;

    public static class DataBean {
        public String id;
        public String post_name;
        public String city_name;
        public String area_name;
        public String signup_end_time;
        public String wages;
        public String muster_date;
        public String work_date;
        public String work_time;
        public String job_address;
        public String job_content;
    }
}
