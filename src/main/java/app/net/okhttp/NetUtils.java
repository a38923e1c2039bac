package app.net.okhttp;

/**
 * Non-instantiable class with no members; its private constructor blocks creation.
 */
public final class NetUtils {

    private NetUtils() {
    }

}
