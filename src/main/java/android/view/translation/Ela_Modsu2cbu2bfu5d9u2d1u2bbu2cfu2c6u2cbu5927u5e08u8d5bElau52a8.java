package android.view.translation;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

public class Ela_Modsu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu5927u5e08u8d5bElau52a8 {
    public static boolean ElaMods_יʾEla动大师赛;

    /** XORs each short of the given range with the key. */
    public static String Ela_Modsˊיʻˎˈˈʿˎˊיʾ(short[] input, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (input[offset + i] ^ key);
        }
        return new String(out);
    }

    /**
     * Result is the constant XORed with whatever the call returns for that string; XORing again
     * with the same constant gives that value back.
     */
    public static int Ela_ModsˊʿˑʻʻEla动יʻ() {
        return 0xffe536b8
                ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "\u06e8\u06e4\u06e0");
    }

    /** Decodes hex pairs and XORs the bytes with a random digit mask. */
    public static String יʻˋˉʻˊEla_ModsEla动(String string) {
        int index = 0;
        String alphabet = "";
        String mask = "";
        // Runs i from 0 to 14, so the alphabet ends as "0123456789abcde" and the mask holds 15 to
        // 30 digit chars.
        for (int i = 0; i < 15; i++) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            mask = new StringBuffer().append(mask).append((int) (Math.random() * 10) ^ i).toString();
        }
        // never exits: the alphabet is never empty
        while (alphabet.length() > 0) {}
        ByteArrayOutputStream stream = new ByteArrayOutputStream(string.length() / 2);
        for (int i = 0; i < string.length(); i += 2) {
            // Odd-length input throws at charAt(i + 1); a char outside the alphabet gives indexOf
            // -1, and write keeps only the low 8 bits.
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
