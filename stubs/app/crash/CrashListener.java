// Stand-in for the crash SDK's crash listener callback.
package app.crash;

public interface CrashListener {
    void onCrash(ChannelType type, String crashInfo, Thread thread);
}
