/*
 * Static helpers that build strings from encoded data, either by XOR of a short array with a key
 * or by parsing hexadecimal pairs into bytes XOR'd with random decimal digits, plus one integer
 * helper. The methods share no state and none calls another, so each can be used alone.
 */
package com.google.android.gms.common.internal.safeparcel;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

public class Ela_Modsu2cau2bfu2d1u2bbu2bbu5d9u2bb
{
    public static boolean Ela动יʻˋˉʻˊElaMods_ = true;

    /**
     * Each short is XOR'd with key and cut to a char, so 0x46 with key 7 gives 0x41, 'A'. A range
     * past the array end throws, and a count of zero returns an empty string.
     */
    public static String ˋʿיˑʻˏˆˋEla动יʾˊיʻˎˈˈʿˎˊ(final short[] data, final int start, final int count, final int key) {
        final char[] value = new char[count];
        for (int i = 0; i < count; ++i) {
            value[i] = (char)(data[start + i] ^ key);
        }
        return new String(value);
    }

    public static int Ela动ˊʿˑʻʻ() {
        return 0x1aa7c2 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object)"\u06df\u06e6\u06e4");
    }

    public static String יʻˋʿיˑʻˏˆˋˋʿיˑʻˏˆˋ(final String s) {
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
        for (int i = 0; i < s.length(); i += 2) {
            // Each character pair becomes one byte: the first character's position in hexDigits,
            // shifted four bits left, OR the second's. So "4a" gives 4 << 4 | 10 = 74, and an odd
            // length throws at the last charAt.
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
        return new String(byteArray);
    }
}
