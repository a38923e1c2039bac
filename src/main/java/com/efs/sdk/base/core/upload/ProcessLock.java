/*
 * Lets one process at a time trigger sending by holding an exclusive file lock on a file in the
 * SDK cache directory. The singleton starts a lock attempt when it is built, and isReady() starts
 * another whenever a failed attempt has put state back to 0. Each attempt runs on a new thread
 * that blocks in FileChannel.lock() until no other process holds the lock, then sets state to 2.
 * From then on isReady() returns true.
 */
package com.efs.sdk.base.core.upload;

import android.content.Context;

import com.common.decrypt_string;
import com.efs.sdk.base.core.controller.ControllerCenter;
import com.efs.sdk.base.core.util.CacheFileUtil;
import com.efs.sdk.base.core.util.Log;
import com.efs.sdk.base.core.util.ProcessUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * 进程锁，确保整个上报链路只有一个进程在触发发送任务
 */
public final class ProcessLock {

    // 0: not locked, 1: trying to lock, 2: lock held
    public volatile int state = 0;
    /**
     * Static, so the FileLock stays referenced after the attempt thread ends; its stream is never
     * closed, which keeps the lock held.
     */
    public static FileLock lock;

    /**
     * Does not block: while an attempt is running (state 1) it returns false without starting
     * another.
     */
    public final boolean isReady() {
        if (this.state == 2) {
            return true;
        }
        if (this.state == 0) {
            acquireLock(ControllerCenter.getGlobalEnvStruct().mAppContext);
        }
        return false;
    }

    private ProcessLock() {
        acquireLock(ControllerCenter.getGlobalEnvStruct().mAppContext);
    }

    private void acquireLock(final Context context) {
        // state becomes 1 on the caller's thread before the worker starts, so a following
        // isReady() call sees an attempt in progress.
        synchronized (this) {
            Log.w(decrypt_string.decrypt(new int[]{9733,96,99,118,43,118,96,107,97,90,105,106,98}), decrypt_string.decrypt(new int[]{40269,57,63,52,11,36,33,40,1,34,46,38,109,62,57,44,63,57,108,109}));
            this.state = 1;
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    String TAG = decrypt_string.decrypt(new int[]{61883,222,221,200,149,200,222,213,223,228,215,212,220});
                    try {
                        File cdir = CacheFileUtil.getCacheDir(context);
                        if (!cdir.exists()) {
                            // If the directory cannot be made, creating the lock file below throws
                            // and the catch resets state.
                            cdir.mkdirs();
                        }
                        StringBuilder sbLock = new StringBuilder();
                        sbLock.append(cdir.getPath());
                        sbLock.append(File.separator);
                        sbLock.append(decrypt_string.decrypt(new int[]{32756,135,145,154,144,152,155,151,159}));

                        File lockout = new File(sbLock.toString());
                        if (!lockout.exists()) {
                            lockout.createNewFile();
                        }

                        // blocks until the file lock is acquired; the stream stays open to keep the lock
                        while (true) {
                            FileOutputStream fos = new FileOutputStream(lockout);
                            FileChannel cc = fos.getChannel();
                            // Blocks this thread, not the caller, while another process holds the
                            // lock on this file.
                            lock = cc.lock();
                            // An invalid lock makes the loop try again with a fresh stream.
                            if (lock.isValid()) break;
                        }

                        StringBuilder log = new StringBuilder(decrypt_string.decrypt(new int[]{53551,91,93,86,105,70,67,74,99,64,76,68,15,92,74,65,75,67,64,76,68,15,92,90,76,74,92,92,14,15,95,93,64,76,74,92,92,65,78,66,74,21,15}));
                        log.append(ProcessUtil.getCurrentProcessName());
                        Log.w(TAG, log.toString());

                        ProcessLock.this.state = 2;
                    } catch (Exception e) {
                        StringBuilder log = new StringBuilder(decrypt_string.decrypt(new int[]{29844,224,230,237,210,253,248,241,216,251,247,255,180,242,245,253,248,181,180}));
                        log.append(e.getMessage());
                        Log.w(TAG, log.toString());

                        // Any failure returns state to 0, so the next isReady() call starts a new
                        // attempt.
                        ProcessLock.this.state = 0;
                    }
                }
            }).start();
        }
    }

    public static final class ProcessLockHolder {
        /**
         * Built on the first getInstance() call, which runs the first lock attempt, so
         * ControllerCenter's global env struct must already hold mAppContext.
         */
        private static final ProcessLock INSTANCE = new ProcessLock();

        public static ProcessLock getInstance() {
            return INSTANCE;
        }
    }
}
