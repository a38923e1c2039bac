/*
 * Walks the record's stack and returns false at the first frame whose class name starts with a
 * fixed prefix, true when no frame matches; a restored record's null stack makes the loop throw
 * NullPointerException.
 */
package com.qq.e.comm.plugin.crash;

import com.common.decrypt_string;

/**
 * 过滤堆栈中包含指定类名前缀的异常(简单过滤)
 * <p>
 */

public class SdkStackFilter implements CrashTask {

    @Override
    public boolean process(CrashRecord crashRecord) {
        StackTraceElement[] stackTraceElements = crashRecord.stackTrace;
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            if (stackTraceElement.getClassName().startsWith(decrypt_string.decrypt(new int[]{59364, 135, 139, 137, 202, 149, 149, 202, 129}))) {
                return false;
            }
        }
        return true;
    }

}
