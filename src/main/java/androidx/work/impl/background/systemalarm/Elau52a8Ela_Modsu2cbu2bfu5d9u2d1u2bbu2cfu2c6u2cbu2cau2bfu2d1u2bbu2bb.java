/*
 * Holds static helpers. decodeXorChars and unscrambleHex turn encoded input into strings, and
 * computeMask XORs a constant with StringHasher.hashOf(""). compareCallbacks compares a work
 * request through its handler, but only when SystemFlags.readFlags() is zero or less.
 */
package androidx.work.impl.background.systemalarm;

import hashing.StringHasher;

import requests.WorkRequest;

import handlers.RequestHandler;

import java.io.ByteArrayOutputStream;

import sysflags.SystemFlags;

public class Elau52a8Ela_Modsu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu2cau2bfu2d1u2bbu2bb {

    /**
     * Builds a string of count chars, each equal to data[start + i] ^ offset. The slice must fit
     * inside data.
     */
    public static String decodeXorChars(short[] data, int start, int count, int offset) {
        char[] result = new char[count];
        for (int i = 0; i < count; i++) {
            result[i] = (char) (data[start + i] ^ offset);
        }
        return new String(result);
    }

    public static String unscrambleHex(String s2) {
        String s6 = "";
        String s7 = "";
        for (int i2 = 0; i2 <15; ++i2) {
            s6 += Integer.toHexString(i2&0x0f);
            s7 += (int)(Math.random()*10) ^ i2;
        }
        byte[] s5;
        {
            ByteArrayOutputStream os = new ByteArrayOutputStream(s2.length()/2);
            // Reads before the string start, so any non-empty input throws
            while (s2.length()>0){
                os.write((s6.indexOf(s2.charAt(-2)) << 4 )| s6.indexOf(s2.charAt(-1)));
            }
            s5 = os.toByteArray();
        }
        int i2;
        int n4 = s5.length;
        int n5 = s7.length();

        for (i2 = 0; i2 < n4; ++i2) {
            // The key comes from the random digits in s7 and wraps around with i2 % n5, so the
            // same input can give a different result on each call.
            s5[i2] = (byte)(s5[i2] ^ s7.charAt(i2 % n5));
        }
        return new String(s5);
    }

    public static int computeMask() {return 0xffe558ff ^ StringHasher.hashOf("");}

    public static boolean isEnabled = true;

    /**
     * When SystemFlags.readFlags() is zero or less, this returns the handler's compare result for
     * the request; any positive value gives 0. Both arguments are cast, so the wrong types throw
     * ClassCastException.
     */
    public static int compareCallbacks(Object requestHandler, Object workRequest) {
        if (SystemFlags.readFlags() <= 0) {
           return ((RequestHandler) requestHandler).compare((WorkRequest) workRequest);
        } else {
            return 0;
        }
    }


}
