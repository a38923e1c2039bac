/*
 * Base callback type whose methods are all empty or return fixed values, so subclasses override
 * only the hooks they need. In the sensor helpers in oe, f() acts as the gate for registration,
 * z() chooses whether to delegate, and u(Context, SensorEventListener, int, int) performs the
 * delegated registration.
 */
package com.bytedance.sdk.openadsdk.p;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorEventListener;

import org.json.JSONObject;

/**
 * 回调基类，方法默认均为空实现，由子类按需覆盖。
 */
public abstract class u {
    public it it() {
        return it.x;
    }

    public void c(JSONObject content) {
    }

    public void ci() {
    }

    public void ci(JSONObject content) {
    }

    public void d() {
    }

    public void d(JSONObject content) {
    }

    public void dr() {
    }

    public void dr(JSONObject content) {
    }

    public void f(Intent input) {
    }

    public void f(JSONObject content) {
    }

    public void f(boolean flag) {
    }

    /**
     * Default true, which lets oe register sensors when this handler is set.
     */
    public boolean f() {
        return true;
    }

    public void i(JSONObject content) {
    }

    public void it(JSONObject content) {
    }

    public void lb() {
    }

    public void lb(JSONObject content) {
    }

    public void ln() {
    }

    public void ln(JSONObject content) {
    }

    public void m(JSONObject content) {
    }

    public void ns(JSONObject content) {
    }

    public void oe() {
    }

    public void oe(JSONObject content) {
    }

    public void p(JSONObject content) {
    }

    public void u() {
    }

    public void u(int value) {
    }

    public void u(int code, String message) {
    }

    /**
     * 注册传感器监听。
     *
     * @param ctx    Android 上下文引用。
     * @param sensor 传感器监听器实例。
     * @param type   传感器类型标识。
     * @param delay  采样延迟规格。
     */
    public void u(Context ctx, SensorEventListener sensor, int type, int delay) {
    }

    public void u(Intent input) {
    }

    public void u(JSONObject content) {
    }

    public void u(boolean flag) {
    }

    public void x() {
    }

    public boolean x(JSONObject content) {
        // Default false for every input unless a subclass overrides it.
        return false;
    }

    public void xz() {
    }

    public void xz(JSONObject content) {
    }

    public void z(JSONObject content) {
    }

    public boolean z() {
        // Default false, so oe registers sensors through its own SensorManager instead of calling
        // this handler's u(Context, SensorEventListener, int, int).
        return false;
    }
}
