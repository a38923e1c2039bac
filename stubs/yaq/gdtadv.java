// Stand-in for the GDT SDK's native method bridge: each call runs a method body kept in the SDK's
// native library, which this build does not have, so every call gives the type's default.
package yaq;

public class gdtadv {

    public static void getVresult(int id, int flag, Object... args) {
    }

    public static boolean getZresult(int id, int flag, Object... args) {
        return false;
    }

    public static int getIresult(int id, int flag, Object... args) {
        return 0;
    }

    public static long getJresult(int id, int flag, Object... args) {
        return 0L;
    }

    public static Object getobjresult(int id, int flag, Object... args) {
        return null;
    }
}
