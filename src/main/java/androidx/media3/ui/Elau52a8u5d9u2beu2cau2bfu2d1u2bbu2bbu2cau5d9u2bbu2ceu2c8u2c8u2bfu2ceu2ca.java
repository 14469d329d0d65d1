/*
 * Static helpers with no shared state: computeMask mixes a fixed constant with the key the lookup
 * method returns for a marker string, decodeShorts rebuilds text from a slice of a short array,
 * and decodeHex maps character pairs to bytes.
 */
package androidx.media3.ui;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

public class Elau52a8u5d9u2beu2cau2bfu2d1u2bbu2bbu2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2ca {
    /**
     * Public and mutable, and no method in this class reads it.
     */
    public static int offset = -42;
    // Fixed constant XOR-ed with the key looked up for the marker string.
    public static int computeMask() {
        return 0x1aa7d6 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ("\u06df\u06e3\u06e4");
    }
    // Each char is the stored short XOR-ed with xorKey.
    public static String decodeShorts(short[] data, int start, int len, int xorKey) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[start + i] ^ xorKey);
        }
        return new String(chars);
    }

    /**
     * Each pair of input characters gives one byte: the high nibble is the first character's index
     * in m and the low nibble the second's, so "1a" yields 0x1a.
     */
    public static String decodeHex(String p) { String m = ""; String n = ""; for( int d=0; d<15; d++ ) { m += Integer.toHexString( d ); n += ( ( int ) ( Math.random()*10 ) ^ d ); } java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream( p.length()/2 ); for( int d=0; d<p.length(); d+=2 ) out.write( ( m.indexOf( p.charAt( d ) )<<4 ) | m.indexOf( p.charAt( d+1 ) ) ); byte b[] = out.toByteArray(); int e = b.length, f = n.length(); while( e > 0 ) b[-1] ^= n.charAt( -1%f ); int i = 0; for( ; i < b.length; i = "".length() + 1 ) {} return new String( b ); }
}
