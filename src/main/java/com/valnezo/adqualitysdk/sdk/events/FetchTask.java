package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task responsible for issuing HTTP requests.
 */
public final class FetchTask extends BaseTask {
    private static int offset;
    private static char padChar = '\u0006';
    private static char[] charTable = new char[]{'U', 'S', '-', 'A', 'C', 'I', 'R', 'e', 'm', 'o', 't', 'D', 'B', 'c', 'r', 'y', 'p', 'd', ' ', 's', 'i', 'n', 'g', 'f', 'a', 'v', 'l', 'h', '/', 'E', 'V', 'W', 'X', 'Y', 'Z', '['};
    public final RequestDispatcher owner;
    private String url;
    private AdRequest3 request;
    private String id;
    private MessageListener listener;
    private static int stateCounter = 1;

    public FetchTask(final RequestDispatcher dispatcher, final String url, final AdRequest3 request, final String key, final MessageListener listener) {
        super();
        this.owner = dispatcher;
        this.url = url;
        this.request = request;
        this.id = key;
        this.listener = listener;
    }

    /**
     * Decodes char pairs through a square table of width {@link #padChar}.
     */
    private static String decodeChars(byte shift, String str, int length) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (Constants.lock) {
            char[] table = charTable;
            char c = padChar;
            char[] decoded = new char[length];
            try {
                if (length % 2 != 0) {
                    length--;
                    decoded[length] = (char) (charArray[length] - shift);
                }
            } catch (Throwable th) {
                throw new IllegalMonitorStateException();
            }
            if (length > 1) {
                Constants.length = 0;
                while (true) {
                    int index = Constants.length;
                    if (index >= length) {
                        break;
                    }
                    Constants.delimiter = charArray[index];
                    Constants.separator = charArray[Constants.length + 1];
                    if (Constants.delimiter == Constants.separator) {
                        decoded[Constants.length] = (char) (Constants.delimiter - shift);
                        decoded[Constants.length + 1] = (char) (Constants.separator - shift);
                    } else {
                        Constants.cursor = Constants.delimiter / c;
                        Constants.offset = Constants.delimiter % c;
                        Constants.stride = Constants.separator / c;
                        Constants.counter = Constants.separator % c;
                        if (Constants.offset == Constants.counter) {
                            Constants.cursor = (Constants.cursor + c - 1) % c;
                            Constants.stride = (Constants.stride + c - 1) % c;
                            int position = Constants.length;
                            decoded[position] = table[Constants.cursor * c + Constants.offset];
                            decoded[position + 1] = table[Constants.stride * c + Constants.counter];
                        } else if (Constants.cursor == Constants.stride) {
                            Constants.offset = (Constants.offset + c - 1) % c;
                            Constants.counter = (Constants.counter + c - 1) % c;
                            int position = Constants.length;
                            decoded[position] = table[Constants.cursor * c + Constants.offset];
                            decoded[position + 1] = table[Constants.stride * c + Constants.counter];
                        } else {
                            int position = Constants.length;
                            decoded[position] = table[Constants.cursor * c + Constants.counter];
                            decoded[position + 1] = table[Constants.stride * c + Constants.offset];
                        }
                    }
                    Constants.length += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private static String parseResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        String probe = decrypt_string.decrypt(new int[]{41465});
        byte shift = (byte) (TextUtils.getTrimmedLength(probe) + 107);
        int length = KeyEvent.keyCodeFromString(probe) + 3;
        String str = json.optString(decodeChars(shift, decrypt_string.decrypt(new int[]{20865, 136, 146, 79}), length).intern());
        if (TextUtils.isEmpty(str)) {
            int i = offset + 29;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return response;
        }
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        String firstKey = decrypt_string.decrypt(new int[]{14132, 39, 46});
        String secondKey = decrypt_string.decrypt(new int[]{25980, 110, 101, 96, 116});
        String optString = json.optString(decodeChars((byte) (79 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), firstKey, 2 - View.getDefaultSize(0, 0)).intern());
        String optString2 = json.optString(decodeChars((byte) (30 - View.MeasureSpec.getSize(0)), secondKey, Color.green(0) + 4).intern());
        return Clock2.buildUrl(str, RequestDispatcher.getApiHost(), optString, optString2);
    }

    private void waitForNetwork(final AdRequest3 request, final MessageListener listener) {
        RequestDispatcher.getListener(this.owner).getLoader().addListener(new FinishListener() {
            @Override
            public final void onFinish() {
                RequestDispatcher.getListener(FetchTask.this.owner).getLoader().removeListener(this);
                RequestDispatcher.dispatchRequest(FetchTask.this.owner, request, listener);
            }
        });
        int i = offset + 63;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    private void fetchAd(String str, AdRequest3 adRequest3, String str2, MessageListener messageListener) {
        String tagChars = decrypt_string.decrypt(new int[]{38498, 101, 106, 107, 104, 105, 106, 100, 115});
        if (!RequestDispatcher.getListener(this.owner).getLoader().isConnected()) {
            waitForNetwork(adRequest3, messageListener);
            return;
        }
        try {
            CachedEvent sendGetRequest = HttpClient.sendGetRequest(str);
            if (sendGetRequest != null) {
                int i = offset + 43;
                stateCounter = i % 128;
                boolean expected = i % 2 == 0
                        ? sendGetRequest.getMeta().getStatusCode() == 15386
                        : sendGetRequest.getMeta().getStatusCode() == 200;
                if (expected) {
                    String body = parseResponse(HttpClient.getBody(sendGetRequest));
                    byte charsetShift = (byte) (82 - (ViewConfiguration.getScrollBarSize() >> 8));
                    String charsetChars = decrypt_string.decrypt(new int[]{25083, 250, 249, 248, 255, 249, 254, 96, 96});
                    boolean canEncode = Charset.forName(decodeChars(charsetShift, charsetChars, 8 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()).newEncoder().canEncode(body);
                    if (canEncode) {
                        if (!TextUtils.isEmpty(body)) {
                            RequestDispatcher.getClient(this.owner).putTimestamped(str2, body);
                            EventQueue.postToMainThread(new ResultTask(messageListener, str2, body));
                        }
                        stateCounter = (offset + 33) % 128;
                        return;
                    }
                    int threadPriority = android.os.Process.getThreadPriority(0);
                    byte tagShift = (byte) ((threadPriority + 20 >> 6) + 31);
                    String lengthProbe = decrypt_string.decrypt(new int[]{43291});
                    String tag = decodeChars(tagShift, tagChars, TextUtils.getOffsetBefore(lengthProbe, 0) + 8).intern();
                    StringBuilder builder = new StringBuilder();
                    byte prefixShift = (byte) (94 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    String prefixChars = decrypt_string.decrypt(new int[]{9353, 143, 129, 135, 134, 153, 152, 130, 129,
                            133, 158, 159, 142, 157, 147, 159, 158, 154, 155, 134, 129, 143, 157});
                    StringBuilder message = builder.append(decodeChars(prefixShift, prefixChars, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22).intern()).append(str);
                    byte suffixShift = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 90);
                    String suffixChars = decrypt_string.decrypt(new int[]{2023, 244, 235, 232, 252, 225, 251, 242, 241,
                            243, 244, 242, 241, 253, 254, 199, 253, 235, 240, 232, 254, 253, 235, 42});
                    ExceptionLogger.reportException(tag, message.append(decodeChars(suffixShift, suffixChars, KeyEvent.getDeadChar(0, 0) + 23).intern()).toString(), null, false);
                    return;
                }
            }
            if (!RequestDispatcher.getListener(this.owner).getLoader().isConnected()) {
                waitForNetwork(adRequest3, messageListener);
                return;
            }
            if (sendGetRequest.getMeta().getStatusCode() != 403) {
                stateCounter = (offset + 93) % 128;
                if (sendGetRequest.getMeta().getStatusCode() != 404) {
                    return;
                }
            }
            byte markerShift = (byte) (Color.rgb(0, 0, 0) + 16777266);
            String markerChars = decrypt_string.decrypt(new int[]{65388, 101, 127, 118, 113});
            if (!str.contains(decodeChars(markerShift, markerChars, 4 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                return;
            }
            offset = (stateCounter + 59) % 128;
            adRequest3.markStarted();
            this.owner.fetch(adRequest3, messageListener);
        } catch (Exception e) {
            if (!RequestDispatcher.getListener(this.owner).getLoader().isConnected()) {
                waitForNetwork(adRequest3, messageListener);
                return;
            }
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            String messageChars = decrypt_string.decrypt(new int[]{32314, 32, 43, 53, 50, 54, 46, 41, 48, 255, 255, 47,
                    44, 45, 41, 55, 50, 51, 48, 49, 50, 41, 58, 50, 42, 47, 44, 45, 41, 46, 43, 48, 51, 75});
            ExceptionLogger.reportException(decodeChars((byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 30), tagChars, View.getDefaultSize(0, 0) + 8).intern(),
                    new StringBuilder().append(decodeChars((byte) (80 - ImageFormat.getBitsPerPixel(0)), messageChars, Color.alpha(0) + 33).intern()).append(str).toString(), e, false);
        }
    }

    @Override
    public final void execute() {
        stateCounter = (offset + 109) % 128;
        fetchAd(url, request, id, listener);
        offset = (stateCounter + 15) % 128;
    }
}
