/*
 * Measures TCP connect latency to a host by opening several non-blocking connections at once and
 * timing them on a dedicated selector thread. probe builds an IpRecord, starts a ProbeSelector,
 * submits one ProbeTask per attempt, sleeps for the timeout plus a grace period, shuts the
 * selector down and joins it, then folds the tasks into a success flag and an average latency.
 * Tasks are shared between threads: the caller writes channel and start time, the selector thread
 * writes connect time or error, and finish reads both after the join.
 */
package com.kwad.sdk.ip.direct;

import android.os.SystemClock;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.ThreadUtils2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

public final class DirectIpProber {

    public static int port = 80;
    public static int defaultPort = 80;

    /**
     * Returns the record even when setup fails, with latency still at its initial -1 and success
     * false, so callers can tell a probe that never ran from a measured one.
     */
    public static IpRecord probe(String host, long timeoutMs) {
        // Extra wait on top of the timeout before the results are collected
        long gracePeriod = timeoutMs / 5;
        String message = decrypt_string.decrypt(new int[]{61909, 165, 188, 187, 178, 239}) + host;
        String tag = decrypt_string.decrypt(new int[]{43082, 3, 58, 14, 35, 56, 47, 41, 62, 21, 26, 35, 36, 45});
        Logger2.d(tag, message);
        IpRecord ipRecord = new IpRecord(host);
        ProbeSelector probeSelector = null;
        try {
            probeSelector = new ProbeSelector();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (probeSelector == null) {
            return ipRecord;
        }
        try {
            probeSelector.start();
        } catch (Throwable th) {
            th.printStackTrace();
            return ipRecord;
        }
        LinkedList<ProbeTask> tasks = new LinkedList<>();
        // The count comes from the record, three as constructed, so three connections race in
        // parallel; each task is added to the list before submission, so one whose submit fails is
        // still counted.
        for (int i = 0; i < ipRecord.getCount(); i++) {
            ProbeTask probeTask = new ProbeTask(host);
            tasks.add(probeTask);
            try {
                probeSelector.submit(probeTask);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        try {
            // The caller blocks for the whole window whether or not connections finish early; with
            // timeoutMs 1000 the grace is 200 ms, so it sleeps 1200 ms.
            Thread.sleep(timeoutMs + gracePeriod);
        } catch (Throwable th) {
            th.printStackTrace();
            return ipRecord;
        }
        try {
            // shutdown only sets a flag and wakes the selector; join then waits until the selector
            // thread has closed the selector, after which no task field changes.
            probeSelector.shutdown();
            probeSelector.join();
        } catch (Throwable th) {
            th.printStackTrace();
            return ipRecord;
        }
        boolean success = true;
        float totalLatency = 0.0f;
        // success is a running AND, so the record ends up true only when every task connected;
        // results true, false, true leave it false.
        for (ProbeTask probeTask : tasks) {
            probeTask.finish();
            success &= ProbeTask.isSuccess(probeTask);
            ipRecord.setSuccess(success);
            totalLatency += ProbeTask.getLatency(probeTask);
        }
        Logger2.d(tag, decrypt_string.decrypt(new int[]{21964, 191, 185, 161, 246}) + totalLatency + decrypt_string.decrypt(new int[]{34706, 184, 225, 251, 232, 247, 168}) + tasks.size());
        // The divisor is the full task count and failed tasks add 0, so latencies of 30 and 40 ms
        // plus one failure store 70 / 3, about 23.3.
        ipRecord.setLatency(totalLatency / tasks.size());
        return ipRecord;
    }

    /**
     * One connection attempt: startTime is set when connect is issued, connectTime when completion
     * is seen, and error when resolution, connect or registration throws.
     */
    public static final class ProbeTask {
        private boolean success;
        public SocketChannel channel;
        public long connectTime;
        public Throwable error;
        public boolean done;
        public InetSocketAddress address;
        public long startTime;
        private float latencyMs;

        public ProbeTask(String host) {
            this.connectTime = 0L;
            this.done = false;
            try {
                // Resolution runs in the constructor on the calling thread; if it throws, the
                // address stays null and the error is kept for finish to report.
                this.address = new InetSocketAddress(InetAddress.getByName(host), DirectIpProber.port);
            } catch (Throwable th) {
                this.error = th;
            }
        }

        public static boolean isSuccess(ProbeTask probeTask) {
            return probeTask.success;
        }

        public static float getLatency(ProbeTask probeTask) {
            return probeTask.latencyMs;
        }

        /**
         * Decides the result in priority order: a recorded connect time means success with latency
         * connectTime minus startTime, otherwise a stored error, otherwise no completion within
         * the window; both of the latter leave latency at 0.
         */
        public final void finish() {
            String timeInfo;
            if (this.connectTime != 0) {
                timeInfo = Long.toString(this.connectTime - this.startTime) + decrypt_string.decrypt(new int[]{22131, 30, 0});
                this.latencyMs = this.connectTime - this.startTime;
                this.success = true;
            } else {
                Throwable th = this.error;
                if (th != null) {
                    timeInfo = th.toString();
                    this.success = false;
                } else {
                    timeInfo = decrypt_string.decrypt(new int[]{25969, 37, 24, 28, 20, 21, 81, 30, 4, 5});
                    this.success = false;
                }
            }
            String message = this.address + decrypt_string.decrypt(new int[]{5198, 110, 116, 110}) + timeInfo;
            Logger2.d(decrypt_string.decrypt(new int[]{46215, 206, 247, 195, 238, 245, 226, 228, 243, 216, 215, 238, 233, 224}), message);
            this.done = true;
        }
    }

    public static final class ProbeSelector extends Thread {
        public Selector selector;
        public LinkedList pendingTasks = new LinkedList<>();
        public volatile boolean shutdownRequested = false;

        public ProbeSelector() throws IOException {
            this.selector = Selector.open();
            setName(decrypt_string.decrypt(new int[]{40697, 186, 150, 151, 151, 156, 154, 141, 150, 139}));
        }

        public final void submit(ProbeTask probeTask) {
            SocketChannel socketChannel = null;
            try {
                socketChannel = SocketChannel.open();
                socketChannel.configureBlocking(false);
                boolean connectResult = socketChannel.connect(probeTask.address);
                probeTask.channel = socketChannel;
                probeTask.startTime = SystemClock.elapsedRealtime();
                if (connectResult) {
                    // An immediate connect counts as zero latency, and the channel is closed at
                    // once because it is never registered with the selector.
                    probeTask.connectTime = probeTask.startTime;
                    ThreadUtils2.closeQuietly(socketChannel);
                    return;
                }
                // The task is queued rather than registered here because register can block while
                // another thread is inside select(); the wakeup breaks select() so run picks the
                // task up.
                synchronized (this.pendingTasks) {
                    this.pendingTasks.add(probeTask);
                }
                Selector selector = this.selector;
                if (selector == null) {
                    return;
                }
                try {
                    selector.wakeup();
                } catch (Throwable th) {
                }
            } catch (Throwable th) {
                ThreadUtils2.closeQuietly(socketChannel);
                probeTask.error = th;
            }
        }

        @Override
        public final void run() {
            // Each pass blocks in select until a key is ready or wakeup is called, handles ready
            // keys, registers queued tasks, and only then checks the shutdown flag, so tasks
            // queued before shutdown still get registered.
            while (true) {
                try {
                    if (this.selector.select() > 0) {
                        processSelectedKeys();
                    }
                    registerPendingTasks();
                    if (this.shutdownRequested) {
                        if (this.selector != null) {
                            try {
                                this.selector.close();
                            } catch (IOException e) {
                            }
                        }
                        return;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }

        public final void shutdown() {
            this.shutdownRequested = true;
            if (this.selector != null) {
                try {
                    this.selector.wakeup();
                } catch (Throwable thr) {
                }
            }
        }

        private void registerPendingTasks() throws IOException {
            synchronized (this.pendingTasks) {
                while (this.pendingTasks.size() > 0) {
                    ProbeTask probeTask = (ProbeTask) this.pendingTasks.removeFirst();
                    // The attachment lets processSelectedKeys find the task.
                    try {
                        probeTask.channel.register(this.selector, SelectionKey.OP_CONNECT, probeTask);
                    } catch (Throwable th) {
                        // On failure the channel is closed and the error recorded, so finish
                        // reports the error instead of a plain timeout.
                        probeTask.channel.close();
                        probeTask.error = th;
                    }
                }
            }
        }

        private void processSelectedKeys() {
            Iterator it = this.selector.selectedKeys().iterator();
            while (it.hasNext()) {
                SelectionKey selectionKey = (SelectionKey) it.next();
                it.remove();
                ProbeTask attachedTask = (ProbeTask) selectionKey.attachment();
                SocketChannel socketChannel = (SocketChannel) selectionKey.channel();
                try {
                    if (socketChannel.finishConnect()) {
                        selectionKey.cancel();
                        attachedTask.connectTime = SystemClock.elapsedRealtime();
                        socketChannel.close();
                    }
                } catch (Throwable th) {
                    ThreadUtils2.closeQuietly(socketChannel);
                    attachedTask.error = th;
                }
            }
        }
    }
}
