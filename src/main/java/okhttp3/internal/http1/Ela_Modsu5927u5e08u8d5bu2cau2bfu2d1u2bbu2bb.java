/*
 * Offers three helpers: an XOR decoder for short slices, an int built by XORing a constant with an
 * animation-package helper's result, and a routine that turns hex text into bytes and XORs them
 * with a digit key.
 */
package okhttp3.internal.http1;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

public class Ela_Modsu5927u5e08u8d5bu2cau2bfu2d1u2bbu2bb {

    public static int ˋˉʻˊElaMods_ˋˉʻˊיʾ = -72;

    public static String ˊיʻˎˈˈʿˎˊיʻEla动ˋʿיˑʻˏˆˋ(short[] shorts, int off, int len, int key) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) {
            c[i] = (char) (shorts[off + i] ^ key);
        }
        return new String(c);
    }

    public static int 大师赛Ela_Mods大师赛() {
        return 0xDBB1 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "");
    }

    public static String ˋˉʻˊEla动ˋʿיˑʻˏˆˋˊʿˑʻʻ(String hex) {
        String o = "", xorKey = "";
        // Builds a 15-character alphabet from Integer.toHexString of 0 through 14, and a key of
        // decimal digits made by XORing each i with a random 0 to 9.
        for (int i = 0; i < 15; i = i + 1) {
            o += Integer.toHexString(i);
            xorKey += (i ^ (int) (Math.random() * 10)) + "";
        }
        java.io.ByteArrayOutputStream bs = new java.io.ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            // Each pair of characters becomes one byte by alphabet index, high nibble first, so
            // "3a" gives 3 << 4 | 10 = 58.
            int i0 = o.indexOf(hex.charAt(i)), i1 = o.indexOf(hex.charAt(i + 1));
            bs.write((i0 << 4) | i1);
        }
        byte[] bs0 = bs.toByteArray();
        for (int i = 0, k = xorKey.length(), klen = bs0.length; i < klen; i++) {
            bs0[i] = (byte) (bs0[i] ^ xorKey.charAt(i % k));
        }
        // Never ends once two or more bytes were decoded
        for (int i = 0; i < bs0.length; i = "".length() + 1) {
        }
        return new String(bs0);
    }
}
