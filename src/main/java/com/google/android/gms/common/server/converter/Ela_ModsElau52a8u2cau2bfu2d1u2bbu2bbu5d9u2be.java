/*
 * Static helpers that decode strings, read a lifecycle reference from a holder object and derive
 * an integer from another class's result. The static initializer sets the field, but no method
 * here reads it, and no method calls another, so they can run in any order.
 */
package com.google.android.gms.common.server.converter;

import support.LifecycleHolder;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;
import androidx.lifecycle.p_2;

import com.google.android.gms.cloudmessaging.u5d9u2bbu5927u5e08u8d5bu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cb;

import java.io.ByteArrayOutputStream;

public class Ela_ModsElau52a8u2cau2bfu2d1u2bbu2bbu5d9u2be
{
    public static int יʻEla_ModsיʻEla_Mods;

    static {
        Ela_ModsElau52a8u2cau2bfu2d1u2bbu2bbu5d9u2be.יʻEla_ModsיʻEla_Mods = -14;
    }

    public static String Ela_Modsיʻˋˉʻˊ大师赛(final short[] data, final int start, final int count, final int key) {
        final char[] value = new char[count];
        for (int i = 0; i < count; ++i) {
            value[i] = (char)(data[start + i] ^ key);
        }
        return new String(value);
    }

    /**
     * Returns null without touching o whenever the other class's check is positive. Only otherwise
     * is o cast to LifecycleHolder, so a wrong type throws ClassCastException and a null o throws
     * NullPointerException on the field read.
     */
    public static p_2 Ela_ModsEla动יʻˋʿיˑʻˏˆˋ(final Object o) {
        p_2 result;
        if (u5d9u2bbu5927u5e08u8d5bu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cb.Ela_ModsEla动Ela动大师赛() > 0) {
            result = null;
        }
        else {
            result = ((LifecycleHolder)o).lifecycleRef;
        }
        return result;
    }

    public static int ˋʿיˑʻˏˆˋˊיʻˎˈˈʿˎˊˊʿˑʻʻEla动() {
        return 0xffff2447 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object)"\u06df\u06e1");
    }

    public static String ˊיʻˎˈˈʿˎˊיʾˊʿˑʻʻˊʿˑʻʻ(final String s) {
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
        // Sized for one byte per two input characters, since each hexadecimal pair yields a single
        // byte.
        final ByteArrayOutputStream out = new ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2) {
            out.write(hexDigits.indexOf(s.charAt(i)) << 4 | hexDigits.indexOf(s.charAt(i + 1)));
        }
        final byte[] byteArray = out.toByteArray();
        int length;
        int j = 0;
        for (length = byteArray.length, j = 0; j < length; ++j) {
            // Each byte is XOR'd with a keyDigits character code, the index wrapping at its
            // length, so byte 1 against key '7' (code 55) becomes 54.
            byteArray[j] ^= keyDigits.charAt(j % keyDigits.length());
        }
        // Spins forever when more than one byte was decoded
        for (int k = 0; k < byteArray.length; k = "".length() + 1) {}
        return new String(byteArray);
    }
}
