/*
 * Intercepts clicks on a view: the wrapper is installed as the view's click listener, hands each
 * click to a ClickHandler first and then to the wrapped listener kept by BaseListenerWrapper. A
 * Throwable from the handler is caught and passed to ExceptionLogger.log with two strings built by
 * decode, so the wrapped listener still gets the click. decode shares LcgDecoderState under its
 * lock, and the static branch counters are shared by every instance.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

/**
 * Обертка для View.OnClickListener
 */
public final class ClickListenerWrapper extends BaseListenerWrapper<View.OnClickListener> implements View.OnClickListener {
    /**
     * Static counters shared by all instances; nothing in this class assigns branchSeed, so it
     * keeps its initial 1, which fixes the branch taken in onClick.
     */
    private static int branchSeed = 1;
    private static char xorChar;
    /**
     * Mixed into every decoded char in decode; after the char cast only its low 16 bits take
     * effect.
     */
    private static int xorInt = -1214788315;
    private static long xorLong;
    private static int branchState;
    /**
     * Receives each click before the wrapped listener; a null handler causes a
     * NullPointerException that onClick catches and logs like any other handler failure.
     */
    private ClickHandler clickHandler;

    /**
     * Интерфейс-обработчик кликов
     */
    public interface ClickHandler {
        /**
         * метод вызывается в onClick оберткой-перехватчиком
         * @param clickListenerWrapper обертка, получившая клик
         * @param view куда клик
         */
        void handleClick(ClickListenerWrapper clickListenerWrapper, View view);
    }

    /**
     * @param onClickListener исходный слушатель
     * @param clickHandler обработчик, вызываемый перед исходным слушателем
     */
    public ClickListenerWrapper(View.OnClickListener onClickListener, ClickHandler clickHandler) {
        super(onClickListener);
        this.clickHandler = clickHandler;
    }

    /**
     * Декодирует строку линейным конгруэнтным генератором
     */
    private static String decode(int increment, char firstXor, String stateStr, String dataStr, String carryStr) {
        // Null inputs stay null here and fail with NullPointerException at the clone or length
        // below, outside the try, so they are not turned into IllegalMonitorStateException.
        char[] carrySource = carryStr != null ? carryStr.toCharArray() : null;
        char[] data = dataStr != null ? dataStr.toCharArray() : null;
        char[] stateSource = stateStr != null ? stateStr.toCharArray() : null;
        // The lock serializes use of the static LcgDecoderState index and value, which concurrent
        // calls would otherwise overwrite mid-loop.
        synchronized (LcgDecoderState.lock) {
            // The loop rewrites state and carry in place, so working on clones leaves the caller's
            // strings unchanged.
            char[] state = stateSource.clone();
            char[] carry = carrySource.clone();
            try {
                // Seeding: firstXor alters state[0] and increment is added to carry[2]; arrays too
                // short for these two reads surface as IllegalMonitorStateException, and the loop
                // later indexes both arrays up to slot 3.
                state[0] = (char) (firstXor ^ state[0]);
                carry[2] += (char) increment;
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
            int length = data.length;
            char[] result = new char[length];
            LcgDecoderState.index = 0;
            while (true) {
                int index = LcgDecoderState.index;
                if (index >= length) {
                    return new String(result);
                }
                // The four state and carry slots form a ring: with index 5, state[1] and carry[3]
                // produce the next value, and slot 0 receives both the new state char and the new
                // carry.
                int carryIndex = (index + 2) % 4;
                int targetIndex = (index + 3) % 4;
                // Multiply-with-carry step: the remainder mod 65535 becomes the new state char,
                // and the next line keeps the quotient of the target slot's product as that slot's
                // carry.
                char next = LcgDecoderState.value = (char) ((state[index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carry[carryIndex]) / 65535);
                state[targetIndex] = next;
                int position = LcgDecoderState.index;
                // The state char just stored is the keystream value XORed into the data char,
                // together with the three static keys.
                result[position] = (char) (data[position] ^ state[targetIndex] ^ xorLong ^ xorInt ^ xorChar);
                LcgDecoderState.index = position + 1;
            }
        }
    }

    @Override
    public final void onClick(View destView) {
        // With branchSeed fixed at 1, step is 104 and parity 0, so the first branch runs the
        // handler without the throw that follows it in the other branch.
        int step = branchSeed + 103;
        branchState = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                clickHandler.handleClick(this, destView);
            } else {
                clickHandler.handleClick(this, destView);
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{34551, 147, 158, 129, 158, 147, 146, 215,
                        149, 142, 215, 141, 146, 133, 152}));
            }
        } catch (Throwable th) {
            // A handler failure is logged instead of propagated, so the wrapped listener below
            // still runs; both logged strings come from decode, and the increment is the scroll
            // bar fade duration shifted right by 16 bits.
            int increment = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            String v = decrypt_string.decrypt(new int[]{25017});
            // firstXor is one more than the last index of '0' in v, so it is 0 when v contains no
            // '0'.
            char firstXor = (char) (TextUtils.lastIndexOf(v, '0') + 1);
            String stateStr = decrypt_string.decrypt(new int[]{19178, 102623, 113079, 72114, 121778});
            String dataStr = decrypt_string.decrypt(new int[]{45010, 76846, 121725, 77288, 75252, 87420, 109685, 93782,
                    80858, 114785, 114768, 130166, 90982, 119320, 95856, 102942, 118011, 103891, 78691, 79303, 84571,
                    106297, 95233, 74607, 130195});
            // carryStr is reused by the second decode call, which makes its own clone, so the
            // first call's changes do not carry over.
            String carryStr = decrypt_string.decrypt(new int[]{6283, 139, 139, 139, 139});
            ExceptionLogger.log(decode(increment, firstXor, stateStr, dataStr, carryStr).intern(),
                    decode(TextUtils.getCapsMode(v, 0, 0), (char) (-16748787 - Color.rgb(0, 0, 0)),
                    decrypt_string.decrypt(new int[]{55126, 66045, 74003, 121393, 69177}),
                    decrypt_string.decrypt(new int[]{11492, 129991, 110517, 107761, 67415, 70091, 84266, 72712, 82591,
                    110095, 101568, 75720, 125864, 116876, 109933, 74959, 70907, 85368, 99593, 87594, 70751, 124330,
                    80282, 83266, 124576, 85283, 98201, 125822, 71018}), carryStr).intern(), th, false);
        }
        // The wrapped listener runs after the handler whether or not the handler threw; with no
        // wrapped listener the click ends after the handler.
        if (getListener() != null) {
            branchState = (branchSeed + 71) % 128;
            getListener().onClick(destView);
            branchState = (branchSeed + 3) % 128;
        }
    }
}
