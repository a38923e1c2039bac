package app.apk.channel.reader.result;

import java.util.HashMap;

public abstract class LoadStatus {
    public static final String ERROR_CATEGORY = "errCat";
    public static final String ERROR_CLASS = "errCLS";
    public static final String ERROR_PACKAGE = "errPkg";
    public static final String ERROR_MESSAGE = "errMsg";
    /**
     * Both stay null unless set; toMap adds error entries only when error is non-null.
     */
    public Exception error = null;
    public String detail = null;

    public abstract HashMap<String, String> toMap();
}
