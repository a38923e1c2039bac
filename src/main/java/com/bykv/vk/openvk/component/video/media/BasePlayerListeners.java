/*
 * Base class for players that keeps one listener of each of seven kinds, set through the
 * MediaListener2 setters and fired through the final notify methods. Each notify method copies its
 * field into a local before the null check, so the check and the call use the same reference even
 * if a setter or reset runs in between. A Throwable raised by a listener is caught and logged and
 * never reaches the player. notifyFilter and notifyError pass on the listener's boolean answer and
 * give false when no listener is set or it throws. reset clears all seven listeners but leaves the
 * enabled flag as it is.
 */
package com.bykv.vk.openvk.component.video.media;

import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.common.decrypt_string;

/**
 * 播放器回调拓展类
 **/
public abstract class BasePlayerListeners implements MediaListener2 {

    /**
     * Each kind holds at most one listener: a later setter call replaces the earlier one, and
     * passing null removes it.
     */
    private PrepareListener prepareListener;
    private CompletionListener completionListener;
    private ProgressListener progressListener;
    private BufferingListener bufferingListener;
    private SizeChangeListener sizeChangeListener;
    private FilterListener filterListener;
    private ErrorListener errorListener;

    /**
     * Written by setEnabled and readable by subclasses and other callers; nothing in this class
     * reads it.
     */
    public boolean enabled = false;

    public final void notifyCompletion() {
        try {
            // Reading the field once means a concurrent reset cannot null it between the check and
            // the call.
            CompletionListener completionListener = this.completionListener;
            if (completionListener != null) {
                completionListener.onCompletion(this);
            }
        } catch (Throwable tr) {
            // Catching Throwable also stops Errors thrown by the listener, so a faulty callback
            // cannot end the player's own call.
            Logger2.error(decrypt_string.decrypt(new int[]{24950,55,20,5,2,4,23,21,2,59,19,18,31,23,38,26,23,15,19,4}),decrypt_string.decrypt(new int[]{54602,11,40,57,62,56,43,41,62,7,47,46,35,43,26,38,43,51,47,56,100,36,37,62,35,44,51,5,36,26,56,47,58,43,56,47,46,106,47,56,56,37,56,112,106}),tr);
        }
    }

    public final void notifyPrepared() {
        try {
            PrepareListener prepareListener = this.prepareListener;
            if (prepareListener != null) {
                prepareListener.onPrepared(this);
            }
        } catch (Throwable tr) {
            Logger2.error(decrypt_string.decrypt(new int[]{2864,113,82,67,68,66,81,83,68,125,85,84,89,81,96,92,81,73,85,66}),decrypt_string.decrypt(new int[]{35607,86,117,100,99,101,118,116,99,90,114,115,126,118,71,123,118,110,114,101,57,121,120,99,126,113,110,88,121,68,114,114,124,84,120,122,103,123,114,99,114,55,114,101,101,120,101,45,55}),tr);
        }
    }

    public final void notifyBuffering() {
        try {
            BufferingListener bufferingListener = this.bufferingListener;
            if (bufferingListener != null) {
                bufferingListener.onBuffering(this);
            }
        } catch (Throwable tr) {
            Logger2.error(decrypt_string.decrypt(new int[]{36391,102,69,84,83,85,70,68,83,106,66,67,78,70,119,75,70,94,66,85}),decrypt_string.decrypt(new int[]{12295,70,101,116,115,117,102,100,115,74,98,99,110,102,87,107,102,126,98,117,41,105,104,115,110,97,126,72,105,68,104,106,119,107,98,115,110,104,105,39,98,117,117,104,117,61,39}),tr);
        }
    }

    /**
     * The value goes to the listener exactly as the caller gave it; no range or order is checked
     * here.
     */
    public final void notifyProgress(int progress) {
        try {
            ProgressListener progressListener = this.progressListener;
            if (progressListener != null) {
                progressListener.onProgress(this, progress);
            }
        } catch (Throwable tr) {
            Logger2.error(decrypt_string.decrypt(new int[]{31242,75,104,121,126,120,107,105,126,71,111,110,99,107,90,102,107,115,111,120}),decrypt_string.decrypt(new int[]{53483,170,137,152,159,153,138,136,159,166,142,143,130,138,187,135,138,146,142,153,197,133,132,159,130,141,146,164,133,169,158,141,141,142,153,130,133,140,190,155,143,138,159,142,203,142,153,153,132,153,209,203}),tr);
        }
    }

    /**
     * Width, height and the two sample aspect ratio parts are forwarded as given; no check is made
     * for zero or negative values.
     */
    public final void notifySizeChanged(int width, int height, int sarNum, int sarDen) {
        try {
            SizeChangeListener sizeChangeListener = this.sizeChangeListener;
            if (sizeChangeListener != null) {
                sizeChangeListener.onSizeChanged(this, width, height, sarNum, sarDen);
            }
        } catch (Throwable tr) {
            Logger2.error(decrypt_string.decrypt(new int[]{59593,136,171,186,189,187,168,170,189,132,172,173,160,168,153,165,168,176,172,187}),decrypt_string.decrypt(new int[]{55335,102,69,84,83,85,70,68,83,106,66,67,78,70,119,75,70,94,66,85,9,73,72,83,78,65,94,104,73,113,78,67,66,72,116,78,93,66,100,79,70,73,64,66,67,7,66,85,85,72,85,29,7}),tr);
        }
    }

    /**
     * The listener's result is returned as is; with no listener set the method falls through to
     * false.
     */
    public final boolean notifyFilter(int code, int msg) {
        try {
            FilterListener filterListener = this.filterListener;
            if (filterListener != null) {
                return filterListener.onFilter(this, code, msg);
            }
        } catch (Throwable tr) {
            Logger2.error(decrypt_string.decrypt(new int[]{52166,135,164,181,178,180,167,165,178,139,163,162,175,167,150,170,167,191,163,180}),decrypt_string.decrypt(new int[]{51899,250,217,200,207,201,218,216,207,246,222,223,210,218,235,215,218,194,222,201,149,213,212,207,210,221,194,244,213,254,201,201,212,201,155,222,201,201,212,201,129,155}),tr);
        }
        // Reached both when no filter listener is set and when the listener throws, so callers
        // cannot tell those cases apart.
        return false;
    }

    /**
     * Like notifyFilter, the boolean comes only from the listener; for example, a listener that
     * returns true makes this return true, and a missing listener gives false.
     */
    public final boolean notifyError(int code, int msg) {
        try {
            ErrorListener errorListener = this.errorListener;
            if (errorListener != null) {
                return errorListener.onError(this, code, msg);
            }
        } catch (Throwable tr) {
            Logger2.error(decrypt_string.decrypt(new int[]{48989,28,63,46,41,47,60,62,41,16,56,57,52,60,13,49,60,36,56,47}),decrypt_string.decrypt(new int[]{52315,26,57,40,47,41,58,56,47,22,62,63,50,58,11,55,58,34,62,41,117,53,52,47,50,61,34,20,53,18,53,61,52,123,62,41,41,52,41,97,123}),tr);
        }
        // Also reached after a listener exception, so a throwing error listener counts the same as
        // none.
        return false;
    }

    /**
     * Setters only store the reference; the listener is first called on the next matching notify.
     */
    @Override
    public final void setPrepareListener(PrepareListener prepareListener) {
        this.prepareListener = prepareListener;
    }

    @Override
    public final void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public final void setBufferingListener(BufferingListener bufferingListener) {
        this.bufferingListener = bufferingListener;
    }

    @Override
    public final void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public final void setSizeChangeListener(SizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    @Override
    public final void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public final void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Clears every listener so later notify calls do nothing, but enabled keeps its value.
     */
    public void reset() {
        this.completionListener = null;
        this.progressListener = null;
        this.bufferingListener = null;
        this.prepareListener = null;
        this.sizeChangeListener = null;
        this.filterListener = null;
        this.errorListener = null;
    }

    /**
     * Only stores the flag; no listener is told about the change.
     */
    @Override
    public void setEnabled(boolean status) {
        enabled = status;
    }
}
