package app.net.http;

/**
 * A failed request: transport error, error status or unreadable answer.
 */
public class ErrorInfo extends Exception {
    public final DialogBuilder response;

    public ErrorInfo(DialogBuilder response) {
        // The message is "status " plus the code, e.g. "status 404"; the response must not be
        // null.
        super("status " + response.statusCode);
        this.response = response;
    }

    public ErrorInfo(Throwable cause) {
        super(cause);
        // No answer was received, so response is null.
        this.response = null;
    }
}
