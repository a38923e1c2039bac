/*
 * Reads memory totals from a Debug.MemoryInfo by choosing one implementation when the class loads.
 * On API 19 (KitKat) and later, the static methods forward to the platform's total swappable PSS,
 * private clean and shared clean getters. Below API 19 they return -1.
 */
package app.crash;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Debug;

public class MemoryInfoCompat {
    /**
     * Public and non-final, so assigning another MemoryInfoBase changes what every static method
     * returns.
     */
    public static MemoryInfoBase impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            impl = new MemoryInfoApi19();
        } else {
            impl = new MemoryInfoBase();
        }
    }

    public static int swappablePss(Debug.MemoryInfo memoryInfo) {
        return impl.swappablePss(memoryInfo);
    }

    public static int privateClean(Debug.MemoryInfo memoryInfo) {
        return impl.privateClean(memoryInfo);
    }

    public static int sharedClean(Debug.MemoryInfo memoryInfo) {
        return impl.sharedClean(memoryInfo);
    }

    /**
     * The base results of -1 cannot be confused with a real kilobyte count, so a caller can tell
     * that the value is unavailable.
     */
    public static class MemoryInfoBase {
        private MemoryInfoBase() {
        }

        public int swappablePss(Debug.MemoryInfo memoryInfo) {
            return -1;
        }

        public int privateClean(Debug.MemoryInfo memoryInfo) {
            return -1;
        }

        public int sharedClean(Debug.MemoryInfo memoryInfo) {
            return -1;
        }
    }

    /**
     * Created only from the static block, and only when SDK_INT is 19 or higher, which matches the
     * API level these getters need.
     */
    @TargetApi(19)
    public static class MemoryInfoApi19 extends MemoryInfoBase {
        private MemoryInfoApi19() {
            super();
        }

        @Override
        public int swappablePss(Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalSwappablePss();
        }

        @Override
        public int privateClean(Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalPrivateClean();
        }

        @Override
        public int sharedClean(Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalSharedClean();
        }
    }
}
