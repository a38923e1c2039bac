// Stand-in for the Kuaishou ad SDK's file download listener (completed / error callbacks).
package com.kwad.framework.filedownloader;

public class m {
    public m() {
    }

    public void a(a task, Throwable e) {}

    public void c(a task) {}
}
