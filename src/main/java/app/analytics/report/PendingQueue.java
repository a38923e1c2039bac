/*
 * Keeps report strings in one shared, unbounded first-in-first-out queue; enqueue adds at the
 * tail, and pollReport takes the head or returns null when the queue is empty.
 */
package app.analytics.report;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 待上报队列（事件）
 */
public class PendingQueue {
    private static BlockingQueue<String> pendingReports = new LinkedBlockingQueue<>();

    public static String pollReport() {
        return pendingReports.poll();
    }

    /**
     * 返回待上报队列大小
     */
    public static int pendingCount(){
        return pendingReports.size();
    }

    public static void enqueue(String reportData){
        try {
            pendingReports.put(reportData);
        }catch (InterruptedException e){
            // Restores the interrupt flag so that callers further up the stack still see the
            // interrupt.
            Thread.currentThread().interrupt();
            e.printStackTrace();;
        }
    }

}
