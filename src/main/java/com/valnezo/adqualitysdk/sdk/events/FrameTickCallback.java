/*
 * Choreographer frame callback that hands its task back to EventQueue on each frame, which keeps
 * the frame loop going. Any failure in doFrame is logged through ErrorLogger rather than escaping
 * to the Choreographer. decodeString builds the log tag and message from charTable.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.Choreographer;

import com.common.decrypt_string;

/**
 * 帧回调说明：
 * 帧回调会在每一个帧显示的时候调用，android系统会在帧显示之前调用所有注册的回调
 *【注意：无论是否有东西需要绘制到屏幕上】
 */
public final class FrameTickCallback implements Choreographer.FrameCallback {

    private static int stateIndex = 1;
    private static int stateCounter = 0;
    private static char[] charTable = { ' ',
    		'R', 'Z', 'c', 'k', 'f', 'j', 'n', 'v', 'f', 'K', 'G', '3', 'c', 'e', 'j', 'h', 'd', 'B', 'B', 'i',
        	'Z', '\\', 'i', 'g', 'i'
    };

    /**
     * The task queued on each frame; FrameRegisterTask passes itself here.
     */
    private ReportTask task;

    public FrameTickCallback(ReportTask reportTask) {
        task = reportTask;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        try {
            stateIndex = (stateCounter + 97) % 128;
            if (stateIndex % 2 == 0) {
                EventQueue.postToWorkerThread(task);
                throw new NullPointerException();
            }
            // Only queues the task, so the posting of pending tasks and the re-registration happen
            // outside doFrame.
            EventQueue.postToWorkerThread(task);
            stateIndex = (stateCounter + 93) % 128;
        } catch (Throwable e) {
            ErrorLogger.logException(decodeString(false, new int[]{0, 12, 0, 0},
            		decrypt_string.decrypt(new int[]{
					            			  58035, 178, 178, 178, 179, 179, 178, 178, 
					            			  178, 178, 179, 178, 178
					            			})
            		).intern(),
            		decodeString(false, new int[]{12, 14, 0, 0},
            				decrypt_string.decrypt(new int[]{
            							  9515, 43, 42, 43, 42, 42, 42, 43, 43, 42, 42, 43, 42, 42, 42
            							})
            				).intern(), e, false);
        }
    }

    private static String decodeString(boolean flag, int[] params, String text) {
        try {
        	// The text becomes bytes in a charset whose name is itself decoded; a byte of 1 adds
        	// one to the matching char in the first step.
        	byte[] bytes = text == null ? null : text.getBytes(decrypt_string.decrypt(new int[]{
                	  16230, 47, 53, 41, 75, 94, 94, 83, 95, 75, 87
                	}));
            // Held for the whole decode because ShiftState.index is a static counter shared with
            // other decoders.
            synchronized (ShiftState.lock) {
                int base;
                int length;
                int shift;
                int rotation;
                try {
                    base = params[0];
                    length = params[1];
                    shift = params[2];
                    rotation = params[3];
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                char[] chars = new char[length];
                // Takes params[1] chars of charTable from params[0]; a range past the table's end
                // makes System.arraycopy throw, and that is rethrown unchanged.
                System.arraycopy(charTable, base, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    ShiftState.index = 0;
                    char c = (char) 0;
                    // Each step computes 2 * char + bit - previous result: chars 5, 7, 9 with bits
                    // 0, 1, 0 give 10, then 15 - 10 = 5, then 18 - 5 = 13.
                    while (ShiftState.index < length) {
                        if (bytes[ShiftState.index] == 1) {
                            decoded[ShiftState.index] = (char) (((chars[ShiftState.index] << 1) + 1) - c);
                        } else {
                            decoded[ShiftState.index] = (char) ((chars[ShiftState.index] << 1) - c);
                        }
                        c = decoded[ShiftState.index];
                        ShiftState.index++;
                    }
                    chars = decoded;
                }
                // Left rotation, with rotation at most length: length 4 and rotation 1 turn wxyz
                // into xyzw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal comes after rotation, so swapping these two steps would change the
                // result.
                if (flag) {
                    char[] reversed = new char[length];
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        reversed[ShiftState.index] = chars[(length - ShiftState.index) - 1];
                        ShiftState.index++;
                    }
                    chars = reversed;
                }
                // A zero or negative shift leaves the chars as they are.
                if (shift > 0) {
                    ShiftState.index = 0;
                    while (ShiftState.index < length) {
                        chars[ShiftState.index] = (char) (chars[ShiftState.index] - params[2]);
                        ShiftState.index++;
                    }
                }
                String result = new String(chars);
                return result;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // 以非受检方式重新抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable, checked or not, escapes without
        // wrapping.
        throw (T) thrown;
    }
}
