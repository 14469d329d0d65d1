/*
 * Holds a static int field and three static helpers. The first XORs a slice of shorts into a
 * String. The second XORs a constant with the value MaskUtil.computeMask returns for an empty
 * string. The third turns hex text into bytes.
 */
package okhttp3.internal.connection;

import mask.MaskUtil;

public class Ela_Modsu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbElaMods_Ela_Mods {
    public static int ˋˉʻˊEla_ModsElaMods_ˋʿיˑʻˏˆˋ = 0x3F;

    public static int ElaMods_Ela动大师赛() {
        return 0xFFE5453F ^ MaskUtil.computeMask((Object) "");
    }

    /**
     * Reads len shorts starting at off, XORs each with key and keeps the low 16 bits as a char, so
     * 0x41 with key 0x03 gives 'B'. off + len must stay within arr.
     */
    public static String יʻˊיʻˎˈˈʿˎˊיʻˋʿיˑʻˏˆˋ(short[] arr, int off, int len, int key) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) {
            c[i] = (char)(arr[off + i] ^ key);
        }
        return new String(c);
    }

    public static String ˊʿˑʻʻˊʿˑʻʻEla动(String hex) {
        String alphabet = "";
        String key = "";
        for (int c = 0; c < 15; c++) {
            alphabet += Integer.toHexString(c);
            key += c ^ (int)(Math.random() * 10);
        }
        java.io.ByteArrayOutputStream bs = new java.io.ByteArrayOutputStream(hex.length() / 2);
        for (int c = 0; c < hex.length(); c += 2) {
            int upper = alphabet.indexOf(hex.charAt(c));
            int lower = alphabet.indexOf(hex.charAt(c + 1));
            bs.write(upper << 4 | lower);
        }
        byte[] bytes = bs.toByteArray();
        int length = bytes.length;
        int k = key.length();
        // Fails on the first pass for any non-empty input
        while (length > 0) {
            bytes[-1] ^= key.charAt(-1 % k);
        }
        for (int c = 0; c < bytes.length; c = "".length() + 1) {
        }
        return new String(bytes);
    }

}
