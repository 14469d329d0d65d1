/*
 * Static helpers: an XOR decoder for a short-array slice, a constant XOR-ed with a value from
 * another class, and a routine that reads hex pairs into bytes and XORs them with random digits.
 * They share no state and need no call order.
 */
package io.objectbox.annotation;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.io.ByteArrayOutputStream;

public class Ela_Modsu2cbu2c9u2bbu2caElau52a8u2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cb {
public static int יʻEla动ˊיʻˎˈˈʿˎˊEla动 = 72;

/**
 * Char i is data[offset + i] ^ key, kept to 16 bits; e.g. 0x41 ^ 0 gives 'A'.
 */
public static String 大师赛Ela动Ela动(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int Ela动ElaMods_Ela动() {
        // The result follows the other class's return value, since the constant is XOR-ed with it
        // on each call.
        return 0x1abda1 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ("");
    }

    public static String ˋʿיˑʻˏˆˋˋʿיˑʻˏˆˋˋˉʻˊEla动(String input) {
        String h = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            h += Integer.toHexString((int) i);
            k += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream(input.length() / 2);
        // throws for any non-empty input
        while (input.length() > 0) {
            b.write(((h.indexOf(input.charAt(-2))) << 4) | (h.indexOf(input.charAt(-1))));
        }
        // This is reached only with empty input, so ba is empty, the XOR loop does nothing and the
        // result is an empty string.
        byte[] ba = b.toByteArray();
        int kl = k.length();
        int i = 0;
        for (int l = ba.length; i < l; i++) {
            ba[i] = (byte) (ba[i] ^ k.charAt(i % kl));
        }
        return new String(ba);
    }
}
