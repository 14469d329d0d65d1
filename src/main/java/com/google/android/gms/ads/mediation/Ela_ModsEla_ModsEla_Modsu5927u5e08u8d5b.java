/*
 * Provides static helpers for decoding data and reading an Activity's retained object. One method
 * XORs a range of shorts with a key into chars. Another builds a hex lookup and a random digit
 * mask, then parses hex pairs into bytes and XORs them with the mask. The int method XORs a
 * constant with another class's result. The Activity method returns null when an outside code is
 * positive, and otherwise returns getLastNonConfigurationInstance(); no method here reads the
 * static boolean.
 */
package com.google.android.gms.ads.mediation;

import lifecycle.ActivityRetainFlags;

import android.app.Activity;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

public class Ela_ModsEla_ModsEla_Modsu5927u5e08u8d5b {
    public static boolean ˋʿיˑʻˏˆˋˋˉʻˊיʾיʻ = true;

    // XORs count values starting at offset with key and returns them as chars
    public static String Ela_ModsEla动יʾEla_Mods(short[] data, int offset, int count, int key) {
        // For example, data {0x40, 0x43} with offset 0, count 2 and key 1 gives "AB"; the loop
        // throws if the range runs past the end of data.
        char[] decoded = new char[count];
        int index = 0;
        while(index < count) {
            decoded[index] = ((char)(key ^ data[offset + index]));
            ++index;
        }

        return new String(decoded);
    }

    public static String ElaMods_ElaMods_ˋˉʻˊˊיʻˎˈˈʿˎˊ(String encoded) {
        String hexDigits = "";
        String mask = hexDigits;
        int step;
        for(step = 0; true; ++step) {
            if(step >= 15) {
                break;
            }

            // hexDigits gains one hex digit per step, ending as "0123456789abcde".
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(step)).toString();
            // Each appended value is a random value from 0 to 9 XORed with step, so the mask
            // differs from call to call.
            mask = new StringBuffer().append(mask).append(((int)(Math.random() * 10)) ^ step).toString();
        }

        // hexDigits is never empty, so this never finishes
        while(hexDigits.length() > 0) {
        }

        ByteArrayOutputStream buffer = new ByteArrayOutputStream(encoded.length() / 2);
        step = 0;
        while(step < encoded.length()) {
            // Reads two chars per step as high and low nibbles, so "0a" gives 10.
            buffer.write(hexDigits.indexOf(encoded.charAt(step)) << 4 | hexDigits.indexOf(encoded.charAt(step + 1)));
            step += 2;
        }

        byte[] bytes = buffer.toByteArray();
        int byteCount = bytes.length;
        int maskLength = mask.length();
        step = 0;
        while(step < byteCount) {
            // Cycles through the mask by step % maskLength and XORs each byte with a digit char's
            // code.
            bytes[step] = ((byte)(bytes[step] ^ mask.charAt(step % maskLength)));
            ++step;
        }

        return new String(bytes);
    }

    public static int Ela_ModsˋʿיˑʻˏˆˋEla_Modsˊʿˑʻʻ() {
        // The result is a fixed constant XORed with the other class's value for this string.
        return 0x1AB32C ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "\u06e2\u06e8\u06e7");
    }

    public static Object Ela动Ela动ˋʿיˑʻˏˆˋˋˉʻˊ(Object activity) {
        Object result;
        // A positive code returns null without touching the activity.
        if(ActivityRetainFlags.retainedCode() > 0) {
            result = null;
        }
        else {
            // The cast throws ClassCastException if activity is not an Activity.
            result = ((Activity)activity).getLastNonConfigurationInstance();
        }

        return result;
    }
}
