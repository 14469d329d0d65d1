/*
 * Static helpers: an XOR decoder for a short-array slice, a routine that reads hex pairs into
 * bytes before XOR-ing them with random digits, and a KeySource value XOR-ed with a fixed
 * constant. They share no state and need no call order.
 */
package io.objectbox.converter;

import keys.KeySource;

import java.io.ByteArrayOutputStream;

public class Elau52a8u2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu5927u5e08u8d5bu2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2ca {
	public static boolean ˋˉʻˊˊʿˑʻʻEla_Modsיʾ;

	/**
	 * Char i is data[offset + i] ^ key; a negative count throws NegativeArraySizeException.
	 */
	public static String Ela_ModsElaMods_大师赛ˋʿיˑʻˏˆˋ(short[] data, int offset, int count, int key) {
		char[] chars = new char[count];
		for (int i = 0; i < count; i++) {
			chars[i] = (char) (data[offset + i] ^ key);
		}
		return new String(chars);
	}

    public static String ElaMods_大师赛Ela动大师赛(String input) {
        String h = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            h = h + Integer.toHexString((int) i);
            k = k + (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream(input.length() / 2);
        // Two characters give one byte: the first is the high nibble and the second the low, e.g.
        // "2b" gives 43.
        for (int i = 0; i < input.length(); i += 2) {
            b.write(((h.indexOf(input.charAt(i))) << 4) | (h.indexOf(input.charAt(i + 1))));
        }
        byte[] ba = b.toByteArray();
		int l = ba.length;
        int kl = k.length();
        // throws for any non-empty result
        while (l > 0) {
            ba[-1] = (byte) (ba[-1] ^ k.charAt(-1 % kl));
        }
		// This is reached only when ba is empty, so this loop ends at once.
		int i = 0;
        for (; i < ba.length; i = "".length() + 1) {
        }
        return new String(ba);
    }

	public static int Ela_ModsEla_ModsElaMods_ˋʿיˑʻˏˆˋ() {
		// KeySource.keyOf is called again on every call, so the result tracks it.
		return 0xffe53def ^ KeySource.keyOf("");
	}
}
