/*
 * Provides a boolean flag and three helpers: an XOR decoder for short slices, an int formed by
 * XORing a constant with a helper from the animation package, and a hex routine whose bytes are
 * XORed with a random digit key.
 */
package okhttp3.internal.http2;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

public class Ela_ModsEla_Modsu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cb {

    public static boolean ˋʿיˑʻˏˆˋˊʿˑʻʻˋˉʻˊEla动 = true;

    /**
     * The output has exactly len chars, and char i is shorts[off + i] ^ key.
     */
    public static String Ela动ˊיʻˎˈˈʿˎˊˊʿˑʻʻˊיʻˎˈˈʿˎˊ(short[] shorts, int off, int len, int key) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) {
            c[i] = (char) (shorts[off + i] ^ key);
        }
        return new String(c);
    }

    public static int ElaMods_יʾEla_ModsEla_Mods() {
        return 0xFFE541A7 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "");
    }

    public static String ˊיʻˎˈˈʿˎˊ大师赛大师赛(String hex) {
        String o = "", xorKey = "";
        for (int i = 0; i < 15; i = i + 1) {
            o += Integer.toHexString(i);
            xorKey += (i ^ (int) (Math.random() * 10)) + "";
        }
        java.io.ByteArrayOutputStream bs = new java.io.ByteArrayOutputStream(hex.length() / 2);
        // Fails on the first pass for any non-empty input
        while (hex.length() > 0) {
            int i0 = o.indexOf(hex.charAt(-2)), i1 = o.indexOf(hex.charAt(-1));
            bs.write((i0 << 4) | i1);
        }
        byte[] bs0 = bs.toByteArray();
        // Byte i is XORed with key character i % k, so the key repeats over longer output; with a
        // 20-digit key, byte 23 uses character 3.
        for (int i = 0, k = xorKey.length(), klen = bs0.length; i < klen; i++) {
            bs0[i] = (byte) (bs0[i] ^ xorKey.charAt(i % k));
        }
        return new String(bs0);
    }
}
