/*
 * Shared constants: string flags "1" and "0" for enabled and disabled, and integer levels 1 to 3
 * from low to high.
 */
package ads.listener;

public class AdConstants {
    public interface StringFlags {
        String ENABLED = "1";
        String DISABLED = "0";
    }

    public interface IntLevels {
        int LOW = 1;
        int MEDIUM = 2;
        int HIGH = 3;
    }
}
