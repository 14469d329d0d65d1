/*
 * Gathers a public int, a short-array mask decoder, a hex decoder keyed by random digits, a table
 * code XORed with a constant, and a forwarder that hands three objects to
 * GalbeRioStyle.write$Self$app_prodRelease only while a counter from a media3-package class is
 * positive.
 */
package com.google.android.gms.common.internal;

import lookup.CodeTable;

import androidx.media3.common.u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2caElaMods_Ela_Modsu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cb;

import co.garrebex.base.data.galberio.GalbeRioStyle;

public class Ela_Modsu2cau2bfu2d1u2bbu2bbu5d9u2beu5927u5e08u8d5b {
    public static int Ela动ElaMods_Ela动大师赛 = -13;

    public static String ˊיʻˎˈˈʿˎˊיʻEla_Mods大师赛(short[] v, int offset, int count, int mask) {
        char[] c = new char[count];
        for (int i = 0; i < count; i++) {
            c[i] = (char) (v[offset + i] ^ mask);
        }
        return new String(c);
    }

    public static String Ela_ModsˊיʻˎˈˈʿˎˊElaMods_ˊʿˑʻʻ(String hex) {
        String hexChars = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            hexChars = hexChars + Integer.toHexString(i);
            keyChars = keyChars + ((int) (Math.random() * 10) ^ i);
        }
        // Never ends: the hex alphabet is never empty here.
        while (hexChars.length() > 0) {
        }
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(hex.length() / 2);
        // Each pair of characters becomes one byte, high digit first, so "4a" gives 4 << 4 | 10 =
        // 74; an odd length throws on the last lone char.
        for (int i = 0; i < hex.length(); i += 2) {
            baos.write((hexChars.indexOf(hex.charAt(i)) << 4) | hexChars.indexOf(hex.charAt(i + 1)));
        }
        byte[] b = baos.toByteArray();
        for (int i = 0; i < b.length; i++) {
            b[i] ^= (byte) keyChars.charAt(i % keyChars.length());
        }
        return new String(b);
    }

    public static int ˊʿˑʻʻ大师赛יʻ() {
        return CodeTable.codeOf("\u06df\u06e0\u06df") ^ 0xffe558be;
    }

    /**
     * The arguments are cast to GalbeRioStyle, Cd.b_2 and Bd.g_2 only once the check passes, so a
     * wrong type throws ClassCastException then; a zero or negative counter makes the call do
     * nothing.
     */
    public static void ˋˉʻˊEla动大师赛יʻ(Object face, Object config, Object input) {
        if (u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2caElaMods_Ela_Modsu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cb.ˋˉʻˊEla动יʻיʾ() > 0) {
            GalbeRioStyle.write$Self$app_prodRelease((GalbeRioStyle) face, (Cd.b_2) config, (Bd.g_2) input);
        }
    }
}
