// Stand-in for the Pangle SDK's named, prioritised task.
package com.bytedance.sdk.component.thread;

public abstract class NamedTask implements Runnable, Comparable<NamedTask> {
    private String name;
    private int priority;

    public NamedTask() {
        this("default", 5);
    }

    public NamedTask(String name) {
        this(name, 5);
    }

    public NamedTask(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    // Higher priority first.
    @Override
    public int compareTo(NamedTask other) {
        return Integer.compare(other.priority, priority);
    }
}
