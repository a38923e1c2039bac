// Stand-in for the mediation SDK's worker manager: runs the callables on an executor within a timeout.
package com.valnezo.environment.workerthread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class WorkerManager<T> {
    public interface WorkEndedListener<T> {
        void onWorkCompleted(List<WorkerResult<T>> results, long time);

        void onWorkFailed(String errorMessage);
    }

    private final ExecutorService executor;
    private final List<Callable<T>> callables = new ArrayList<>();

    public WorkerManager(ExecutorService executor) {
        this.executor = executor;
    }

    public void addCallable(Callable<T> callable) {
        callables.add(callable);
    }

    public void startWork(WorkEndedListener<T> listener, long timeout, TimeUnit unit) {
        long start = System.currentTimeMillis();
        List<Future<T>> futures;
        try {
            futures = executor.invokeAll(callables, timeout, unit);
        } catch (InterruptedException e) {
            listener.onWorkFailed(String.valueOf(e.getMessage()));
            return;
        }
        List<WorkerResult<T>> results = new ArrayList<>();
        for (int i = 0; i < futures.size(); i++) {
            Callable<T> callable = callables.get(i);
            try {
                results.add(new WorkerResult.Completed<>(futures.get(i).get()));
            } catch (CancellationException e) {
                results.add(new WorkerResult.Canceled<>(callable));
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                results.add(new WorkerResult.Failed<>(callable, cause instanceof Exception ? (Exception) cause : e));
            } catch (InterruptedException e) {
                results.add(new WorkerResult.Failed<>(callable, e));
            }
        }
        listener.onWorkCompleted(results, System.currentTimeMillis() - start);
    }
}
