/*
 * Turns image files, resource ids and byte arrays into Android Bitmaps, and GIF files into Movie
 * objects, sized for a target ImageView. The bitmap paths first work out a target size from the
 * view's measured size, its layout params or the screen. They then derive an integer down-sampling
 * factor, decode, and rescale only when the target was marked cropped. AVIF files, recognized by
 * their header bytes, go through a native decoder gated by the shared DecodeConfig singleton,
 * which is told about each success or failure; other files use BitmapFactory with a bounds-only
 * pass before the real decode. Decode times may be reported as events, capped at one second.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.tencent.libavif.AvifDecoder;
import com.tencent.libavif.AvifImage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Holds only static helpers and keeps no state, so instances carry nothing.
 */
public class BitmapLoader {

    public BitmapLoader() {
    }

    /**
     * Returns 1 unless the image is larger than the request on either side; otherwise returns the
     * larger of the two rounded ratios. Example: a 4000x3000 image for 1080x1920 gives
     * round(3.70)=4 and round(1.56)=2, so 4. An image only slightly larger, 1100 against 1080,
     * rounds to 1. When a side exceeds its request, its ratio is above 1, so the result is at
     * least 1 for positive requests.
     */
    private static int calculateSampleSize(int imageWidth, int imageHeight, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        if (imageWidth > reqWidth || imageHeight > reqHeight) {
            int widthRatio = Math.round((float)imageWidth * 1.0F / (float)reqWidth);
            int heightRatio = Math.round((float)imageHeight * 1.0F / (float)reqHeight);
            sampleSize = Math.max(widthRatio, heightRatio);
        }

        return sampleSize;
    }

    /**
     * Must be called after a bounds-only decode, because it reads outWidth and outHeight from the
     * options.
     */
    private static int calculateSampleSizeFor(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        return calculateSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
    }

    /**
     * A zero or negative id returns null without touching resources. Decode exceptions are logged
     * and become null. The bitmap is decoded at full size with no sampling.
     */
    public static Bitmap loadResourceBitmap(Context context, int resId) {
        if (resId <= 0) {
            return null;
        } else {
            Bitmap originalBitmap = null;

            try {
                originalBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            } catch (Exception e) {
                Logger2.log(e.getMessage(), e);
            }

            return originalBitmap;
        }
    }

    /**
     * Returns the input unchanged when it is null, when either target is zero, or when it already
     * has the target size. Otherwise it makes a filtered copy scaled separately on each axis, so
     * the aspect ratio follows the target. Example: 500x250 to 400x200 scales both axes by 0.8.
     * The source bitmap is not recycled.
     */
    private static Bitmap scaleBitmap(Bitmap originalBitmap, int targetWidth, int targetHeight) {
        if (originalBitmap != null && targetWidth != 0 && targetHeight != 0) {
            int oldWidth = originalBitmap.getWidth();
            int oldHeight = originalBitmap.getHeight();
            if (oldWidth == targetWidth && targetHeight == oldHeight) {
                return originalBitmap;
            }

            Matrix matrix = new Matrix();
            float scaleX = (float)targetWidth / (float)oldWidth;
            float scaleY = (float)targetHeight / (float)oldHeight;
            matrix.postScale(scaleX, scaleY);
            originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, oldWidth, oldHeight, matrix, true);
        }

        return originalBitmap;
    }

    /**
     * Returns null without decoding when DecodeConfig has AVIF off or reports fallback disabled.
     * Otherwise it reads the whole file into memory, decodes the first frame at a sampled size and
     * rescales it when the target is cropped. Each attempt ends in exactly one onDecodeFailed or
     * onDecodeSucceeded call.
     */
    private static Bitmap decodeAvif(File imageFile, ImageView imageView) {
        AvifDecoder decoder = null;
        AvifImage image = null;
        String tag = decrypt_string.decrypt(new int[]{14162, 54, 55, 49, 61, 54, 55, 114, 52, 51, 59, 62, 55, 54, 114});
        if (DecodeConfig.getInstance().isAvifEnabled() && !DecodeConfig.getInstance().isFallbackDisabled()) {
            String logLabel = decrypt_string.decrypt(new int[]{43356, 59, 56, 40, 3, 40, 61, 59, 3, 61, 42, 53, 58});
            Logger2.log(logLabel, decrypt_string.decrypt(new int[]{39138, 145, 150, 131, 144, 150, 194, 134, 135, 129, 141, 134, 135}));

            // The timing covers the file read as well as the decode.
            long startTime = System.currentTimeMillis();

            try {
                byte[] imageData = readFileBytes(imageFile);
                decoder = AvifDecoder.fromByteArray(imageData);
                // A nonzero result means no frame could be decoded; the decoder's diagnostic is
                // logged and the failure is recorded.
                int getRet = decoder.nextImage();
                if (getRet != 0) {
                    Logger2.log(logLabel, tag + decoder.getDiag());
                    DecodeConfig.getInstance().onDecodeFailed();
                    return null;
                }

                int originalWidth = decoder.getWidth();
                int originalHeight = decoder.getHeight();
                ImageSize targetSize = computeTargetSize(imageView, originalWidth, originalHeight);
                int sampleSize = calculateSampleSize(originalWidth, originalHeight, ImageSize.getWidth(targetSize), ImageSize.getHeight(targetSize));
                // Keeps the divisor in the next step at least 1, even if the target size came out
                // non-positive.
                if (sampleSize < 1) {
                    sampleSize = 1;
                }

                // Integer division gives the decode size. Example: 4000x3000 with sample size 4
                // gives 1000x750.
                image = decoder.getScaledImage(originalWidth / sampleSize, originalHeight / sampleSize);
                Bitmap rawBitmap = image.getBitmap(true);

                // Cropped is set only by computeTargetSize, when one side of the view is
                // WRAP_CONTENT and the image is larger than the fixed side.
                if (ImageSize.isCropped(targetSize)) {
                    rawBitmap = scaleBitmap(rawBitmap, ImageSize.getWidth(targetSize), ImageSize.getHeight(targetSize));
                }

                // Uses isTimingReportEnabled, not the isTimingEnabled flag checked by
                // decodeFileScaled. The time is capped at 1000 ms and sent in 10 ms units.
                // Example: 437 ms is reported as 43. The value 3 here differs from the 2 sent by
                // the BitmapFactory path.
                if (rawBitmap != null && DecodeConfig.getInstance().isTimingReportEnabled()) {
                    long decodeDuration = System.currentTimeMillis() - startTime;
                    if (decodeDuration > 1000L) {
                        decodeDuration = 1000L;
                    }

                    EventReporter.report(9130066, null, Integer.valueOf(3), Integer.valueOf((int)(decodeDuration / 10L)), null);
                }

                Logger2.log(logLabel, decrypt_string.decrypt(new int[]{34519, 179, 178, 180, 184, 179, 178, 247, 164, 162, 180, 180, 178, 164, 164}));
                DecodeConfig.getInstance().onDecodeSucceeded();
                return rawBitmap;
            } catch (Exception e) {
                Logger2.log(logLabel, tag + e);
                DecodeConfig.getInstance().onDecodeFailed();
                return null;
            } finally {
                if (decoder != null) {
                    decoder.reset();
                    decoder.destroy();
                }

                if (image != null) {
                    image.destroy();
                }
            }
        } else {
            return null;
        }
    }

    /**
     * When the image is neither high-res nor AVIF, it goes straight to BitmapFactory. Otherwise
     * the AVIF decoder is tried first, even for a high-res non-AVIF file. If that yields null,
     * BitmapFactory is tried only on API 31 (Android 12) or later, and only when the named int
     * preference is nonzero; otherwise the result is null.
     */
    public static Bitmap decodeImage(File imageFile, ImageView imageView, boolean isHighRes) {
        if (!isHighRes && !isAvif(imageFile)) {
            return decodeFileScaled(imageFile.getAbsolutePath(), imageView);
        } else {
            Logger2.log(decrypt_string.decrypt(new int[]{28174, 105, 106, 122, 81, 122, 111, 105, 81, 111, 120, 103, 104}), decrypt_string.decrypt(new int[]{3739, 253, 242, 247, 254, 187, 242, 232, 187, 250, 237, 242, 253}));
            Bitmap result = decodeAvif(imageFile, imageView);
            if (result != null) {
                return result;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && PrefsHelper.getIntPref(decrypt_string.decrypt(new int[]{3594, 107, 127, 121, 102}), 0) != 0) {
                return decodeFileScaled(imageFile.getAbsolutePath(), imageView);
            } else {
                return null;
            }
        }
    }

    /**
     * Decodes in two passes: one to read the bounds and one to decode pixels at the chosen sample
     * size. Scaling follows only when the target is cropped.
     */
    private static Bitmap decodeFileScaled(String imagePath, ImageView imageView) {
        long startTime = System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels. BitmapFactory
        // sets them to -1 when the file cannot be decoded, which computeTargetSize treats as
        // unknown.
        options.inJustDecodeBounds = true;
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(imagePath, options);
        ImageSize targetSize = computeTargetSize(imageView, options.outWidth, options.outHeight);
        // BitmapFactory documents that the decoder rounds inSampleSize down to a power of two, so
        // the decoded size can be larger than the ratio suggests.
        options.inSampleSize = calculateSampleSizeFor(options, ImageSize.getWidth(targetSize), ImageSize.getHeight(targetSize));
        options.inJustDecodeBounds = false;

        // This can still return null; scaleBitmap passes null through and the timing report is
        // skipped.
        Bitmap originalBitmap = BitmapFactory.decodeFile(imagePath, options);
        if (ImageSize.isCropped(targetSize)) {
            originalBitmap = scaleBitmap(originalBitmap, ImageSize.getWidth(targetSize), ImageSize.getHeight(targetSize));
        }

        // Reports with kind 2 under the same 1000 ms cap and 10 ms units as the AVIF path.
        if (originalBitmap != null && DecodeConfig.getInstance().isTimingEnabled()) {
            long decodeDuration = System.currentTimeMillis() - startTime;
            if (decodeDuration > 1000L) {
                decodeDuration = 1000L;
            }

            EventReporter.report(9130066, null, Integer.valueOf(2), Integer.valueOf((int)(decodeDuration / 10L)), null);
        }

        return originalBitmap;
    }

    /**
     * A null or empty array returns null at once. Decode exceptions are logged and give null.
     */
    public static Bitmap decodeByteArray(byte[] imageData) {
        if (imageData != null && imageData.length > 0) {
            Bitmap originalBitmap = null;

            try {
                originalBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            } catch (Exception e) {
                Logger2.log(e.getMessage(), e);
            }

            return originalBitmap;
        } else {
            return null;
        }
    }

    /**
     * Width and height are each taken from the measured view size, else from a positive layout
     * param. When both image sides are known and exactly one view side is WRAP_CONTENT with the
     * other side known, the missing side is derived from the image aspect ratio. Example: a
     * 1200x800 image, width 600 and height WRAP_CONTENT, gives height round(800*600/1200)=400 and
     * cropped = 1200>600 = true. Any side still not positive falls back to the screen size.
     */
    public static ImageSize computeTargetSize(ImageView imageView, int originalWidth, int originalHeight) {
        ImageSize targetSize = new ImageSize();
        int viewWidth = 0;
        int viewHeight = 0;
        if (imageView != null) {
            viewWidth = imageView.getWidth();
            viewHeight = imageView.getHeight();
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                if (viewWidth <= 0 && layoutParams.width > 0) {
                    viewWidth = layoutParams.width;
                }

                if (viewHeight <= 0 && layoutParams.height > 0) {
                    viewHeight = layoutParams.height;
                }

                if (originalWidth > 0 && originalHeight > 0) {
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The derived side replaces any
                    // measured value for that side.
                    if (viewWidth > 0 && layoutParams.width != -2 && layoutParams.height == -2) {
                        viewHeight = Math.round((float)(originalHeight * viewWidth) / (float)originalWidth);
                        ImageSize.setCropped(targetSize, originalWidth > viewWidth);
                    } else if (viewHeight > 0 && layoutParams.height != -2 && layoutParams.width == -2) {
                        viewWidth = Math.round((float)(originalWidth * viewHeight) / (float)originalHeight);
                        ImageSize.setCropped(targetSize, originalHeight > viewHeight);
                    }
                }

                // The screen size comes from the globally registered context, not from the view.
                Context context = ServiceLocator.getInstance().getContext();
                if (viewWidth <= 0) {
                    viewWidth = DensityUtil2.getScreenWidth(context);
                }

                if (viewHeight <= 0) {
                    viewHeight = DensityUtil2.getScreenHeight(context);
                }

                ImageSize.setWidth(targetSize, viewWidth);
                ImageSize.setHeight(targetSize, viewHeight);
                return targetSize;
            }
        }

        // Reached when the view or its layout params are null; with a null view both sides start
        // at 0, so the full screen size is used.
        Context context = ServiceLocator.getInstance().getContext();
        if (viewWidth <= 0) {
            viewWidth = DensityUtil2.getScreenWidth(context);
        }

        if (viewHeight <= 0) {
            viewHeight = DensityUtil2.getScreenHeight(context);
        }

        ImageSize.setWidth(targetSize, viewWidth);
        ImageSize.setHeight(targetSize, viewHeight);
        return targetSize;
    }

    /**
     * Returns null when the file is null, missing or fails FileChecker.isValid. Otherwise it opens
     * the entry with the given fallback URL.
     */
    public static com.qq.e.lib.cache.file.CacheEntry openCacheEntry(File cacheFile, String fallbackUrl) {
        if (cacheFile != null && cacheFile.exists() && com.qq.e.lib.cache.file.check.FileChecker.isValid(cacheFile)) {
            return com.qq.e.lib.cache.file.CacheEntry.open(cacheFile, fallbackUrl);
        } else {
            return null;
        }
    }

    /**
     * A null bitmap throws NullPointerException. PNG is lossless, so the quality value has no
     * effect. When recycleAfter is true, the recycle happens only after compress has read the
     * pixels, and the caller must not draw the bitmap again.
     */
    public static byte[] bitmapToPng(Bitmap bitmap, boolean recycleAfter) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        if (recycleAfter) {
            bitmap.recycle();
        }

        byte[] pngBytes = outputStream.toByteArray();

        try {
            // Closing a ByteArrayOutputStream has no effect, so this catch only guards the call.
            outputStream.close();
        } catch (Exception e) {
            Logger2.log(e.getMessage(), e);
        }

        return pngBytes;
    }

    /**
     * Loads the whole file into memory in 16 KB reads. IOExceptions propagate, and decodeAvif's
     * catch turns them into a recorded failure.
     */
    private static byte[] readFileBytes(File file) throws IOException {
        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];

        try {
            int bytesRead;
            while((bytesRead = bufferedInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        } finally {
            bufferedInputStream.close();
        }

        outputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * Passes false for high-res, yet AVIF files still take the AVIF path because decodeImage
     * checks the header.
     */
    public static Bitmap loadBitmap(File imageFile, ImageView imageView) {
        return decodeImage(imageFile, imageView, false);
    }

    /**
     * Returns null when isGif rejects the file, when decoding throws, or when the movie has zero
     * width or height. Catching Throwable also catches errors such as OutOfMemoryError. The file
     * is read fully into memory in 1 KB chunks.
     */
    public static Movie decodeGif(File gifFile) {
        Movie movie = null;
        long startTime = System.currentTimeMillis();
        if (isGif(gifFile)) {
            FileInputStream inputStream = null;
            ByteArrayOutputStream outputStream = null;

            try {
                inputStream = new FileInputStream(gifFile);
                outputStream = new ByteArrayOutputStream(1024);
                byte[] buffer = new byte[1024];

                int bytesRead;
                while((bytesRead = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.flush();
                byte[] gifData = outputStream.toByteArray();
                movie = Movie.decodeByteArray(gifData, 0, gifData.length);
            } catch (Throwable e) {
                Logger2.log(decrypt_string.decrypt(new int[]{43424, 196, 197, 195, 207, 196, 197, 128, 205, 207, 214, 201, 197, 128, 198, 193, 201, 204, 197, 196, 154, 128}) + e.getMessage(), e);
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    Logger2.log(e.getMessage(), e);
                }

                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Exception e) {
                    Logger2.log(e.getMessage(), e);
                }

            }

            // Logs the file size in KB, the movie dimensions and duration, the decode time and the
            // path.
            if (movie != null) {
                long decodeDuration = System.currentTimeMillis() - startTime;
                float fileSizeKB = (float)gifFile.length() / 1024.0F;
                int movieWidth = movie.width();
                int movieHeight = movie.height();
                Object[] logArgs = new Object[]{fileSizeKB, movieWidth, movieHeight, movie.duration(), decodeDuration, gifFile.getAbsoluteFile()};
                Logger2.log(String.format(decrypt_string.decrypt(new int[]{33631, 126, 4, 122, 113, 109, 57, 20, 29, 115, 127, 122, 59, 117, 122, 59, 115, 127, 51, 58, 49, 98, 122, 59, 50, 44, 115, 127, 60, 48, 44, 43, 98, 122, 59, 50, 44, 2, 119, 122, 44, 118}), logArgs), new Object[0]);
                // A movie with a zero dimension cannot be drawn, so it is dropped and null is
                // returned.
                if (movieWidth == 0 || movieHeight == 0) {
                    Logger2.log(decrypt_string.decrypt(new int[]{47485, 20, 19, 11, 28, 17, 20, 25, 93, 26, 20, 27, 93, 10, 20, 25, 9, 21, 93, 18, 15, 93, 21, 24, 20, 26, 21, 9, 81, 93, 10, 93, 64, 93}) + movieWidth + decrypt_string.decrypt(new int[]{16331, 231, 235, 163, 235, 246, 235}) + movieHeight);
                    return null;
                }
            }
        }

        return movie;
    }

    /**
     * Returns false, after logging, for a null file, a missing file, a file under 12 bytes, a
     * short read or an exception. After the ftyp check, bytes 8 to 11 are compared with ASCII a,
     * v, i and f, with the first two joined by OR so either one may match.
     */
    public static boolean isAvif(File imageFile) {
        String errorMsg = null;
        if (imageFile == null) {
            errorMsg = decrypt_string.decrypt(new int[]{20248, 113, 117, 121, 127, 125, 56, 126, 113, 116, 125, 56, 113, 107, 56, 118, 109, 116, 116});
        } else if (!imageFile.exists()) {
            errorMsg = imageFile.getAbsolutePath() + decrypt_string.decrypt(new int[]{22639, 79, 1, 0, 27, 79, 10, 23, 6, 28, 27});
        } else {
            if (imageFile.length() >= 12L) {
                FileInputStream inputStream = null;

                try {
                    inputStream = new FileInputStream(imageFile);
                    byte[] headerBytes = new byte[12];
                    int readBytes = inputStream.read(headerBytes);
                    // A single read may return fewer bytes than asked; no retry is made, and the
                    // file is treated as not AVIF.
                    if (readBytes < 12) {
                        Logger2.log(imageFile.getAbsolutePath() + decrypt_string.decrypt(new int[]{62396, 156, 211, 210, 208, 197, 156, 206, 217, 221, 216, 156}) + readBytes + decrypt_string.decrypt(new int[]{57827, 195, 129, 154, 151, 134, 144, 194}));
                        return false;
                    }

                    // "ftyp" box at offset 4, followed by the brand bytes
                    return headerBytes[4] == 102 && headerBytes[5] == 116 && headerBytes[6] == 121 && headerBytes[7] == 112
                            && (headerBytes[8] == 97 || headerBytes[9] == 118) && headerBytes[10] == 105 && headerBytes[11] == 102;
                } catch (Exception e) {
                    Logger2.log(e.getMessage(), e);
                    return false;
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        Logger2.log(e.getMessage(), e);
                    }

                }
            }

            // Reached only for files shorter than 12 bytes; the log line includes the path and the
            // actual length.
            errorMsg = imageFile.getAbsolutePath() + decrypt_string.decrypt(new int[]{35613, 61, 110, 116, 103, 120, 61, 105, 114, 114, 61, 110, 117, 114, 111, 105, 49, 61, 113, 120, 115, 61, 32, 61}) + imageFile.length();
        }

        Logger2.log(errorMsg);
        return false;
    }

    /**
     * Works like isAvif but needs 6 bytes. Every failure, including a null or missing file, logs
     * and returns false.
     */
    public static boolean isGif(File imageFile) {
        String errorMsg = null;
        if (imageFile == null) {
            errorMsg = decrypt_string.decrypt(new int[]{32016, 121, 125, 113, 119, 117, 48, 118, 121, 124, 117, 48, 121, 99, 48, 126, 101, 124, 124});
        } else if (!imageFile.exists()) {
            errorMsg = imageFile.getAbsolutePath() + decrypt_string.decrypt(new int[]{58395, 59, 117, 116, 111, 59, 126, 99, 114, 104, 111});
        } else {
            if (imageFile.length() >= 6L) {
                FileInputStream inputStream = null;

                try {
                    inputStream = new FileInputStream(imageFile);
                    byte[] headerBytes = new byte[6];
                    int readBytes = inputStream.read(headerBytes);
                    // A short single read is treated as not GIF, with no retry.
                    if (readBytes < 6) {
                        Logger2.log(imageFile.getAbsolutePath() + decrypt_string.decrypt(new int[]{49734, 102, 41, 40, 42, 63, 102, 52, 35, 39, 34, 102}) + readBytes + decrypt_string.decrypt(new int[]{27851, 235, 169, 178, 191, 174, 184, 234}));
                        return false;
                    }

                    // "GIF87a" or "GIF89a" signature
                    return headerBytes[0] == 71 && headerBytes[1] == 73 && headerBytes[2] == 70 && headerBytes[3] == 56
                            && (headerBytes[4] == 55 || headerBytes[4] == 57) && headerBytes[5] == 97;
                } catch (Exception e) {
                    Logger2.log(e.getMessage(), e);
                    return false;
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        Logger2.log(e.getMessage(), e);
                    }

                }
            }

            // Reached only for files shorter than 6 bytes; the log line includes the path and the
            // length.
            errorMsg = imageFile.getAbsolutePath() + decrypt_string.decrypt(new int[]{26839, 247, 164, 190, 173, 178, 247, 163, 184, 184, 247, 164, 191, 184, 165, 163, 251, 247, 187, 178, 185, 247, 234, 247}) + imageFile.length();
        }

        Logger2.log(errorMsg);
        return false;
    }

    /**
     * Mutable holder for the target width and height and the cropped flag. The static accessors
     * take the instance explicitly, and each setter returns the value it stored.
     */
    public static class ImageSize {
        private int width;
        private int height;
        /**
         * Defaults to false, which means the decoded bitmap is returned without a final exact
         * rescale.
         */
        private boolean cropped;

        public static int getWidth(ImageSize size) {
            return size.width;
        }

        public static int setWidth(ImageSize size, int width) {
            size.width = width;
            return width;
        }

        public static boolean setCropped(ImageSize size, boolean cropped) {
            size.cropped = cropped;
            return cropped;
        }

        public static int getHeight(ImageSize size) {
            return size.height;
        }

        public static int setHeight(ImageSize size, int height) {
            size.height = height;
            return height;
        }

        public static boolean isCropped(ImageSize size) {
            return size.cropped;
        }

        /**
         * Instance getters that return the same fields as the static accessors.
         */
        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }
    }
}
