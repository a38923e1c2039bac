package com.qq.e.comm.plugin.downloadconfirm;

import java.util.ArrayList;
import java.util.List;

/** A dialog result callback for tests: records each call as a word and answers confirm as told. */
public class RecordingCallback implements ResultCallback {
    /**
     * Calls in the order made, as words such as "shown true" or "confirm".
     */
    public final List<String> events = new ArrayList<>();
    private final boolean confirmAnswer;

    public RecordingCallback(boolean confirmAnswer) {
        this.confirmAnswer = confirmAnswer;
    }

    @Override
    public void onShown(boolean shown) {
        events.add("shown " + shown);
    }

    @Override
    public void onDismissed(boolean handled) {
        events.add("dismissed " + handled);
    }

    @Override
    public void onCancel() {
        events.add("cancel");
    }

    @Override
    public boolean onConfirm() {
        events.add("confirm");
        // The answer set in the constructor is returned on every confirm.
        return confirmAnswer;
    }
}
