/*
 * Keeps one process-wide logger that sends events to a log writer and an event reporter. Both are
 * supplied by setup along with extra parameters and flags. log prints the event's tag and type
 * through the writer, then reports the event's id and text form through the reporter when one is
 * set. setup has to run before log, since the branch for a null event uses the writer without
 * checking it.
 */
package com.kwai.adclient.kscommerciallogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwai.adclient.kscommerciallogger.delegate.EventReporter;
import com.kwai.adclient.kscommerciallogger.delegate.LogWriter;
import com.kwai.adclient.kscommerciallogger.model.LogEvent;

import org.json.JSONObject;

@SuppressWarnings("unused")
public final class KsCommercialLogger {

    /**
     * Creates the instance on the first getInstance call and returns that same object afterwards.
     */
    private static final class InstanceHolder {
        private static KsCommercialLogger instance;

        public static KsCommercialLogger getInstance() {
            if (instance == null) {
                instance = new KsCommercialLogger();
            }
            return instance;
        }
    }

    public static KsCommercialLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 日志输出
     */
    private LogWriter logWriter;
    private EventReporter eventReporter;
    private JSONObject extraParams;
    /**
     * Both flags start false and, in this class, are read only through their getters.
     */
    private boolean isDebug = false;
    private boolean enabled = false;

    private KsCommercialLogger() {

    }

    public boolean isDebug() {
        return isDebug;
    }

    public JSONObject getExtraParams() {
        return extraParams;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Replaces all five settings at once, so a later call overrides every earlier value, including
     * setting extraParams to null.
     */
    public final void setup(@NonNull LogWriter logWriter,
                            @NonNull EventReporter eventReporter,
                            @Nullable JSONObject extraParams,
                            boolean isDebug, boolean enabled) {
        this.logWriter = logWriter;
        this.eventReporter = eventReporter;
        this.extraParams = extraParams;
        this.isDebug = isDebug;
        this.enabled = enabled;
    }

    @SuppressWarnings("SpellCheckingInspection")
    public void log(LogEvent logEvent) {
        // A null event prints an error and returns early, so nothing is reported.
        if (logEvent == null) {
            logWriter.printError(decrypt_string.decrypt(new int[]{60680, 67, 91, 75, 103, 101, 101, 109, 122, 107, 97, 105, 100, 68, 103, 111, 111, 109, 122}), decrypt_string.decrypt(new int[]{6957, 95, 65, 13, 95, 89, 97, 66, 74, 13, 68, 94, 13, 67, 88, 65, 65, 13, 93, 65, 72, 76, 94, 72, 13, 78, 69, 72, 78, 70, 13, 68, 89}));
            return;
        }
        logEvent(logEvent);
        // The reporter is optional: with none set, the event is only printed.
        if (eventReporter != null) {
            eventReporter.report(logEvent.getEventId(), logEvent.toString());
        }
    }

    private void logEvent(@NonNull LogEvent logEvent) {
        // Without a writer, nothing is printed, but log still reports the event.
        if (logWriter == null) {
            return;
        }
        String className = logEvent.getTag();
        // A missing type falls back to a fixed short text, so print always gets a type value.
        String pageUrl = logEvent.getType() == null ? decrypt_string.decrypt(new int[]{25467}) : logEvent.getType().value;
        String objUrl = logEvent.getSubType() == null ? null : logEvent.getSubType().value;
        String content = logEvent.getBizType() == null ? null : logEvent.getBizType().getValue();
        logEvent.getContent();
        String lOutData = LogUtils.toJsonString(logEvent.getData());
        String extra = LogUtils.toJsonString(logEvent.getExtra());
        logWriter.print(className, pageUrl);
    }

}
