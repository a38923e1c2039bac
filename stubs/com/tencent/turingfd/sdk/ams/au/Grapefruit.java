// Stand-in for the Turing risk SDK's feature switches (enabled ids listed in the cached config).
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.text.TextUtils;

import java.util.Set;
import java.util.TreeSet;

public class Grapefruit {
    public static final Grapefruit INSTANCE = new Grapefruit();

    public static final Grapefruit instance = INSTANCE;

    private final Set<Integer> enabled = new TreeSet<>();

    private volatile long loadCost;

    public void init(Context context) {
        long start = System.currentTimeMillis();
        update();
        loadCost = System.currentTimeMillis() - start;
    }

    public synchronized void update() {
        enabled.clear();
        String list = Grape.INSTANCE.getValue(Grape.KEY_LIST);
        if (TextUtils.isEmpty(list)) {
            return;
        }
        for (String id : list.split(",")) {
            try {
                enabled.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
            }
        }
    }

    public synchronized boolean isEnabled(int id) {
        return enabled.contains(id);
    }

    public synchronized String getSwitches() {
        return TextUtils.join(",", enabled);
    }

    public long getLoadCost(Context context) {
        return loadCost;
    }
}
