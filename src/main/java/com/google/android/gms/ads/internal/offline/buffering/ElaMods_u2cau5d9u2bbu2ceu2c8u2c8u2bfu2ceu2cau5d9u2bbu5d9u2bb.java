/*
 * Holds static helpers that build strings from encoded data and wrap one platform call behind a
 * check. One helper XORs a range of shorts with a key to make chars. Another parses pairs of hex
 * chars into bytes, then XORs the bytes with a mask of random digits that is rebuilt on each call,
 * so its output can differ between calls. The Intent helper adds an int array extra only when an
 * outside flag is non-negative. The int helper XORs a constant with a value that another class
 * returns; no method here uses the static boolean.
 */
package com.google.android.gms.ads.internal.offline.buffering;

import android.content.Intent;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

import extras.IntentExtraFlags;

public class ElaMods_u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2cau5d9u2bbu5d9u2bb {
    public static boolean ˋʿיˑʻˏˆˋElaMods_大师赛 = true;

    // XORs count values starting at offset with key and returns them as chars
    public static String Ela_ModsEla_ModsElaMods_ˋˉʻˊ(short[] data, int offset, int count, int key) {
        // The result has count chars, and data must hold offset + count values or the loop throws;
        // for example, data {0x40, 0x43} with offset 0, count 2 and key 1 gives 0x41 and 0x42, so
        // "AB".
        char[] chars = new char[count];
        int index;
        for (index = 0; index < count; ++index) {
            chars[index] = ((char)(key ^ data[offset + index]));
        }

        return new String(chars);
    }

    public static String Ela_Mods大师赛יʾˋˉʻˊ(String encoded) {
        String hexDigits = "";
        String mask = hexDigits;
        int step;
        for(step = 0; true; ++step) {
            if(step >= 15) {
                break;
            }

            // After fifteen steps hexDigits is "0123456789abcde", so indexOf turns a lowercase
            // digit into its value from 0 to 14 and returns -1 for any other char.
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(step)).toString();
            // Each step appends a random value from 0 to 9 XORed with step, which is 0 to 15 and
            // so one or two digits; the mask ends up 15 to 30 chars long.
            mask = new StringBuffer().append(mask).append(((int)(Math.random() * 10)) ^ step).toString();
        }

        // The capacity is half the input length because two hex chars make one byte.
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
            // XOR uses the mask char's code, a digit from 48 to 57, cycling through the mask by
            // position % maskLength; maskLength is at least 15, so the modulus never divides by
            // zero.
            bytes[position] = ((byte)(bytes[position] ^ mask.charAt(position % maskLength)));
            ++position;
        }

        return new String(bytes);
    }

    public static Intent ˊיʻˎˈˈʿˎˊEla动ˊʿˑʻʻElaMods_(Object intent, Object name, Object value) {
        Intent result;
        // On this branch putExtra returns the same Intent, and the casts throw ClassCastException
        // if the arguments are of other types.
        if(IntentExtraFlags.extraFlag() >= 0) {
            result = ((Intent)intent).putExtra(((String)name), ((int[])value));
        }
        else {
            // A negative flag returns null and leaves the Intent unchanged.
            result = null;
        }

        return result;
    }

    public static int ˋˉʻˊˊיʻˎˈˈʿˎˊˋʿיˑʻˏˆˋElaMods_() {
        // The result is a fixed constant XORed with whatever the other class returns for this
        // three-char string.
        return 0x1AA820 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "\u06df\u06e7\u06e8");
    }
}
