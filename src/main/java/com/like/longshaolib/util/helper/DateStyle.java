/*
 * Date patterns the app shows.
 */
package com.like.longshaolib.util.helper;

public enum DateStyle {

    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm");

    /**
     * Pattern text for each constant; in Java date patterns MM is the month, mm the minutes and HH
     * the 24-hour hour.
     */
    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
