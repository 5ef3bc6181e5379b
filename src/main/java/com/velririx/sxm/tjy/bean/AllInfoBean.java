/*
 * A JSON data list of entries, each holding expect, opencode and opentime strings.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class AllInfoBean {

    public List<DataBean> data;

    public static class DataBean {
        public String expect;
        public String opencode;
        public String opentime;
    }
}
