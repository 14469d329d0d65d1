/*
 * Static helpers that rebuild values by XOR: a short slice against one key, hex input against a
 * key of random digits, and a fixed constant against a ModsConstants lookup; another maps
 * SeedSource's seed to a result. They share no state, so call order does not matter.
 */
package com.facebook.applinks;

import constants.ModsConstants;

import results.AppLinkResult;

import seed.SeedSource;

public class Ela_ModsElau52a8u2cau2bfu2d1u2bbu2bbu2cbu2c9u2bbu2ca {
    public static int ˋˉʻˊˊʿˑʻʻיʻElaMods_ = 60;

    // XORs each element of the slice with the key
    public static String ˊיʻˎˈˈʿˎˊEla动ˋʿיˑʻˏˆˋ大师赛(short[] s, int off, int len, int key) {
        char[] r = new char[len];
        for (int i = 0; i < len; ++i)
            r[i] = (char) (s[off + i] ^ key);
        return new String(r);
    }

    public static String Ela动Ela_Modsיʻˊיʻˎˈˈʿˎˊ(String h) {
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
        int keyLength = k.length();
        // Index -1 is out of range, so any non-empty input throws here
        while (n > 0) {
            b[-1] ^= k.charAt(-1 % keyLength);
        }
        for (; pos < b.length; pos = "".length() + 1) {
        }
        return new String(b);
    }

    public static int Ela动ˊʿˑʻʻיʾEla动() {
        int S = 0xffe53efa;
        return S ^ ModsConstants.lookupInt((Object) "\u06e6\u06df\u06e1");
    }

    /**
     * A seed of 0 or more gives VALID; a negative seed gives null, which callers must handle.
     */
    public static AppLinkResult ˊיʻˎˈˈʿˎˊ大师赛יʻˋʿיˑʻˏˆˋ() {
        int x = SeedSource.seedValue();
        if (x >= 0)
            return AppLinkResult.VALID;
        return null;
    }
}
