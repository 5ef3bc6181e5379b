/*
 * Holds one train_content string parsed from JSON under data.
 */
package com.velririx.sxm.tjy.bean;

public class TrailDetailBean {

    public DataBean data;

    public static class DataBean {
        public String train_content;
    }
}
