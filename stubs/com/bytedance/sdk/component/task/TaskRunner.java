// Stand-in for the Pangle SDK's task runner of the task package: hands tasks to the shared runner.
package com.bytedance.sdk.component.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class TaskRunner {
    public static ExecutorService getInstance() {
        return com.bytedance.sdk.component.thread.TaskRunner.getInstance();
    }

    public static ExecutorService getExecutor() {
        return getInstance();
    }

    public static void execute(Runnable task) {
        getInstance().execute(task);
    }

    public static void execute(com.bytedance.sdk.component.thread.NamedTask task, int priority) {
        com.bytedance.sdk.component.thread.TaskRunner.execute(task, priority);
    }

    public static Future<?> submit(Runnable task) {
        return getInstance().submit(task);
    }

    public static Future<?> submit(com.bytedance.sdk.component.thread.NamedTask task, int priority) {
        return com.bytedance.sdk.component.thread.TaskRunner.submit(task, priority);
    }
}
