/*
 * Holds fixed string constants for a release base URL and an app id.
 */
package com.ixderel.djs.dsr.util;

public class Constance {
    public static final String RELEASE_URL = "http://api.example";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

}
