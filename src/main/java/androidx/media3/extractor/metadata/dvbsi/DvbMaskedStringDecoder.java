package androidx.media3.extractor.metadata.dvbsi;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

public class DvbMaskedStringDecoder {

    public static int offset = 72;

    /**
     * XOR each character of the input buffer with xor key to extract obfuscated strings.
     *
     * @param buffer The obfuscated short buffer
     * @param start Start index
     * @param len Length
     * @param key Xor key
     * @return Plaintext decoded string
     */
    public static String decodeXorChars(short[] buffer, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (buffer[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Parses a hex string of alphabet indices into bytes. An empty input yields an empty
     * string; any non-empty result fails on an out-of-range array index.
     * @param obfuscatedHex the hex-encoded string of indices
     * @return plain text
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
        int t = data.length;
        int u = keys.length();
        while (t > 0) {
            data[-1] = (byte) (data[-1] ^ keys.charAt(-1 % u));
        }
        for (; index < data.length; index = "".length() + 1) {}
        return new String(data);
    }

    /**
     * XORs a fixed constant with the key derived from an empty string.
     */
    public static int getMask() {
        return 0x1aaf30
                ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "");
    }
}
