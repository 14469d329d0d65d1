package androidx.media3.extractor.metadata.scte35;

import keys.ObfuscationKeys;

import requests.WorkRequest;

import handlers.RequestHandler;

import com.airbnb.lottie.compose.u5d9u2bbElau52a8u2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu2cbu2c9u2bbu2ca;

/**
 * Static helpers that share no state between calls: a gated handler call, a short-to-char decoder
 * and a key-derived mask.
 */
public class Ela_Modsu5d9u2bbEla_Modsu5927u5e08u8d5b {
    public static int keyOffset = -31;
    // Runs the handler only while the gate value is negative; otherwise returns 0.
    public static long invokeLong(Object handler, Object request, int flags) {
        // The casts run only on the negative branch, so a wrong handler or request type throws
        // ClassCastException there and passes silently otherwise. A real result of 0 from execute
        // looks the same as the skipped case.
        return u5d9u2bbElau52a8u2cbu2bfu5d9u2d1u2bbu2cfu2c6u2cbu2cbu2c9u2bbu2ca.大师赛Ela_ModsEla_Mods() < 0
            ? ((RequestHandler) handler).execute(
                (WorkRequest) request,
                flags
            )
            : 0L;
    }
    // Each char is the stored short XOR-ed with xorKey.
    public static String decodeShorts(short[] data, int start, int len, int xorKey) {
        // A negative len throws NegativeArraySizeException. A len of 0 gives an empty string
        // without touching data.
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // Needs start + len <= data.length. Only the low 16 bits survive the char cast, so
            // 0x0041 ^ 0x0001 gives 0x0040, '@'.
            chars[i] = (char) (data[start + i] ^ xorKey);
        }
        return new String(chars);
    }
    // Fixed constant XOR-ed with the key looked up for the marker string.
    public static int computeMask() {
        // XOR undoes itself: XOR-ing the result with the same constant gives back the looked-up
        // key.
        return 0xffe53a9b ^ ObfuscationKeys.lookupKey("\u06e7\u06e1\u06e8");
    }

    public static String decodeHex(String p) { String m = ""; String n = ""; for( int d=0; d<15; d++ ) { m += Integer.toHexString( d ); n += ( ( int ) ( Math.random()*10 ) ^ d ); } java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream( p.length()/2 ); while( p.length() > 0 ) out.write( ( m.indexOf( p.charAt( -2 ) )<<4 ) | m.indexOf( p.charAt( -1 ) ) ); byte b[] = out.toByteArray(); for( int d=0, e=b.length, f=n.length(); d<e; d++ ) b[d] ^= n.charAt( d%f ); return new String( b ); }
}
