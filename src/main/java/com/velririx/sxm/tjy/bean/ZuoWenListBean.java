/*
 * Plain holder for a nested list payload: data wraps a list of entries plus hasMore and keyWord,
 * and each entry carries text, link, id, grade and int flags, with tags left untyped.
 */
package com.velririx.sxm.tjy.bean;

import java.util.List;

public class ZuoWenListBean {

    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
        public int hasMore;
        public String keyWord;

        public static class ListBean {
            public String content;
            public String wordCountDesc;
            public String url;
            public String articleId;
            public int hasFavor;
            public String grade;
            public List<?> tags;
            public String title;
            public String theme;
            public int qualityFlag;
        }
    }
}
