/*
 * Puts raw image bytes into an ImageView by choosing a decoder from the bytes themselves. GifView
 * instances take the bytes directly. For other views, a sniffed MIME type picks the drawable
 * factory path, a header flag picks the animated path, and everything else gets a static bitmap
 * decode. Both the drawable and animated paths fall back to the static decoder when their own
 * condition or API level is not met. Any throwable during loadImage is logged rather than
 * rethrown, so a bad image leaves the view as it was.
 */
package com.bytedance.sdk.component.adexpress.image;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.drawable.decode.DrawableFactory;
import com.bytedance.sdk.component.adexpress.widget.GifView;
import com.bytedance.sdk.component.ci.image.decode.Decoder;
import com.bytedance.sdk.component.utils.ImageTypeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ImageLoader {


    /**
     * Byte form of the chunk tag that isAnimatedWebp expects at offset 12, encoded once at class
     * load.
     */
    private static final byte[] chunkTag = toBytes(decrypt_string.decrypt(new int[]{13331,69,67,43,75}));

    public static void loadImage(ImageView imageView, byte[] imageData, int width, int height) {
        try {
            if (imageView instanceof GifView) {
                ((GifView) imageView).setData(imageData, false);
            } else {
                // Only the first getHeaderLength bytes are sniffed, and copyOfRange pads with
                // zeros if the data is shorter.
                String mimeType = ImageTypeUtils.getType(Arrays.copyOfRange(imageData, 0, ImageTypeUtils.getHeaderLength()));
                if (TextUtils.equals(decrypt_string.decrypt(new int[]{39207, 87, 73, 64}), mimeType)) {
                    loadWithDrawable(imageView, imageData, width, height);
                } else if (isAnimatedWebp(imageData, 0)) {
                    loadAnimatedImage(imageView, imageData, width, height);
                } else {
                    loadStaticImage(imageView, imageData, width, height);
                }

            }
        } catch (Throwable e) {
            LogUtils.log(decrypt_string.decrypt(new int[]{11296,105,77,65,71,69,108,79,65,68,117,84,73,76,83}), e.getMessage());
        }
    }

    private static void loadStaticImage(ImageView imageView, byte[] imageData, int width, int height) {
        // RGB_565 uses 2 bytes per pixel and drops alpha. The requested width and height are
        // passed as both target and limit sizes, with the view's scale type.
        Bitmap bitmap = new Decoder(width, height, imageView.getScaleType(), Bitmap.Config.RGB_565, width, height).decode(imageData);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    private static byte[] toBytes(String s) {
        try {
            return s.getBytes(decrypt_string.decrypt(new int[]{25650,115,97,113,123,123}));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset yields a one-byte zero array instead of throwing, so chunkTag
            // is always non-null.
            return new byte[1];
        }
    }

    private static void loadWithDrawable(ImageView imageView, byte[] imageData, int width, int height) {
        if (isWebp(imageData)) {
            imageView.setImageDrawable(DrawableFactory.create(ByteBuffer.wrap(imageData)));
        } else {
            loadStaticImage(imageView, imageData, width, height);
        }

    }

    /**
     * Decodes the whole byte array as a String with the platform charset, cuts it at the first
     * decrypted marker, and reports true only if a second marker occurs in that prefix at an index
     * above 0. A match at index 0 does not count. Null or empty input returns false.
     */
    public static boolean isWebp(byte[] data) {
        if (data != null && data.length > 0) {
            String headerStr = new String(data);
            headerStr = headerStr.substring(0, headerStr.indexOf(decrypt_string.decrypt(new int[]{35787,130,143,138,159})));
            int index = headerStr.indexOf(decrypt_string.decrypt(new int[]{31956,181,183,128,152}));
            if (index > 0) {
                return true;
            }
        }
        return false;
    }

    public static void loadAnimatedImage(ImageView imageView, byte[] imageData, int width, int height) {

        ByteBuffer byteBuffer = ByteBuffer.wrap(imageData);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
            try {
                Drawable drawable = ImageDecoder.decodeDrawable(source);
                // Only AnimatedImageDrawable needs start() to play, and other drawables from the
                // decoder are set as they are.
                if (drawable instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) drawable).start();
                }
                imageView.setImageDrawable(drawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // ImageDecoder needs API 28, so older devices get the single static bitmap path.
            loadStaticImage(imageView, imageData, width, height);
        }

    }

    /**
     * Checks whether a byte array contains animated webp data.
     *
     * @param bytes  Byte array that you want to check.
     * @param offset At what offset do we want to check animated webp.
     */
    public static boolean isAnimatedWebp(byte[] bytes, int offset) {
        try {
            // The tag must match at offset+12 and the flag byte sits at offset+20. Data no longer
            // than offset+20 bytes returns false even if the tag matched.
            boolean b = matchesAt(bytes, offset + 12, chunkTag);
            if (bytes.length > (offset + 20)) {
                int animatedFlagMask = 0x00000002;
                byte checkFlag = bytes[offset + 20];
                // Tests bit 0x02. For example, a flag byte of 0x12 gives 0x12 & 0x02 = 2, so the
                // flag counts as set.
                boolean flag = (checkFlag & animatedFlagMask) == animatedFlagMask;
                return (b && flag);
            } else {
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Returns true only if every byte of search equals data starting at offset. A null array or a
     * search that would run past the end of data returns false.
     */
    private static boolean matchesAt(byte[] data, int offset, byte[] search) {
        if (search == null || data == null) {
            return false;
        }
        if ((search.length + offset) > data.length) {
            return false;
        }
        for (int i = 0; i < search.length; i++) {
            if (data[(i + offset)] != search[i]) {
                return false;
            }
        }
        return true;
    }

}
