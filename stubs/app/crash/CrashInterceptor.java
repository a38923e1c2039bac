// Stand-in for the crash SDK's crash interceptor callback.
package app.crash;

public interface CrashInterceptor {
    boolean handleCrash(Throwable throwable, Thread thread);

    boolean isCaptureEnabled();
}
