package com.evlefen.net.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 有声书分类（字典 BooksType）：分类的 key、名称和图标
 */
public class BookTypeBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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
