/*
 * Keeps the latest battery percentage seen in a system broadcast, so collectors can read it at any
 * time without querying the battery. The constructor registers a receiver for the action decoded
 * in registerBatteryReceiver. Each matching broadcast recomputes the percentage and stores it
 * through setBatteryLevel. Until a broadcast arrives, or if registration fails, getBatteryLevel
 * returns 0.
 */
package app.battery.report;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.decrypt_string;

public class BatteryLevelTracker {
    /**
     * Starts at 0 and changes only through setBatteryLevel.
     */
    private int batteryLevel;

    public BatteryLevelTracker(Context context) {
        // Any failure to register is swallowed, leaving the level at 0 for the tracker's lifetime.
        try {
            registerBatteryReceiver(context);
        } catch (Throwable ignore) {
        }
    }

    private void registerBatteryReceiver(Context context) {
        // No reference to the receiver is kept, so this class never unregisters it.
        context.registerReceiver(new BatteryReceiver(), new IntentFilter(decrypt_string.decrypt(new int[]{
                38500,
                5,
                10,
                0,
                22,
                11,
                13,
                0,
                74,
                13,
                10,
                16,
                1,
                10,
                16,
                74,
                5,
                7,
                16,
                13,
                11,
                10,
                74,
                38,
                37,
                48,
                48,
                33,
                54,
                61,
                59,
                39,
                44,
                37,
                42,
                35,
                33,
                32
        })));
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * An inner class, so onReceive can reach the enclosing tracker through
     * BatteryLevelTracker.this.
     */
    public class BatteryReceiver extends BroadcastReceiver {
        private BatteryReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String batteryAction = decrypt_string.decrypt(new int[]{
                        62937,
                        184,
                        183,
                        189,
                        171,
                        182,
                        176,
                        189,
                        247,
                        176,
                        183,
                        173,
                        188,
                        183,
                        173,
                        247,
                        184,
                        186,
                        173,
                        176,
                        182,
                        183,
                        247,
                        155,
                        152,
                        141,
                        141,
                        156,
                        139,
                        128,
                        134,
                        154,
                        145,
                        152,
                        151,
                        158,
                        156,
                        157
                });
                // Intents whose action differs from the decoded one are ignored, and the stored
                // level is left as it was.
                if (!batteryAction.equals(intent.getAction()))
                    return;

                String levelKey = decrypt_string.decrypt(new int[]{
                        32215,
                        187,
                        178,
                        161,
                        178,
                        187
                });
                // A missing level extra reads as 0.
                int level = intent.getIntExtra(levelKey, 0);

                String scaleKey = decrypt_string.decrypt(new int[]{
                        5926,
                        85,
                        69,
                        71,
                        74,
                        67
                });
                // A missing scale defaults to 100, making level a direct percentage. Float
                // division then truncation: level 37 and scale 50 give 74, and level 1 and scale 3
                // give 33. With scale 0, the cast gives Integer.MAX_VALUE for a positive level and
                // 0 for level 0.
                int scale = intent.getIntExtra(scaleKey, 100);
                //计算当前剩余电量
                setBatteryLevel(BatteryLevelTracker.this, (int) (level * 100.0f / scale));
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Static setter that returns the stored value; the receiver uses it to write the private
     * field.
     */
    public static int setBatteryLevel(BatteryLevelTracker batteryLevelTracker, int batteryLevel) {
        batteryLevelTracker.batteryLevel = batteryLevel;
        return batteryLevel;
    }
}
