/*
 * Holds one job's full details as parsed from JSON nested two levels down, at data.detail. Every
 * value, including count and the dates, is a string, so numbers reach callers as text.
 */
package com.velririx.sxm.tjy.bean;

public class JobDetailBean {

    public DataBean data;

    public static class DataBean {
        public DetailBean detail;

        public static class DetailBean {
            public String title;
            public String salary;
            public String city;
            public String date;
            public String type;
            public String count;
            public String sex;
            public String publisher;
            public String time;
            public String detail;
            public String addr;
            public String contact;
            public String area;
        }
    }
}
