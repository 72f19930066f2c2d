/*
 * Formats a Date in one of the app's DateStyles, in the device's time zone.
 */
package com.like.longshaolib.util;

import com.like.longshaolib.util.helper.DateStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String DateToString(Date date, DateStyle style) {
        return new SimpleDateFormat(style.getValue(), Locale.CHINA).format(date);
    }
}
