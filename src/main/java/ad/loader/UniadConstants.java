package ad.loader;

/**
 * State shared by the vivo ad code: sStatus is 0 while the SDK initialises, 1 after a failed
 * init and 2 once it is ready.
 */
public final class UniadConstants {
    /**
     * -1 before initialisation starts. Volatile because it is set and read on different threads.
     */
    public static volatile int sStatus = -1;

    private UniadConstants() {
    }
}
