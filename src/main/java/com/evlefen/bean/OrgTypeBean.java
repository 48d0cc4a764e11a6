package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 机构分类（字典 InsParentType）
 */
public class OrgTypeBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dict_key;
        private String dict_value;
        private String file_path;

        public String getDict_key() {
            return dict_key;
        }

        public String getDict_value() {
            return dict_value;
        }

        public String getFile_path() {
            return file_path;
        }
    }
}
