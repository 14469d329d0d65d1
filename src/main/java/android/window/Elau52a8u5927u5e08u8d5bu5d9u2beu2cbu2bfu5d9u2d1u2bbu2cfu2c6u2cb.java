package android.window;

import ad.AdStringLookup;

import android.app.Activity;
import android.app.Application;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

public class Elau52a8u5927u5e08u8d5bu5d9u2beu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cb {

    public static int ˋˉʻˊˊיʻˎˈˈʿˎˊEla动Ela动 = 0x60;

    /** XORs each short of the given range with the key. */
    public static String יʻˊʿˑʻʻˊיʻˎˈˈʿˎˊEla_Mods(short[] input, int offset, int length, int key) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (input[offset + i] ^ key);
        }
        return new String(out);
    }

    public static int Ela动Ela动ˊיʻˎˈˈʿˎˊ() {
        return 0xffe5498f
                ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "\u06e3\u06e1\u06e6");
    }

    /** Decodes hex pairs and XORs the bytes with a random digit mask. */
    public static String ˋʿיˑʻˏˆˋˊʿˑʻʻEla动ˊʿˑʻʻ(String string) {
        int index = 0;
        String alphabet = "";
        String mask = "";
        // The mask is rebuilt with Math.random on every call, so the same input can decode to
        // different bytes each time.
        for (int i = 0; i < 15; i++) {
            alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString();
            mask = new StringBuffer().append(mask).append((int) (Math.random() * 10) ^ i).toString();
        }
        // Capacity is half the input length, one byte per hex pair.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(string.length() / 2);
        for (int i = 0; i < string.length(); i += 2) {
            stream.write(alphabet.indexOf(string.charAt(i)) << 4 | alphabet.indexOf(string.charAt(i + 1)));
        }
        byte[] bytes = stream.toByteArray();
        int length = bytes.length;
        int maskLength = mask.length();
        for (int i = 0; i < length; i++) {
            // Mask chars are the digits '0'-'9', so each byte is XORed with a code from 48 to 57.
            bytes[i] ^= mask.charAt(i % maskLength);
        }
        // never exits once two or more bytes were decoded
        for (; index < bytes.length; index = "".length() + 1) {}
        // The bytes become text through the platform default charset.
        return new String(bytes);
    }

    public static Application ElaMods_יʻEla_Modsיʾ(Object target) {
        // Gives null when state() is negative; otherwise the cast throws ClassCastException if
        // target is not an Activity.
        return AdStringLookup.state() >= 0
                ? ((Activity) target).getApplication() : null;
    }

}
