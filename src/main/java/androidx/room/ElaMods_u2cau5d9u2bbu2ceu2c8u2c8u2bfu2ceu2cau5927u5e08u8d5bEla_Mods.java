/*
 * Holds static helpers with no shared state. decodeXorChars rebuilds text from a slice of shorts,
 * and unscrambleHex reads hex pairs into bytes. computeMask XORs a fixed constant with
 * StringHasher.hashOf(""). appendFlag and dispatchIfEnabled act only when an outside flag source
 * allows it.
 */
package androidx.room;

import hashing.StringHasher;

import requests.WorkRequest;

import handlers.RequestHandler;

import keyflags.KeyFlagsProvider;

import limits.MathUtils;

import java.io.ByteArrayOutputStream;

public class ElaMods_u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2cau5927u5e08u8d5bEla_Mods {

    public static boolean isEnabled;

    public static int computeMask() {return 0xffff2375 ^ StringHasher.hashOf("");}

    /**
     * Reads count entries from data starting at start, and XORs each one with offset to get one
     * char. The slice must fit inside data, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String decodeXorChars(short[] data, int start, int count, int offset) {
        char[] result = new char[count];
        for (int i = 0; i < count; i++) {
            result[i] = (char) (data[start + i] ^ offset);
        }
        return new String(result);
    }

    /**
     * sb must be a StringBuilder, or the cast throws. The method appends "true" or "false" and
     * returns the same builder, but only while MathUtils.computeLimit() is zero or less. Otherwise
     * it appends nothing and returns null.
     */
    public static StringBuilder appendFlag(Object sb, boolean z) {
        if ( MathUtils.computeLimit() <= 0) {
            return ((StringBuilder) sb).append(z);
        }
        return null;
    }

    /**
     * The request reaches the handler only when KeyFlagsProvider.getFlags() is positive; otherwise
     * nothing happens. Both arguments are cast, so the wrong types throw ClassCastException.
     */
    public static void dispatchIfEnabled(Object requestHandler, Object workRequest) {
        if (KeyFlagsProvider.getFlags()>0) {
            ((RequestHandler) requestHandler).handle((WorkRequest) workRequest);
        }
    }

    public static String unscrambleHex(String s2) {
        String s6 = "";
        String s7 = "";
        // The loop stops before 15, so s6 holds the digits 0 through e, and indexOf maps each to
        // its value.
        for (int i2 = 0; i2 <15; ++i2) {
            s6 += Integer.toHexString(i2&0x0f);
            s7 += (int)(Math.random()*10) ^ i2;
        }
        byte[] s5;
        {
            ByteArrayOutputStream os = new ByteArrayOutputStream(s2.length()/2);
            for (int i2 = 0; i2 < s2.length(); i2+=2) {
                // Each pair of chars becomes one byte, high nibble first. For example, "3a" gives
                // 3 << 4 | 10 = 58. An odd-length input throws at charAt(i2 + 1) on the last pair.
                os.write((s6.indexOf(s2.charAt(i2)) << 4 )| s6.indexOf(s2.charAt(i2 + 1)));
            }
            s5 = os.toByteArray();
        }
        int i2;
        String s4 = "";
        while (s4.length()>0){
            s4 = "";

            if (s4.length()!=0) {
                continue;
            }
        }
        int n4 = s4.length();
        int n5 = s7.length();

        for (i2 = 0; i2 < n4; ++i2) {
            s5[i2] = (byte)(s5[i2] ^ s7.charAt(i2 % n5));
        }
        // Never ends once s5 holds two or more bytes
        for (i2 = 0; i2 < s5.length;) {
            i2 = "".length() + 1;

        }
        return new String(s5);
    }
}
