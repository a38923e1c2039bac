// Stand-in for the vivo ad SDK's interaction animation settings (slide, click and shake).
package com.vivo.ad.model;

public class AnimationParams {
    private float scaleFactor = 1.0f;
    private float marginTop;
    private long clickDelay;
    private float cornerRadius;
    private long longClickDelay;
    private float marginStart;
    private float tiltSensitivity;
    private float shakeAmplitude;
    private float shakeAcceleration = 10.0f;
    private float shakeAngle = 35.0f;
    private int shakeTimes = 1;
    private long shakeInterval = 500;
    private long shakeDuration = 1000;
    private float shakeStrength = 1.0f;
    private float slideDistance = 10.0f;

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public void setClickDelay(long clickDelay) {
        this.clickDelay = clickDelay;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setLongClickDelay(long longClickDelay) {
        this.longClickDelay = longClickDelay;
    }

    public void setMarginStart(float marginStart) {
        this.marginStart = marginStart;
    }

    public void setTiltSensitivity(float tiltSensitivity) {
        this.tiltSensitivity = tiltSensitivity;
    }

    public void setShakeAmplitude(float shakeAmplitude) {
        this.shakeAmplitude = shakeAmplitude;
    }

    public float getShakeAcceleration() {
        return shakeAcceleration;
    }

    public float getShakeAngle() {
        return shakeAngle;
    }

    public int getShakeTimes() {
        return shakeTimes;
    }

    public long getShakeInterval() {
        return shakeInterval;
    }

    public long getShakeDuration() {
        return shakeDuration;
    }

    public float getShakeStrength() {
        return shakeStrength;
    }

    public float getSlideDistance() {
        return slideDistance;
    }

    public int getDistanceThreshold() {
        return (int) slideDistance;
    }
}
