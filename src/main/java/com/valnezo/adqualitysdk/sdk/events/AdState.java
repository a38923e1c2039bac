/*
 * Reads two booleans and one string from a JSONObject and exposes them through getters. Each key
 * is decoded by a keystream routine from three strings returned by decrypt_string.decrypt: a key,
 * the encoded data, and a seed string that all three lookups share. The routine also takes an int
 * tweak and a char tweak computed from Android calls. The getters rewrite the static counters
 * rotation and lastRotation, which every AdState instance shares.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import org.json.JSONObject;

public final class AdState {

    private boolean autoPlay;
    private boolean silent;
    private String value ;

    private static int rotation = 1 ;
    private static long seed = 0L ;
    private static int salt = 0 ;
    private static char charKey = 27371 ;
    private static int lastRotation = 0 ;

    public AdState(JSONObject json) {
        // getSize(0) and alpha(0) are both 0, so the first decode leaves the key and seed copies
        // unchanged.
        int size = View.MeasureSpec.getSize(0);
        char mask = (char) Color.alpha(0);
        String autoPlayKey = decrypt_string.decrypt(new int[]{26084, 118047, 93412, 118386, 129698});
        String autoPlayData = decrypt_string.decrypt(new int[]{61960, 84952, 68224, 114225, 114617, 98973, 128217, 77022, 105652, 112928, 79649});
        String seedData = decrypt_string.decrypt(new int[]{30065, 113, 113, 113, 113});
        this.autoPlay = json.optBoolean(decodeString(size, mask, autoPlayKey, autoPlayData, seedData).intern()) ;
        // green(0) is 0, and only the low 16 bits of this int reach the seed through the char
        // cast.
        int offset = -369488159 - Color.green(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        String silentKey = decrypt_string.decrypt(new int[]{18107, 108463, 113845, 86866, 100053});
        String silentData = decrypt_string.decrypt(new int[]{4670, 127459, 97951, 117613, 71386, 106955, 129251, 119092, 79755, 108421});
        String valueKey = decrypt_string.decrypt(new int[]{51965, 81954, 89980, 113852, 107049});
        String valueData = decrypt_string.decrypt(new int[]{34696, 122702, 75456, 81038, 97842, 80148, 130271});
        // The char tweak is 1 minus the sign of the CPU time: 0 for a positive time and 1 for
        // zero.
        this.silent = json.optBoolean(decodeString(offset, (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), silentKey, silentData, seedData).intern()) ;
        int flingShift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the char tweak is 54390; optString yields an empty string
        // for a missing key.
        this.value = KeyCodec.intern(json.optString(decodeString(flingShift, (char) ((complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 54390), valueKey, valueData, seedData).intern())) ;
    }

    // Keystream decoder: mixes the key and seed arrays per char to recover a JSON key.
    private static String decodeString(int n, char data, String key, String data2, String data3) {
        char[] a3 = (char[]) (data3 != null ? data3.toCharArray() : data3) ;
        char[] a1 = (char[]) (data2 != null ? data2.toCharArray() : data2) ;
        char[] a2 = (char[]) (key != null ? key.toCharArray() : key) ;

        synchronized (StringDecoderState.lock) {
            // Works on copies, so the tweaks below stay local to this call.
            char[] k2 = a2.clone() ;
            char[] k3 = a3.clone() ;
            // An empty key or a seed shorter than three chars makes these writes fail, and the
            // failure is rethrown as IllegalMonitorStateException.
            try {
                k2[0] ^= data ;
                k3[2] +=(char) n ;
            } catch (Throwable th) {
                throw new IllegalMonitorStateException() ;
            }

            char[] buffer = new char[a1.length] ;
            // Indexing modulo 4 needs a key and a seed of at least four chars; the output has as
            // many chars as data2.
            for (StringDecoderState.counter = 0; StringDecoderState.counter <buffer.length; ++ StringDecoderState.counter) {
                // With k2 char 1 and k3 char 2, symbol is (1 * 32718 + 2) % 65535 = 32720.
                StringDecoderState.symbol = (char) ((k2[StringDecoderState.counter % 4] * 32718 + k3[(StringDecoderState.counter + 2) % 4]) % 65535) ;
                // The quotient is the carry stored into k3. It uses k2[(i + 3) % 4] before the
                // next line overwrites that slot, so the two lines cannot swap.
                k3[(StringDecoderState.counter + 3) % 4] = (char) ((k2[(StringDecoderState.counter + 3) % 4] * 32718 + k3[(StringDecoderState.counter + 2) % 4]) / 65535) ;
                k2[(StringDecoderState.counter + 3) % 4] = StringDecoderState.symbol ;
                // seed, salt and charKey are XORed into every char, and no code here writes them,
                // so each adds the same mask to every call.
                buffer[StringDecoderState.counter] = (char) ((k2[(StringDecoderState.counter + 3) % 4] ^ a1[StringDecoderState.counter]) ^ seed ^ (long) (salt) ^ (long) (charKey)) ;
            }
            return new String(buffer) ;
        }
    }

    public final boolean isAutoPlay() {
        // With lastRotation = 0, rotation becomes 9, which is odd, so autoPlay is returned; an
        // even value throws NullPointerException.
        rotation = (lastRotation+9) % 128 ;
        if ((rotation % 2) == 0) {
            throw null;
        } else {
            return this.autoPlay ;
        }
    }

    public final boolean isSilent() {
        // Never throws; it only rewrites both counters.
        lastRotation = (rotation+85)%128 ;
        boolean silent = this.silent ;
        rotation = (lastRotation+107) % 128 ;
        return silent;
    }

    public final String getValue() {
        // With rotation = 1, lastRotation becomes 58, which is even, and rotation becomes 51,
        // which is odd, so value is returned.
        lastRotation = (rotation+57) % 128 ;
        if ((lastRotation % 2) != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{60486, 34, 47, 48, 47, 34, 35, 102, 36, 63, 102, 60, 35, 52, 41})) ;
        } else {
            String value = this.value;
            rotation = (lastRotation+121) % 128 ;
            if ((rotation % 2) == 0) {
                throw null;
            } else {
                return value;
            }
        }
    }

}
