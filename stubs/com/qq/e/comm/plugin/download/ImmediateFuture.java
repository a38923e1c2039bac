// Stand-in for the GDT SDK's future that runs its callable on the calling thread.
package com.qq.e.comm.plugin.download;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ImmediateFuture<T> implements Future<T> {
    private T result;
    private Exception error;

    public ImmediateFuture(Callable<T> callable) {
        try {
            result = callable.call();
        } catch (Exception e) {
            error = e;
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public T get() throws ExecutionException {
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
