/*
 * Bundles a static int field with three independent helpers. One is an XOR decoder over a slice of
 * shorts. Another turns hex text into bytes XORed with a random digit key. The last is an int
 * formed by XORing a constant with an animation-package helper's return value.
 */
package okhttp3.internal.io;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

public class Elau52a8u2cbu2c9u2bbu2cau2cbu2c9u2bbu2cau5927u5e08u8d5b {

    public static int ˋˉʻˊElaMods_ˊיʻˎˈˈʿˎˊEla动 = -85;

    /**
     * XOR with the same key undoes itself, so chars XORed with key into shorts come back unchanged
     * here, within their low 16 bits.
     */
    public static String ElaMods_ElaMods_ˊיʻˎˈˈʿˎˊElaMods_(short[] shorts, int off, int len, int key) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) {
            c[i] = (char) (shorts[off + i] ^ key);
        }
        return new String(c);
    }

    public static String Ela_ModsיʾˊʿˑʻʻEla_Mods(String hex) {
        String o = "", xorKey = "";
        for (int i = 0; i < 15; i++) {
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
        for (int i = 0, k = xorKey.length(), klen = bs0.length; i < klen; i++) {
            bs0[i] = (byte) (bs0[i] ^ xorKey.charAt(i % k));
        }
        return new String(bs0);
    }

    /**
     * The same empty-string argument is passed as in the sibling classes, and only the XOR
     * constant differs between them.
     */
    public static int יʾElaMods_Ela动() {
        return 0xFFE536C2 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "");
    }
}
