/*
 * Turns encoded data back into text through three independent static methods that share no state.
 * computeKey XORs what KeySource.keyFor returns for a fixed three-char string with 0x1abe75.
 * decodeChars XORs a slice of a short array with a key. decodeHexString parses hex pairs into
 * bytes and XORs them with a random digit string.
 */
package android.os;

import keys.KeySource;

public class Elau52a8u2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu2cbu2c9u2bbu2caEla_Mods {

    public static boolean bridgeReady;

    public static int computeKey() {
        return KeySource.keyFor((Object) "\u06e5\u06e4\u06e7") ^ 0x1abe75;
    }

    // XORs each char of the slice with the given key
    public static String decodeChars(short[] data, int offset, int length, int xor) {
        // Char i is data[offset + i] ^ xor; offset + length must not exceed data.length.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ xor);
        }
        return new String(result);
    }

    public static String decodeHexString(String watermark) {
        String frag = "";
        String scramble = "";
        int i;
        for (i = 0; i < 15; i++) {
            // Appending Integer.toHexString(i) for i = 0..14 gives "0123456789abcde".
            frag = new StringBuffer().append(frag).append(Integer.toHexString(i)).toString();
            // A step can add two chars when the XOR reaches 10 or more, so scramble's length
            // varies per call.
            scramble = new StringBuffer().append(scramble).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(watermark.length() / 2);
        // the negative index throws for any non-empty input
        while (watermark.length() > 0) {
            int high = frag.indexOf(watermark.charAt(-2));
            int low = frag.indexOf(watermark.charAt(-1));
            baos.write((high << 4) | low);
        }
        byte[] data = baos.toByteArray();
        
        int mod = scramble.length();
        for (i = 0; i < data.length; i++) {
            // Each byte is XORed with a digit char of scramble, chosen by i % mod.
            data[i] = (byte) (data[i] ^ scramble.charAt(i % mod));
        }
        return new String(data);
    }
}
