/*
 * Abstract base for HTTP requests that holds a fixed request type, URL and optional RequestConfig
 * listener, and leaves building parameters and parsing a RawResponse to subclasses. deliver passes
 * a parsed result to the listener when one is set. The cancelled and finished flags are volatile
 * so a write from one thread is seen by readers on another; this class only stores and reports
 * them.
 */
package com.vivo.mobilead.http;

import com.common.decrypt_string;

import java.util.Map;

public abstract class BaseRequest<T> extends BaseTask{
    private volatile boolean cancelled = false;
    private volatile boolean finished = false;

    private final int requestType;

    private final String url;

    public RequestConfig listener;

    public BaseRequest(int requestType, String url, RequestConfig listener){
        this.requestType = requestType;
        this.url = url;
        this.listener = listener;
    }

    /**
     * Subclasses report a bad or unusable response by throwing RequestException.
     */
    public abstract T parse(RawResponse rawResponse) throws RequestException;

    public abstract Map<String, String> getParams();

    /**
     * Default method for subclasses that don't override it; it is decoded again on each call.
     */
    public String getRequestMethod() {
        return decrypt_string.decrypt(new int[]{56018,135,134,148,255,234});
    }

    public void deliver(T response) {
        if(listener != null){
            listener.onResponse(response);
        }
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }


}
