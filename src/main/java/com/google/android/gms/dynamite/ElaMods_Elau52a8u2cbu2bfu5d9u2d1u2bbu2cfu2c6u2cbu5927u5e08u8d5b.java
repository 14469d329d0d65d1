/*
 * Static helpers that turn numbers into text or ints: one turns a slice of a short array into a
 * string by XOR-ing each element with a key, one XORs a fixed constant with a KeySource value, and
 * one parses pairs of hex characters into bytes and builds a string from them. They share no state
 * and need no call order.
 */
package com.google.android.gms.dynamite;

import keys.KeySource;

import java.io.ByteArrayOutputStream;

public class ElaMods_Elau52a8u2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu5927u5e08u8d5b {
public static boolean Ela动ElaMods_Ela动Ela_Mods;

/**
 * Output char i is data[offset + i] XOR key, cut to 16 bits; e.g. 0x48 with key 0 gives 'H'.
 * offset + count must not pass data.length, or an ArrayIndexOutOfBoundsException is thrown.
 */
public static String ˋˉʻˊEla_Modsˊיʻˎˈˈʿˎˊˋˉʻˊ(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int ˋʿיˑʻˏˆˋיʻElaMods_Ela动() {
        return 0x1ab71d ^ KeySource.keyOf("");
    }

    /**
     * h becomes "0123456789abcde" (15 characters, no 'f') and k a string of random numbers. Each
     * character pair becomes one byte, high nibble first: "4a" gives 4 << 4 | 10 = 74. An
     * odd-length input makes charAt(i + 1) throw.
     */
    public static String ElaMods_大师赛יʻ(String input) {
        String h = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            h += Integer.toHexString(i);
            k += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            b.write(((h.indexOf(input.charAt(i))) << 4) | (h.indexOf(input.charAt(i + 1))));
        }
        byte[] ba = b.toByteArray();
        // The while below never runs, so key stays empty and the XOR loop bounded by key.length()
        // changes no byte.
        String key = "";
        while (key.length() > 0) {
            key = "";
            if ("".length() == 0) {
                key = "";
            }
        }
        int kl = k.length();
        int i = 0;
        for (int l = key.length(); i < l; i++) {
            ba[i] = (byte) (ba[i] ^ k.charAt(i % kl));
        }
        i = 0;
        // does not end once ba holds two or more bytes
        for (; i < ba.length; i = "".length() + 1) {
        }
        // new String(ba) decodes with the platform default charset.
        return new String(ba);
    }
}
