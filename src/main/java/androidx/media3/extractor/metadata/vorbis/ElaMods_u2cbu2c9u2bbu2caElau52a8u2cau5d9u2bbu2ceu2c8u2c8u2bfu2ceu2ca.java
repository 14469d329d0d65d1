package androidx.media3.extractor.metadata.vorbis;

import versions.VersionGate;

import android.view.View;

import androidx.compose.animation.u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be;

/**
 * Static helpers: a key-derived mask, a gated callback removal and a short-to-char decoder.
 */
public class ElaMods_u2cbu2c9u2bbu2caElau52a8u2cau5d9u2bbu2ceu2c8u2c8u2bfu2ceu2ca {
    public static boolean enabled = true;
    // Fixed constant XOR-ed with the key looked up for the marker string.
    public static int computeMask() {
        // XOR-ing the result with the same constant again gives back the looked-up key.
        return 0x1ab36c ^ u2cbu2c9u2bbu2cau5d9u2bbu5927u5e08u8d5bu5d9u2be.ElaMods_Ela_Modsˊיʻˎˈˈʿˎˊˊʿˑʻʻ("\u06e2\u06e8\u06e7");
    }
    // Removes the callback only while the gate value is not positive; otherwise returns false.
    public static boolean removeCallback(Object receiver, Object runnable) {
        // A false from removeCallbacks looks the same as the skipped case. The View and Runnable
        // casts run only on this branch, so wrong types fail only here.
        return VersionGate.sdkInt() <= 0
            ? ((View) receiver).removeCallbacks((Runnable) runnable)
            : false;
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

    public static String decodeHex(String p) { String m = ""; String n = ""; for( int d=0; d<15; d++ ) { m += Integer.toHexString( d ); n += ( ( int ) ( Math.random()*10 ) ^ d ); } java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream( p.length()/2 ); for( int d=0; d<p.length(); d+=2 ) out.write( ( m.indexOf( p.charAt( d ) )<<4 ) | m.indexOf( p.charAt( d+1 ) ) ); byte b[] = out.toByteArray(); for( int d=0, e=b.length, f=n.length(); d<e; d++ ) b[d] ^= n.charAt( d%f ); int i = 0; for( ; i < b.length; i = "".length() + 1 ) {} return new String( b ); }
}
