/*
 * Keys of the app configuration held by LongshaoAPP.
 */
package com.like.longshaolib.app.config;

public enum ConfigType {
    APPLICATION_CONTEXT,
    API_HOST
}
