/*
 * Runs one ad request through an ordered series of AdLoadStage objects: a fixed first stage, the
 * default stage list, the caller's stage classes and a fixed last stage. Stage classes are
 * instantiated by reflection on each attempt. A stage that both applies and handles the request
 * ends its own list. One wrapped listener is shared by every stage.
 */
package com.qq.e.comm.plugin.chain;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.downloadconfirm.AdLoadListener;
import com.qq.e.comm.plugin.downloadconfirm.ListenerWrapper;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public class AdLoadChain implements AdLoadStep {
    /**
     * Read once when the class loads; the default is 500 ms.
     */
    private final static int delayMillis = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{23172, 240, 231, 224}), 500);
    private final static Class<AdLoadStage>[] defaultStages = new Class[]{DefaultStage.class};
    /**
     * Shared by both tryStages calls of one chain; once a RetryableStage reports skipped it stays
     * true, and every later stage then sees request.pending as false.
     */
    private boolean hasSkipped = false;
    private Class<AdLoadStage>[] stages;

    public AdLoadChain(Class<AdLoadStage>[] classes) {
        this.stages = classes;
    }

    private boolean tryStages(Class<AdLoadStage>[] classes, AdRequest request, AdLoadListener listener) {
        if (classes == null || classes.length == 0) return false;

        for (Class<AdLoadStage> stageClass : classes) {
            AdLoadStage stage;
            try {
                // Classes that cannot be instantiated, such as abstract ones or ones without an
                // accessible no-arg constructor, are passed over without notice.
                stage = stageClass.newInstance();
            } catch (Exception e) {
                continue;
            }
            request.pending = !hasSkipped;
            if (stage.isApplicable(request) && stage.handle(request, listener)) {
                return true;
            }

            if (stage instanceof RetryableStage) {
                hasSkipped = hasSkipped || ((RetryableStage) stage).isSkipped();
            }
        }
        return false;
    }

    @Override
    public void load(AdRequest request, AdLoadListener listener) {
        ListenerWrapper wrapper = new ListenerWrapper(listener);
        AdReporter.reportDownloadState(false, 0, request);
        AdLoadStage stage = new FirstStage();
        if (stage.isApplicable(request) && stage.handle(request, wrapper)) {
            return;
        }
        // The pause happens only when a default stage handled the request; the caller's stages are
        // tried afterwards anyway, and LastStage runs whether or not they succeeded.
        if (tryStages(defaultStages, request, wrapper) && delayMillis > 0) {
            try { Thread.sleep(delayMillis); } catch (InterruptedException ignore) {}
        }
        tryStages(this.stages, request, wrapper);
        stage = new LastStage();
        if (stage.isApplicable(request)) {
            stage.handle(request, wrapper);
        }
    }
}
