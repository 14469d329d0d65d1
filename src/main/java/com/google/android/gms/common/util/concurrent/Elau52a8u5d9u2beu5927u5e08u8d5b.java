/*
 * Static helpers that decode strings and derive an integer from StringHelper's decoding of a
 * literal. The static initializer sets the field to true before any method runs, though no method
 * here reads it and none calls another.
 */
package com.google.android.gms.common.util.concurrent;

import helpers.StringHelper;

import java.io.ByteArrayOutputStream;

public class Elau52a8u5d9u2beu5927u5e08u8d5b
{
    public static boolean ˊיʻˎˈˈʿˎˊˊיʻˎˈˈʿˎˊEla动Ela动;

    static {
        Elau52a8u5d9u2beu5927u5e08u8d5b.ˊיʻˎˈˈʿˎˊˊיʻˎˈˈʿˎˊEla动Ela动 = true;
    }

    public static String ˋˉʻˊˊʿˑʻʻˋʿיˑʻˏˆˋEla动(final short[] data, final int start, final int count, final int key) {
        final char[] value = new char[count];
        for (int i = 0; i < count; ++i) {
            value[i] = (char)(data[start + i] ^ key);
        }
        return new String(value);
    }

    public static int ElaMods_ElaMods_ˊיʻˎˈˈʿˎˊˊיʻˎˈˈʿˎˊ() {
        // The result is whatever decodeString returns for the literal, XOR'd with the constant.
        return 0xffe5514a ^ StringHelper.decodeString((Object)"\u06e1\u06df\u06e4");
    }

    public static String יʻˋʿיˑʻˏˆˋיʻˊʿˑʻʻ(final String s) {
        String hexDigits = "";
        String keyDigits = "";
        int digit = 0;
        while (true) {
            if (digit >= 15) {
                break;
            }
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(digit)).toString();
            // Random key digits, so the result differs between calls
            keyDigits = new StringBuffer().append(keyDigits).append((int)(Math.random() * 10.0) ^ digit).toString();
            ++digit;
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream(s.length() / 2);
        // Walks the input two characters at a time, so each pair yields one byte and an odd length
        // throws at the last charAt.
        for (int i = 0; i < s.length(); i += 2) {
            out.write(hexDigits.indexOf(s.charAt(i)) << 4 | hexDigits.indexOf(s.charAt(i + 1)));
        }
        final byte[] byteArray = out.toByteArray();
        int length;
        int j = 0;
        for (length = byteArray.length, j = 0; j < length; ++j) {
            byteArray[j] ^= keyDigits.charAt(j % keyDigits.length());
        }
        // Spins forever when more than one byte was decoded
        for (int k = 0; k < byteArray.length; k = "".length() + 1) {}
        // new String decodes the bytes with the platform default charset.
        return new String(byteArray);
    }
}
