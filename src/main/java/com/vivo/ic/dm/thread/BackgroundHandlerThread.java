/*
 * Handler thread whose priority is chosen once, at construction, from
 * BackgroundThread.usePriority: background priority when the flag is set and the default
 * otherwise, with the choice logged.
 */
package com.vivo.ic.dm.thread;

import android.os.HandlerThread;
import android.os.Process;

import com.common.decrypt_string;
import com.vivo.ic.VLog;

public class BackgroundHandlerThread extends HandlerThread {

    private static final String TAG = BackgroundHandlerThread.class.getSimpleName();

	public BackgroundHandlerThread(String name) {
		super(name, logPriorityFlag(name) ? Process.THREAD_PRIORITY_BACKGROUND : Process.THREAD_PRIORITY_DEFAULT);
	}

    private static boolean logPriorityFlag(String name) {
        boolean flag = BackgroundThread.usePriority;
        String log = decrypt_string.decrypt(new int[] { 56727, 226, 228, 242, 213, 246, 244, 252, 240, 229, 248, 226, 249, 243, 199, 229, 254, 248, 229, 254, 227, 238, 173 }) + flag
                + decrypt_string.decrypt(new int[] { 63253, 57, 123, 116, 120, 112, 40 }) + name;
        VLog.d(decrypt_string.decrypt(new int[] { 5658, 88, 123, 121, 113, 125, 104, 117, 111, 116, 126, 82, 123, 116, 126, 118,
                127, 104, 78, 114, 104, 127, 123, 126 }), log);
        return flag;
    }

	/**
	 * Takes the given process priority as is, without reading the flag or logging.
	 */
	public BackgroundHandlerThread(String name, int priority) {
		super(name, priority);
	}
}
