// Stand-in for the Pangle SDK's HttpResponse.
package com.bytedance.sdk.component.net.api.http;

public interface HttpResponse<T> {
    default CharSequence getBody() {
        return null;
    }

    default int getCode() {
        return 0;
    }

    default Object getHeaders() {
        return null;
    }

    default String getMessage() {
        return null;
    }

    default boolean isSuccessful() {
        return false;
    }
}
