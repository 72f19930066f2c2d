package com.ixderel.djs.dsr.util;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Input checks of the forms: each one throws an IllegalArgumentException carrying the given
 * message when the input fails, which the screen then shows as a toast.
 */
public class CheckUtils {

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private CheckUtils() {
    }

    public static void checkStringIsNull(String value, String message) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkObjectIsNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Fails on a null or empty list. */
    public static void checkArrayListIsNull(List<?> list, String message) {
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Fails when the condition is false. */
    public static void checkBooleanIsFalse(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkPhone(String phone, String message) {
        if (phone == null || !PHONE.matcher(phone.trim()).matches()) {
            throw new IllegalArgumentException(message);
        }
    }
}
