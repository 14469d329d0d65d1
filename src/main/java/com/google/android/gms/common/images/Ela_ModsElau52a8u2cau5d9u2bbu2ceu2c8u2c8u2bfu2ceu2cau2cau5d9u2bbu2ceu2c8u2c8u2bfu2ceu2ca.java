/*
 * Bundles a public int starting at 22, a short-array decoder that XORs each element with a mask, a
 * method XORing a table code with a fixed constant, and a hex decoder whose XOR key is random
 * digits built anew on each call.
 */
package com.google.android.gms.common.images;

import lookup.CodeTable;

public class Ela_ModsElau52a8u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2cau2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2ca {
    public static int ˋˉʻˊElaMods_Ela动ˊיʻˎˈˈʿˎˊ = 22;

    public static String ˋˉʻˊElaMods_大师赛ElaMods_(short[] v, int offset, int count, int mask) {
        char[] c = new char[count];
        for (int i = 0; i < count; i++) {
            c[i] = (char) (v[offset + i] ^ mask);
        }
        return new String(c);
    }

    public static int ElaMods_Ela动Ela动大师赛() {
        return CodeTable.codeOf("\u06e6\u06e7\u06e1") ^ 0xffe53de4;
    }

    public static String ˋʿיˑʻˏˆˋEla动Ela动ˋʿיˑʻˏˆˋ(String hex) {
        String hexChars = "";
        String keyChars = "";
        for (int i = 0; i < 15; i++) {
            hexChars = hexChars + Integer.toHexString(i);
            keyChars = keyChars + ((int) (Math.random() * 10) ^ i);
        }
        // The capacity is only a size hint; for an empty hex string the loop below is skipped and
        // an empty string comes back.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(hex.length() / 2);
        // Any non-empty input fails here on the negative index.
        while (hex.length() > 0) {
            baos.write((hexChars.indexOf(hex.charAt(-2)) << 4) | hexChars.indexOf(hex.charAt(-1)));
        }
        byte[] b = baos.toByteArray();
        for (int i = 0; i < b.length; i++) {
            b[i] ^= (byte) keyChars.charAt(i % keyChars.length());
        }
        return new String(b);
    }
}
