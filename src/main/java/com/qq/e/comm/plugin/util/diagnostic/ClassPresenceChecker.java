/*
 * Checks whether each class name in a configured list can be loaded in the running process, and
 * sends one event for every class that is found. Subclasses supply the names and the event id.
 * Field initializers read both once, when the object is built, and checkClasses later walks that
 * snapshot.
 */
package com.qq.e.comm.plugin.util.diagnostic;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.Logger2;

public abstract class ClassPresenceChecker {

    public final String tag = getClass().getSimpleName();

    /**
     * Field initializers run before the subclass constructor body, so the getClassNames and
     * getReportId overrides execute before any subclass field is assigned and must not depend on
     * one.
     */
    private final String[] classNames = getClassNames();
    private final int reportId = getReportId();
    private final boolean enabled;

    public ClassPresenceChecker(final boolean enabled) {
        this.enabled = enabled;
    }

    public abstract String[] getClassNames();

    public abstract int getReportId();

    private void reportFoundClass(final String className) {
        EventReporter.reportEvent(
                reportId,
                null,
                null,
                null,
                new ReportParams().put(decrypt_string.decrypt(new int[]{39425, 96, 101, 96, 113, 117, 100, 115}), className)
        );
    }

    // Reports every configured class that can be loaded at runtime.
    public void checkClasses() {
        if (!this.enabled) {
            return;
        }
        final String[] names = this.classNames;
        if (names != null && names.length > 0) {
            for (final String className : names) {
                try {
                    // Class.forName also initializes the class. Only ClassNotFoundException is
                    // caught, so an error thrown while linking or initializing one class leaves
                    // the loop and skips the remaining names.
                    Class.forName(className);
                    Logger2.logArgs(tag + decrypt_string.decrypt(new int[]{8605, 233, 245, 248, 239, 248, 189, 244, 238, 189, 252, 189, 254, 241, 252, 238, 238, 122503}) + className, new Object[0]);
                    reportFoundClass(className);
                } catch (ClassNotFoundException e) {
                    Logger2.logArgs(tag + decrypt_string.decrypt(new int[]{41722, 142, 146, 159, 136, 159, 218, 147, 137, 218, 148, 149, 142, 89568}) + className, new Object[0]);
                }
            }
        }
    }
}
