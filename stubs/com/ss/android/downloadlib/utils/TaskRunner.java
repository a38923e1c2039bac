// Stand-in for the Pangle downloader's TaskRunner: runs chained tasks in order on a background thread.
package com.ss.android.downloadlib.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner<I, O> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface Task<I, O> {
        O call(I input);
    }

    private final TaskRunner<?, I> previous;
    private final Task<I, O> task;
    private final I input;

    private TaskRunner(TaskRunner<?, I> previous, Task<I, O> task, I input) {
        this.previous = previous;
        this.task = task;
        this.input = input;
    }

    public static <I, O> TaskRunner<I, O> run(Task<I, O> task, I input) {
        return new TaskRunner<>(null, task, input);
    }

    public <R> TaskRunner<O, R> then(Task<O, R> next) {
        return new TaskRunner<>(this, next, null);
    }

    public void start() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                execute();
            }
        });
    }

    private O execute() {
        I value = previous != null ? previous.execute() : input;
        return task.call(value);
    }
}
