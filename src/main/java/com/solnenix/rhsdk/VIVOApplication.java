/*
 * Proxy component whose only working hook, onProxyCreate, initializes VivoLoginManager from
 * SdkManager's parameters. It then registers a missed-order handler through CacheUtils. When the
 * handler receives order results, it logs them and passes them to checkOrder. checkOrder gathers
 * their transaction numbers and hands them to CacheUtils.checkOrders in one call. sendProp reports
 * a single transaction number as complete.
 */
package com.solnenix.rhsdk;

import android.content.Context;
import android.content.res.Configuration;

import com.common.decrypt_string;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;

import java.util.ArrayList;
import java.util.List;

import app.login.sdk.VivoLoginManager;
import app.login.sdk.SdkManager;
import app.login.sdk.SdkLogger;
import app.device.storage.CacheUtils;
import app.login.sdk.ProxyComponent;

public class VIVOApplication implements ProxyComponent {

    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyCreate() {
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{15419, 109, 114, 109, 116, 122, 75, 75, 87, 82, 88, 90, 79, 82, 84, 85, 27, 22, 22, 5, 27, 84, 85, 107, 73, 84, 67, 66, 120, 73, 94, 90, 79, 94}));
        // 初始化VIVO登录管理器
        VivoLoginManager.getInstance().init(SdkManager.getInstance().getSdkParams());

        // 初始化VIVO补单
        CacheUtils.registerMissOrderHandler(SdkManager.getInstance().getApplication(), mMissOrderEventHandler);
    }

    @Override
    public void onProxyTerminate() {

    }

    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List orderResultInfos) {
            // String concatenation prints the list's toString, or "null" if no list is passed.
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{25600, 114, 101, 103, 105, 115, 116, 101, 114,
                    79, 114, 100, 101, 114, 82, 101, 115, 117, 108, 116, 69, 118, 101, 110, 116, 72, 97,
                    110, 100, 108, 101, 114, 58, 32, 111, 114, 100, 101, 114, 82, 101, 115, 117, 108, 116,
                    73, 110, 102, 111, 115, 32, 61, 32}) + orderResultInfos);
            // 发道具
            checkOrder(orderResultInfos);
        }
    };

    private void sendProp(OrderResultInfo info) {
        // Reports the order's transaction number with the flag set to true.
        CacheUtils.reportOrderComplete(info.getTransNo(), true);
    }

    public void checkOrder(List<OrderResultInfo> orderResultInfos) {
        // A null or empty list returns early, so checkOrders is never called with an empty list.
        if (orderResultInfos == null || orderResultInfos.isEmpty()) {
            return;
        }
        List<String> transNos = new ArrayList<>();
        // Keeps the list's order and duplicates. For example, infos with transaction numbers T1,
        // T1, T2 produce a list of three entries.
        for (int i = 0; i < orderResultInfos.size(); i++) {
            transNos.add(orderResultInfos.get(i).getTransNo());
        }

        // Sends every transaction number in a single batch, not one call per order.
        CacheUtils.checkOrders(transNos);
    }
}
