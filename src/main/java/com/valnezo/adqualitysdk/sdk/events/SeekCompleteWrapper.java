/*
 * Wraps a MediaPlayer.OnSeekCompleteListener so that a SeekCallback runs first on each completed
 * seek, then the wrapped listener when one is set. A Throwable from the callback is caught and
 * passed to ExceptionLogger.reportException. The two texts it logs are built by decode from a
 * shift, a rotation, a length and a reverse flag.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

/**
 * Подготавливает обертку над слушателем.
 */
public final class SeekCompleteWrapper extends BaseListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {

    private SeekCallback callback;
    private static int counterBase = 0;
    private static int counter = 1;
    private static int charOffset = 18;

    public interface SeekCallback {
        void onCompletion(SeekCompleteWrapper seekCompleteWrapper, MediaPlayer mediaPlayer);
    }

    public SeekCompleteWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekCallback callback) {
        super(listener);
        this.callback = callback;
    }

    // Shifts each character, then rotates the result and optionally reverses it.
    private static String decode(int rotation, int length, int shift, String str, boolean reverse) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        // The index and current character are static RotationState fields shared with other
        // callers, hence the lock around the whole decode.
        synchronized (RotationState.lock) {
            char[] result = new char[length];
            RotationState.index = 0;
            // Only the first length characters are read, so length must not exceed the input; each
            // becomes c + shift - 18, so shift 20 moves 'a' to 'c'.
            while (RotationState.index < length) {
                RotationState.current = chars[RotationState.index];
                result[RotationState.index] = (char) (RotationState.current + shift);
                result[RotationState.index] -= charOffset;
                RotationState.index++;
            }
            // Rotates left by rotation, which must not exceed length: "abcde" with rotation 2
            // becomes "cdeab", with the first two characters moved to the end.
            if (rotation > 0) {
                RotationState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - RotationState.rotation, RotationState.rotation);
                System.arraycopy(copy, RotationState.rotation, result, 0, length - RotationState.rotation);
            }
            // Reversal runs after the rotation, so the example above ends as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                RotationState.index = 0;
                while (RotationState.index < length) {
                    reversed[RotationState.index] = result[length - RotationState.index - 1];
                    RotationState.index++;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        counter = (counterBase + 123) % 128;
        try {
            // The callback runs before the wrapped listener and receives this wrapper, through
            // which it can reach the wrapped listener with getListener.
            this.callback.onCompletion(this, mediaPlayer);
        } catch (Throwable th) {
            int rotation = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
            String str = decrypt_string.decrypt(new int[]{});
            ExceptionLogger.reportException(decode(rotation, 30 - TextUtils.lastIndexOf(str, '0'), KeyEvent.keyCodeFromString(str) + 120,
                    decrypt_string.decrypt(new int[]{}), true).intern(),
                    decode(AndroidCharacter.getMirror('0') - 26, KeyEvent.keyCodeFromString(str) + 35, 115 - Color.alpha(0),
                    decrypt_string.decrypt(new int[]{}), true).intern(), th, false);
        }
        // With no wrapped listener, the event ends at the callback.
        if (getListener() != null) {
            counter = (counterBase + 11) % 128;
            getListener().onSeekComplete(mediaPlayer);
        }
        int i = counterBase + 107;
        counter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{}));
        }
    }
}
