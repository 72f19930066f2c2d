/*
 * Builds full image URLs by prefixing relative paths with the API host read from the app
 * configuration.
 */
package com.ixderel.djs.dsr.util;

import com.like.longshaolib.app.LongshaoAPP;
import com.like.longshaolib.app.config.ConfigType;

public class AppCommonUtil {
    //默认空ID
    public static String EmptyID = "00000000-0000-0000-0000-000000000000";

    public static String getImageUrl(String url) {

        // Always concatenates, so a null url becomes the host followed by "null".
        String headerUrl = (String) LongshaoAPP.getConfiguration(ConfigType.API_HOST);
        return headerUrl + url;
    }

    public static String getImgUrl(String imag_url) {
        if (imag_url == null) {
            imag_url = "";
        } else if (!imag_url.contains("http:") && !imag_url.contains("https:")) {
            imag_url = LongshaoAPP.getConfiguration(ConfigType.API_HOST) + imag_url;
        }
        return imag_url;
    }
}
