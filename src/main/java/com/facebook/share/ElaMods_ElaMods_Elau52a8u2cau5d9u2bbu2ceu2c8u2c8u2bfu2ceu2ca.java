/*
 * Static helpers that rebuild values by XOR: a short slice against an int key, a fixed constant
 * against a ModsConstants lookup, and hex text decoded to bytes then XORed with a repeating key of
 * random digits. The boolean field is not read by any method here, and no state is shared.
 */
package com.facebook.share;

import constants.ModsConstants;

public class ElaMods_ElaMods_Elau52a8u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2ca {
    public static boolean ElaMods_Ela动Ela_Modsˋˉʻˊ;

    // XORs each element of the slice with the key
    public static String Ela动יʾˋʿיˑʻˏˆˋיʾ(short[] s, int off, int len, int key) {
        char[] r = new char[len];
        for (int i = 0; i < len; ++i)
            r[i] = (char) (s[off + i] ^ key);
        return new String(r);
    }

    public static int Ela_Mods大师赛ˊʿˑʻʻ() {
        int S = 0xffe53dd6;
        int x = ModsConstants.lookupInt((Object) "\u06e6\u06e6\u06e5");
        return S ^ x;
    }

    public static String ˋʿיˑʻˏˆˋ大师赛大师赛ˋˉʻˊ(String h) {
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
        for (int i = 0; i < h.length(); i += 2) {
            int hi = hex.indexOf(h.charAt(i));
            int lo = hex.indexOf(h.charAt(i + 1));
            o.write((hi << 4) | lo);
        }
        byte[] b = o.toByteArray();
        int n = b.length;
        int k_len = k.length();
        // The key repeats through i % k_len; with k of length 20, byte 21 reuses k.charAt(1).
        for (int i = 0; i < n; i++) {
            byte key = (byte) k.charAt(i % k_len);
            b[i] ^= key;
        }
        return new String(b);
    }
}
