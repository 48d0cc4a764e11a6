package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 童圈顶部的入口按钮（circle/getCircleOperationList）：dict_key 决定打开哪个页面，dict_value 是名称，file_path 是图标
 */
public class CircleFenleiBean extends Basebean {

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
