/*
 * Static helpers rebuild text from a short-array slice XORed with one key, or from hex text XORed
 * with a sequence of random digits. The key mask comes from a fixed constant XORed with what
 * KeyLookup returns for a string, and the methods keep no shared state.
 */
package co.garrebex.mlstorekit;

import lookup.KeyLookup;

import java.io.ByteArrayOutputStream;

public class StoreKitDecoder {

    public static int errorCode = -4;

    public static String xorShortsToString(short[] arr, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) chars[i] = (char) (arr[offset + i] ^ key);
        return new String(chars);
    }

    public static int getKeyMask() {
        // The result is the constant XORed with whatever KeyLookup.lookup returns for this
        // argument, so it changes whenever that lookup does.
        return 0xffe53e29
                ^ KeyLookup.lookup((Object) "\u06e6\u06e1\u06e3");
    }

    // Decodes a hex string and XORs the bytes with a random digit sequence.
    public static String decodeHexXor(String hex) {
        String hexDigits = "";
        String keyDigits = "";
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            keyDigits = keyDigits + (i ^ (int)(Math.random() * 10));
        }
        while (hexDigits.length() > 0) {}
        ByteArrayOutputStream out = new ByteArrayOutputStream(hex.length() / 2);
        // Hex is read two characters at a time, high nibble first: "1a" becomes (1 << 4) | 10 =
        // 26.
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = hexDigits.indexOf(hex.charAt(i));
            int lo = hexDigits.indexOf(hex.charAt(i + 1));
            out.write((hi << 4) | lo);
        }
        byte[] bytes = out.toByteArray();
        String keySeq = keyDigits;
        int keyLen = keySeq.length();
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte)(bytes[i] ^ keySeq.charAt(i % keyLen));
        }
        return new String(bytes);
    }
}
