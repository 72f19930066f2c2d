package com.ixderel.djs.dsr.util;

import java.text.SimpleDateFormat;

public class TimeUtil {

    public static String getYear(long time) throws Exception {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String year = simpleDateFormat.format(time * 1000);
        return year;
    }

    public static String getTime(long time) throws Exception {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String t = format.format(time * 1000);

        return t;

    }


    public static String getYearMonthDayMin(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String y = simpleDateFormat.format(time * 1000);
        return y;
    }

    public static String getYearMonthDayMinM(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String y = simpleDateFormat.format(time * 1000);
        return y;
    }


}
