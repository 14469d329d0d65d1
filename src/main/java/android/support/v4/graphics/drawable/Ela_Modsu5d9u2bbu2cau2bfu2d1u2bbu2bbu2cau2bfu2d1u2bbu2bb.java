/*
 * Turns encoded data back into text through static methods that share no state. decodeChars XORs a
 * slice of a short array with a key. decodeHexString parses hex pairs and XORs the bytes with a
 * random digit string. computeKey XORs what KeySource.keyFor returns for a two-char string with a
 * constant.
 */
package android.support.v4.graphics.drawable;

import keys.KeySource;

public class Ela_Modsu5d9u2bbu2cau2bfu2d1u2bbu2bbu2cau2bfu2d1u2bbu2bb {

    public static boolean useFallback = true;

    // XORs each char of the slice with the given key
    public static String decodeChars(short[] data, int offset, int length, int xor) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Each result char is the XOR of one short with the key, truncated to 16 bits; for
            // example 0x41 ^ 0 stays 'A'.
            result[i] = (char) (data[offset + i] ^ xor);
        }
        return new String(result);
    }

    public static String decodeHexString(String watermark) {
        String frag = "";
        String scramble = "";
        int i;
        for (i = 0; i < 15; i++) {
            frag = new StringBuffer().append(frag).append(Integer.toHexString(i)).toString();
            // Random digits make scramble, and so the final XOR, differ on every call.
            scramble = new StringBuffer().append(scramble).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        
        // frag is never empty here, so this loop never ends
        while (frag.length() > 0) {}
        
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(watermark.length() / 2);
        // Reads pairs, so the watermark needs even length. An odd length throws at charAt(i + 1).
        for (i = 0; i < watermark.length(); i += 2) {
            int high = frag.indexOf(watermark.charAt(i));
            int low = frag.indexOf(watermark.charAt(i + 1));
            // High nibble then low nibble, for example "7f" gives 7 << 4 | index of 'f'.
            baos.write((high << 4) | low);
        }
        byte[] data = baos.toByteArray();
        
        int mod = scramble.length();
        for (i = 0; i < data.length; i++) {
            // mod is never zero because scramble holds at least fifteen chars.
            data[i] = (byte) (data[i] ^ scramble.charAt(i % mod));
        }
        return new String(data);
    }

    public static int computeKey() {
        // Only two chars are passed to keyFor here, unlike the three-char arguments used
        // elsewhere.
        return KeySource.keyFor((Object) "\u06e7\u06e0") ^ 0xffff232a;
    }
}
