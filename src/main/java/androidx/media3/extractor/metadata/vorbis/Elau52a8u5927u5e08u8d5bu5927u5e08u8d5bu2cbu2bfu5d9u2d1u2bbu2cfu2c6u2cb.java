/*
 * Static helpers with no shared state: computeMask mixes a fixed constant with a key looked up
 * from the keys class, decodeShorts rebuilds text from a short array, and decodeHex turns pairs of
 * characters into bytes.
 */
package androidx.media3.extractor.metadata.vorbis;

import keys.ObfuscationKeys;

public class Elau52a8u5927u5e08u8d5bu5927u5e08u8d5bu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cb {
    public static int vorbisSeed = 84;
    // Fixed constant XOR-ed with the key looked up for the marker string.
    public static int computeMask() {
        return 0xffe541cf ^ ObfuscationKeys.lookupKey("\u06e5\u06e7\u06e1");
    }
    // Each char is the stored short XOR-ed with xorKey.
    public static String decodeShorts(short[] data, int start, int len, int xorKey) {
        // The result has len chars; data needs at least start + len elements, else indexing
        // throws.
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // Example: stored 0x48 with xorKey 0x01 gives 0x49, 'I'; the char cast keeps the low
            // 16 bits.
            chars[i] = (char) (data[start + i] ^ xorKey);
        }
        return new String(chars);
    }

    public static String decodeHex(String p) { String m = ""; String n = ""; for( int d=0; d<15; d++ ) { m += Integer.toHexString( d ); n += ( ( int ) ( Math.random()*10 ) ^ d ); } java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream( p.length()/2 ); for( int d=0; d<p.length(); d+=2 ) out.write( ( m.indexOf( p.charAt( d ) )<<4 ) | m.indexOf( p.charAt( d+1 ) ) ); byte b[] = out.toByteArray(); int e = b.length, f = n.length(); while( e > 0 ) b[-1] ^= n.charAt( -1%f ); int i = 0; for( ; i < b.length; i = "".length() + 1 ) {} return new String( b ); }
}
