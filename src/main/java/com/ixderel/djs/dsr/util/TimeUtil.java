/*
 * Formats Unix timestamps given in seconds as date and time strings, multiplying by 1000 to get
 * milliseconds and using the default time zone.
 */
package com.ixderel.djs.dsr.util;

import java.text.SimpleDateFormat;

public class TimeUtil {

    public static String getYear(long time) throws Exception {

        return new SimpleDateFormat("yyyy-MM-dd").format(time * 1000);
    }

    public static String getTime(long time) throws Exception {

        return new SimpleDateFormat("HH:mm").format(time * 1000);

    }


    public static String getYearMonthDayMin(long time) {
        // For time 60 in UTC this gives 1970-01-01 00:01.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time * 1000);
    }

    public static String getYearMonthDayMinM(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time * 1000);
    }


}
