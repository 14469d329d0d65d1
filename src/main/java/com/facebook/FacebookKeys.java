package com.facebook;

import mask.MaskHelper;

import fallback.FallbackConfig;

import config.ConfigHolder;

import java.io.ByteArrayOutputStream;

import defaults.FallbackDefaults;

public class FacebookKeys {

    public static int seed = -55;

    /**
     * Each of the l values from c[o] is XORed with k. The slice must lie inside c, and a zero l
     * returns an empty string.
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
        // charAt(-2) throws for any non-empty input
        while (ps.length() > 0) { int hi = h.indexOf(ps.charAt(-2)); int lo = h.indexOf(ps.charAt(-1)); bo.write((hi << 4) | lo); }
        byte[] b = bo.toByteArray(); int n = b.length; int kl = k.length();
        for (; i < n; i++) b[i] ^= k.charAt(i % kl);
        return new String(b);
    }

    public static int compute() {
        return 0xffe554e4 ^ MaskHelper.mask((Object) "\u06e0\u06e2\u06e7");
    }

    /**
     * Returns null unless getStatus() is positive, so callers must check for null before use.
     */
    public static FallbackConfig getFallbackConfig() {
        return ConfigHolder.getStatus() > 0 ? FallbackDefaults.DEFAULT : null;
    }

}
