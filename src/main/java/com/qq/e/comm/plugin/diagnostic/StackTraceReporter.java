/*
 * Reports a thread's stack as event 9130010. The stack is trimmed to the frames from the innermost
 * up to just past the outermost frame that matches one of three prefixes. The event carries an int
 * of 1 when the resulting text is empty and 0 otherwise.
 */
package com.qq.e.comm.plugin.diagnostic;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportParams;

public class StackTraceReporter {

    private boolean enabled = true;

    private void reportTrace(String trace) {
        ReportParams params = new ReportParams();
        boolean noTrace = TextUtils.isEmpty(trace);
        if (!noTrace) {
            params.put(decrypt_string.decrypt(new int[]{13715, 254, 224, 244}), trace);
        }
        ReportEvent event = new ReportEvent(9130010);
        event.putInt(noTrace ? 1 : 0);
        event.setInfo(params);
        EventReporter.report(event);
    }

    public void reportThreadStack(Thread thread) {
        StackTraceElement[] trace = thread.getStackTrace();
        int end = trace.length - 1;
        // When disabled, end keeps the last index and every frame is reported.
        if (enabled) {
            // when no matching frame is found, end drops below zero and nothing is collected
            for (; end >= 0; end--) {
                String line = trace[end].toString();
                if (line.startsWith(decrypt_string.decrypt(new int[]{39858, 209, 221, 223, 156, 195, 195, 156, 215}))
                        || line.startsWith(decrypt_string.decrypt(new int[]{8938, 137, 133, 135, 196, 158, 143, 132, 137, 143, 132, 158, 196, 139, 135, 153}))
                        || line.startsWith(decrypt_string.decrypt(new int[]{21702, 165, 169, 171, 232, 178, 163, 168, 165, 163, 168, 178, 232, 161, 167, 178, 174, 163, 180, 163, 180}))) {
                    // Keeps one frame below the match, capped at the last index. With 10 frames, a
                    // match at index 6 keeps frames 0 to 7, and a match at index 9 keeps frames 0
                    // to 9.
                    end = Math.min(end + 1, trace.length - 1);
                    break;
                }
            }
        }
        StringBuilder builder = new StringBuilder();
        for (int j = 0; j <= end; j++) {
            builder.append(trace[j].toString());
            // Each frame is followed by the same separator, the last one included.
            builder.append(decrypt_string.decrypt(new int[]{19750, 43, 44}));
        }

        reportTrace(builder.toString());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
