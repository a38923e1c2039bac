package app.apk.channel;

import java.nio.charset.StandardCharsets;

/**
 * Marks a channel written at the end of the zip comment: [channel][length, 2 bytes LE][KEY_BYTES].
 */
public final class ChannelConstants {
    /**
     * Eight ASCII bytes, which a reader looks for at the very end of the comment.
     */
    public static final byte[] KEY_BYTES = "CHANNEL1".getBytes(StandardCharsets.US_ASCII);

    private ChannelConstants() {
    }
}
