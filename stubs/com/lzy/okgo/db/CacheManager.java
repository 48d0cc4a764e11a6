/*
 * Replacement for OkGo (com.lzy.okgo, not served by any registry): the response cache. The
 * replacement's requests cache nothing, so clear() finds it empty.
 */
package com.lzy.okgo.db;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public boolean clear() {
        return true;
    }
}
