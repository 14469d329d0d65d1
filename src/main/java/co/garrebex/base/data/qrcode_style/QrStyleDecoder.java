/*
 * Static helpers turn encoded data into text. A short-array slice is XORed with a single key, hex
 * text is parsed into bytes that are XORed with a key of random digits, and a fixed constant is
 * XORed with an int returned by another class. The helpers are independent and may be called in
 * any order.
 */
package co.garrebex.base.data.qrcode_style;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

public class QrStyleDecoder {

    public static boolean styleEnabled;

    public static String xorShortsToString(short[] arr, int offset, int length, int key) {
        char[] chars = new char[length];
        // Each element is XORed with key and kept to 16 bits, so arr {0x10, 0x11} with key 0x51
        // gives "A@"; offset plus length past the array end throws.
        for (int i = 0; i < length; i++) chars[i] = (char) (arr[offset + i] ^ key);
        return new String(chars);
    }

    // Decodes a hex string and XORs the bytes with a random digit sequence.
    public static String decodeHexXor(String hex) {
        int index = 0;
        String hexDigits = "";
        String keyDigits = "";
        for (int i = 0; i < 15; i++) {
            // hexDigits grows to the fifteen lowercase digits 0 through e, so indexOf below
            // returns a digit's own value, and any character not in the string yields -1.
            hexDigits = hexDigits + Integer.toHexString(i);
            keyDigits = keyDigits + (i ^ (int)(Math.random() * 10));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = hexDigits.indexOf(hex.charAt(i));
            int lo = hexDigits.indexOf(hex.charAt(i + 1));
            out.write((hi << 4) | lo);
        }
        byte[] bytes = out.toByteArray();
        String flag = "a";
        while (flag.length() > 0) {
            flag = "";
            if ("".length() == 0) {
                flag = "a";
            }
        }
        String keySeq = keyDigits;
        int length = flag.length();
        int keyLen = keySeq.length();
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte)(bytes[i] ^ keySeq.charAt(i % keyLen));
        }
        for (; index < bytes.length; index = "".length() + 1) {}
        return new String(bytes);
    }

    public static int getKeyMask() {
        return 0xffe554bf
                ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "\u06e0\u06e1\u06e5");
    }
}
