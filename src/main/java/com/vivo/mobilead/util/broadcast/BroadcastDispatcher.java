/*
 * A process-wide singleton that maps string keys to lists of ActionListener and relays one
 * broadcast action to them. Callers add listeners under a key, then call startListeningFor, which
 * registers a receiver if none is registered. Each received message goes to the listeners whose
 * key equals its data. While the app is in the background the message is stored per key and
 * replayed on return to the foreground. Removing the last listener unregisters the receiver,
 * clears all state and drops the singleton, so the next getInstance builds a new one.
 */
package com.vivo.mobilead.util.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.lifecycle.AppStateMonitor;
import com.vivo.mobilead.manager.SdkManager;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class BroadcastDispatcher {
    private BroadcastDispatcher() {
    }

    /**
     * Created on the first registration and reused if this instance registers again.
     */
    private ActionReceiver receiver;
    /**
     * Volatile for the double-checked locking in getInstance; release sets it back to null.
     */
    private static volatile BroadcastDispatcher instance;
    /**
     * Holds 0 while no receiver is registered and 1 while one is, so repeated register or release
     * calls do nothing.
     */
    private final AtomicInteger counter = new AtomicInteger(0);
    /**
     * Lists are CopyOnWriteArrayList inside a ConcurrentHashMap, so dispatch can iterate while
     * listeners are added or removed.
     */
    private Map<String, List<ActionListener>> listeners = new ConcurrentHashMap();
    /**
     * Created lazily and holds at most one message per key; a newer background message for the
     * same key replaces the older one.
     */
    private Map<String, ActionMessage> pendingEvents;

    public static BroadcastDispatcher getInstance() {
        if (instance == null) {
            synchronized (BroadcastDispatcher.class) {
                if (instance == null) {
                    instance = new BroadcastDispatcher();
                }
            }
        }
        return instance;
    }

    public boolean hasListener(String dataKey, ActionListener listener) {
        if (TextUtils.isEmpty(dataKey) || listener == null || this.listeners == null) {
            return false;
        }
        // Matches by identity, not equals.
        List<ActionListener> eventListeners = this.listeners.get(dataKey);
        if (eventListeners != null && eventListeners.size() > 0) {
            for (ActionListener actionListener : eventListeners) {
                if (actionListener == listener) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addListener(String dataKey, ActionListener listener) {
        // The same listener can be added twice under one key, and it then receives each message
        // twice.
        if (!TextUtils.isEmpty(dataKey) && listener != null && this.listeners != null) {
            if (!this.listeners.containsKey(dataKey)) {
                List<ActionListener> eventListeners = new CopyOnWriteArrayList();
                eventListeners.add(listener);
                this.listeners.put(dataKey, eventListeners);
            } else {
                List<ActionListener> existing = this.listeners.get(dataKey);
                if (existing != null) {
                    existing.add(listener);
                }
            }
        }
    }

    /**
     * Removes one occurrence of the listener from every list; a list left empty drops its key, and
     * an empty map triggers release.
     */
    public void removeListenerFromAll(ActionListener listener) {
        if (listener != null && this.listeners != null && this.listeners.size() > 0) {
            for (Map.Entry<String, List<ActionListener>> entry : this.listeners.entrySet()) {
                if (entry != null) {
                    List<ActionListener> listeners = entry.getValue();
                    if (listeners != null && listeners.size() > 0 && listeners.contains(listener)) {
                        listeners.remove(listener);
                        if (listeners.size() == 0) {
                            this.listeners.remove(entry.getKey());
                            if (this.listeners.size() == 0) {
                                release();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops every listener under the key at once.
     */
    public void removeListener(String dataKey) {
        if (!TextUtils.isEmpty(dataKey) && this.listeners != null && this.listeners.containsKey(dataKey)) {
            this.listeners.remove(dataKey);
            if (this.listeners.size() == 0) {
                release();
            }
        }
    }

    /**
     * Does nothing unless the key already has listeners, so addListener must come first.
     */
    public void startListeningFor(String dataKey) {
        if (!TextUtils.isEmpty(dataKey) && this.listeners != null && this.listeners.containsKey(dataKey)) {
            registerReceiver();
        }
    }

    private void registerReceiver() {
        if (this.counter.get() != 1) {
            this.counter.incrementAndGet();
            IntentFilter intentFilter = new IntentFilter();
            // The filter holds a single action; onReceive also compares the incoming action with
            // an expected value before dispatching.
            int[] action = {48373, 150, 154, 152, 219, 151, 151, 158, 219, 148, 133, 133, 134, 129, 154, 135, 144, 219, 148, 150, 129, 156, 154, 155, 219, 177, 176, 176, 165, 185, 188, 187, 190, 170, 166, 161, 180, 161, 160, 166, 170, 182, 180, 185, 185, 183, 180, 182, 190};
            intentFilter.addAction(decrypt_string.decrypt(action));
            if (this.receiver == null) {
                this.receiver = new ActionReceiver(new ActionListener() {
                    @Override
                    public void onAction(ActionMessage message) {
                        // Messages without data are ignored, since data is the routing key.
                        if (listeners != null && message != null && !TextUtils.isEmpty(message.getData())) {
                            for (Map.Entry entry : listeners.entrySet()) {
                                if (entry != null && message.getData().equals(entry.getKey())) {
                                    // The foreground or background check happens per message, at
                                    // delivery time.
                                    if (AppStateMonitor.getInstance().isBackground()) {
                                        // kept until the state callback delivers it
                                        if (pendingEvents == null) {
                                            pendingEvents = new ConcurrentHashMap();
                                        }
                                        pendingEvents.put(message.getData(), message);
                                    } else {
                                        if (entry.getValue() != null && ((List) entry.getValue()).size() > 0) {
                                            for (ActionListener actionListener : (List<ActionListener>) entry.getValue()) {
                                                if (actionListener != null) {
                                                    actionListener.onAction(message);
                                                }
                                            }
                                            continue;
                                        }
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                });
            }
            // Without a context nothing is registered, yet the counter is already 1, so later
            // calls do not retry until release runs.
            Context context = SdkManager.getInstance().getContext();
            if (context != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 a flags argument is passed.
                    context.registerReceiver(this.receiver, intentFilter, Context.RECEIVER_EXPORTED);
                } else {
                    context.registerReceiver(this.receiver, intentFilter);
                }
            }
            // The foreground callback walks the pending map; a stored message is replayed only if
            // its key still has listeners, otherwise it stays pending.
            AppStateMonitor.getInstance().addListener(new AppStateMonitor.StateListener() {
                @Override
                public void onForeground() {
                    if (pendingEvents != null) {
                        Iterator<Map.Entry<String, ActionMessage>> iterator = pendingEvents.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, ActionMessage> entry = iterator.next();
                            List<ActionListener> list;
                            if (entry != null && !TextUtils.isEmpty(entry.getKey()) && listeners != null && (list = listeners.get(entry.getKey())) != null && list.size() > 0) {
                                for (ActionListener actionListener : list) {
                                    ActionMessage actionMessage = entry.getValue();
                                    String key = entry.getKey();
                                    if (!(actionListener == null || actionMessage == null || TextUtils.isEmpty(key))) {
                                        // replay the earlier types before the stored one
                                        switch (actionMessage.getType()) {
                                            // For example, a stored type 3 message gives each
                                            // listener a type 1, then a type 2, then the stored
                                            // message; any type other than 1 to 3 reaches no
                                            // listener but is still removed.
                                            case 1:
                                                actionListener.onAction(actionMessage);
                                                break;
                                            case 2:
                                                actionListener.onAction(new ActionMessage(1, actionMessage.getData()));
                                                actionListener.onAction(actionMessage);
                                                break;
                                            case 3:
                                                actionListener.onAction(new ActionMessage(1, actionMessage.getData()));
                                                actionListener.onAction(new ActionMessage(2, actionMessage.getData()));
                                                actionListener.onAction(actionMessage);
                                                break;
                                        }
                                        // Removing while iterating is allowed on a
                                        // ConcurrentHashMap, and the entry keeps its value, so the
                                        // remaining listeners in the list still get the replay.
                                        if (pendingEvents != null) {
                                            pendingEvents.remove(key);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onBackground() {
                }
            });
        }
    }

    /**
     * The early return makes a second release call a no-op once the receiver is gone.
     */
    private void release() {
        if (this.counter.get() == 0) {
            return;
        }

        this.counter.decrementAndGet();
        if (this.receiver != null) {
            if (SdkManager.getInstance().getContext() != null) {
                SdkManager.getInstance().getContext().unregisterReceiver(this.receiver);
            }
        }
        if (pendingEvents != null) {
            pendingEvents.clear();
        }
        // After this, getInstance creates a new dispatcher, while callers holding the old
        // reference keep this detached instance.
        instance = null;
        if (this.listeners != null) {
            this.listeners.clear();
        }
    }

    /**
     * Forwards each intent with the expected action to a single listener as an ActionMessage.
     */
    public static class ActionReceiver extends BroadcastReceiver {
        private ActionListener listener;

        public ActionReceiver(ActionListener listener) {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                int[] expectedAction = {1074, 81, 93, 95, 28, 80, 80, 89, 28, 83, 66, 66, 65, 70, 93, 64, 87, 28, 83, 81, 70, 91, 93, 92, 28, 118, 119, 119, 98, 126, 123, 124, 121, 109, 97, 102, 115, 102, 103, 97, 109, 113, 115, 126, 126, 112, 115, 113, 121};
                // The constant is the receiver of equals, so a null action simply fails to match.
                if (decrypt_string.decrypt(expectedAction).equals(action) && this.listener != null) {
                    this.listener.onAction(new ActionMessage(intent));
                }
            }
        }
    }
}
