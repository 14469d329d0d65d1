/*
 * Turns encoded data back into text through static helpers that share no state. computeKey XORs
 * 0x1ab31c with what KeySource.keyFor returns for a three-char string. decodeChars XORs a slice of
 * a short array with a key. decodeHexString eats the input two chars at a time into bytes.
 */
package android.support.v4.media;

import keys.KeySource;

public class Elau52a8u5927u5e08u8d5bElau52a8u5d9u2bb {

    public static boolean sessionActive = true;

    public static int computeKey() {
        return 0x1ab31c ^ KeySource.keyFor((Object) "\u06e2\u06e5\u06e3");
    }

    // XORs each char of the slice with the given key
    public static String decodeChars(short[] data, int offset, int length, int xor) {
        // Result char i comes from data[offset + i] ^ xor, so the slice must fit inside data.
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
            // Each iteration appends the next hex digit, so frag ends as "0123456789abcde".
            frag = new StringBuffer().append(frag).append(Integer.toHexString(i)).toString();
            scramble = new StringBuffer().append(scramble).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(watermark.length() / 2);
        // Each pass strips two chars off watermark through substring, so the loop ends once the
        // string is empty. For "a3": high = 10, then low = 3, then 0xA3 is written.
        while (watermark.length() > 0) {
            int high = frag.indexOf(watermark.charAt(0));
            watermark = watermark.substring(1);
            // With an odd-length input the string is empty here, and charAt(0) throws
            // StringIndexOutOfBoundsException.
            int low = frag.indexOf(watermark.charAt(0));
            watermark = watermark.substring(1);
            baos.write((high << 4) | low);
        }
        byte[] data = baos.toByteArray();
        int mod = scramble.length();
        // the negative index throws for any non-empty data
        while (data.length > 0) {
            data[-1] ^= scramble.charAt(-1 % mod);
        }
        for (i = 0; i < data.length; i = "".length() + 1) {}
        // The platform default charset turns the bytes into text.
        return new String(data);
    }
}
