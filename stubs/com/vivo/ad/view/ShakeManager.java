// Stand-in for the vivo ad SDK's shake detector (settings held; listening is a flag, no sensor here).
package com.vivo.ad.view;

import android.content.Context;

public class ShakeManager {
    private final Context context;
    private float shakeAcceleration;
    private float shakeAngle;
    private int shakeTimes;
    private long shakeInterval;
    private long shakeDuration;
    private float shakeStrength;
    private ShakeAnimationListener shakeListener;
    private boolean listening;
    private final float[] values = new float[3];

    public ShakeManager(Context context) {
        this.context = context;
    }

    public void setShakeAcceleration(float shakeAcceleration) {
        this.shakeAcceleration = shakeAcceleration;
    }

    public void setShakeAngle(float shakeAngle) {
        this.shakeAngle = shakeAngle;
    }

    public void setShakeTimes(int shakeTimes) {
        this.shakeTimes = shakeTimes;
    }

    public void setShakeInterval(long shakeInterval) {
        this.shakeInterval = shakeInterval;
    }

    public void setShakeDuration(long shakeDuration) {
        this.shakeDuration = shakeDuration;
    }

    public void setShakeStrength(float shakeStrength) {
        this.shakeStrength = shakeStrength;
    }

    public void setShakeListener(ShakeAnimationListener shakeListener) {
        this.shakeListener = shakeListener;
    }

    public void startListening() {
        listening = true;
    }

    public void stopListening() {
        listening = false;
    }

    /** The last sensor reading along x, y and z; none is read here, so it stays 0. */
    public float[] getValues() {
        return values;
    }

    public boolean isListening() {
        return listening;
    }
}
