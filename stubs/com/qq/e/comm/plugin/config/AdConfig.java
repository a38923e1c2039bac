// Stand-in for the GDT SDK's settings record that its JSON config codec reads and writes (one text field per setting).
package com.qq.e.comm.plugin.config;

public class AdConfig {
    public String a, b, c, d, e, f, g, h, i, j;
    public String k, l, m, n, o, p, q, r, s, t;
    public String u, v, w, x, y, z, A, B, C, D;
    public String E, F, G, H, I, J, K, L, M, N;
    public String O, P, Q, R, S, T, U, V, W, X;
    public String Y, Z, a0, b0, c0, d0, e0, f0, g0, h0;
    public String i0, j0, k0, l0, m0, n0, o0, p0, q0, r0;
    public String s0, t0, u0, v0, w0, x0, y0, z0, A0, B0;
    public String C0, D0, E0, F0, G0, H0, I0, J0, K0, L0;
    public String M0, N0, O0, P0;
    // Named report values that the click reporters set; the codec carries only the lettered fields.
    public String acceleration, adIndex, adType, alpha, batteryLevel, bootTime, chargeState, clickCount;
    public String clickDelay, clickTime, clickable, downElapsed, downSpace, downTableInfo, downTableX, downTableY;
    public String downX, downY, duration, exposeArea, exposeCost, exposeInfo, exposeSpace, extraInfo;
    public String extraReported, flags, globalX, globalY, hasPackages, manufacturer, model, networkState;
    public String orientationX, orientationY, posId, posType, preloaded, pressDuration, pressure, providerValue;
    public String rewardMode, rewardType, sceneInfo, screenBrightness, screenX, screenY, sdkInt, sensorX;
    public String sensorY, sensorZ, shown, statsVersion, status, stayTime, touchSize, touchSource;
    public String type, upElapsed, upSpace, upTableInfo, upTableX, upTableY, upX, upY;
    public String viewHeight, viewIndex, viewWidth, visibleHeight, visibleWidth, volume;
    public String actionInfo, clickType, detail, extraFlag, extras, label, positionX, positionY, source, viewInfo;
}
