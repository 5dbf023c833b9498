/*
 * Returns the lowercase hex MD5 of a string's UTF-8 bytes, or an empty string if hashing throws.
 */
package com.selvivan.henner.core.utils;

import android.util.Log;

import java.security.MessageDigest;

/**
 * Shared util.
 * <p/>
 * Not intended to be instantiated.
 */
public final class Md5Utils {

    private Md5Utils() {
    }

    public static String md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(message.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF gives the unsigned value, and padding keeps two digits per
                // byte: 0x0A becomes "0a". The 16-byte digest therefore gives 32 characters.
                String hex = Integer.toHexString(b & 0xFF);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e(Md5Utils.class.getSimpleName(), e.getLocalizedMessage(), e);
        }
        return "";
    }
}
