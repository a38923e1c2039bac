/*
 * Builds a JSON event for one WebView message and hands it to the tracker that owns the view. The
 * constructor captures the parent UrlLoadTask, the page URL and a session object. execute reads
 * the parent's message, web view and report flag, fills a JSONObject using keys from
 * StringDecoder, and calls dispatchWithBridge on the tracker reached through owner.outer.outer. It
 * passes the primary bridge listener from WebViewTracker.getBridgeOf along with the object. A
 * JSONException is logged, and the partly filled object is still dispatched.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageSendTask extends BaseTask {
    /**
     * Parent task that supplies the message text, the report flag, the WebView and, through
     * outer.outer, the tracker that receives the event.
     */
    private UrlLoadTask owner;
    private String pageUrl;
    /**
     * Session object built by the tracker's createSession for this view; it is passed unchanged to
     * dispatchWithBridge.
     */
    private Object payload;
  private static long xorKey = 7815998009041492461L;
     private static int branchCounter = 1;private static int branchIndex = 0;
    public MessageSendTask(UrlLoadTask parent, String url, Object payload) {
        this.owner = parent;
        this.pageUrl = url;
        this.payload = payload;
    }

    @Override
    public final void execute() {
      String code = decrypt_string.decrypt(new int[]{52930});

        JSONObject obj = new JSONObject();

        try {
            obj.put(StringDecoder.messageKey, this.owner.message);
            obj.put(StringDecoder.textKey, to64(decrypt_string.decrypt(new int[]{58290, 129576, 128892, 123030}), KeyEvent.keyCodeFromString(code) + 3413).intern());
            obj.put(StringDecoder.urlKey, this.pageUrl);
            // The report-flag entry is written only when the parent task was created with
            // reportFlag true; otherwise the key is absent from the object.
            if (this.owner.reportFlag) {
                int i = branchIndex + 17;
                branchCounter = i % 128;
                if (i % 2 == 0) {
                    obj.put(StringDecoder.reportFlagKey, false);
                } else {
                    obj.put(StringDecoder.reportFlagKey, true);
                }
            }
            branchCounter = (branchIndex + 45) % 128;
        } catch (JSONException ex) {
            float length = PointF.length(0.0F, 0.0F);
            Logger2.log(to64(decrypt_string.decrypt(new int[]{53809, 117643, 71558, 95168, 89911, 113481, 99970, 123601, 118308, 76352, 95651, 86475, 113927, 104780, 124035, 114891, 76831}), 56383 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(), new StringBuilder().append(to64(decrypt_string.decrypt(new int[]{41555, 113659, 105033, 129222, 122718, 81368, 72711, 94915, 86383, 112627, 104050, 128248, 117600, 76268, 67608, 93912, 85270, 107394, 98818, 123015, 116490, 75258, 66621, 88739, 112930, 106408, 130681, 121884}), 8581 - TextUtils.getTrimmedLength(code)).intern()).append(ex.getLocalizedMessage()).toString());
        }

        // Runs after the try block whether or not a put failed, so the receiver can get an object
        // that lacks the keys after the failing put.
        this.owner.outer.outer.dispatchWithBridge(obj, this.owner.webView, WebViewTracker.getBridgeOf(this.owner.outer.outer), this.payload);
    }

      /**
       * XORs each char with key times its index and with xorKey, keeping the low 16 bits; output
       * length equals input length. At index 0 the key term is zero, so only xorKey affects the
       * first char. The key and loop index are shared static fields in XorState, which is why the
       * whole loop holds XorState.lock.
       */
      private static String to64(String c, int key) {
        final char[] charArray = c != null ? c.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.key = key;
            final char[] array = new char[charArray.length];
            XorState.x = 0;

            while (!(XorState.x >= charArray.length)) {
                int index = XorState.x;
                array[index] = (char) (int) (charArray[index] ^ XorState.key * index ^ xorKey);
                XorState.x++;
            }

            return new String(array);
        }
    }
}
