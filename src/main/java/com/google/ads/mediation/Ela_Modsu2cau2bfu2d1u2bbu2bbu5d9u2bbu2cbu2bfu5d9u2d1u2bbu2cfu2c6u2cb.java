/*
 * Static helpers that rebuild values by XOR: a short slice against an int key, hex text decoded to
 * bytes and XORed with a repeating key of random digits, and a fixed constant against a
 * ModsConstants lookup. They share no state, and the int field is not read here.
 */
package com.google.ads.mediation;

import constants.ModsConstants;

public class Ela_Modsu2cau2bfu2d1u2bbu2bbu5d9u2bbu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cb {
    public static int ElaMods_ˋˉʻˊˋˉʻˊיʻ = 40;

    // XORs each element of the slice with the key
    public static String ˋʿיˑʻˏˆˋElaMods_ˊיʻˎˈˈʿˎˊˊʿˑʻʻ(short[] s, int off, int len, int key) {
        char[] r = new char[len];
        for (int i = 0; i < len; ++i)
            r[i] = (char) (s[off + i] ^ key);
        return new String(r);
    }

    public static String ˊʿˑʻʻElaMods_ElaMods_(String h) {
        int pos = 0;
        String hex = "";
        String k = "";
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
        int k_len = k.length();
        for (int i = 0; i < n; i++) {
            // The cast keeps the char's low 8 bits, and the digits '0' to '9' are 0x30 to 0x39.
            // For example, byte 0x41 XOR '2' (0x32) gives 0x73.
            byte key = (byte) k.charAt(i % k_len);
            b[i] ^= key;
        }
        // pos is reset to 1 on each step, so this never ends once b has two or more bytes
        for (; pos < b.length; pos = "".length() + 1) {
        }
        return new String(b);
    }

    public static int ˋʿיˑʻˏˆˋEla动ˋˉʻˊEla动() {
        int S = 0xffe55812;
        int index = S ^ ModsConstants.lookupInt((Object) "\u06df\u06e4\u06e8");
        return index;
    }
}
