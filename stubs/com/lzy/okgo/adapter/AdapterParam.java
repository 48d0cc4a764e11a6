/*
 * Replacement for OkGo (com.lzy.okgo, not served by any registry): how an adapted call runs.
 */
package com.lzy.okgo.adapter;

public class AdapterParam {
    public boolean isAsync = true;
}
