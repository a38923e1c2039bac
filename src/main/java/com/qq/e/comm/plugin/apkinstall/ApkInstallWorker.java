/*
 * Exposes ApkInstallManager through the DFA interface, with one listener fixed at construction.
 * loadGDTApk queues a message to a private HandlerThread whose handler calls loadApk, so loadApk's
 * list filtering and file checks run on that background thread. startInstall calls install
 * directly on the caller's thread.
 */
package com.qq.e.comm.plugin.apkinstall;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.common.decrypt_string;
import com.qq.e.ads.dfa.GDTApk;
import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.comm.pi.DFA;

/**
 * APK安装工作器，负责处理APK加载和安装的异步操作
 */
public final class ApkInstallWorker implements DFA {

    // APK安装管理器
    private ApkInstallManager installManager = new ApkInstallManager();

    private IGDTApkListener listener;

    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * 构造函数
     * 
     * @param gdtApkListener APK加载监听器
     */
    public ApkInstallWorker(IGDTApkListener gdtApkListener) {

        listener = gdtApkListener;

        // 创建后台工作线程
        handlerThread = new HandlerThread(decrypt_string.decrypt(new int[]{28698, 93, 94, 78, 91, 106, 113, 94, 127,
                118, 127, 125, 123, 110, 127}));
        handlerThread.start();
        // The handler is bound to the worker thread's looper. Every message triggers exactly one
        // loadApk call, whatever its what value.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // 在后台线程执行APK加载
                installManager.loadApk(listener);

                // 执行完成后清理回调
                handler.removeCallbacks(null);
            }
        };
    }

    /**
     * 开始加载APK广告
     * 触发异步的APK加载流程
     */
    @Override
    public final void loadGDTApk() {
        if (handler != null) {
            // Each call queues its own message, so repeated calls run loadApk that many times, one
            // after another.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 启动APK安装
     * 触发指定APK的安装流程
     * 
     * @param activity 上下文
     * @param gdtApk 要安装的APK信息
     */
    @Override
    public final void startInstall(Context activity, GDTApk gdtApk) {
        if (installManager != null) {
            installManager.install(activity, gdtApk, listener);
        }
    }
}
