/*
 * Gathers static helpers that share no state: a public int, a decoder that turns a slice of shorts
 * into text by XOR with a mask, a method that XORs a table code with a fixed constant, and a hex
 * decoder whose byte key is rebuilt at random on every call.
 */
package com.google.android.gms.common.api.internal;

import lookup.CodeTable;

public class Elau52a8Ela_ModsElau52a8 {
    public static int Ela_ModsEla动Ela动Ela动 = 71;

    /**
     * Each of the count shorts from offset on is XORed with mask and cut to a char, so v {0x41}
     * with mask 1 gives "@"; offset plus count past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String יʻˋʿיˑʻˏˆˋEla动ˋʿיˑʻˏˆˋ(short[] v, int offset, int count, int mask) {
        char[] c = new char[count];
        for (int i = 0; i < count; i++) {
            c[i] = (char) (v[offset + i] ^ mask);
        }
        return new String(c);
    }

    public static int יʻ大师赛ElaMods_ElaMods_() {
        return CodeTable.codeOf("\u06df\u06df\u06e7") ^ 0x1aa751;
    }

    public static String ˊיʻˎˈˈʿˎˊˋʿיˑʻˏˆˋEla_Modsיʾ(String hex) {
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
        for (int i = 0; i < hex.length(); i += 2) {
            baos.write((hexChars.indexOf(hex.charAt(i)) << 4) | hexChars.indexOf(hex.charAt(i + 1)));
        }
        byte[] b = baos.toByteArray();
        for (int i = 0; i < b.length; i++) {
            b[i] ^= (byte) keyChars.charAt(i % keyChars.length());
        }
        return new String(b);
    }
}
