/*
 * Wraps the upload-token response. getData() is null when the response has no data object, so read
 * getToken() only after checking it.
 */
package com.evlefen.bean;

import com.evlefen.base.Basebean;

/**
 * 七牛上传凭证：common/qiniuToken 返回的 data.token，上传文件时交给 UploadManager
 */
public class QiniuTokenBean extends Basebean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
