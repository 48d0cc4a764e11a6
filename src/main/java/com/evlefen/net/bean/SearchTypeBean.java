package com.evlefen.net.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 有声书列表的筛选方式（字典 BooksSearchType）或排序方式（字典 BooksOrderType）
 */
public class SearchTypeBean extends Basebean {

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

        public String getDict_key() {
            return dict_key;
        }

        public String getDict_value() {
            return dict_value;
        }
    }
}
