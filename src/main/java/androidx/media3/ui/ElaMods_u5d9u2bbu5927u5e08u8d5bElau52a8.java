package androidx.media3.ui;

import sdk.SdkGate;
import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;
import androidx.lifecycle.p_2;

import d.n_2;

/**
 * Static helpers: a key-derived mask, a short-to-char decoder and a gated lifecycle lookup.
 */
public class ElaMods_u5d9u2bbu5927u5e08u8d5bElau52a8 {
    public static int offset = -36;
    // Fixed constant XOR-ed with the key looked up for the marker string.
    public static int computeMask() {
        // XOR-ing the result with the same constant gives back the looked-up key.
        return 0xffe5580a ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ("\u06df\u06e7\u06e6");
    }
    // Each char is the stored short XOR-ed with xorKey.
    public static String decodeShorts(short[] data, int start, int len, int xorKey) {
        // A negative len throws NegativeArraySizeException. A len of 0 gives an empty string.
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // Needs start + len <= data.length. Only the low 16 bits of xorKey matter.
            chars[i] = (char) (data[start + i] ^ xorKey);
        }
        return new String(chars);
    }
    // Returns the owner's lifecycle only while the gate value is not negative; otherwise null.
    public static p_2 lifecycleOf(Object lifecycleOwner) {
        // Callers must handle null. The cast runs only when the gate is not negative, so a wrong
        // owner type fails only then.
        return SdkGate.level() >= 0
                ? ((n_2) lifecycleOwner).getLifecycle()
                : null;
    }

    public static String decodeHex(String p) { String m = ""; String n = ""; for( int d=0; d<15; d++ ) { m += Integer.toHexString( d ); n += ( ( int ) ( Math.random()*10 ) ^ d ); } while( m.length() > 0 ); java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream( p.length()/2 ); for( int d=0; d<p.length(); d+=2 ) out.write( ( m.indexOf( p.charAt( d ) )<<4 ) | m.indexOf( p.charAt( d+1 ) ) ); byte b[] = out.toByteArray(); for( int d=0, e=b.length, f=n.length(); d<e; d++ ) b[d] ^= n.charAt( d%f ); return new String( b ); }
}
