/*
 * Sends LogRequests one at a time through a RequestQueue. enqueue adds to a pending list and
 * starts a send only when nothing is in flight. Each reply or error goes first to the head
 * request's own listener; then the head is removed and the next one is sent. When the list drains,
 * an optional Handler.Callback receives a message with what set to 1. Every method that changes
 * the list is synchronized.
 */
package app.log.upload;

import android.os.Handler;
import android.os.Message;

import com.common.decrypt_string;
import com.iweisesz.android.volley.RequestQueue;

import java.util.LinkedList;

import app.net.http.ErrorInfo;
import app.net.http.ResponseBase;
import ad.loader.DebugLogger;

public class LogRequestQueue implements ResponseBase.ErrorListener, ResponseBase.ResponseListener {
    public final String keyName = decrypt_string.decrypt(new int[]{44360, 6, 45, 42, 61, 36, 41, 26, 45, 57, 61, 45, 59, 60, 25, 61, 45, 61, 45});
    private RequestQueue requestQueue;
    /**
     * The head is the request currently in flight. It stays in the list until its reply arrives,
     * which is how enqueue can tell whether a send is already running.
     */
    private LinkedList<LogRequest> pending;
    private ResponseBase.ErrorListener errorListener;
    private ResponseBase.ResponseListener listener;
    private Handler.Callback callback;

    public LogRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
        this.pending = new LinkedList<>();
    }

    private int getPendingCount() {
        return pending.size();
    }

    /**
     * removeFirst throws on an empty list. It is called after a reply, when the head is the
     * request that just finished.
     */
    private synchronized void removeHead() {
        pending.removeFirst();
    }

    private synchronized void dispatchNext() {
        if (getPendingCount() > 0) {
            sendNext();
        } else {
            if (hasCallback()) {
                // The message has no target Handler, so the callback is called directly. It runs
                // on whichever thread invoked onResponse or onErrorResponse.
                callback.handleMessage(Message.obtain(null, 1));
            }
        }
    }

    private synchronized void sendNext() {
        // 发送消息
        DebugLogger.getInstance().info(decrypt_string.decrypt(new int[]{43995, 181, 190, 185, 174, 183, 186, 251, 246, 246, 229, 251, 175, 169, 186, 181, 168, 184, 190, 178, 173, 190}));
        // The head is read but not removed here; it is removed only after its reply.
        LogRequest request = pending.getFirst();
        // 保存当前的回调信息, 后面发送消息时, 会等待返回后再处理
        this.listener = request.getListener();
        this.errorListener = request.getErrorListener();
        String body = request.getBody();
        String url = request.getUrl();
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{17851, 213, 222, 217, 206, 215, 218, 155, 150, 150, 133, 155, 201, 222, 202, 155, 206, 201, 215, 129}) + url);
        DebugLogger.getInstance().info(decrypt_string.decrypt(new int[]{47421, 83, 88, 95, 72, 81, 92, 29, 16, 16, 3, 29, 77, 82, 78, 73, 29, 95, 82, 89, 68, 7}) + body);
        // 发送请求
        LogRequest logRequest = new LogRequest(1, url, body, this, this);
        requestQueue.add(logRequest);
    }

    public void setCallback(Handler.Callback callback) {
        this.callback = callback;
    }

    public boolean hasCallback() {
        return callback != null;
    }

    public synchronized void enqueue(LogRequest request) {
        pending.add(request);
        // A count of 1 after adding means nothing was in flight. For example, enqueue A sends A at
        // once. Enqueuing B while A is pending gives a count of 2, so B waits and is sent from
        // dispatchNext after A's reply.
        if (getPendingCount() == 1) {
            sendNext();
        }
    }

    @Override
    public synchronized void onResponse(Object response) {
        // The caller's listener runs before the head is removed. If it throws, the head stays and
        // no next request is sent.
        this.listener.onResponse(response);
        removeHead();
        dispatchNext();
    }

    @Override
    public synchronized void onErrorResponse(ErrorInfo error) {
        this.errorListener.onErrorResponse(error);
        removeHead();
        dispatchNext();
    }
}
