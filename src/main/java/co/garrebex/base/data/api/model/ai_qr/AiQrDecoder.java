/*
 * Static helpers rebuild text in three ways: a short-array slice XORed with one key, a hex string
 * XORed with digit characters generated on each call, and a fixed constant XORed with an int from
 * another class. The methods share no state.
 */
package co.garrebex.base.data.api.model.ai_qr;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

/**
 * String decoding helpers.
 */
public class AiQrDecoder {

    public static boolean decodeEnabled;

    public static String xorShortsToString(short[] arr, int offset, int length, int key) {
        char[] chars = new char[length];
        // Each short is XORed with key and cut to its low 16 bits: arr {0x10}, offset 0, length 1,
        // key 0x51 gives "A".
        for (int i = 0; i < length; i++) chars[i] = (char) (arr[offset + i] ^ key);
        return new String(chars);
    }

    // Decodes a hex string and XORs the bytes with a random digit sequence.
    public static String decodeHexXor(String hex) {
        int index = 0;
        String hexDigits = "";
        String keyDigits = "";
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // Each entry is i XORed with a random digit from 0 to 9, written in decimal, so it
            // adds one or two characters: i 10 with digit 4 adds "14".
            keyDigits = keyDigits + (i ^ (int)(Math.random() * 10));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = hexDigits.indexOf(hex.charAt(i));
            // A hex string of odd length makes charAt(i + 1) throw
            // StringIndexOutOfBoundsException.
            int lo = hexDigits.indexOf(hex.charAt(i + 1));
            out.write((hi << 4) | lo);
        }
        byte[] bytes = out.toByteArray();
        String keySeq = keyDigits;
        int keyLen = keySeq.length();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte)(bytes[i] ^ keySeq.charAt(i % keyLen));
        }
        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }

    public static int getKeyMask() {
        return 0xffe5458c
                ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "\u06e4\u06e4\u06e5");
    }
}
