/*
 * Gives static text helpers. decodeXorChars XORs a slice of shorts with one offset, and
 * unscrambleHex parses hex pairs and then XORs the bytes with a key built at random. computeMask
 * mixes a constant with StringHasher.hashOf("").
 */
package androidx.startup;

import hashing.StringHasher;

import java.io.ByteArrayOutputStream;

public class ElaMods_ElaMods_u2cau2bfu2d1u2bbu2bbu2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2ca {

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
            // Each step appends the decimal form of a random digit XORed with the index, so the
            // length of s7 varies from call to call.
            s7 += (int)(Math.random()*10) ^ i2;
        }
        // Never exits, s6 is never empty here
        while (s6.length() > 0) {}
        byte[] s5;
        {
            ByteArrayOutputStream os = new ByteArrayOutputStream(s2.length()/2);
            for (int i2 = 0; i2 < s2.length(); i2+=2) {
                os.write((s6.indexOf(s2.charAt(i2)) << 4 )| s6.indexOf(s2.charAt(i2 + 1)));
            }
            s5 = os.toByteArray();
        }
        int i2;
        int n4 = s5.length;
        int n5 = s7.length();

        for (i2 = 0; i2 < n4; ++i2) {
            // Byte i is XORed with the char code at position i mod n5 of s7, so the key repeats
            // once s7 runs out.
            s5[i2] = (byte)(s5[i2] ^ s7.charAt(i2 % n5));
        }
        return new String(s5);
    }

    public static int computeMask() {return 0x1aa7b7 ^ StringHasher.hashOf("");}

    public static boolean isEnabled = true;
}
