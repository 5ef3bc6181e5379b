/*
 * Image entries parsed from JSON at data.imgs_data; PhotoDetailAdapter loads each img_url.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class PhotoDetailBean {

    public DataBean data;

    public static class DataBean {
        public List<ImgsDataBean> imgs_data;

        public static class ImgsDataBean {
            public String img_url;
        }
    }
}
