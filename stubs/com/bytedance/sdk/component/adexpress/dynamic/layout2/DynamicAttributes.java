// Stand-in for the Pangle express SDK's animation settings of a dynamic-layout element.
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

public class DynamicAttributes {
    private String animationType;
    private double duration;
    private double startDelay;
    private double repeatInterval;
    private int iterationCount;
    private String direction;
    private String interpolatorType;
    private String bounceType;
    private float bounceHeight;
    private int bounceTagValue;
    private double firstTarget;
    private double secondTarget;
    private int dissolveTagValue;
    private float startAlpha;
    private float endAlpha;
    private String initState;
    private int focus;
    private int fadeMode;
    private int flipMode;
    private float shakeDistance;
    private float translateX;
    private float translateY;

    public String getAnimationType() {
        return animationType;
    }

    public void setAnimationType(String animationType) {
        this.animationType = animationType;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getStartDelay() {
        return startDelay;
    }

    public void setStartDelay(double startDelay) {
        this.startDelay = startDelay;
    }

    public double getRepeatInterval() {
        return repeatInterval;
    }

    public void setRepeatInterval(double repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public int getIterationCount() {
        return iterationCount;
    }

    public void setIterationCount(int iterationCount) {
        this.iterationCount = iterationCount;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getInterpolatorType() {
        return interpolatorType;
    }

    public void setInterpolatorType(String interpolatorType) {
        this.interpolatorType = interpolatorType;
    }

    public String getBounceType() {
        return bounceType;
    }

    public void setBounceType(String bounceType) {
        this.bounceType = bounceType;
    }

    public float getBounceHeight() {
        return bounceHeight;
    }

    public void setBounceHeight(float bounceHeight) {
        this.bounceHeight = bounceHeight;
    }

    public int getBounceTagValue() {
        return bounceTagValue;
    }

    public void setBounceTagValue(int bounceTagValue) {
        this.bounceTagValue = bounceTagValue;
    }

    public double getFirstTarget() {
        return firstTarget;
    }

    public void setFirstTarget(double firstTarget) {
        this.firstTarget = firstTarget;
    }

    public double getSecondTarget() {
        return secondTarget;
    }

    public void setSecondTarget(double secondTarget) {
        this.secondTarget = secondTarget;
    }

    public int getDissolveTagValue() {
        return dissolveTagValue;
    }

    public void setDissolveTagValue(int dissolveTagValue) {
        this.dissolveTagValue = dissolveTagValue;
    }

    public float getStartAlpha() {
        return startAlpha;
    }

    public void setStartAlpha(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    public float getEndAlpha() {
        return endAlpha;
    }

    public void setEndAlpha(float endAlpha) {
        this.endAlpha = endAlpha;
    }

    public String getInitState() {
        return initState;
    }

    public void setInitState(String initState) {
        this.initState = initState;
    }

    public int getFocus() {
        return focus;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public int getFadeMode() {
        return fadeMode;
    }

    public void setFadeMode(int fadeMode) {
        this.fadeMode = fadeMode;
    }

    public int getFlipMode() {
        return flipMode;
    }

    public void setFlipMode(int flipMode) {
        this.flipMode = flipMode;
    }

    public float getShakeDistance() {
        return shakeDistance;
    }

    public void setShakeDistance(float shakeDistance) {
        this.shakeDistance = shakeDistance;
    }

    public float getTranslateX() {
        return translateX;
    }

    public void setTranslateX(float translateX) {
        this.translateX = translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
    }
}
