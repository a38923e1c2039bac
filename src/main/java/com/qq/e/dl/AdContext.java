/*
 * Holds per-render state for a layout: the Android context, a mode value, a page name, a count and
 * several collaborating objects. Callers set these through the setters and read them back through
 * the getters. The constructor refreshes screen metrics through ScreenUtil from the given context
 * before anything else is set.
 */
package com.qq.e.dl;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.dl.j.ScreenUtil;

public class AdContext {

    private final Context context;
    private int mode;
    private String pageName = decrypt_string.decrypt(new int[]{26704});
    private ReportInfo loader;
    private ImageSource builder;
    private AdItem2 sourceConfig;
    private Animator2 callback;
    private LevelNotifier handler;
    /**
     * Separate from callback even though it has the same type; each has its own setter and getter.
     */
    private Animator2 strategy;
    private int count;

    public AdContext(Context c) {
        context = c;
        // Screen metrics are refreshed from the given context each time a new instance is created.
        ScreenUtil.updateDisplay(c);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSourceConfig(AdItem2 sourceConfig) {
        this.sourceConfig = sourceConfig;
    }

    public void setLoader(ReportInfo report) {
        loader = report;
    }

    public void setBuilder(ImageSource b) {
        this.builder = b;
    }

    public void setCallback(Animator2 listener) {
        callback = listener;
    }

    public void setHandler(LevelNotifier handler) {
        this.handler = handler;
    }

    public void setStrategy(Animator2 strategy) {
        this.strategy = strategy;
    }

    public void setPageName(String name) {
        pageName = name;
    }

    public AdItem2 getSourceConfig() {
        return sourceConfig;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ReportInfo getLoader() {
        return loader;
    }

    public Context getContext() {
        return context;
    }

    public String getPageName() {
        return pageName;
    }

    public ImageSource getBuilder() {
        return builder;
    }

    public LevelNotifier getHandler() {
        return handler;
    }

    public Animator2 getCallback() {
        return callback;
    }

    public int getCount() {
        return count;
    }

    public Animator2 getStrategy() {
        return strategy;
    }

    /**
     * Only modes 1 and 2 count as running; 0, the default for a new instance, and every other
     * value do not.
     */
    public boolean isRunning() {
        return mode == 2 || mode == 1;
    }
}
