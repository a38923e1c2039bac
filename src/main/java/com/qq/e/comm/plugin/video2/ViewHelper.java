package com.qq.e.comm.plugin.video2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.imageloader.ImageResult;
import com.qq.e.comm.plugin.imageloader.ThumbnailLoader;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.ads.comm.plugin.util.Logger2;

/**
 * Helper class for video view rendering operations.
 * Provides static utility methods for managing view visibility and image loading.
 */
public class ViewHelper {

    /**
     * Hides both thumbnail and background views from the provided group.
     * The views are made invisible rather than removed.
     *
     * @param viewGroup the container view group
     */
    public static void hideViews(ViewGroup viewGroup) {
        // The setting is checked before the null test, so a disabled setting logs even when
        // viewGroup is null.
        if (isDisabled()) {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{48990, 28, 25, 28, 50, 43, 44, 22, 59, 50, 46, 59, 44}),
                    decrypt_string.decrypt(new int[]{48764, 62, 59, 92, 62, 16, 9, 14, 92, 24, 21, 15, 29, 30, 16, 25}));
            return;
        }
        
        if (viewGroup == null) {
            return;
        }
        
        // Find and hide thumbnail view
        View thumbnailView = viewGroup.findViewWithTag(decrypt_string.decrypt(new int[]{1881, 59, 53, 44, 43, 16, 52, 56, 62, 60}));
        
        // Find and hide background view
        View backgroundView = viewGroup.findViewWithTag(decrypt_string.decrypt(new int[]{29508, 38, 40, 49, 54, 6, 3}));
        
        // Each view is handled on its own, because the background is added at once and the
        // thumbnail only after its image loads. One may exist without the other.
        if (thumbnailView != null) {
            thumbnailView.setVisibility(View.INVISIBLE);
        }
        if (backgroundView != null) {
            backgroundView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Adds a background view and an asynchronously loaded thumbnail view behind the video view.
     *
     * @param viewGroup the container view group
     * @param path the image URL/path to load
     * @param color the background color to apply
     */
    public static void showBlurPlaceholder(ViewGroup viewGroup, String path, int color) {
        addPlaceholderViews(viewGroup, path, color);
    }

    /**
     * Shows the placeholder image using the default background color.
     *
     * @param viewGroup the container view group
     * @param path the image URL/path to load
     * @param sp playback status holder
     */
    public static void showImage(ViewGroup viewGroup, String path, PlayState sp) {
        showImageWithBackground(viewGroup, path, sp, false);
    }

    /**
     * Shows the placeholder image. Existing placeholder views are made visible again;
     * otherwise they are added right away or, after a short delay, only if the video view
     * is smaller than the container.
     *
     * @param viewGroup the container view group
     * @param path the image URL/path to load
     * @param sp playback status holder
     * @param color the background color
     * @param resetBackgroundColor whether to add the placeholder views without measuring first
     */
    public static void showImageWithRetry(ViewGroup viewGroup, String path, PlayState sp, 
                                         int color, boolean resetBackgroundColor) {
        String logMsg;
        
        if (isDisabled()) {
            logMsg = decrypt_string.decrypt(new int[]{13447, 197, 192, 167, 197, 235, 242, 245, 167, 227, 238, 244, 230, 229, 235, 226});
        } else if (viewGroup == null || TextUtils.isEmpty(path)) {
            logMsg = decrypt_string.decrypt(new int[]{184, 206, 209, 221, 207, 255, 202, 215, 205, 200, 152, 215, 202, 152, 209, 213, 223, 237, 202, 212, 152, 214, 205, 212, 212});
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Check if views already exist
            View thumbnailView = viewGroup.findViewWithTag(decrypt_string.decrypt(new int[]{38485, 55, 57, 32, 39, 28, 56, 52, 50, 48}));
            // The tags must match those set in addPlaceholderViews. findViewWithTag also searches
            // descendants.
            View backgroundView = viewGroup.findViewWithTag(decrypt_string.decrypt(new int[]{58754, 224, 238, 247, 240, 192, 197}));
            
            // Views are reused only if both exist. With just the background present, a new
            // background and thumbnail are added beside the old one.
            if (thumbnailView != null && backgroundView != null) {
                // Views exist, make them visible
                thumbnailView.setVisibility(View.VISIBLE);
                backgroundView.setVisibility(View.VISIBLE);
                logMsg = decrypt_string.decrypt(new int[]{20025, 88, 85, 75, 92, 88, 93, 64, 25, 93, 86, 25, 91, 85, 76, 75, 21, 25, 83, 76, 74, 77, 25, 74, 81, 86, 78, 23});
            } else if (resetBackgroundColor) {
                // Add placeholder views
                addPlaceholderViews(viewGroup, path, color);
                return;
            } else if (sp != null) {
                // Compare container and video view sizes once laid out
                viewGroup.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 50 ms after posting, on the view's thread, giving layout time to
                        // measure. The sizes are read at that point, not when the method was
                        // called.
                        int targetWidth = viewGroup.getMeasuredWidth();
                        int targetHeight = viewGroup.getMeasuredHeight();
                        String targetSize = decrypt_string.decrypt(new int[]{62023, 36, 40, 41, 51, 38, 46, 41, 16, 46, 35, 51, 47, 103, 125, 103}) + targetWidth 
                                + decrypt_string.decrypt(new int[]{59937, 1, 13, 66, 78, 79, 85, 64, 72, 79, 105, 68, 72, 70, 73, 85, 1, 27, 1}) + targetHeight;
                        String debugTag = decrypt_string.decrypt(new int[]{17113, 155, 158, 155, 181, 172, 171, 145, 188, 181, 169, 188, 171});
                        
                        Logger2.logMessage(debugTag, targetSize);
                        
                        int currentWidth = sp.getVideoView().getMeasuredWidth();
                        int currentHeight = sp.getVideoView().getMeasuredHeight();
                        String currentSize = decrypt_string.decrypt(new int[]{30388, 194, 221, 208, 209, 219, 227, 221, 208, 192, 220, 148, 142, 148}) + currentWidth
                                + decrypt_string.decrypt(new int[]{36343, 215, 219, 129, 158, 147, 146, 152, 191, 146, 158, 144, 159, 131, 215, 205, 215}) + currentHeight;
                        Logger2.logMessage(debugTag, currentSize);
                        
                        // Example: container measured 1080 wide and video view 720 wide, so 1080 >
                        // 720 and the placeholder is added.
                        if (targetWidth > currentWidth || targetHeight > currentHeight) {
                            showBlurPlaceholder(viewGroup, path, color);
                        } else {
                            Logger2.logMessage(debugTag, 
                                    decrypt_string.decrypt(new int[]{49746, 60, 61, 114, 60, 55, 55, 54, 114, 48, 62, 39, 32}));
                        }
                    }
                }, 50L);
                // The delayed path logs from inside the runnable, so the shared log below is
                // skipped.
                return;
            } else {
                // No PlayState and no reset flag: nothing is added and nothing is logged.
                return;
            }
        } else {
            // Below API 17 nothing is shown; only this message is logged.
            logMsg = decrypt_string.decrypt(new int[]{52226, 80, 103, 108, 102, 103, 112, 81, 97, 112, 107, 114, 118, 34, 108, 109, 108, 113, 119, 114, 114, 109, 112, 118, 34, 81, 70, 73, 34, 110, 103, 116, 103, 110});
        }
        
        // Single log point for the disabled, bad-argument, reused-views and old-API cases.
        Logger2.logMessage(decrypt_string.decrypt(new int[]{28744, 10, 15, 10, 36, 61, 58, 0, 45, 36, 56, 45, 58}), logMsg);
    }

    /**
     * Shows the placeholder image with the default background color.
     *
     * @param viewGroup the container view group
     * @param path the image URL/path to load
     * @param sp status provider
     * @param resetBackgroundColor whether to add the placeholder views without measuring first
     */
    public static void showImageWithBackground(ViewGroup viewGroup, String path, PlayState sp, 
                                              boolean resetBackgroundColor) {
        String colorString = decrypt_string.decrypt(new int[]{28106, 233, 242, 242, 254, 254, 254, 254, 254, 254});
        // Parsed on every call. Color.parseColor throws IllegalArgumentException for text it
        // cannot parse.
        int defaultColor = Color.parseColor(colorString);
        showImageWithRetry(viewGroup, path, sp, defaultColor, resetBackgroundColor);
    }

    /**
     * Shows a bitmap in the given ImageView and adds it to the view group.
     *
     * @param imageView the ImageView to display the bitmap
     * @param bitmap the bitmap to display
     * @param viewGroup the container view group
     * @param startTime the start time for performance tracking
     */
    public static void showBitmap(ImageView imageView, Bitmap bitmap, ViewGroup viewGroup, long startTime) {
        attachBitmap(imageView, bitmap, viewGroup, startTime);
    }

    /**
     * Shows the previously hidden thumbnail and background views.
     *
     * @param viewGroup the container view group
     */
    public static void showViews(ViewGroup viewGroup) {
        if (isDisabled()) {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{4656, 114, 119, 114, 92, 69, 66, 120, 85, 92, 64, 85, 66}),
                    decrypt_string.decrypt(new int[]{22347, 9, 12, 107, 9, 39, 62, 57, 107, 47, 34, 56, 42, 41, 39, 46}));
            return;
        }
        
        if (viewGroup == null) {
            return;
        }
        
        // Find and show thumbnail view
        View thumbnailView = viewGroup.findViewWithTag(decrypt_string.decrypt(new int[]{15220, 22, 24, 1, 6, 61, 25, 21, 19, 17}));
        
        // Find and show background view
        View backgroundView = viewGroup.findViewWithTag(decrypt_string.decrypt(new int[]{12287, 157, 147, 138, 141, 189, 184}));
        
        if (thumbnailView != null) {
            thumbnailView.setVisibility(View.VISIBLE);
        }
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks if placeholder view functionality is disabled via settings.
     *
     * @return true if functionality is disabled (value == 0)
     */
    private static boolean isDisabled() {
        String key = decrypt_string.decrypt(new int[]{52880, 230, 249, 244, 245, 255, 210, 215, 210, 252, 229, 226});
        // A missing setting defaults to 1, so the feature is on unless the value is exactly 0.
        int val = ServiceLocator.getInstance().getSettings().getInt(key, 1);
        return val == 0;
    }

    /**
     * Creates and adds placeholder views (thumbnail + background) to the viewGroup.
     * Uses ThumbnailLoader to asynchronously load the image.
     *
     * @param viewGroup the container view group
     * @param path the image URL/path to load
     * @param color the background color
     */
    private static void addPlaceholderViews(final ViewGroup viewGroup, String path, int color) {
        final long startTime = System.currentTimeMillis();
        
        // Create thumbnail ImageView
        final ImageView thumbnailView = new ImageView(viewGroup.getContext());
        thumbnailView.setTag(decrypt_string.decrypt(new int[]{30356, 246, 248, 225, 230, 221, 249, 245, 243, 241}));
        // This one params object is shared by both views.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        thumbnailView.setLayoutParams(params);
        
        // Create background ImageView
        ImageView backgroundView = new ImageView(viewGroup.getContext());
        backgroundView.setTag(decrypt_string.decrypt(new int[]{62400, 162, 172, 181, 178, 130, 135}));
        backgroundView.setLayoutParams(params);
        backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Index 0 places the background behind every existing child, including the video view.
        backgroundView.setBackgroundColor(color);
        
        // Add background now (at index 0); the thumbnail is added once loaded
        viewGroup.addView(backgroundView, 0);

        // Load thumbnail asynchronously
        ThumbnailLoader.loadThumbnailAsync(path, 3.0F, new ThumbnailLoader.ThumbnailCallback() {
            @Override
            public void onResult(ImageResult result) {
                // The callback may arrive after the group has changed. attachBitmap skips a null
                // or recycled bitmap and then adds nothing.
                showBitmap(thumbnailView, result.getBitmap(), viewGroup, startTime);
            }
        });
    }

    /**
     * Attaches a bitmap to an ImageView and adds it to the viewGroup.
     * Reports the elapsed load time to EventReporter.
     *
     * @param imageView the ImageView to display the bitmap
     * @param bitmap the bitmap to attach
     * @param viewGroup the container view group
     * @param startTime the start time for performance tracking
     */
    private static void attachBitmap(ImageView imageView, Bitmap bitmap, ViewGroup viewGroup, 
                                   long startTime) {
        // On a null or recycled bitmap or a null group, the view is never added and no timing is
        // reported.
        if (bitmap != null && !bitmap.isRecycled() && viewGroup != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Index 0 puts the thumbnail before the background added earlier. The background moves
            // to index 1 and is drawn after the thumbnail.
            viewGroup.addView(imageView, 0);
            
            // Calculate and report elapsed time
            long elapsedTime = System.currentTimeMillis() - startTime;
            String jsonData = decrypt_string.decrypt(new int[]{34527, 157, 152, 255, 157, 179, 170, 173, 255, 188, 176, 172, 171, 255, 229, 255}) + elapsedTime;
            Logger2.logMessage(decrypt_string.decrypt(new int[]{16929, 99, 102, 99, 77, 84, 83, 105, 68, 77, 81, 68, 83}), jsonData);
            
            LoadReport loadReport = new LoadReport(2030019);
            loadReport.setTimestamp(elapsedTime);
            EventReporter.reportLoad(loadReport);
        }
    }
}
