/*
 * Holds static helpers with no shared state. decodeXorChars turns a slice of shorts into text with
 * a single XOR offset, and unscrambleHex reads hex pairs into bytes. computeMask combines a fixed
 * constant with StringHasher.hashOf("").
 */
package androidx.room;

import hashing.StringHasher;

import java.io.ByteArrayOutputStream;

public class Ela_Modsu5d9u2bbu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu5d9u2bb {

    public static String decodeXorChars(short[] data, int start, int count, int offset) {
        char[] result = new char[count];
        for (int i = 0; i < count; i++) {
            result[i] = (char) (data[start + i] ^ offset);
        }
        return new String(result);
    }

    public static int keyOffset = -13;

    public static int computeMask() {return 0xffe54535 ^ StringHasher.hashOf("");}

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
            for (int i2 = 0; i2 < s2.length(); i2+=2) {
                // Two hex chars make one byte. A char outside 0 to e gives index -1, which changes
                // the combined value. An odd-length input throws on the last pair.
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
