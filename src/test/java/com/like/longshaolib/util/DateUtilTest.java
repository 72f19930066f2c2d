/*
 * DateUtil.DateToString is checked with the date-only style and the date-with-minutes style.
 */
package com.like.longshaolib.util;

import static org.junit.Assert.assertEquals;

import com.like.longshaolib.util.helper.DateStyle;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void formatsTheStylesTheAppShows() {
        // GregorianCalendar months start at 0, so month 3 is April.
        Date date = new GregorianCalendar(2018, 3, 6, 9, 5, 30).getTime();
        assertEquals("2018-04-06", DateUtil.DateToString(date, DateStyle.YYYY_MM_DD));
        assertEquals("2018-04-06 09:05", DateUtil.DateToString(date, DateStyle.YYYY_MM_DD_HH_MM));
    }
}
