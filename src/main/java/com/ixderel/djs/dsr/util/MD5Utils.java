/*
 * Hashes with the JDK's MessageDigest and hex-encodes by hand; a null text throws
 * NullPointerException at getBytes.
 */
package com.ixderel.djs.dsr.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text's UTF-8 bytes, as 32 lower-case hex digits.
 */
public class MD5Utils {

    private MD5Utils() {
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                // Each byte becomes two digits, high nibble first, and masking with 0xf drops sign
                // extension. So the byte 0xA3 gives "a3", and 0x05 gives "05" with its leading
                // zero kept.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
