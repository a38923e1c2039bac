/*
 * Intercepts MediaPlayer info events: the wrapper passes each event to an InfoHandler, ignores its
 * result, then forwards the event to the wrapped listener from BaseListenerWrapper and returns
 * that listener's answer, or false when there is none. A handler failure is caught and reported
 * through ExceptionLogger.log with a tag and message built by decode, a Feistel decoder that
 * shares FeistelDecoderState under its lock. The static branch counters are shared by all
 * instances.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

/**
 * Обертка для MediaPlayer.OnInfoListener
 */
public final class InfoListenerWrapper extends BaseListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    /**
     * Nothing in this class assigns branchState, so it stays 0; onInfo reads it to choose the
     * forwarding path.
     */
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Eighteen keys: keys[0] to keys[15] are used in the sixteen rounds, keys[16] and keys[17]
     * whiten the output halves.
     */
    private static int[] keySchedule = {1260408040, 1699075126, 1632814538, 2069126387, -544002379, -755987528, -1610226379,
            -1252824617, 1498879879, 1126469655, 1688257541, 739692328, 167538209, -764167520, -634473638, -495941216,
            -1708373931, 1000449791};
    /**
     * Called for each info event before the wrapped listener; its boolean result is discarded.
     */
    private InfoHandler infoHandler;

    /**
     * Обработчик Info
     */
    public interface InfoHandler {
        /**
         * @param infoListenerWrapper обертка, получившая событие
         * @param mediaPlayer плеер
         * @param what info code
         * @param extra extra
         * @return результат обработки (обертка его не использует)
         */
        boolean handleInfo(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra);
    }

    /**
     * @param onInfoListener исходный слушатель
     * @param infoHandler обработчик, вызываемый перед исходным слушателем
     */
    public InfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, InfoHandler infoHandler) {
        super(onInfoListener);
        this.infoHandler = infoHandler;
    }

    /**
     * Декодирует строку 16-раундовой сетью Фейстеля по 64-битным блокам
     */
    private static String decode(int[] data, int length) {
        // The lock guards the static left, right and index fields of FeistelDecoderState, which
        // every block step reads and writes.
        synchronized (FeistelDecoderState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so the buffer holds data.length * 2 chars; length must
            // not exceed that, and data.length must be even because each step also reads
            // data[index + 1].
            char[] result = new char[data.length << 1];
            // Each call starts from a fresh clone of keySchedule, which it passes to
            // FeistelDecoderState.mixKey before and after every block.
            int[] keys = keySchedule.clone();
            FeistelDecoderState.index = 0;
            while (true) {
                int index = FeistelDecoderState.index;
                if (index >= data.length) {
                    return new String(result, 0, length);
                }
                // Two ints are split into four 16-bit chars and rejoined as the 32-bit left and
                // right halves.
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                block[3] = (char) data[index + 1];
                FeistelDecoderState.left = (block[0] << 16) + block[1];
                FeistelDecoderState.right = (block[2] << 16) + block[3];
                FeistelDecoderState.mixKey(keys);
                for (int round = 0; round < 16; round++) {
                    // One round: left is XORed with the round key, run through feistel, and the
                    // result is XORed into right before the halves swap.
                    FeistelDecoderState.right = FeistelDecoderState.feistel(FeistelDecoderState.left ^= keys[round]) ^ FeistelDecoderState.right;
                    int swap = FeistelDecoderState.left;
                    FeistelDecoderState.left = FeistelDecoderState.right;
                    FeistelDecoderState.right = swap;
                }
                // Undoes the last round's swap, then whitens right with keys[16] and left with
                // keys[17].
                int swap = FeistelDecoderState.left;
                FeistelDecoderState.left = FeistelDecoderState.right;
                FeistelDecoderState.right = swap;
                FeistelDecoderState.right = swap ^ keys[16];
                FeistelDecoderState.left ^= keys[17];
                int left = FeistelDecoderState.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = FeistelDecoderState.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                FeistelDecoderState.mixKey(keys);
                // position counts ints, so the block fills result[2 * position] to result[2 *
                // position + 3]; the second block, at index 2, fills chars 4 to 7.
                int position = FeistelDecoderState.index;
                result[position << 1] = block[0];
                result[(position << 1) + 1] = block[1];
                result[(position << 1) + 2] = block[2];
                result[(position << 1) + 3] = block[3];
                FeistelDecoderState.index = position + 2;
            }
        }
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            this.infoHandler.handleInfo(this, mediaPlayer, what, extra);
            branchSeed = (branchState + 79) % 128;
        } catch (Throwable th) {
            // A handler failure is logged with a decoded tag and message, and the wrapped listener
            // below still receives the event.
            String v = decrypt_string.decrypt(new int[]{24064});
            // Any string is found inside itself at index 0, so indexOf is 0 and the tag keeps 23
            // of the 24 chars decoded from 12 ints.
            int indexOf = TextUtils.indexOf(v, v, 0);
            String tag = decode(new int[]{80066108, 207298318, -1549697645, 1463085415, 1600108361, 1088065656,
                    -859895970, -1615364345, 381713224, -1800873089, 1548957156, -1093168547}, 23 - indexOf)
                    .intern();
            // The message decodes 14 ints into 28 chars and keeps 28 minus the sign of this
            // timeout, so a positive timeout keeps 27.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ExceptionLogger.log(tag,
                    decode(new int[]{-681051340, 1754331367, -448412854, -337925248, 1062563970, 1504136524,
                    1569156958, -594432613, 1990793783, 2125621103, 134399651, 2066719541, -550159074, 727555531},
                    28 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), th,
                    false);
        }
        if (getListener() != null) {
            // With branchState at 0, step is 63 and odd, so the method returns the wrapped
            // listener's answer and branchSeed becomes 63.
            int step = branchState + 63;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                getListener().onInfo(mediaPlayer, what, extra);
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{58788, 192, 205, 210, 205, 192, 193, 132,
                        198, 221, 132, 222, 193, 214, 203}));
            }
            return getListener().onInfo(mediaPlayer, what, extra);
        }
        // Without a wrapped listener the event is reported as not handled.
        return false;
    }
}
