/*
 * Sends one follow-up event when an activity is destroyed after a revenue report. execute reads
 * the owning MediationRevenueReporter's report flag through ActivityDestroyListener.owner. When
 * the flag is set, it sends one event through that reporter's loader and then clears the flag. The
 * event name comes from decodeString, a 16-round Feistel block routine that works in CipherUtil's
 * static round registers under CipherUtil.lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

public final class DeferredReportTask extends BaseTask {

    private final ActivityDestroyListener owner;

    public DeferredReportTask(final ActivityDestroyListener owner) {
        this.owner = owner;
    }

    @Override
    public void execute() throws Exception {
        // stateSeed is never written in this class, so next is always 104: stateIndex becomes 104
        // and the odd-value branch is skipped.
        int next = stateSeed + 103;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            MediationRevenueReporter.isReportEnabled(owner.owner);
            throw null;
        }
        // The event is sent before the flag is cleared, so later destroys send nothing until a
        // revenue report sets the flag again; access goes through static accessors because
        // reportEnabled is private.
        if (MediationRevenueReporter.isReportEnabled(owner.owner)) {
            // The length (getTapTimeout() >> 16) + 24 is 24 for any tap timeout below 65536.
            MediationRevenueReporter.getReporter(owner.owner).sendEvent(decodeString(new int[]{}, (ViewConfiguration.getTapTimeout() >> 16) + 24).intern());
            MediationRevenueReporter.setReportEnabled(owner.owner, false);
            stateIndex = (stateSeed + 7) % 128;
        }
    }

    private static int[] keyWords = {};
    private static int stateIndex = 0;
    private static int stateSeed = 1;

    /**
     * Each pair of ints is one 64-bit block, with the first word in roundC and the second in
     * roundB. Each of 16 rounds XORs a key into roundC, mixes it into roundB through tableMix and
     * swaps the halves; the last swap is then undone and keys[16] and keys[17] are folded in.
     * Output has two chars per int, cut to length, and wordArray needs an even length.
     */
    private static String decodeString(int[] wordArray, int length) {
        synchronized (CipherUtil.lock) {
            char[] inputBuffer = new char[4];
            char[] outputBuffer = new char[wordArray.length << 1];
            int[] keys = keyWords.clone();
            CipherUtil.roundA = 0;

            while (CipherUtil.roundA < wordArray.length) {
                inputBuffer[0] = (char) (wordArray[CipherUtil.roundA] >> 16);
                inputBuffer[1] = (char) wordArray[CipherUtil.roundA];
                inputBuffer[2] = (char) (wordArray[CipherUtil.roundA + 1] >> 16);
                inputBuffer[3] = (char) wordArray[CipherUtil.roundA + 1];
                CipherUtil.roundC = (inputBuffer[0] << 16) + inputBuffer[1];
                CipherUtil.roundB = (inputBuffer[2] << 16) + inputBuffer[3];
                CipherUtil.reverseArray(keys);
                int roundCount = 0;
                while (roundCount < 16) {
                    CipherUtil.roundC ^= keys[roundCount];
                    CipherUtil.roundB ^= CipherUtil.tableMix(CipherUtil.roundC);
                    int tempSwap = CipherUtil.roundC;
                    CipherUtil.roundC = CipherUtil.roundB;
                    CipherUtil.roundB = tempSwap;
                    roundCount++;
                }
                int swapTemp = CipherUtil.roundC;
                CipherUtil.roundC = CipherUtil.roundB;
                CipherUtil.roundB = swapTemp;
                CipherUtil.roundB ^= keys[16];
                CipherUtil.roundC ^= keys[17];
                inputBuffer[0] = (char) (CipherUtil.roundC >>> 16);
                inputBuffer[1] = (char) CipherUtil.roundC;
                inputBuffer[2] = (char) (CipherUtil.roundB >>> 16);
                inputBuffer[3] = (char) CipherUtil.roundB;
                CipherUtil.reverseArray(keys);
                outputBuffer[(CipherUtil.roundA << 1)] = inputBuffer[0];
                outputBuffer[(CipherUtil.roundA << 1) + 1] = inputBuffer[1];
                outputBuffer[(CipherUtil.roundA << 1) + 2] = inputBuffer[2];
                outputBuffer[(CipherUtil.roundA << 1) + 3] = inputBuffer[3];
                CipherUtil.roundA += 2;
            }
            return new String(outputBuffer, 0, length);
        }
    }
}
