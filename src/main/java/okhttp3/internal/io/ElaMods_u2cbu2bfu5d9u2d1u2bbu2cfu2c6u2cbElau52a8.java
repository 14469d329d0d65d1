/*
 * Pairs an XOR decoder over short slices and a hex routine with an int that XORs a constant
 * against MaskUtil.computeMask for an empty string. The three methods share no state and never
 * touch the static field.
 */
package okhttp3.internal.io;

import mask.MaskUtil;

public class ElaMods_u2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbElau52a8 {
    public static int ˋˉʻˊˊʿˑʻʻיʻElaMods_ = 67;

    /**
     * Throws ArrayIndexOutOfBoundsException if off + len runs past the array, and
     * NegativeArraySizeException for a negative len.
     */
    public static String Ela动יʻˊיʻˎˈˈʿˎˊיʾ(short[] shorts, int off, int len, int key) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) {
            c[i] = (char) (shorts[off + i] ^ key);
        }
        return new String(c);
    }

    public static String Ela_Modsˊʿˑʻʻיʾˋˉʻˊ(String hex) {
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
     * The result depends on what MaskUtil.computeMask returns, so it changes only if that call's
     * result changes.
     */
    public static int Ela动ˋˉʻˊיʻיʾ() {
        return 0xFFE549F7 ^ MaskUtil.computeMask((Object) "");
    }
}
