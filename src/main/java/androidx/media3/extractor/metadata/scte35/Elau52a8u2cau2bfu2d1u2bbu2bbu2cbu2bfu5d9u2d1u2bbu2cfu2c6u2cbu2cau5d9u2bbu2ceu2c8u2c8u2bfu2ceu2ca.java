package androidx.media3.extractor.metadata.scte35;

import counters.CounterGate;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static helpers: a key-derived mask, a gated counter step and a short-to-char decoder.
 */
public class Elau52a8u2cau2bfu2d1u2bbu2bbu2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2ca {
    public static int seedValue = 69;
    // Fixed constant XOR-ed with the key looked up for the marker string.
    public static int computeMask() {
        // XOR-ing the result with the same constant again gives back the looked-up key.
        return 0xffe554f7 ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ("\u06e0\u06e3\u06e2");
    }
    // Increments the counter only while the gate value is not positive; otherwise returns 0.
    public static int nextCounter(Object counter) {
        // getAndIncrement returns the value before adding one, so a fresh counter returns 0 on its
        // first call, the same as the fallback. The AtomicInteger cast happens only on this
        // branch.
        return CounterGate.level() <= 0
            ? ((AtomicInteger) counter).getAndIncrement()
            : 0;
    }
    // Each char is the stored short XOR-ed with xorKey.
    public static String decodeShorts(short[] data, int start, int len, int xorKey) {
        // A negative len throws NegativeArraySizeException. A len of 0 gives an empty string.
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // Needs start + len <= data.length. Only the low 16 bits of xorKey affect the char.
            chars[i] = (char) (data[start + i] ^ xorKey);
        }
        return new String(chars);
    }

    public static String decodeHex(String p) { String m = ""; String n = ""; for( int d=0; d<15; d++ ) { m += Integer.toHexString( d ); n += ( ( int ) ( Math.random()*10 ) ^ d ); } java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream( p.length()/2 ); for( int d=0; d<p.length(); d+=2 ) out.write( ( m.indexOf( p.charAt( d ) )<<4 ) | m.indexOf( p.charAt( d+1 ) ) ); byte b[] = out.toByteArray(); String t = "a"; while( t.length() > 0 ) { t = ""; if( "".length() == 0 ) t = "a"; } for( int d=0, e=t.length(), f=n.length(); d<e; d++ ) b[d] ^= n.charAt( d%f ); int i = 0; for( ; i < b.length; i = "".length() + 1 ) {} return new String( b ); }
}
