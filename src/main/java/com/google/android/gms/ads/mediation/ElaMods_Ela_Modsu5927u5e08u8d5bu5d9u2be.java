/*
 * Provides static helpers that decode data into strings and one int helper. One method XORs a
 * range of shorts with a key. Another parses hex pairs into bytes and XORs each byte with a mask
 * of random digits that is rebuilt on each call, so repeated calls on the same input can return
 * different strings. The int method XORs a constant with another class's result; no method here
 * reads the static boolean.
 */
package com.google.android.gms.ads.mediation;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

public class ElaMods_Ela_Modsu5927u5e08u8d5bu5d9u2be {
    public static boolean Ela_ModsEla动ElaMods_ElaMods_ = false;

    // XORs count values starting at offset with key and returns them as chars
    public static String Ela_ModsEla动ˋʿיˑʻˏˆˋˊʿˑʻʻ(short[] data, int offset, int count, int key) {
        // The array has count chars, read from data[offset] to data[offset + count - 1].
        char[] decoded = new char[count];
        int index = 0;
        while(index < count) {
            decoded[index] = ((char)(key ^ data[offset + index]));
            ++index;
        }

        return new String(decoded);
    }

    public static String ElaMods_Ela动大师赛ElaMods_(String encoded) {
        String hexDigits = "";
        String mask = hexDigits;
        int step;
        for(step = 0; true; ++step) {
            if(step >= 15) {
                break;
            }

            // Fifteen steps make hexDigits "0123456789abcde"; 'f' and uppercase letters are not
            // found, so indexOf returns -1 for them.
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(step)).toString();
            mask = new StringBuffer().append(mask).append(((int)(Math.random() * 10)) ^ step).toString();
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(encoded.length() / 2);
        // The pair "2f" gives 2 << 4 | -1, which is -1, because 'f' is not in hexDigits.
        for(step = 0; step < encoded.length(); step += 2) {
            buffer.write(hexDigits.indexOf(encoded.charAt(step)) << 4 | hexDigits.indexOf(encoded.charAt(step + 1)));
        }

        byte[] bytes = buffer.toByteArray();
        int byteCount = bytes.length;
        int maskLength = mask.length();
        step = 0;
        while(step < byteCount) {
            // The position modulo a mask length of at least 15 cycles the digit chars over bytes
            // of any length.
            bytes[step] = ((byte)(bytes[step] ^ mask.charAt(step % maskLength)));
            ++step;
        }

        // never finishes once two or more bytes were decoded
        for(int position = 0; position < bytes.length; position = "".length() + 1) {
        }

        return new String(bytes);
    }

    public static int Ela动Ela动יʾEla动() {
        // The result is a fixed constant XORed with the other class's value for this string.
        return 0xFFE5374A ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "\u06e8\u06e0\u06e4");
    }
}
