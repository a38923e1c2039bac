/*
 * Static entry point that forwards provider replacement and lookup to the ThreadProxy singleton;
 * getProvider and getInstance both return that proxy, not the installed provider.
 */
package app.core;

public class ThreadManager {
    /**
     * 设置新的线程管理器
     *
     * @param newProvider
     */
    public static void setProvider(ThreadProvider newProvider) {
        ThreadProxy.getInstance().setProvider(newProvider);
    }

    public static ThreadProvider getProvider() {
        return ThreadProxy.getInstance();
    }

    public static ThreadProvider getInstance() {
        return getProvider();
    }
}
