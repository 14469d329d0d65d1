package com.android.billingclient.api;

import androidx.compose.animation.AnimationKeyHolder;

import java.io.ByteArrayOutputStream;

public class BillingKeys {

    public static boolean enabled;

    /**
     * c[o] through c[o + l - 1] must all exist, or the loop throws partway through.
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
        // If b is empty, the loop is skipped and an empty string is returned. new String decodes
        // the bytes with the platform default charset.
        for (; i < n; i++) b[i] ^= k.charAt(i % kl);
        return new String(b);
    }

    public static int compute() {
        return 0xffe54d30 ^ AnimationKeyHolder.keyOf((Object) "\u06e2\u06e1\u06e0");
    }

}
