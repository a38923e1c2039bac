// Stand-in for the Pangle event log's named background task: the shared named task.
package com.bytedance.sdk.component.eventlog.core.thread;

import com.bytedance.sdk.component.thread.NamedTask;

public class PackageNameProbe extends NamedTask {
    public PackageNameProbe() {
        super();
    }

    public PackageNameProbe(String name) {
        super(name);
    }

    // Subclasses do the work.
    @Override
    public void run() {
    }
}
