/*
 * Holds the parsed response that splits one book's chapters into divisions. Each division pairs a
 * label, such as a range of episodes, with the page number where that range starts in the chapter
 * list. Both values are kept as text.
 */
package com.evlefen.net.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 一本书的章节分段：每段一个说明（如“1-10集”）和它所在的页码
 */
public class BookByVoiceidBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DivisionsBean> divisions;

        public List<DivisionsBean> getDivisions() {
            return divisions;
        }

        public static class DivisionsBean {

            private String division_info;
            /**
             * 这一段在章节列表里的页码
             */
            private String pageNo;

            public String getDivision_info() {
                return division_info;
            }

            public String getPageNo() {
                return pageNo;
            }
        }
    }
}
