package android.text;

import keys.KeyTable;

import java.io.ByteArrayOutputStream;

public class Elau52a8u5927u5e08u8d5bu5d9u2bbu5d9u2bb {

    public static int ˋˉʻˊˊʿˑʻʻיʻˋʿיˑʻˏˆˋ = -73;

    /** XORs each short of the given range with the key. */
    public static String Ela动יʾElaMods_Ela动(short[] input, int offset, int length, int key) {
        // Reads input[offset] through input[offset + length - 1]; a negative length or a range
        // past the array end throws.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // The char cast keeps only the low 16 bits, so 0x0041 ^ 0x20 gives 'a'.
            out[i] = (char) (input[offset + i] ^ key);
        }
        return new String(out);
    }

    public static int Ela动Ela动Ela_Mods() {
        return 0xffe55866
                ^ KeyTable.keyOf((Object) "\u06df\u06e6\u06e5");
    }

    /** Decodes hex pairs and XORs the bytes with a random digit mask. */
    public static String ˋˉʻˊˋʿיˑʻˏˆˋיʾEla动(String string) {
        int index = 0;
        String alphabet = "";
        String mask = "";
        for (int i = 0; i < 15; i++) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            // Each entry is a random digit 0-9 XORed with i, written in decimal, so 7 ^ 12 adds
            // the two chars "11".
            mask = new StringBuffer().append(mask).append((int) (Math.random() * 10) ^ i).toString();
        }
        // never exits: the alphabet is never empty
        while (alphabet.length() > 0) {}
        ByteArrayOutputStream stream = new ByteArrayOutputStream(string.length() / 2);
        for (int i = 0; i < string.length(); i += 2) {
            stream.write(alphabet.indexOf(string.charAt(i)) << 4 | alphabet.indexOf(string.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int maskLength = mask.length();
        for (; index < length; index++) {
            bytes[index] ^= mask.charAt(index % maskLength);
        }
        return new String(bytes);
    }
}
