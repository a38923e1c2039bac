package app.net.http;

/**
 * The answer arrived but could not be parsed.
 */
public class SdkCallback2 extends ErrorInfo {
    /**
     * Only the cause is kept; response is null.
     */
    public SdkCallback2(Throwable cause) {
        super(cause);
    }
}
