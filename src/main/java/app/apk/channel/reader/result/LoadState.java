package app.apk.channel.reader.result;

public abstract class LoadState extends LoadStatus {
    public static final int STATUS_OK = 1;
    public static final int STATUS_PARTIAL = 2;
    public static final int STATUS_NONE = -1;
    /**
     * One shared instance; its public error and detail fields are seen by every holder.
     */
    public static final LoadState INVALID = new FileProber();

    public abstract boolean isValid();

    public abstract int getCode();

    public abstract String getChannel();
}
