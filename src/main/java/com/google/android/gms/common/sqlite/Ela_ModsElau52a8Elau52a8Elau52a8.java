/*
 * Static helpers that decode strings, remove an element from a copy-on-write list and derive an
 * integer from another class's result. The field starts false and no method here reads it; the
 * methods do not call each other, so order does not matter.
 */
package com.google.android.gms.common.sqlite;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import com.google.android.gms.common.data.u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2caElaMods_u5d9u2be;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CopyOnWriteArrayList;

public class Ela_ModsElau52a8Elau52a8Elau52a8
{
    public static boolean ˋʿיˑʻˏˆˋˋˉʻˊˊʿˑʻʻיʾ;

    /**
     * Chars come from the low 16 bits of each short XOR key; for example 0x63 with key 2 gives
     * 0x61, 'a'.
     */
    public static String Ela_ModsיʻˊיʻˎˈˈʿˎˊEla动(final short[] data, final int start, final int count, final int key) {
        final char[] value = new char[count];
        for (int i = 0; i < count; ++i) {
            value[i] = (char)(data[start + i] ^ key);
        }
        return new String(value);
    }

    public static int Ela_Modsיʾיʻˊיʻˎˈˈʿˎˊ() {
        // Flips the constant's bits into the other class's value for the literal.
        return 0x1abd9b ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object)"\u06e5\u06df\u06e4");
    }

    /**
     * Gives false and leaves the list unchanged when the other class's check is positive.
     * Otherwise o must be a CopyOnWriteArrayList, and the first element equal to o2 is removed;
     * the result is true only if one was found, and a duplicate leaves its later copies in place.
     */
    public static boolean יʻEla_Modsˊיʻˎˈˈʿˎˊˊיʻˎˈˈʿˎˊ(final Object o, final Object o2) {
        boolean remove;
        if (u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2caElaMods_u5d9u2be.Ela_Modsיʻ大师赛ˋˉʻˊ() > 0) {
            remove = false;
        }
        else {
            remove = ((CopyOnWriteArrayList)o).remove(o2);
        }
        return remove;
    }

    public static String Ela_Modsיʾˋʿיˑʻˏˆˋˋˉʻˊ(final String s) {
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
        // Throws for any non-empty input because of the negative indices
        while (s.length() > 0) {
            out.write(hexDigits.indexOf(s.charAt(-2)) << 4 | hexDigits.indexOf(s.charAt(-1)));
        }
        // Only an empty s reaches this point, so byteArray is empty and the method returns an
        // empty string.
        final byte[] byteArray = out.toByteArray();
        int length;
        int i = 0;
        for (length = byteArray.length, i = 0; i < length; ++i) {
            byteArray[i] ^= keyDigits.charAt(i % keyDigits.length());
        }
        return new String(byteArray);
    }
}
