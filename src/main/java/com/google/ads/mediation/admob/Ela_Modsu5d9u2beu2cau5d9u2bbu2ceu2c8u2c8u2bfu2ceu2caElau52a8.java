/*
 * Static helpers that rebuild values by XOR: a short slice against an int key, a fixed constant
 * against a value from a lookup in the imported androidx.compose.animation class, and hex text
 * decoded to bytes with a key of random digits. No state is shared between them, and the boolean
 * field is not read here.
 */
package com.google.ads.mediation.admob;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

public class Ela_Modsu5d9u2beu2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2caElau52a8 {
    public static boolean Ela动ˊʿˑʻʻElaMods_;

    // XORs each element of the slice with the key
    public static String Ela_ModsEla_Modsˊיʻˎˈˈʿˎˊˋʿיˑʻˏˆˋ(short[] s, int off, int len, int key) {
        char[] r = new char[len];
        for (int i = 0; i < len; ++i)
            r[i] = (char) (s[off + i] ^ (key));
        return new String(r);
    }

    public static int ElaMods_ˋʿיˑʻˏˆˋ大师赛יʻ() {
        // XOR is its own inverse, so the lookup value always equals the returned result XOR S.
        int S = 0x1ac5d5;
        int mask = u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "\u06e7\u06e6\u06e2");
        return S ^ mask;
    }

    public static String ˊיʻˎˈˈʿˎˊˋʿיˑʻˏˆˋ大师赛Ela_Mods(String h) {
        int pos = 0;
        String hex = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            hex += Integer.toHexString(i);
            k += (i ^ (int) (java.lang.Math.random() * 10));
        }
        java.io.ByteArrayOutputStream o = new java.io.ByteArrayOutputStream(h.length() / 2);
        // Each pair maps to one byte; for example, "1c" gives 1 << 4 | 12 = 0x1c. h needs an even
        // length, or charAt(i + 1) throws.
        for (int i = 0; i < h.length(); i += 2) {
            int hi = hex.indexOf(h.charAt(i));
            int lo = hex.indexOf(h.charAt(i + 1));
            o.write((hi << 4) | lo);
        }
        byte[] b = o.toByteArray();
        // x is set back to "a" on every pass, so this loop does not end
        String x = "a";
        while (x.length() > 0) {
            x = "";
            if ("".length() == 0)
                x = "a";
        }
        int n = x.length();
        int keyLength = k.length();
        for (int i = 0; i < n; i++) {
            byte val = (byte) k.charAt(i % keyLength);
            b[i] ^= val;
        }
        for (; pos < b.length; pos = "".length() + 1) {
        }
        return new String(b);
    }
}
