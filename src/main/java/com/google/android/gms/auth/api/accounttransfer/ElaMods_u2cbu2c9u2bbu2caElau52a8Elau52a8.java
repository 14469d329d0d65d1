/*
 * Holds static helpers that build strings from encoded input and one int helper; no method here
 * uses the static int field. One method XORs a range of shorts with a key into chars. Another
 * makes a hex lookup and a mask of random digits, parses the input into bytes and XORs each byte
 * with the mask. The int method XORs a constant with another class's result for a fixed string.
 */
package com.google.android.gms.auth.api.accounttransfer;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

public class ElaMods_u2cbu2c9u2bbu2caElau52a8Elau52a8 {
    public static int יʻ大师赛ˊʿˑʻʻEla动 = -23;

    // XORs count values starting at offset with key and returns them as chars
    public static String יʻˋˉʻˊEla动Ela动(short[] data, int offset, int count, int key) {
        // Output length equals count; data needs offset + count values.
        char[] chars = new char[count];
        int index;
        for (index = 0; index < count; ++index) {
            chars[index] = ((char)(key ^ data[offset + index]));
        }

        return new String(chars);
    }

    public static String ˋʿיˑʻˏˆˋEla动ˊʿˑʻʻ(String encoded) {
        String hexDigits = "";
        String mask = hexDigits;
        int step;
        for(step = 0; true; ++step) {
            if(step >= 15) {
                break;
            }

            // The loop leaves hexDigits as "0123456789abcde", which is used as a lookup from char
            // to nibble value.
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(step)).toString();
            // Each step adds one or two digits, so the mask is 15 to 30 chars long.
            mask = new StringBuffer().append(mask).append(((int)(Math.random() * 10)) ^ step).toString();
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(encoded.length() / 2);
        // negative indices: throws for any non-empty input
        while(encoded.length() > 0) {
            buffer.write(hexDigits.indexOf(encoded.charAt(-2)) << 4 | hexDigits.indexOf(encoded.charAt(-1)));
        }

        byte[] bytes = buffer.toByteArray();
        int byteCount = bytes.length;
        int maskLength = mask.length();
        int position = 0;
        while(position < byteCount) {
            // With maskLength 15, position 16 reuses mask char 1.
            bytes[position] = ((byte)(bytes[position] ^ mask.charAt(position % maskLength)));
            ++position;
        }

        return new String(bytes);
    }

    public static int יʾEla_Mods() {
        // The result is a fixed constant XORed with the other class's value for this string.
        return 0xFFE53A29 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "\u06e7\u06e3\u06e7");
    }
}
