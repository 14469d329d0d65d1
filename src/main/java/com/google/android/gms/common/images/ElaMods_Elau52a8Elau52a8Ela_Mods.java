/*
 * Holds a flag set to true, a short-array mask decoder, a gate that reads the d field of a k only
 * when StateProbe.state() is zero or above, a code from a compose-package helper XORed with a
 * constant, and a hex decoder with a random digit key.
 */
package com.google.android.gms.common.images;

import probe.StateProbe;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import d.k;
import d.n_2;

public class ElaMods_Elau52a8Elau52a8Ela_Mods {
    public static boolean ˊיʻˎˈˈʿˎˊ大师赛יʻˋˉʻˊ = true;

    public static String Ela_Mods大师赛יʾיʻ(short[] v, int offset, int count, int mask) {
        char[] c = new char[count];
        for (int i = 0; i < count; i++) {
            c[i] = (char) (v[offset + i] ^ mask);
        }
        return new String(c);
    }

    /**
     * With a non-negative probe state the input must be a k: any other type throws
     * ClassCastException and null throws NullPointerException; a negative state returns null
     * without touching input.
     */
    public static n_2 Ela_ModsEla动Ela_Modsיʾ(Object input) {
        if (StateProbe.state() >= 0) {
            return ((k) input).d;
        }
        return null;
    }

    public static int Ela_Modsיʻˋˉʻˊˊיʻˎˈˈʿˎˊ() {
        return u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ("\u06e2\u06e2\u06e2") ^ 0x1ab28e;
    }

    public static String ˋˉʻˊˋʿיˑʻˏˆˋEla动יʾ(String hex) {
        String hexChars = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            hexChars = hexChars + Integer.toHexString(i);
            keyChars = keyChars + ((int) (Math.random() * 10) ^ i);
        }
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            baos.write((hexChars.indexOf(hex.charAt(i)) << 4) | hexChars.indexOf(hex.charAt(i + 1)));
        }
        byte[] b = baos.toByteArray();
        for (int i = 0; i < b.length; i++) {
            b[i] ^= (byte) keyChars.charAt(i % keyChars.length());
        }
        // The index stays at 1, so this never ends for two or more bytes.
        for (int i = 0; i < b.length; i = "".length() + 1) {
        }
        return new String(b);
    }
}
