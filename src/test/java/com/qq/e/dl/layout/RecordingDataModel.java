package com.qq.e.dl.layout;

import com.qq.e.dl.gesture.ActionEvent;

import java.util.ArrayList;
import java.util.List;

/** A data model for tests: keeps the actions dispatched to it and answers that it handled them. */
public class RecordingDataModel implements DataModel {
    /**
     * Actions are kept in dispatch order, and the list is public so tests can read it directly.
     */
    public final List<ActionEvent> dispatched = new ArrayList<>();

    @Override
    public void onStart(Component target, ActionEvent action) {
    }

    @Override
    public void onProgress(Component target, ActionEvent action, float progress) {
    }

    @Override
    public boolean onDispatch(Component target, ActionEvent action) {
        dispatched.add(action);
        // This always answers true, so every dispatched action is reported as handled.
        return true;
    }

    @Override
    public void onEnd(Component target, ActionEvent action) {
    }
}
