// Stand-in for the mediation SDK's controller command queue (calls held until the controller is ready).
package com.valnezo.sdk.controller;

import java.util.ArrayList;
import java.util.List;

public class CommandQueue {
    private final String name;
    private final List<Runnable> pending = new ArrayList<>();
    private boolean ready;

    public CommandQueue(String name) {
        this.name = name;
    }

    public void add(Runnable command) {
        synchronized (this) {
            if (!ready) {
                pending.add(command);
                return;
            }
        }
        command.run();
    }

    public synchronized void markReady() {
        ready = true;
    }

    public void flush() {
        List<Runnable> commands;
        synchronized (this) {
            commands = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable command : commands) {
            command.run();
        }
    }

    public synchronized void clear() {
        pending.clear();
    }
}
