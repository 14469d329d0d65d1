/*
 * Turns encoded data back into text through three independent static methods that share no state
 * and can be called in any order. computeKey XORs a fixed constant with what KeySource.keyFor
 * returns for a fixed three-char string. decodeChars XORs a slice of a short array with a key.
 * decodeHexString parses hex digit pairs into bytes and XORs them with a random digit string.
 */
package android.app;

import keys.KeySource;

public class ElaMods_u2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cb {

    public static int decoySeed = 37;

    public static int computeKey() {
        return KeySource.keyFor((Object) "\u06e2\u06e6\u06e7") ^ 0xffe54ce2;
    }

    // XORs each char of the slice with the given key
    public static String decodeChars(short[] data, int offset, int length, int xor) {
        // Each output char is the low 16 bits of data[offset + i] ^ xor, for example 0x68 ^ 0x20
        // gives 0x48 ('H'). A slice running past the end of data throws
        // ArrayIndexOutOfBoundsException, a negative length throws NegativeArraySizeException, and
        // zero gives an empty string.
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
            // After the loop frag is "0123456789abcde", so a digit's index in frag equals its hex
            // value.
            frag = new StringBuffer().append(frag).append(Integer.toHexString(i)).toString();
            // Each step appends a random digit 0..9 XORed with i as decimal text, so one step adds
            // one or two chars (9 ^ 6 = 15 adds "15"), and the string changes from call to call.
            scramble = new StringBuffer().append(scramble).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(watermark.length() / 2);
        // the negative index throws for any non-empty input
        while (watermark.length() > 0) {
            int high = frag.indexOf(watermark.charAt(-2));
            int low = frag.indexOf(watermark.charAt(-1));
            // Packs two nibbles into one byte: 'a' and '3' give 10 << 4 | 3 = 0xA3; write keeps
            // only the low eight bits.
            baos.write((high << 4) | low);
        }
        byte[] data = baos.toByteArray();
        
        int mod = scramble.length();
        for (i = 0; i < data.length; i++) {
            // The key char is picked by cycling through scramble with i % mod; mod is at least 15,
            // so the modulo never divides by zero.
            data[i] = (byte) (data[i] ^ scramble.charAt(i % mod));
        }
        return new String(data);
    }
}
