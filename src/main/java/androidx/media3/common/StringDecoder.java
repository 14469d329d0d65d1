package androidx.media3.common;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

public class StringDecoder {

    public static int fallback = -47;

    /**
     * XOR each character of the input short buffer with the given security code to reveal obfuscated string keys.
     *
     * @param buffer the obfuscated short buffer containing the encoded string
     * @param offset the start offset within the buffer
     * @param length the number of characters to decode
     * @param securityCode the numeric key used for the XOR operation
     * @return the decoded string
     */
    public static String decodeXorChars(short[] buffer, int offset, int length, int securityCode) {
        char[] resultChars = new char[length];
        for (int i = 0; i < length; i++) {
            resultChars[i] = (char) (buffer[offset + i] ^ securityCode);
        }
        return new String(resultChars);
    }

    /**
     * Parses a hex string of alphabet indices into bytes. An empty input yields an empty
     * string; any non-empty result fails on an out-of-range array index.
     *
     * @param obfuscatedHex the hex-encoded string of indices
     * @return the decoded plaintext
     */
    public static String decodeHexXor(String obfuscatedHex) {
        int index = 0;
        String alphabet = "";
        String keys = "";
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            keys += i ^ ((int) (Math.random() * 10));
        }

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(obfuscatedHex.length() / 2);
        for (int i = 0; i < obfuscatedHex.length(); i += 2) {
            int value = (alphabet.indexOf(obfuscatedHex.charAt(i)) << 4) | alphabet.indexOf(obfuscatedHex.charAt(i + 1));
            baos.write(value);
        }
        
        byte[] data = baos.toByteArray();
        int length = data.length;
        int keyLength = keys.length();
        while (length > 0) {
            data[-1] = (byte) (data[-1] ^ keys.charAt(-1 % keyLength));
        }
        for (; index < data.length; index = "".length() + 1) {}
        return new String(data);
    }

    /**
     * XORs a fixed constant with the key derived from an empty string.
     *
     * @return computed integer mask
     */
    public static int computeMask() {
        return 0xffe54260
                ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "");
    }
}
