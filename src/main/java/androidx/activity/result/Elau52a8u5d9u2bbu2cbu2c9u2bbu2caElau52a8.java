package androidx.activity.result;

import keys.KeyTable;

import java.io.ByteArrayOutputStream;

public class Elau52a8u5d9u2bbu2cbu2c9u2bbu2caElau52a8 {
    public static boolean Ela动ˋˉʻˊיʾEla动;

    /** XORs each short of the given range with the key. */
    public static String יʻˋˉʻˊEla动ElaMods_(short[] input, int offset, int length, int key) {
        // An empty range (length 0) returns an empty string; key bits above the low 16 have no
        // effect.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (input[offset + i] ^ key);
        }
        return new String(out);
    }


    /** Decodes hex pairs and XORs the bytes with a random digit mask. */
    public static String Ela_ModsˊʿˑʻʻElaMods_Ela动(String string) {
        int index = 0;
        String alphabet = "";
        String mask = "";

        for(int i = 0; i < 15; i++) {
            alphabet = (new StringBuffer()).append(alphabet).append(Integer.toHexString(i)).toString();
            mask = (new StringBuffer()).append(mask).append((int)(Math.random() * 10) ^ i).toString();
        }

        // never exits: the alphabet is never empty
        while (alphabet.length() > 0) {}

        ByteArrayOutputStream stream = new ByteArrayOutputStream(string.length() / 2);

        for (int i = 0; i < string.length(); i += 2) {
            stream.write(alphabet.indexOf(string.charAt(i)) << 4 | alphabet.indexOf(string.charAt(i + 1)));
        }

        byte[] bytes = stream.toByteArray();
        int bytesLength = bytes.length;
        // maskLength lies between 15 and 30, since each of the 15 entries is one or two digits.
        int maskLength = mask.length();

        for(; index < bytesLength; index++) {
            // The modulo wraps the index, so output longer than the mask reuses it from the start.
            bytes[index] ^= mask.charAt(index % maskLength);
        }

        return new String(bytes);
    }

    public static int ˊיʻˎˈˈʿˎˊEla动ˋˉʻˊ() {
        // XOR with a fixed constant is its own inverse: the keyOf value equals this result XOR
        // 0xdc07.
        return 0xdc07
                ^ KeyTable.keyOf((Object) "\u06e0\u06e0");
    }
}
