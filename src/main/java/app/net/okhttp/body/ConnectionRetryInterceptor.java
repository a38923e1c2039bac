/*
 * Retries an OkHttp call when it fails with an IOException whose exact class is registered, by
 * sleeping one second and executing a clone of the call. Before each attempt, AttemptHeaderUtil
 * rewrites an attempt-count header on the current Request in place through reflection. The retry
 * decision reads that same header back, so a retry happens only while its parsed value is below
 * attemptLimit. Delayer supplies the blocking wait. RetryException is registered by default, so
 * other hooks such as the check-length response modifier can ask for a retry by throwing it.
 */
package app.net.okhttp.body;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 连接类错误重试
 * 这里是重试的拦截器：请求抛出已登记类型的异常且次数未用完时，延时后重新执行请求
 */
public class ConnectionRetryInterceptor implements Interceptor {

    /**
     * Shared by every call through this interceptor; its sleep blocks the calling thread.
     */
    private Delayer delayer;
    public static final String attemptHeader = "AppAttemptSize";
    /**
     * Copy-on-write, so types can be registered while calls are iterating the list. Matching is by
     * exact class, so subclasses of a registered type are not retried.
     */
    private List<Class<? extends IOException>> exceptionTypes;

    public ConnectionRetryInterceptor() {
        exceptionTypes = new CopyOnWriteArrayList<>();
        delayer = new Delayer();
        // RetryException is always registered, which lets response modifiers deeper in the chain
        // turn a response into a retry.
        addRetryException(RetryException.class);
    }

    public void addRetryException(Class<? extends IOException> exceptionClass) {
        exceptionTypes.add(exceptionClass);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            // The header is bumped on this same Request object rather than on a copy, so the later
            // chain.request() in the catch block sees the new count.
            Request request = chain.request();
            // 增加头部信息
            AttemptHeaderUtil.bumpAttemptHeader(request);
            //然后进行请求
            return chain.proceed(request);
        } catch (IOException e) {
            // Unregistered exceptions, and registered ones that fail the count check, both
            // propagate unchanged to the caller.
            if (isRetryableException(e)) {
                //次数如果用完的话就丢给外部处理
                if (AttemptHeaderUtil.isExhaustedChecked(chain.request())) {
                    return retryWithDelay(chain);
                } else {
                    throw e;
                }
            } else {
                throw e;
            }

        }
    }

    /**
     * Used by the check-length modifier. Returns true only when the attempt header parses to an
     * integer below attemptLimit, and false when it is missing or not numeric.
     */
    public static boolean isRetryable(Request request) {
        return AttemptHeaderUtil.isExhausted(request);
    }

    public boolean isRetryableException(IOException exception) {

        boolean b = false;
        for (Class<? extends IOException> item : exceptionTypes) {
            if (exception.getClass().equals(item)) {
                b = true;
                break;
            }
        }

        // Logs the match result for every IOException seen, registered or not.
        LogUtil.logInfo(decrypt_string.decrypt(new int[]{46390, 65, 94, 95, 66, 83, 22, 83, 78, 85, 83, 70, 66, 95, 89, 88, 22, 95, 69, 12, 22}), b);
        return b;
    }

    private Response retryWithDelay(Chain chain) throws IOException {
        // Fixed one-second pause. Delayer swallows an interrupt, so the retry still goes ahead.
        delayer.sleep(1000);
        LogUtil.logInfo(decrypt_string.decrypt(new int[]{30882, 195, 214, 214, 199, 207, 210, 214, 130, 199, 208, 208, 205, 208, 130, 208, 199, 211, 215, 199, 209, 214, 130}));
        Call call = chain.call();
        // clone() is needed because an OkHttp Call can be executed only once. execute() is
        // synchronous, so the retried response is returned straight up the chain.
        return call.clone().execute();
    }

    public static class AttemptHeaderUtil {

        /**
         * With a limit of 1, a retry is allowed only while the header value parses below 1, for
         * example 0 or a negative number. A value of 1 or more stops retries.
         */
        private final static int attemptLimit = 1;

        private static boolean checkAndLogExhausted(Request request) {
            boolean exhausted = isAttemptCountBelowOne(request);
            LogUtil.logInfo(decrypt_string.decrypt(new int[]{34314, 105, 98, 111, 105, 97, 42, 111, 120, 120, 101, 120, 42, 103, 107, 120, 97, 38, 100, 111, 111, 110, 42, 107, 126, 126, 111, 103, 122, 126, 48, 42}), exhausted);
            return exhausted;
        }

        private static boolean isAttemptCountBelowOne(Request request) {
            String oldAttemptStr = request.headers().get(decrypt_string.decrypt(new int[]{36921, 120, 73, 73, 120, 77, 77, 92, 84, 73, 77, 106, 80, 67, 92}));
            try {
                // A missing header gives null, which parseInt rejects, so the catch path returns
                // false: no header means no retry.
                return Integer.parseInt(oldAttemptStr) < attemptLimit;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        private static void incrementAttemptHeader(Request request) {
            Headers headers = request.headers();
            String attemptHeaderKey = decrypt_string.decrypt(new int[]{26629, 68, 117, 117, 68, 113, 113, 96, 104, 117, 113, 86, 108, 127, 96});
            String oldValue = headers.get(attemptHeaderKey);
            String newValue = oldValue;

            // A missing or empty header starts the count at a fixed initial string. Otherwise the
            // old value plus one is written back as text.
            if (TextUtils.isEmpty(oldValue)) {
                newValue = decrypt_string.decrypt(new int[]{18368, 240});
            } else {
                try {
                    // For example, an old value of 2 becomes 3 followed by the fixed suffix. A
                    // non-numeric value throws, is printed, and is written back unchanged.
                    newValue = (Integer.valueOf(oldValue) + 1) + decrypt_string.decrypt(new int[]{17010});
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            // Headers is immutable, so a rebuilt copy is made. set replaces any existing values
            // for the key rather than adding a second one.
            Headers.Builder newBuilder = headers.newBuilder();
            newBuilder.set(attemptHeaderKey, newValue);

            Headers newHeaders = newBuilder.build();
            replaceHeaders(request, newHeaders);
        }

        // 通过反射替换 Request 中的 Headers 字段
        private static void replaceHeaders(Request request, Headers headers) {
            try {
                // The first declared field whose type is Headers gets the new value. If none
                // exists or access fails, the request silently keeps its old headers.
                Field[] fields = request.getClass().getDeclaredFields();
                for (Field field : fields) {
                    if (field.getType().equals(Headers.class)) {
                        field.setAccessible(true);
                        field.set(request, headers);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static boolean isExhausted(Request request) {
            return isAttemptCountBelowOne(request);
        }

        /**
         * Same check as isExhausted, but it also logs the result; intercept uses this one.
         */
        public static boolean isExhaustedChecked(Request request) {
            return checkAndLogExhausted(request);
        }

        public static void bumpAttemptHeader(Request request) {
            incrementAttemptHeader(request);
        }

    }

    public static class Delayer {

        /**
         * Each awaitTimeout call makes its own Condition that nothing signals, so the wait ends on
         * timeout or interrupt.
         */
        private final Lock lock = new ReentrantLock();

        /**
         * Private, so only the enclosing interceptor can create Delayer instances.
         */
        private Delayer() {
        }

        public void awaitTimeout(long delay) {
            LogUtil.logInfo(decrypt_string.decrypt(new int[]{57373, 110, 105, 124, 111, 105, 61, 113, 114, 126, 118, 51, 110, 105, 124, 111, 105, 61}), delay);
            lock.lock();
            try {
                final Condition condition = lock.newCondition();
                condition.await(delay, TimeUnit.MILLISECONDS);
                LogUtil.logInfo(decrypt_string.decrypt(new int[]{50876, 207, 200, 221, 206, 200, 156, 208, 211, 223, 215, 146, 217, 210, 216, 156}), delay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                lock.unlock();
            }
        }

        public void sleep(long delay){
            LogUtil.logInfo(decrypt_string.decrypt(new int[]{40513, 50, 53, 32, 51, 53, 97, 45, 46, 34, 42, 111, 50, 53, 32, 51, 53, 97}), delay);
            try {
                // Any exception, including InterruptedException, is caught and printed, so callers
                // always continue once this returns.
                Thread.sleep(delay);
                LogUtil.logInfo(decrypt_string.decrypt(new int[]{47363, 112, 119, 98, 113, 119, 35, 111, 108, 96, 104, 45, 102, 109, 103, 35}), delay);
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Extends IOException so it can pass through Interceptor.intercept and be caught by the retry
     * interceptor's IOException handler.
     */
    public static class RetryException extends IOException {
        public RetryException() {
        }

        public RetryException(String message) {
            super(message);
        }

        public RetryException(String message, Throwable cause) {
            super(message, cause);
        }

        public RetryException(Throwable cause) {
            super(cause);
        }
    }

}
