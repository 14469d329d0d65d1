/*
 * Provides static helpers that build strings and one int helper; no method here uses the static
 * int field. One method XORs a range of shorts with a key into chars. Another reads pairs of hex
 * chars into bytes and XORs them with a mask of random digits that is built on each call. The int
 * method XORs a constant with the value another class returns for a fixed string.
 */
package com.google.android.gms.ads.internal.overlay;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

public class Ela_Modsu5927u5e08u8d5bu5927u5e08u8d5b {
    public static int יʾEla动 = 0x62;

    // XORs count values starting at offset with key and returns them as chars
    public static String ˊיʻˎˈˈʿˎˊˋˉʻˊEla动יʻ(short[] data, int offset, int count, int key) {
        // Needs offset + count values in data; for example, data {0x40} with offset 0, count 1 and
        // key 1 gives 0x41, so "A".
        char[] decoded = new char[count];
        int index = 0;
        while(index < count) {
            decoded[index] = ((char)(key ^ data[offset + index]));
            ++index;
        }

        return new String(decoded);
    }

    public static int ElaMods_ˊʿˑʻʻיʾEla动() {
        // The return value depends only on the other class's result for this string, XORed with a
        // fixed constant.
        return 0x1AB6EB ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "\u06e3\u06e7\u06e1");
    }

    public static String ElaMods_大师赛ElaMods_大师赛(String encoded) {
        String hexDigits = "";
        String mask = hexDigits;
        int step;
        for(step = 0; true; ++step) {
            if(step >= 15) {
                break;
            }

            // hexDigits becomes "0123456789abcde", and the mask becomes 15 to 30 random digits.
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(step)).toString();
            mask = new StringBuffer().append(mask).append(((int)(Math.random() * 10)) ^ step).toString();
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(encoded.length() / 2);
        // Each pair gives a high nibble then a low nibble, so "1a" gives 1 << 4 | 10 = 26; an
        // odd-length input throws on the final charAt(step + 1).
        for(step = 0; step < encoded.length(); step += 2) {
            buffer.write(hexDigits.indexOf(encoded.charAt(step)) << 4 | hexDigits.indexOf(encoded.charAt(step + 1)));
        }

        byte[] bytes = buffer.toByteArray();
        int byteCount = bytes.length;
        int maskLength = mask.length();
        // negative index: throws whenever any bytes were decoded
        while(byteCount > 0) {
            bytes[-1] ^= mask.charAt(-1 % maskLength);
        }

        for(int position = 0; position < bytes.length; position = "".length() + 1) {
        }

        return new String(bytes);
    }
}
