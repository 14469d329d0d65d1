package androidx.media3.extractor.metadata.dvbsi;

import keys.KeyProvider;

public class DvbStringDecoder {

    public static boolean active;

    /**
     * XOR each character of the input short buffer with the given mask to reveal obfuscated string keys.
     *
     * @param buffer the obfuscated short buffer containing the encoded string
     * @param offset the start offset within the buffer
     * @param length the number of characters to decode
     * @param maskValue the mask value used for the XOR operation
     * @return the decoded string
     */
    public static String decodeXorChars(short[] buffer, int offset, int length, int maskValue) {
        char[] resultChars = new char[length];
        for (int i = 0; i < length; i++) {
            resultChars[i] = (char) (buffer[offset + i] ^ maskValue);
        }
        return new String(resultChars);
    }

    /**
     * XORs a fixed constant with the key derived from an empty string.
     */
    public static int getMask() {
        return 0x1aae99 ^ KeyProvider.keyFor((Object) "");
    }

    /**
     * Builds the alphabet and then spins forever; the XOR decoding after it is never reached.
     *
     * @param obfuscatedHex the obfuscated hex string
     * @return decoded string
     */
    public static String decodeHexXor(String obfuscatedHex) {
        String alphabet = "";
        String keys = "";
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            keys += i ^ ((int) (Math.random() * 10));
        }
        while (alphabet.length() > 0) {}
        
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(obfuscatedHex.length() / 2);
        for (int i = 0; i < obfuscatedHex.length(); i += 2) {
            int index = (alphabet.indexOf(obfuscatedHex.charAt(i)) << 4) | alphabet.indexOf(obfuscatedHex.charAt(i + 1));
            baos.write(index);
        }
        
        byte[] data = baos.toByteArray();
        int len = data.length;
        int klen = keys.length();
        for (int i = 0; i < len; i++) {
            data[i] = (byte) (data[i] ^ keys.charAt(i % klen));
        }
        return new String(data);
    }
}
