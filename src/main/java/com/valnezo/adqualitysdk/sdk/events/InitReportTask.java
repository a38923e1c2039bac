/*
 * Final step of the init chain, scheduled off the main thread by InitResultHandler. It decodes a
 * fixed first argument and picks a second string: the start task's appKey, a decoded fallback when
 * appKey is null, or null when reporting is off. It dispatches both through the owner's
 * AdController, using PayloadBuilder.buildParams with the report sender, settings and empty flag.
 * When forceInit is set, it then flushes the AdController.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

public final class InitReportTask extends ReportTask {

    private static long xorKey = -7831816361021396026L;

    private InitResultHandler outer;
    /**
     * True when the earlier store lookup returned null or an empty string; passed on to
     * buildParams.
     */
    private boolean empty;

    private static int nextIndex = 1;
    private static int counter;

    public InitReportTask(InitResultHandler outer, boolean empty) {
        this.outer = outer;
        this.empty = empty;
    }

    // XORs each char with its position times the given key and the static key.
    private static String decodeString(String text, int num) {
        char[] chars = (text != null) ? text.toCharArray() : null;
        // Holds XorState.lock because the key and index it works with are shared static fields.
        synchronized (XorState.lock) {
            XorState.key = num;
            char[] result = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                int mask = XorState.key;
                XorState.index++;
                // Position i becomes chars[i] ^ (i * num) ^ xorKey cut to 16 bits; for example, i
                // = 0 gives chars[0] XOR the low 16 bits of xorKey.
                result[XorState.index-1] = (char)(chars[XorState.index-1] ^ (XorState.index-1) * mask ^ xorKey);
            }
            return new String(result);
        }
    }


    @Override
    public final void run() {
        // outer.outer.outer.outer walks from InitResultHandler through CpuTimeReporter and
        // InitDispatchTask to the InitStartTask whose fields drive this run.
        AdController adController = Config.getAdController(outer.outer.outer.outer.owner);
        int flagKeyOffset = 64625;
        int keyDerivationOffset = MotionEvent.axisFromString(decrypt_string.decrypt( new int[] { flagKeyOffset } ));
        int derivedKeyOffset = 54268 - keyDerivationOffset;
        String flagKey = decodeString(decrypt_string.decrypt( new int[] { 14330, 72776, 118705, 113561, 92066, 86950, 81828, 125862 } ), derivedKeyOffset).intern();
        String timeKey;
        if (outer.outer.outer.outer.reportEnabled) {
            int next = counter + 81;
            nextIndex = next % 128;
            if (next % 2 == 0) {
                throw new ArithmeticException(decrypt_string.decrypt( new int[] { 57669, 33, 44, 51, 44, 33, 32, 101, 39, 60, 101, 63, 32, 55, 42 }));
            }
            String appKey = outer.outer.outer.outer.appKey;
            // A null appKey falls back to a decoded constant.
            if (appKey == null) {
                int timestampOffset = 58363;
                int derivedOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + timestampOffset;
                timeKey = decodeString(decrypt_string.decrypt( new int[] { 50510, 126694, 68870, 76050, 83221 } ), derivedOffset).intern();
            } else {
                timeKey = appKey;
            }
        } else {
            counter = (nextIndex + 107) % 128;
            timeKey = null;
        }
        ReportSender reportSender = Config.getReportSender(outer.outer.outer.outer.owner);
        new SdkAdapters(Config.getSdkAdapters(outer.outer.outer.outer.owner));
        Config.getSdkAdapters(outer.outer.outer.outer.owner);
        // timeKey reaches buildParams as null when reportEnabled is false.
        adController.dispatch(flagKey, PayloadBuilder.buildParams(timeKey, reportSender, empty, Config.getSettings(outer.outer.outer.outer.owner)));
        // When forceInit is set, flush is called on a fresh AdController lookup after the
        // dispatch.
        if (outer.outer.outer.outer.forceInit) {
            Config.getAdController(outer.outer.outer.outer.owner).flush();
            nextIndex = (counter + 119) % 128;
        }
        counter = (nextIndex + 29) % 128;
    }
}
