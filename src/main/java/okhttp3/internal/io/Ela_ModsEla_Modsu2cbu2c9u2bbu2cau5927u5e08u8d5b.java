/*
 * Runs Y_2.n on a View only while LevelHolder reports a level of zero or below. It also carries
 * the shared helpers: an XOR decoder for short slices, a hex-to-bytes routine and an int formed by
 * XORing a constant with an animation-package helper.
 */
package okhttp3.internal.io;

import android.view.View;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.j0_2;

import level.LevelHolder;

public class Ela_ModsEla_Modsu2cbu2c9u2bbu2cau5927u5e08u8d5b {

    public static boolean Ela动יʾEla_Mods = true;

    /**
     * Both arguments arrive as Object and are cast to View and j0_2. A wrong type throws
     * ClassCastException, but only when the level check passes.
     */
    public static void Ela动Ela动ˊʿˑʻʻEla动(Object v0, Object v1) {
        if (LevelHolder.getLevel() <= 0) {
            Y_2.n((View) v0, (j0_2) v1);
        }
    }

    public static String Ela_Modsיʻˋʿיˑʻˏˆˋˋˉʻˊ(short[] shorts, int off, int len, int key) {
        char[] c = new char[len];
        for (int i = 0; i < len; i++) {
            c[i] = (char) (shorts[off + i] ^ key);
        }
        return new String(c);
    }

    public static String Ela动ˊיʻˎˈˈʿˎˊEla动(String hex) {
        String o = "", xorKey = "";
        for (int i = 0; i < 15; i++) {
            o += Integer.toHexString(i);
            xorKey += (i ^ (int) (Math.random() * 10)) + "";
        }
        java.io.ByteArrayOutputStream bs = new java.io.ByteArrayOutputStream(hex.length() / 2);
        // Reads two characters per step, high nibble first, so hex needs an even length or
        // charAt(i + 1) throws StringIndexOutOfBoundsException.
        for (int i = 0; i < hex.length(); i += 2) {
            int i0 = o.indexOf(hex.charAt(i)), i1 = o.indexOf(hex.charAt(i + 1));
            bs.write((i0 << 4) | i1);
        }
        byte[] bs0 = bs.toByteArray();
        for (o = ""; o.length() > 0; ) {
            o = "";
            if ("".length() == 0) {
                o = "";
            }
        }
        // o is empty here, so no byte is XORed
        for (int i = 0, k = xorKey.length(), klen = o.length(); i < klen; i++) {
            bs0[i] = (byte) (bs0[i] ^ xorKey.charAt(i % k));
        }
        // Never ends once two or more bytes were decoded
        for (int i = 0; i < bs0.length; i = "".length() + 1) {
        }
        return new String(bs0);
    }

    /**
     * The constant is XORed with the helper's result for an empty-string argument, so both values
     * fix the returned int.
     */
    public static int ˋˉʻˊˋˉʻˊˊיʻˎˈˈʿˎˊEla动() {
        return 0xFFE54267 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ((Object) "");
    }
}
