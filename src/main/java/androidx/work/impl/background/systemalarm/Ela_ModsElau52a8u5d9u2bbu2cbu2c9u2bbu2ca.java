/*
 * Holds static helpers. decodeXorChars maps a slice of shorts to chars by XOR with one offset, and
 * unscrambleHex builds bytes from hex input and XORs them with a randomly built key. computeMask
 * XORs a constant with the result of the imported helper called on "".
 */
package androidx.work.impl.background.systemalarm;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

public class Ela_ModsElau52a8u5d9u2bbu2cbu2c9u2bbu2ca {

    /**
     * Each char comes from one short in the range start to start + count - 1, XORed with offset. A
     * count of zero returns an empty string.
     */
    public static String decodeXorChars(short[] data, int start, int count, int offset) {
        char[] result = new char[count];
        for (int i = 0; i < count; i++) {
            result[i] = (char) (data[start + i] ^ offset);
        }
        return new String(result);
    }

    public static int computeMask() {return 0xffe550a8 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ("");}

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

        // Each byte is XORed with a char of s7, taken cyclically by i2 % n5. n5 is at least 15,
        // since each of the 15 steps adds one or more digits.
        for (i2 = 0; i2 < n4; ++i2) {
            s5[i2] = (byte)(s5[i2] ^ s7.charAt(i2 % n5));
        }
        return new String(s5);
    }

    public static boolean isEnabled = true;


}
