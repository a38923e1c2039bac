package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ogury.ad.OguryReward;

import io.presage.Presage;

public final class PresageAdapter extends AdCallback {
    private static int callCounter = 1;
    private static int lastState;

    @Override
    public final String getSdkPackage() {
        lastState = (callCounter + 123) % 128;
        String encoded = decrypt_string.decrypt(
            new int[]{26316,204,204,204,204,204,205,204,204,205,204,204,204,204,205,204,204,205,204});
        String s = decodeString(true, new int[]{0,18,135,0}, encoded).intern();
        int temp = ((lastState + 3) % 128);
        callCounter = temp;
        return s;
    }

    @Override
    public final String getSdkClassName() {
        int temp = ((lastState + 117) % 128);
        callCounter = temp;
        String encoded = decrypt_string.decrypt(
            new int[]{5740,109,108,108,109,109});
        String s = decodeString(true, new int[]{18,5,0,2}, encoded).intern();
        return s;
    }

    @Override
    public final Class getSdkClass() {
        int temp = callCounter;
        int next = ((temp + 15) % 128);
        lastState = next;
        if (next % 2 != 0) {
            ((Object) null).getClass();
        }
        return Presage.class;
    }

    @Override
    public final AdUnitData createFactory() {
        PresageFactory factory = new PresageFactory(getSdkClassName());
        callCounter = ((lastState + 19) % 128);
        return factory;
    }

    private static char[] charTable = new char[]{
        'v','\u00ed','\u00eb','\u00f1','\u00f3','\u00f2','\u00e8','\u00c6','\u00d0','\u00ed','\u00eb','\u00f1','\u00f3','\u00f2','\u00f8','\u00d6','\u00d5','\u00f3','3','k','t','u','s'};

    // Rebuilds a string from a slice of the character table: the encoded bytes drive a
    // running difference, then the result is rotated, optionally reversed and shifted down.
    private static String decodeString(boolean boolArg, int[] params, String encoded) {
        try {
            byte[] bytes = (byte[]) (encoded != null
                ? encoded.getBytes(decrypt_string.decrypt(new int[]{38605,132,158,130,224,245,245,248,244,224,252}))
                : encoded);

            synchronized (ShiftState.lock) {
                int idx;
                int count;
                int shift;
                int reverse;
                try {
                    idx   = params[0];
                    count = params[1];
                    shift = params[2];
                    reverse = params[3];
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }

                char[] result = new char[count];
                System.arraycopy(charTable, idx, result, 0, count);

                if (bytes != null) {
                    char[] delta = new char[count];
                    ShiftState.counter = 0;
                    char last = 0;
                    while (ShiftState.counter < count) {
                        byte op = bytes[ShiftState.counter];
                        if (op == 1) {
                            delta[ShiftState.counter] = (char) (((result[ShiftState.counter] << 1) + 1) - last);
                        } else {
                            delta[ShiftState.counter] = (char) ((result[ShiftState.counter] << 1) - last);
                        }
                        last = delta[ShiftState.counter];
                        ShiftState.counter++;
                    }
                    result = delta;
                }

                if (reverse > 0) {
                    char[] tmp = new char[count];
                    System.arraycopy(result, 0, tmp, 0, count);
                    System.arraycopy(tmp, 0, result, count - reverse, reverse);
                    System.arraycopy(tmp, reverse, result, 0, count - reverse);
                }

                if (boolArg) {
                    char[] tmp = new char[count];
                    ShiftState.counter = 0;
                    while (ShiftState.counter < count) {
                        tmp[ShiftState.counter] = result[(count - 1) - ShiftState.counter];
                        ShiftState.counter++;
                    }
                    result = tmp;
                }

                if (shift > 0) {
                    ShiftState.counter = 0;
                    while (ShiftState.counter < count) {
                        result[ShiftState.counter] -= (char) params[2];
                        ShiftState.counter++;
                    }
                }
                return new String(result);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class OguryAdapter extends AdCallback {
        private static int callCounter = 0;
        private static int lastState = 1;
        private static char xorKey = '\u0004';
        private static char[] charTable = {'c', 'o', 'm', '.', 'g', 'u', 'r', 'y', 'a', 'd', 'O', 'R', 'e', 'w', 'f', 'h'};

        @Override
        public final String getSdkPackage() {
            int temp = (lastState + 125);
            callCounter = temp % 128;
            String encoded = decrypt_string.decrypt(new int[]{19575});
            byte delta;
            int length;
            if (temp % 2 != 0) {
                delta = (byte) (95 << AndroidCharacter.getMirror('~'));
                length = 50 - TextUtils.indexOf(encoded, encoded, 0);
            } else {
                delta = (byte) (61 - AndroidCharacter.getMirror('0'));
                length = TextUtils.indexOf(encoded, encoded, 0) + 24;
            }
            String s = decodeString(delta, decrypt_string.decrypt(new int[]{52213,244,247,246,245,245,240,243,242,254,242,252,255,247,254,240,243,242,241,253,250,249,252,240,255}), length).intern();
            lastState = ((callCounter + 31) % 128);
            return s;
        }

        @Override
        public final String getSdkClassName() {
            callCounter = ((lastState + 57) % 128);
            float distance = PointF.length(0.0F, 0.0F);
            String s = decodeString((byte) (81 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)),
                    decrypt_string.decrypt(new int[]{46120,40,45,46,47,226}),
                    TextUtils.indexOf(decrypt_string.decrypt(new int[]{4928}), '0', 0, 0) + 6).intern();
            int rem = (lastState + 105) % 128;
            callCounter = rem;
            return s;
        }

        @Override
        public final Class getSdkClass() {
            int next = callCounter + 91;
            lastState = next % 128;
            if (next % 2 == 0) {
                ((Object) null).getClass();
            }
            return OguryReward.class;
        }

        @Override
        public final WebBridge createAdapter() {
            OguryBridge bridge = new OguryBridge(getSdkClassName());
            lastState = ((callCounter + 9) % 128);
            return bridge;
        }

        // Decodes the string two characters at a time against the square character table.
        private static String decodeString(byte delta, String encoded, int offset) {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            synchronized (Constants.lock) {
                char[] chars2 = charTable;
                char colonNum = xorKey;
                char[] result = new char[offset];
                try {
                    if (offset % 2 != 0) {
                        offset -= 1;
                        result[offset] = (char)(chars[offset] - delta);
                    }
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                if (offset > 1) {
                    Constants.length = 0;
                    while (Constants.length < offset) {
                        Constants.delimiter = chars[Constants.length];
                        Constants.separator = chars[Constants.length + 1];
                        if (Constants.delimiter == Constants.separator) {
                            result[Constants.length] = (char)(Constants.delimiter - delta);
                            result[Constants.length + 1] = (char)(Constants.separator - delta);
                        } else {
                            Constants.cursor = Constants.delimiter / colonNum;
                            Constants.offset = Constants.delimiter % colonNum;
                            Constants.stride = Constants.separator / colonNum;
                            Constants.counter = Constants.separator % colonNum;
                            if (Constants.offset == Constants.counter) {
                                Constants.cursor = (Constants.cursor + colonNum - 1) % colonNum;
                                Constants.stride = (Constants.stride + colonNum - 1) % colonNum;
                                result[Constants.length] = chars2[Constants.cursor * colonNum + Constants.offset];
                                result[Constants.length + 1] = chars2[Constants.stride * colonNum + Constants.counter];
                            } else if (Constants.cursor == Constants.stride) {
                                Constants.offset = (Constants.offset + colonNum - 1) % colonNum;
                                Constants.counter = (Constants.counter + colonNum - 1) % colonNum;
                                result[Constants.length] = chars2[Constants.cursor * colonNum + Constants.offset];
                                result[Constants.length + 1] = chars2[Constants.stride * colonNum + Constants.counter];
                            } else {
                                result[Constants.length] = chars2[Constants.cursor * colonNum + Constants.counter];
                                result[Constants.length + 1] = chars2[Constants.stride * colonNum + Constants.offset];
                            }
                        }
                        Constants.length += 2;
                    }
                }
                return new String(result);
            }
        }

    }
}
