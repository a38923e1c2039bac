/*
 * Schedules a trim of the directory holding a given file, leaving the limits and the deletion
 * policy to a subclass. scheduleTrim wraps the file in a TrimCallable inside a PriorityFutureTask
 * and hands it to TaskRunner. When it runs, call reaches trimDirectory through trimDirectoryOf,
 * which touches the file, lists its parent directory and passes that list to the subclass's
 * trimFiles.
 */
package com.bytedance.sdk.openadsdk.core.cache3;

import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.thread.PriorityFutureTask;
import com.bytedance.sdk.component.executor.TaskRunner;
import com.bytedance.sdk.component.utils.FileUtils3;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class TrimTask {

    /**
     * Inner rather than static, so each instance is bound to the TrimTask that created it, which
     * call reaches as TrimTask.this.
     */
    public class TrimCallable implements Callable<Void> {
        private final File file;

        private TrimCallable(File file) {
            this.file = file;
        }

        @Override
        public Void call() throws Exception {
            TrimTask.trimDirectoryOf(TrimTask.this, file);
            return null;
        }
    }

    private void trimDirectory(File file) throws IOException {
        try {
            // A failed touch is logged and swallowed, so the listing and trim still run.
            FileUtils3.touch(file);
        } catch (Throwable e) {
            LogUtils.error(decrypt_string.decrypt(new int[]{6962, 126, 64, 71, 118, 91, 65, 89, 116, 91, 94, 87}), decrypt_string.decrypt(new int[]{56279, 164, 178, 163, 155, 182, 164, 163, 154, 184, 179, 190, 177, 190, 178, 179, 153, 184, 160, 146, 165, 165, 184, 165}), e);
        }
        // The trim covers every file FileUtils3 returns for the parent directory, not just the
        // file passed in.
        List<File> files = FileUtils3.listFiles(file.getParentFile());
        LogUtils.debug(decrypt_string.decrypt(new int[]{9477, 118, 117, 105, 100, 118, 109, 73, 106, 100, 97, 68, 97}), new StringBuilder().append(decrypt_string.decrypt(new int[]{64014, 66, 124, 123, 74, 103, 125, 101, 72, 103, 98, 107, 46, 122, 97, 123, 109, 102, 71, 96, 76, 111, 109, 101, 105, 124, 97, 123, 96, 106, 46, 104, 103, 98, 107, 125, 32, 125, 103, 116, 107, 38, 39, 46})).append(files.size()).toString());
        trimFiles(files);
    }

    public static void trimDirectoryOf(TrimTask trimTask, File file) throws IOException {
        trimTask.trimDirectory(file);
    }

    public abstract boolean isTrimDone(File file, long totalBytes, int count);

    public abstract boolean isWithinLimit(long totalBytes, int count);

    /**
     * Only builds and submits the task; the trim itself runs when TaskRunner invokes the
     * NamedTask's run.
     */
    public void scheduleTrim(File file) throws IOException {
        TrimCallable trimCallable = new TrimCallable(file);
        final PriorityFutureTask priorityFutureTask = new PriorityFutureTask(trimCallable, 1, 2);
        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{39929, 141, 150, 140, 154, 145}), priorityFutureTask.getPriority()) {
            @Override
            public void run() {
                // Running the future task is what invokes TrimCallable.call and so the directory
                // trim.
                priorityFutureTask.run();
            }
        });
    }

    public long totalSize(List<File> list) {
        // An empty list yields 0, and files that no longer exist add 0, since File.length returns
        // 0 for them.
        long total = 0;
        for (File file : list) {
            total += file.length();
        }
        return total;
    }

    public abstract void trimFiles(List<File> list);
}
