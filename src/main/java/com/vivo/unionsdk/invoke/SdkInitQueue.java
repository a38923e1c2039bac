/*
 * Buffers reflective client calls until an ISdkClient is available, then replays them one at a
 * time on the UI thread. init stores the client, schedules its initSdk call on the UI thread and
 * starts draining; enqueue adds a MethodInvoker and also starts draining. Draining is a
 * self-rescheduling chain of UI tasks that each run one pending call, so calls made before init
 * wait in the queue and are then replayed in FIFO order.
 */
package com.vivo.unionsdk.invoke;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.unionsdk.client.loader.ClientRegistry;
import com.vivo.unionsdk.open.InitCallback;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

public class SdkInitQueue {

    // 客户端代理
    private ISdkClient sdkClient;

    private ArrayBlockingQueue<MethodInvoker> pending;

    public SdkInitQueue() {
        // Capacity is 100, and enqueue uses offer, so once 100 calls are waiting any further ones
        // are dropped without an error.
        pending = new ArrayBlockingQueue<>(100);
    }

    public void init(ISdkClient sdkClient, Context context, String appId,
                     Map<String, String> settings, final SdkInitCallback sdkCallback, final InitCallback callback) {
        this.sdkClient = sdkClient;
        initOnUiThread(context, appId, settings, sdkCallback, callback);
        // Draining starts only after initSdk has been handed to the UI thread, so replayed calls
        // are scheduled behind the init request.
        dispatch();
    }

    private void initOnUiThread(Context context, String appId,
                                Map<String, String> settings, final SdkInitCallback sdkCallback, final InitCallback callback) {
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                String tag = decrypt_string.decrypt(new int[]{5112, 185, 136, 145, 188, 145, 139, 136, 153, 140, 155,
                        144, 157, 138});
                try {
                    LOG.d(tag, decrypt_string.decrypt(new int[]{51855, 230, 225, 230, 251, 175, 252, 235, 228, 175,
                            233, 230, 253, 252, 251}));
                    sdkClient.initSdk(context, appId, settings, sdkCallback, callback);
                } catch (Throwable e) {
                    LOG.e(tag, decrypt_string.decrypt(new int[]{32236, 133, 130, 133, 152, 204, 159, 136, 135, 204,
                            137, 148, 143, 137, 156, 152, 133, 131, 130}));
                    // 捕获所有异常，不抛出 不影响宿主App的进程
                    ClientRegistry.getInstance().getExternals().onCrash(e);
                }
            }
        });
    }

    public void enqueue(MethodInvoker method) {
        pending.offer(method);
        dispatch();
    }

    private void dispatch() {
        String tag = decrypt_string.decrypt(new int[]{60811, 202, 251, 226, 207, 226, 248, 251, 234, 255, 232, 227,
                238, 249});
        LOG.d(tag, decrypt_string.decrypt(new int[]{3888, 67, 83, 88, 85, 84, 69, 92, 85, 16, 94, 85, 72, 68, 16, 83,
                81, 92, 92}));
        // sdkClient is null until init runs, so calls enqueued earlier stay in the queue and no
        // task is posted.
        if (!pending.isEmpty() && sdkClient != null) {
            LOG.d(tag, decrypt_string.decrypt(new int[]{1720, 200, 215, 203, 204, 152, 214, 221, 192, 204, 152, 219,
                    217, 212, 212, 152, 204, 215, 152, 213, 217, 209, 214, 152, 204, 208, 202, 221, 217, 220}));
            ThreadUtils.runOnUiThread(new SafetyTask() {
                @Override
                public void doTask() {
                    // The queue is checked again because several dispatch calls can each post a
                    // task, and an earlier task may already have emptied it.
                    if (!pending.isEmpty()) {
                        pending.poll().invokeSafely(sdkClient);
                    }
                    // Rescheduling after each single call spreads a long queue over separate
                    // UI-thread tasks; the chain ends when dispatch finds the queue empty.
                    dispatch();
                }
            });
        }
    }

}
