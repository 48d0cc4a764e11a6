/*
 * Replacement for OkGo (com.lzy.okgo, not served by any registry): where requests start. Requests
 * run on OkHttp (see com.lzy.okgo.request.base.Request).
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
