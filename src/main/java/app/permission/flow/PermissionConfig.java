package app.permission.flow;

/**
 * One entry of the privacy grid: the permission's short name, the permission it asks for and
 * the text that says why.
 */
public class PermissionConfig {
    private final String detail;
    private final String title;
    private final String message;

    /**
     * All three are Strings in the order detail, title, message, so swapped arguments still
     * compile.
     */
    public PermissionConfig(String detail, String title, String message) {
        this.detail = detail;
        this.title = title;
        this.message = message;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
