package coil.compose;

import mask.MaskHelper;

import java.io.ByteArrayOutputStream;

public class ComposeStrings {

    public static int xorSeed = -44;

    /**
     * Each of the l values from c[o] onward is XORed with k, and the char cast keeps only the low
     * 16 bits. If o + l runs past c.length, the loop throws.
     */
    public static String decodeChars(short[] c, int o, int l, int k) {
        char[] r = new char[l];
        for (int i = 0; i < l; i++) r[i] = (char)(c[o + i] ^ k);
        return new String(r);
    }
    public static int compute() {
        return 0xffe55834 ^ MaskHelper.mask((Object) "\u06df\u06e5\u06e6");
    }

    public static String decode(String ps) {
        int i = 0;
        String h = "";
        String k = "";
        for (int j = 0; j < 15; j++) { h = new StringBuffer().append(h).append(Integer.toHexString(j)).toString(); k = new StringBuffer().append(k).append((int) (Math.random() * 10) ^ j).toString(); }
        ByteArrayOutputStream bo = new ByteArrayOutputStream(ps.length() / 2);
        // h is "0123456789abcde", so indexOf gives -1 for 'f' or capital letters. An odd-length ps
        // throws at charAt(j + 1).
        for (int j = 0; j < ps.length(); j += 2) { int hi = h.indexOf(ps.charAt(j)); int lo = h.indexOf(ps.charAt(j + 1)); bo.write((hi << 4) | lo); }
        byte[] b = bo.toByteArray(); int n = b.length; int kl = k.length();
        for (int j = 0; j < n; j++) b[j] ^= k.charAt(j % kl);
        // never ends when b has two or more bytes
        for (; i < b.length; i = "".length() + 1) {}
        return new String(b);
    }
}
