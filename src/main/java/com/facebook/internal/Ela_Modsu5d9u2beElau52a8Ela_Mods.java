/*
 * Static helpers that rebuild values by XOR: a short slice against an int key, a fixed constant
 * against a ModsConstants lookup, and hex text decoded to bytes and XORed with a key of random
 * digits. The methods share no state and can run in any order.
 */
package com.facebook.internal;

import constants.ModsConstants;

public class Ela_Modsu5d9u2beElau52a8Ela_Mods {
    public static int ElaMods_יʾElaMods_ˊיʻˎˈˈʿˎˊ = -16;

    // XORs each element of the slice with the key
    public static String ˋʿיˑʻˏˆˋEla_ModsEla动ˋˉʻˊ(short[] s, int off, int len, int key) {
        char[] r = new char[len];
        for (int i = 0; i < len; ++i)
            r[i] = (char) (s[off + i] ^ key);
        return new String(r);
    }

    public static int Ela动יʻElaMods_יʾ() {
        int S = 0xffe53701;
        return S ^ ModsConstants.lookupInt((Object) "\u06e8\u06df\u06e0");
    }

    public static String ˋˉʻˊˊʿˑʻʻיʻˊʿˑʻʻ(String h) {
        String hex = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            k += (i ^ (int) (java.lang.Math.random() * 10));
        }
        // hex is never empty, so this loop does not end
        while (hex.length() > 0) {
        }
        java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream(h.length() / 2);
        // Each char pair forms one byte from the two positions in hex; for example, "4a" gives 4
        // << 4 | 10 = 0x4a. An odd-length h makes charAt(i + 1) throw.
        for (int i = 0; i < h.length(); i += 2) {
            int hi = hex.indexOf(h.charAt(i));
            int lo = hex.indexOf(h.charAt(i + 1));
            o.write((hi << 4) | lo);
        }
        byte[] b = o.toByteArray();
        int n = b.length;
        int keyLength = k.length();
        for (int i = 0; i < n; i++) {
            byte val = (byte) k.charAt(i % keyLength);
            b[i] ^= val;
        }
        return new String(b);
    }
}
