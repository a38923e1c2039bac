// Stand-in for the SuperAwesome SDK's version holder.
package tv.superawesome.sdk.publisher;

public class SAVersion {
    /**
     * Fixed string here; the real SDK returns its own version.
     */
    public static String getSDKVersionNumber() {
        return "9.0.0";
    }
}
