// Stand-in for the mediation SDK's worker result: the outcome of one callable.
package com.valnezo.environment.workerthread;

import java.util.concurrent.Callable;

public abstract class WorkerResult<T> {
    public static final class Completed<T> extends WorkerResult<T> {
        public final T data;

        public Completed(T data) {
            this.data = data;
        }
    }

    public static final class Canceled<T> extends WorkerResult<T> {
        public final Callable<T> callable;

        public Canceled(Callable<T> callable) {
            this.callable = callable;
        }
    }

    public static final class Failed<T> extends WorkerResult<T> {
        public final Callable<T> callable;
        public final Exception exception;

        public Failed(Callable<T> callable, Exception exception) {
            this.callable = callable;
            this.exception = exception;
        }
    }
}
