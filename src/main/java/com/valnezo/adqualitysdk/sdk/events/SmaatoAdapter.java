/*
 * Reports the Smaato network to the ad-quality layer. Its name and version are produced by an XOR
 * decoder over sCharKeyTable, and it also supplies the SmaatoSdk class and a SmaatoInfo built from
 * the version. CharDecoderState holds the loop index shared by all callers, so decoding holds
 * CharDecoderState.lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;
import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoAdapter extends AdCallback {
    private static int sStateE;
    private static int sStateF = 1;
    private static char[] sCharKeyTable = {};
    private static long sMultiplier = -2780963532871125476L;

    // XORs each table char with its position times the multiplier and with the key.
    private static String decodeChars(int length, int base, char key) {
        synchronized (CharDecoderState.lock) {
            char[] out = new char[length];
            // Each output char is table[i + base] XOR (i * sMultiplier) XOR key, truncated to 16
            // bits. For example, i = 0 gives table[base] ^ key. The condition base + length <=
            // table size must hold.
            for (CharDecoderState.index = 0; CharDecoderState.index < out.length; CharDecoderState.index++) {
                out[CharDecoderState.index] = (char)
                        (sCharKeyTable[CharDecoderState.index + base] ^ CharDecoderState.index * sMultiplier ^ key);
            }
            return new String(out);
        }
    }

    @Override
    public final String getNetworkName() {
        sStateF = (sStateE + 115) % 128;
        // getSize(0) and Color.blue(0) are both 0, so this decodes 29 chars with key 0. The start
        // position is the trimmed length of the decrypted string.
        String name = decodeChars(View.MeasureSpec.getSize(0) + 29,
                TextUtils.getTrimmedLength(decrypt_string.decrypt(new int[]{})),
                (char) Color.blue(0)).intern();
        sStateE = (sStateF + 121) % 128;
        if ((sStateF + 121) % 2 == 0) {
            return name;
        }
        throw null;
    }

    @Override
    public final String getSdkVersion() {
        sStateE = (sStateF + 33) % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long uptimeMillis = SystemClock.uptimeMillis();
        float scrollFrictionAgain = ViewConfiguration.getScrollFriction();
        // Only signs of platform values enter the arguments. Positive friction and uptime give
        // length 6, base 29 and key 62873.
        String version = decodeChars((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5,
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 28,
                (char) (62874 - (scrollFrictionAgain > 0.0F ? 1 : scrollFrictionAgain == 0.0F ? 0 : -1))).intern();
        sStateE = (sStateF + 25) % 128;
        if ((sStateF + 25) % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
        return version;
    }

    @Override
    public final Class getSdkClass() {
        sStateE = (sStateF + 125) % 128;
        sStateF = (sStateE + 43) % 128;
        if ((sStateE + 43) % 2 == 0) {
            throw null;
        }
        return SmaatoSdk.class;
    }

    @Override
    public final WebBridge createAdapterInfo() {
        // Builds the info from getSdkVersion, so it repeats that decode.
        SmaatoInfo result = new SmaatoInfo(getSdkVersion());
        sStateE = (sStateF + 63) % 128;
        return result;
    }
}
