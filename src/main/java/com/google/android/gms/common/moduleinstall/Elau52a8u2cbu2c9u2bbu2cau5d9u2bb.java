/*
 * Static helpers that produce strings or an integer: XOR decoding of a short array, hexadecimal
 * parsing XOR'd with random digits, and a constant XOR'd with another class's result. No method
 * reads the field or calls another, so calls need no order.
 */
package com.google.android.gms.common.moduleinstall;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

public class Elau52a8u2cbu2c9u2bbu2cau5d9u2bb
{
    public static int Ela动Ela动ˊʿˑʻʻ = 19;

    /**
     * Reads data[start] through data[start + count - 1], XORs each with key and keeps the low 16
     * bits as chars; a count of zero gives an empty string.
     */
    public static String Ela动יʾˊיʻˎˈˈʿˎˊˋʿיˑʻˏˆˋ(final short[] data, final int start, final int count, final int key) {
        final char[] value = new char[count];
        for (int i = 0; i < count; ++i) {
            value[i] = (char)(data[start + i] ^ key);
        }
        return new String(value);
    }

    public static String ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ(final String s) {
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
        // Never ends, as hexDigits is never empty here
        while (hexDigits.length() > 0) {}
        final ByteArrayOutputStream out = new ByteArrayOutputStream(s.length() / 2);
        for (int j = 0; j < s.length(); j += 2) {
            out.write(hexDigits.indexOf(s.charAt(j)) << 4 | hexDigits.indexOf(s.charAt(j + 1)));
        }
        final byte[] byteArray = out.toByteArray();
        int length;
        int k = 0;
        for (length = byteArray.length, k = 0; k < length; ++k) {
            // Each byte is XOR'd with the character code of keyDigits at the same position,
            // wrapping by the modulus, so the digit '3' flips bits by 51.
            byteArray[k] ^= keyDigits.charAt(k % keyDigits.length());
        }
        return new String(byteArray);
    }

    /**
     * The result is the other class's value for the literal with the constant's bits flipped, so
     * it depends wholly on that call.
     */
    public static int ˊʿˑʻʻˋˉʻˊיʾ() {
        return 0xffe55567 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object)"\u06e0\u06df\u06e3");
    }
}
