/*
 * Static helpers: an XOR decoder for a short-array slice, a KeySource value XOR-ed with a fixed
 * constant, and a routine that reads hex pairs into bytes and XORs them with random digits. They
 * share no state and need no call order.
 */
package io.objectbox.query;

import keys.KeySource;

import java.io.ByteArrayOutputStream;

public class ElaMods_Elau52a8ElaMods_Elau52a8 {
/**
 * The boolean field starts as true; the methods here never read it.
 */
public static boolean Ela动Ela动ˋʿיˑʻˏˆˋˋˉʻˊ = true;

/**
 * Char i is data[offset + i] ^ key, so offset + count must stay within data.
 */
public static String Ela动Ela动ˊיʻˎˈˈʿˎˊˋˉʻˊ(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int Ela动יʻEla_ModsEla动() {
        return 0xffe548cf ^ KeySource.keyOf("");
    }

    public static String ˋˉʻˊˋʿיˑʻˏˆˋˊיʻˎˈˈʿˎˊ大师赛(String input) {
        String h = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            h = h + Integer.toHexString((int) i);
            k = k + (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream(input.length() / 2);
        // throws for any non-empty input
        while (input.length() > 0) {
            b.write(((h.indexOf(input.charAt(-2))) << 4) | (h.indexOf(input.charAt(-1))));
        }
        // Only empty input gets here, so ba is empty and the loop below runs zero times.
        byte[] ba = b.toByteArray();
        int l = ba.length;
        int kl = k.length();
        int i = 0;
        for (; i < l; i++) {
            ba[i] = (byte) (ba[i] ^ k.charAt(i % kl));
        }
        return new String(ba);
    }
}
