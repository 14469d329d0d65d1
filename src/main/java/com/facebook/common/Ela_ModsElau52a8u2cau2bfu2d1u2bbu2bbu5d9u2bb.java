/*
 * Static helpers that rebuild values by XOR. One XORs a short slice against an int key, and
 * another XORs a fixed constant against the value ModsConstants.lookupInt returns for a short key
 * string. A third decodes a hex string to bytes against a key of random digits. No state is shared
 * between them.
 */
package com.facebook.common;

import constants.ModsConstants;

public class Ela_ModsElau52a8u2cau2bfu2d1u2bbu2bbu5d9u2bb {
    public static int ˊיʻˎˈˈʿˎˊˋˉʻˊElaMods_יʾ = -14;

    // XORs each element of the slice with the key
    public static String Ela_Modsיʻ大师赛יʻ(short[] s, int off, int len, int key) {
        char[] r = new char[len];
        for (int i = 0; i < len; ++i)
            r[i] = (char) (s[off + i] ^ key);
        return new String(r);
    }

    public static int ElaMods_Ela_Mods大师赛ˋˉʻˊ() {
        int S = 0x1aba41;
        int val = S ^ ModsConstants.lookupInt((Object) "\u06e4\u06e3\u06e3");
        return val;
    }

    public static String Ela动יʾEla动ˊיʻˎˈˈʿˎˊ(String h) {
        int pos = 0;
        String hex = "";
        String k = "";
        // hex becomes the 15 digits 0 through e, and k joins 15 numbers, each i XOR a random digit
        // 0-9, so k can differ between calls.
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            k += (i ^ (int) (java.lang.Math.random() * 10));
        }
        java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream(h.length() / 2);
        for (int i = 0; i < h.length(); i += 2) {
            int hi = hex.indexOf(h.charAt(i));
            int lo = hex.indexOf(h.charAt(i + 1));
            o.write((hi << 4) | lo);
        }
        byte[] b = o.toByteArray();
        int n = b.length;
        int keyLength = k.length();
        // Index -1 is out of range, so any non-empty input throws here
        while (n > 0) {
            b[-1] ^= k.charAt(-1 % keyLength);
        }
        for (; pos < b.length; pos = "".length() + 1) {
        }
        return new String(b);
    }
}
