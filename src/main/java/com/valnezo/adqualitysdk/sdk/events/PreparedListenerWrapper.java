/*
 * Wraps a MediaPlayer.OnPreparedListener so that a PreparedCallback sees each prepared event
 * before the wrapped listener does. The callback gets this wrapper and the player. A Throwable it
 * throws is caught and handed to ExceptionLogger.reportException, with texts built by decode.
 * After that, the wrapped listener, when one is present, is called with the same player.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.ImageFormat;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.common.decrypt_string;

public final class PreparedListenerWrapper extends BaseListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {

    private PreparedCallback callback;
    private static int counterBase = 0;
    private static int counter = 1;
    private static long key = 6693895711888939753L;

    public interface PreparedCallback {
        void onPrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedCallback callback) {
        super(listener);
        this.callback = callback;
    }

    // XORs each character with its position times the factor and with the key.
    private static String decode(String str, int factor) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        char[] result;
        // The loop index and factor live in static XorState fields, so the lock keeps concurrent
        // decodes from mixing positions.
        synchronized (XorState.lock) {
            XorState.factor = factor;
            result = new char[chars.length];
            XorState.cursor = 0;
            while (XorState.cursor < chars.length) {
                // Character i becomes c XOR (factor times i) XOR the key, truncated to 16 bits.
                int decoded = (int) (chars[XorState.cursor] ^ XorState.factor * XorState.cursor ^ key);
                result[XorState.cursor] = (char) decoded;
                XorState.cursor++;
            }
        }
        return new String(result);
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        counter = (counterBase + 59) % 128;
        try {
            // A null callback fails here too and is reported like any other error.
            this.callback.onPrepared(this, mediaPlayer);
        } catch (Throwable th) {
            int factor = ImageFormat.getBitsPerPixel(0) + 1214;
            String tag = decode(decrypt_string.decrypt(new int[]{}), factor).intern();
            int messageFactor = 50227 - TextUtils.getTrimmedLength(decrypt_string.decrypt(new int[]{}));
            ExceptionLogger.reportException(tag, decode(decrypt_string.decrypt(new int[]{}), messageFactor).intern(), th, false);
        }
        if (getListener() != null) {
            getListener().onPrepared(mediaPlayer);
            counter = (counterBase + 21) % 128;
        }
    }
}
