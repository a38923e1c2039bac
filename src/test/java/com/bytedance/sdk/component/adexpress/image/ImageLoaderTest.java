package com.bytedance.sdk.component.adexpress.image;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class ImageLoaderTest {
    /**
     * Zeroed 30-byte buffer with the encoded chunk tag copied in at offset 12 and the given flag
     * byte at offset 20.
     */
    private static byte[] webpHeader(byte flags) {
        byte[] data = new byte[30];
        byte[] chunk = decrypt_string.decrypt(new int[]{13331, 69, 67, 43, 75}).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(chunk, 0, data, 12, chunk.length);
        data[20] = flags;
        return data;
    }

    @Test
    public void animatedWebpNeedsTheExtendedChunkAndTheAnimationFlag() {
        assertTrue(ImageLoader.isAnimatedWebp(webpHeader((byte) 0x02), 0));
        assertFalse(ImageLoader.isAnimatedWebp(webpHeader((byte) 0x00), 0));
        // A zeroed 16-byte buffer has no chunk tag and must not count as animated.
        assertFalse(ImageLoader.isAnimatedWebp(new byte[16], 0));
    }
}
