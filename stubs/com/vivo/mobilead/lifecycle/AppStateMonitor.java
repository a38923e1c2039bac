// Stand-in for the vivo ad SDK's foreground/background monitor; it listens to the SDK's ActivityTracker.
package com.vivo.mobilead.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppStateMonitor {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();
    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    public interface StateListener {
        void onForeground();

        default void onBackground() {
        }
    }

    private AppStateMonitor() {
        ActivityTracker.getInstance().setListener(new ActivityTracker.ActivityListener() {
            @Override
            public void onForeground() {
                for (StateListener listener : listeners) {
                    listener.onForeground();
                }
            }

            @Override
            public void onBackground() {
                for (StateListener listener : listeners) {
                    listener.onBackground();
                }
            }
        });
    }

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isBackground() {
        return ActivityTracker.getInstance().isPaused();
    }

    public void addListener(StateListener listener) {
        listeners.add(listener);
    }
}
