/*
 * Turns a request exception into a numeric status code, logs it, then hands request, code and
 * exception to the subclass's onFailure. The mapping is 3002 for a socket timeout, 3003 for an
 * unknown host, 3001 for a ConnectException, 3004 for an SSL handshake failure and 3000 for
 * anything else. onException is final, so subclasses see failures only in this mapped form.
 */
package com.qq.e.comm.plugin.request2;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.util.GDTLogger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public abstract class RequestErrorHandler implements HttpCallback {

    @Override
    public final void onException(RequestParams request, Exception exception) {

        int statusCode;

        // The first matching type decides the code; an exception that is none of the four gets
        // 3000.
        if (exception instanceof SocketTimeoutException) {
            statusCode = 3002;
            GDTLogger.e(decrypt_string.decrypt(new int[]{16374, 82087, 82218, 111219, 88576, 114924, 82087, 82218, 111617, 86964, 93708, 85062, 90356, 90574}) + exception.getMessage());
        } else if (exception instanceof UnknownHostException) {
            statusCode = 3003;
            GDTLogger.e(decrypt_string.decrypt(new int[]{18668, 79805, 79408, 67297, 72451, 81348, 112630, 79805, 79408, 115483, 74926, 71958, 80732, 71662, 71380}) + exception.getMessage());
        } else if (exception instanceof ConnectException) {
            statusCode = 3001;
            GDTLogger.e(decrypt_string.decrypt(new int[]{17345, 81040, 81181, 72899, 73209, 113883, 81040, 81181, 116790, 77699, 70203, 77937, 72899, 73209}) + exception.getMessage());
        } else if (exception instanceof SSLHandshakeException) {
            statusCode = 3004;
            GDTLogger.e(decrypt_string.decrypt(new int[]{17345, 81040, 81181, 72899, 73209, 113883, 81040, 81181, 116790, 77699, 70203, 77937, 72899, 73209}) + exception.getMessage());
        } else {
            statusCode = 3000;
            GDTLogger.e(decrypt_string.decrypt(new int[]{17345, 81040, 81181, 72899, 73209, 113883, 81040, 81181, 116790, 77699, 70203, 77937, 72899, 73209}) + exception.getMessage());
        }

        onFailure(request, statusCode, exception);
    }

    /**
     * Called on the thread that reported the exception, after logging.
     */
    public abstract void onFailure(RequestParams request, int statusCode, Exception exception);
}
