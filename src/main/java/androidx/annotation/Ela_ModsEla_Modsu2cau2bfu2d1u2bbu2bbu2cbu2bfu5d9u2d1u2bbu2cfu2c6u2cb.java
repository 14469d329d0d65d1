package androidx.annotation;

import keys.KeyTable;

import java.io.ByteArrayOutputStream;

public class Ela_ModsEla_Modsu2cau2bfu2d1u2bbu2bbu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cb {
    public static boolean ˊיʻˎˈˈʿˎˊיʻ大师赛ˊיʻˎˈˈʿˎˊ = true;
    /** XORs each short of the given range with the key. */
    public static String ˋˉʻˊ大师赛ˊיʻˎˈˈʿˎˊ(short[] input, int offset, int length, int key) {
        // An out-of-range offset or length throws before any string is built; length 0 returns an
        // empty string.
        char[] out = new char[length]; for (int i = 0; i < length; i++) { out[i] = (char) (input[offset + i] ^ key); } return new String(out); }
    /** Hex decoder variant; fails on any non-empty input at charAt(-2). */
    public static String ˋˉʻˊEla动Ela动ˋˉʻˊ(String string) {
        int index = 0; String alphabet = ""; String mask = ""; for (int i = 0; i < 15; i++) {
        // Each mask entry, a random digit XOR i, is 0 to 15 (9 ^ 6 = 15) and adds one or two
        // chars.
        alphabet = new StringBuffer().append(alphabet).append(Integer.toHexString(i)).toString(); mask = new StringBuffer().append(mask).append((int) (Math.random() *
        10) ^ i).toString(); } ByteArrayOutputStream stream = new ByteArrayOutputStream(string.length() / 2);
        // Empty input skips this loop and the method returns an empty string.
        while (string.length() > 0) {
        stream.write(alphabet.indexOf(string.charAt(-2)) << 4 | alphabet.indexOf(string.charAt(-1)));
        } byte[] bytes = stream.toByteArray(); int length = bytes.length; int maskLength = mask.length(); for (; index < length; index++) { bytes[index] ^= mask.charAt(index % maskLength); }
        return new String(bytes); }
    public static int Ela动Ela_Modsˊʿˑʻʻיʻ() {
        return 0x1ac196
                ^ KeyTable.keyOf((Object) "\u06e6\u06e2\u06e7"); }
}
