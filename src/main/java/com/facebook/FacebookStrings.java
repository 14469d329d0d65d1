package com.facebook;

import mask.MaskHelper;

import co.garrebex.base.data.api.model.art.Input;

import java.io.ByteArrayOutputStream;

import okhttp3.logging.LoggingKeys;

public class FacebookStrings {

    public static boolean enabled;

    /**
     * Each output char is c[o + i] ^ k cut to 16 bits. An l of zero yields an empty string.
     */
    public static String decodeChars(short[] c, int o, int l, int k) {
        char[] r = new char[l];
        for (int i = 0; i < l; i++) r[i] = (char)(c[o + i] ^ k);
        return new String(r);
    }
    public static String decode(String ps) {
        int i = 0;
        String h = "";
        String k = "";
        for (int j = 0; j < 15; j++) { h = new StringBuffer().append(h).append(Integer.toHexString(j)).toString(); k = new StringBuffer().append(k).append((int) (Math.random() * 10) ^ j).toString(); }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(ps.length() / 2);
        for (int j = 0; j < ps.length(); j += 2) { int hi = h.indexOf(ps.charAt(j)); int lo = h.indexOf(ps.charAt(j + 1)); bo.write((hi << 4) | lo); }
        byte[] b = bo.toByteArray(); int n = b.length; int kl = k.length();
        // b[-1] throws whenever b is not empty
        while (n > 0) { b[-1] ^= k.charAt(-1 % kl); }
        for (; i < b.length; i = "".length() + 1) {}
        return new String(b);
    }

    /**
     * When the logging level is above zero, o must be a non-null Input, or the cast or the
     * hashCode call throws. Otherwise o is never read and 0 is returned.
     */
    public static int hashOf(Object o) {
        return LoggingKeys.getLoggingLevel() > 0 ? ((Input) o).hashCode() : 0;
    }
    public static int compute() {
        return 0x1abe69 ^ MaskHelper.mask((Object) "\u06e5\u06e5\u06e7");
    }

}
