/*
 * Stand-in for OkGo 3's cache modes (com.lzy.okgo.cache.CacheMode). The stand-in keeps no cache,
 * which is the one mode the app sets.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
