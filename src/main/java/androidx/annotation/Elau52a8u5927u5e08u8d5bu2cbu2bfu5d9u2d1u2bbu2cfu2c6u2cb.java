package androidx.annotation;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

public class Elau52a8u5927u5e08u8d5bu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cb {
    public static int יʻEla动יʻ = -25;
    /** XORs each short of the given range with the key. */
    public static String ElaMods_יʾEla_Modsˋˉʻˊ(short[] input, int offset, int length, int key) {
        // Each char is input[offset + i] ^ key cut to 16 bits, so a negative key still yields
        // chars in 0 to 65535.
        char[] out = new char[length]; for (int i = 0; i < length; i++) { out[i] = (char) (input[offset + i] ^ key); } return new String(out); }
    /** Hex decoder variant; fails on any non-empty input at charAt(-2). */
    public static String יʾיʻˋʿיˑʻˏˆˋ(String string) {
        int index = 0; String alphabet = ""; String mask = ""; for (int i = 0; i < 15; i++) {
        alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString(); mask = new StringBuffer().append(mask).append((int) (Math.random() *
        10) ^ i).toString(); } ByteArrayOutputStream stream = new ByteArrayOutputStream(string.length() / 2);
        // An empty string skips this loop, leaving no bytes, so the result is empty.
        while (string.length() > 0) {
        stream.write(alphabet.indexOf(string.charAt(-2)) << 4 | alphabet.indexOf(string.charAt(-1)));
        } byte[] bytes = stream.toByteArray(); int length = bytes.length; int maskLength = mask.length(); for (; index < length; index++) { bytes[index] ^= mask.charAt(index % maskLength); }
        // The bytes are turned into text with the platform default charset.
        return new String(bytes); }
    public static int Ela_Mods大师赛ˋˉʻˊElaMods_() {
        return 0x1abde1
                ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "\u06e5\u06e1\u06e2"); }
}
