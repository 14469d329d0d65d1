/*
 * Builds strings conditionally and turns encoded data back into text through static helpers that
 * share no state. appendIfPositive appends an int to a builder only when BookmarkGate.gateValue()
 * is above zero. decodeChars XORs a slice of a short array with a key. decodeHexString parses hex
 * digit pairs and XORs the bytes with a random digit string. computeKey XORs a constant with a
 * keyFor result.
 */
package android.media;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import co.garrebex.base.data.bookmark.BookmarkGate;

public class ElaMods_u5d9u2beu2cau2bfu2d1u2bbu2bbElaMods_ {

    public static boolean enabled;

    // Appends the value only while the bookmark gate is positive, else returns null
    public static StringBuilder appendIfPositive(Object sb, int val) {
        // sb must really be a StringBuilder or the cast throws ClassCastException. On success the
        // same builder comes back so calls can be chained, and callers must expect null otherwise.
        return BookmarkGate.gateValue() > 0 ? ((StringBuilder) sb).append(val) : null;
    }

    // XORs each char of the slice with the given key
    public static String decodeChars(short[] data, int offset, int length, int xor) {
        // Output char i is data[offset + i] ^ xor cut to 16 bits, so a slice past the array end
        // throws.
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
            // frag ends as the fifteen digits "0123456789abcde", each at the index of its own hex
            // value.
            frag = new StringBuffer().append(frag).append(Integer.toHexString(i)).toString();
            scramble = new StringBuffer().append(scramble).append(((int) (Math.random() * 10.0d)) ^ i).toString();
        }
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(watermark.length() / 2);
        // Consumes two chars per step, so an odd-length watermark throws
        // StringIndexOutOfBoundsException at charAt(i + 1); "a3" yields the single byte 0xA3.
        for (i = 0; i < watermark.length(); i += 2) {
            int high = frag.indexOf(watermark.charAt(i));
            int low  = frag.indexOf(watermark.charAt(i + 1));
            baos.write((high << 4) | low);
        }
        byte[] data = baos.toByteArray();
        int mod = scramble.length();
        // the negative index throws for any non-empty data
        while (data.length > 0) {
            data[-1] ^= scramble.charAt(-1 % mod);
        }
        for (i = 0; i < data.length; i = "".length() + 1) {}
        // Bytes are decoded with the platform default charset.
        return new String(data);
    }

    public static int computeKey() {
        // The XOR with the constant is applied after keyFor, so the result depends on both.
        return u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.keyFor((Object) "\u06e3\u06e0\u06e4") ^ 0xffe549e7;
    }
}
