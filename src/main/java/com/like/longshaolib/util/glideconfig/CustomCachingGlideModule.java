/*
 * Holds fixed cache limits, set in the constructor: 500 MiB for cached data and 50 MiB for the
 * bitmap pool.
 */
package com.like.longshaolib.util.glideconfig;

/**
 * Glide缓存大小配置
 */
public class CustomCachingGlideModule {

    private final int cacheSizeBytes;//最多可以缓存多少字节的数据
    private final int bitmapSizeBytes;//Bitmap缓存池大小

    public CustomCachingGlideModule() {
        cacheSizeBytes = 1024 * 1024 * 500;
        bitmapSizeBytes = 1024 * 1024 * 50;
    }
}
