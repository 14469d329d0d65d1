/*
 * Static helpers: an XOR decoder for a short-array slice, a getter that returns a MapHolder's map
 * when another class's check returns zero or more, a constant XOR-ed with another class's result,
 * a hex decoder that XORs every byte with random digits, and a callback that passes a Menu to
 * X_2.p when FlagSource.value() is at most zero. Each method stands alone, with no shared state.
 */
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.ads.dynamite;

import flags.FlagSource;

import holders.MapHolder;

import android.view.Menu;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;
import androidx.fragment.app.X_2;
import androidx.fragment.app.u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2cau2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2caElaMods_u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2ca;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class Ela_Modsu5927u5e08u8d5bEla_Modsu2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2ca {
public static int ElaMods_Ela_ModsיʾEla_Mods = 80;

    /**
     * Same XOR rule as its siblings: char i is data[offset + i] ^ key, so offset + count must stay
     * within data.
     */
    public static String יʻˊיʻˎˈˈʿˎˊEla_Modsˊʿˑʻʻ(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i2 = 0; i2 < count; i2++) {
            chars[i2] = (char) (data[offset + i2] ^ key);
        }
        return new String(chars);
    }

    /**
     * holder must be a MapHolder or the cast throws ClassCastException; a negative guard result
     * gives null.
     */
    public static HashMap Ela_ModsיʾEla动ˊʿˑʻʻ(Object holder) {
        if (u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2cau2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2caElaMods_u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2ca.ˋˉʻˊˋʿיˑʻˏˆˋˋʿיˑʻˏˆˋˋʿיˑʻˏˆˋ() >= 0) {
            return ((MapHolder) holder).map;
        }
        return null;
    }

    /**
     * Nothing is cached, so each call recomputes the XOR of the constant with the other class's
     * current return value.
     */
    public static int Ela_Mods大师赛ˊʿˑʻʻEla_Mods() {
        return 0xfffff952 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ("");
    }

    public static String Ela动יʻיʾ(String input) {
        String h = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            h += Integer.toHexString((int) i);
            k += i ^ (int) (Math.random() * 10);
        }
        // h is never empty, so this loop does not end
        while (h.length() > 0) {
        }
        // Each hex pair makes one byte; e.g. "1c" gives 1 << 4 | 12 = 28.
        ByteArrayOutputStream b = new ByteArrayOutputStream(input.length() / 2);
        for (int i2 = 0; i2 < input.length(); i2 += 2) {
            b.write(((h.indexOf(input.charAt(i2))) << 4) | (h.indexOf(input.charAt(i2 + 1))));
        }
        byte[] ba = b.toByteArray();
        int kl = k.length();
        int i3 = 0;
        // Byte i is XOR-ed with char i mod kl of k; k comes from Math.random, so the same input
        // can give different strings. For example, byte 0x31 with k char '7' (0x37) gives 0x06.
        for (int l = ba.length; i3 < l; i3++) {
            ba[i3] = (byte) (ba[i3] ^ k.charAt(i3 % kl));
        }
        return new String(ba);
    }

    /**
     * The casts need owner to be an X_2 and menu a Menu; when FlagSource.value() is positive,
     * nothing happens.
     */
    public static void יʻיʻˋʿיˑʻˏˆˋEla动(Object owner, Object menu) {
        if (FlagSource.value() <= 0) {
            ((X_2) owner).p((Menu) menu);
        }
    }
}
