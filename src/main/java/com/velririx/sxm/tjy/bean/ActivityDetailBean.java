/*
 * Holds one activity's details parsed from JSON under a single data object, with every value,
 * including times and the count, kept as a string.
 */
package com.velririx.sxm.tjy.bean;

public class ActivityDetailBean {

    public DataBean data;

    public static class DataBean {
        public String activity_title;
        public String activity_date;
        public String start_time;
        public String end_time;
        public String num;
        public String muster_date;
        public String muster_address;
        public String bus_route;
        public String server_name;
        public String activity_content;
    }
}
