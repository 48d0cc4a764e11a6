/*
 * Replacement for OkGo (com.lzy.okgo, not served by any registry): the response cache. The
 * replacement keeps cached bodies in memory by key; clear() empties it.
 */
package com.lzy.okgo.db;

import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();
    private final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public boolean clear() {
        cache.clear();
        return true;
    }
}
