/*
 * Grabs one video frame at a millisecond position with MediaMetadataRetriever and passes it to a
 * listener. loadFrame runs the extraction on the calling thread and then delivers the result;
 * FrameTask also implements PoolAsyncTask's background and post-execute hooks around the same two
 * methods. Any failure is logged and the listener receives null.
 */
package com.bykv.vk.openvk.component.video.media.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.bykv.vk.openvk.component.video.api.util.VideoLogger;
import com.bytedance.sdk.component.thread.executor.PoolAsyncTask;
import com.common.decrypt_string;

import java.util.HashMap;

public class FrameExtractor {
    public static void loadFrame(long position, String url, OnFrameListener listener) {
        FrameTask frameTask = new FrameTask(listener, position);
        frameTask.deliverFrame(frameTask.extractFrame(url));
    }

    public interface OnFrameListener {
        void onFrameLoaded(Bitmap bitmap);
    }

    public static class FrameTask extends PoolAsyncTask {

        private OnFrameListener listener;
        private long position = 0;

        public FrameTask(OnFrameListener listener, long position) {
            this.listener = listener;
            this.position = position;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Expects the path as the first argument; no arguments makes paths[0] throw inside
            // extractFrame's try, giving a null result.
            return extractFrame((String[]) objects);
        }

        @Override
        public void onPostExecute(Object result) {
            deliverFrame((Bitmap) result);
        }

        public Bitmap extractFrame(String... paths) {
            MediaMetadataRetriever retriever;
            Bitmap bitmap = null;
            try {
                retriever = new MediaMetadataRetriever();
                // Paths with a certain prefix use the overload that takes a header map, passed
                // here empty; others use the plain path overload.
                if (paths[0].startsWith(
                        decrypt_string.decrypt(new int[]{18443, 99, 127, 127, 123}))) {
                    retriever.setDataSource(paths[0], new HashMap<String, String>());
                } else {
                    retriever.setDataSource(paths[0]);
                }
                // getFrameAtTime takes microseconds, hence the factor of 1000: 1500 ms becomes
                // 1,500,000 µs. OPTION_CLOSEST asks for the frame nearest that time, not just the
                // nearest sync frame.
                bitmap = retriever.getFrameAtTime((position * 1000),
                        MediaMetadataRetriever.OPTION_CLOSEST);
                retriever.release();
            } catch (Throwable e) {
                VideoLogger.error(decrypt_string.decrypt(
                        new int[]{10179, 142, 166, 167, 170, 162, 150, 183, 170, 175, 176}),
                        decrypt_string.decrypt(
                                new int[]{14639, 98, 74, 75, 70, 78, 122, 91, 70, 67, 92, 15, 75,
                                        64, 102, 65, 109, 78, 76, 68, 72, 93, 64, 90, 65, 75, 15,
                                        21, 15}), e);
            }
            return bitmap;
        }

        /**
         * Runs the base class hook first, then notifies the listener if one was given; bitmap may
         * be null.
         */
        public void deliverFrame(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (this.listener != null) {
                this.listener.onFrameLoaded(bitmap);
            }
        }
    }
}
