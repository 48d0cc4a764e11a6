/*
 * Response whose data is a list of album photos; each DataBean carries nothing but one file_path
 * string.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

import java.util.List;

/**
 * 机构相册
 */
public class ShopPhotoBean extends Basebean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String file_path;

        public String getFile_path() {
            return file_path;
        }
    }
}
