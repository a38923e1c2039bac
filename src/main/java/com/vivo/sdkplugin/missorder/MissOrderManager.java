/*
 * Fetches a list of orders from a remote endpoint and turns each entry into an OrderResultInfo
 * with a CP order number and a transaction number. It records those transaction numbers, reports
 * an event and passes the list to the handler. Later calls can then check given numbers against
 * the recorded list, send a completion command for them to the service through CommandClient, or
 * report them to a second endpoint. The only shared state is the transNos list, which
 * dispatchMissOrders replaces through setTransNos, so containsAnyTransNo returns false until a
 * dispatch has recorded numbers.
 */
package com.vivo.sdkplugin.missorder;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.NamedEntry;
import com.vivo.unionsdk.auth.AccountStore;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.QueryOrderCommand;
import com.vivo.unionsdk.cmd.SendCompleteOrderCommand;
import com.vivo.unionsdk.media.BaseParser;
import com.vivo.unionsdk.media.DataLoadListener;
import com.vivo.unionsdk.media.DataLoader;
import com.vivo.unionsdk.media.DataResult;
import com.vivo.unionsdk.media.ServiceStatus;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.report.DeviceInfoProvider;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.web.CookieUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 丢单逻辑
 */
public class MissOrderManager {
    /** 最大可处理的交易流水号个数 **/
    private static final int MAX_TRANSNO_NUM = 100;
    /**
     * Receives the parsed orders; when it is null, dispatchMissOrders returns before parsing
     * anything, so nothing is recorded.
     */
    private MissOrderEventHandler handler;
    /**
     * Supplies the package name, device ids, package version and event-reporting context for every
     * request.
     */
    private Context context;
    /**
     * Last recorded transaction numbers; the field is final, so setTransNos changes its contents
     * in place and never swaps the reference.
     */
    private final List<String> transNos = new ArrayList<String>();

    public MissOrderManager(Context context, MissOrderEventHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    /*
     * 交易流水号连接成字符串，最多取前 MAX_TRANSNO_NUM 个，空项跳过
     */
    private String joinTransNos(List<String> transNos) {
        // Null here is treated by both callers as empty through TextUtils.isEmpty, so they return
        // without sending anything.
        if (transNos == null || transNos.isEmpty()) {
            return null;
        }
        int size = transNos.size();
        // Only the first 100 entries are examined; with 150 entries, entries 100 to 149 are
        // ignored. Empty entries inside that window are skipped but do not widen it, so fewer than
        // 100 numbers may be joined.
        size = Math.min(size, MAX_TRANSNO_NUM);
        StringBuffer transNo = new StringBuffer();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(transNos.get(i))) {
                // The separator goes only between kept items, so there is none at the start or
                // end; ["a", "", "b"] yields "a", separator, "b".
                if (transNo.length() > 0) {
                    transNo.append(decrypt_string.decrypt(new int[] {65213, 193}));
                }

                transNo.append(transNos.get(i));
            }
        }
        // If every examined entry was empty, this is an empty string rather than null, and callers
        // stop the same way.
        return transNo.toString();
    }

    /**
     * 判断是否包含已记录的交易流水号
     * @param others 交易流水号列表
     */
    public boolean containsAnyTransNo(List<String> others) {
        // An empty recorded list means nothing can match, so this returns false without comparing.
        if (transNos.size() == 0 || others == null || others.size() == 0) {
            return false;
        }

        try {
            // disjoint compares with equals and is true when the two lists share no element; one
            // shared number is enough to return true.
            if (Collections.disjoint(others, transNos)) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            LOG.e(decrypt_string.decrypt(new int[] {65017, 171, 156, 182, 139, 157, 156, 139, 177, 156, 149, 137, 156, 139}),
                    decrypt_string.decrypt(new int[] {39837, 245, 252, 238, 208, 244, 229, 248, 249, 216, 241, 248, 240, 248, 243, 233, 238}), e);
            return false;
        }
    }

    /**
     * 丢单处理函数
     * @param transNos 交易流水号列表
     */
    public void sendCompleteOrder(List<String> transNos) {
        // Entries are joined exactly as reportMissOrders joins them, with the same 100-entry cap
        // and the same skipping of empty items.
        String transStr = joinTransNos(transNos);
        if (TextUtils.isEmpty(transStr)) {
            return;
        }

        // 成功的交易号记录，向服务发送请求发协议
        SendCompleteOrderCommand command = new SendCompleteOrderCommand();
        // The whole joined string is the command's single parameter.
        command.setParams(transStr);
        // 发送给服务
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
    }

    public void setTransNos(List<String> transNos) {
        // A null list leaves the previously recorded numbers unchanged; an empty list clears them.
        if (null == transNos) {
            return;
        }

        try {
            // Clearing before addAll makes this a replacement, not a merge, so only the latest
            // dispatch's numbers are kept.
            this.transNos.clear();
            this.transNos.addAll(transNos);
        } catch (Exception e) {
            LOG.e(decrypt_string.decrypt(new int[] {54866, 0, 55, 29, 32, 54, 55, 32, 26, 55, 62, 34, 55, 32}),
                    decrypt_string.decrypt(new int[] {58261, 230, 240, 225, 214, 224, 231, 231, 240, 251, 225, 218, 231, 241, 240, 231, 217, 252, 230, 225}), e);
        }
    }
    
    
    /**
     * 上报丢单
     * @param list 交易流水号列表
     */
    public void reportMissOrders(List<String> list, final String reportFlag) {
        // Nothing is sent if no non-empty number is among the first 100 entries.
        String transStr = joinTransNos(list);
        if (TextUtils.isEmpty(transStr)) {
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        // 公共参数
        // 填充设备信息
        DeviceInfoProvider.fillDeviceIds(params, context);

        // The same common parameters are built again in requestMissOrders; a key changed in one
        // place must also be changed in the other.
        String unionVersion = Helpers.formatPackageVersion(context);
        params.put(decrypt_string.decrypt(new int[] {37377, 114, 101, 106, 87, 100, 115, 114, 104, 110, 111}), unionVersion);
        // This key carries a fixed value, not one read from the device.
        params.put(decrypt_string.decrypt(new int[] {26449, 48, 33, 58, 7, 52, 35, 34, 56, 62, 63}), decrypt_string.decrypt(new int[] {4226, 227, 242, 233, 221, 230, 231, 228, 227, 247, 238, 246}));
        
        String packageName = context.getPackageName();
        params.put(decrypt_string.decrypt(new int[] {29479, 87, 70, 68, 76, 70, 64, 66, 105, 70, 74, 66}), packageName);
        
        String productName = Device.getProductName();
        params.put(decrypt_string.decrypt(new int[] {27336, 165, 167, 172, 173, 164}), productName);
        // 公共参数添加完毕

        params.put(decrypt_string.decrypt(new int[] {47788, 195, 222, 200, 201, 222, 226, 217, 193, 206, 201, 222}), transStr);
        // The plugin key comes from the cookie-stored pay info here, and is left out when that
        // info is absent.
        PluginInfo pluginInfo = CookieUtils.getPayInfo(NamedEntry.PAY_INFO);
        if (pluginInfo != null) {
            String pluginKey = pluginInfo.getPluginKey();
            params.put(decrypt_string.decrypt(new int[] {20580, 11, 20, 1, 10, 13, 0}), pluginKey);
        }
        
        // 上报丢单标志
        params.put(decrypt_string.decrypt(new int[] {16198, 39, 54, 54, 15, 34}), reportFlag);

        // The load is asynchronous and its outcome is only logged; the parser ignores the response
        // body and returns an empty DataResult.
        DataLoader.load(NamedEntry.MISS_ORDER_REPORT_URL, params, new DataLoadListener() {
            @Override
            public void onDataLoadSucceeded(DataResult result) {
                LOG.d(decrypt_string.decrypt(new int[] {14369, 115, 68, 110, 83, 69, 68, 83, 105, 68, 77, 81, 68, 83}),
                        decrypt_string.decrypt(new int[] {48821, 197, 218, 198, 193, 149, 218, 199, 209, 208, 199, 149, 198, 192, 214, 214, 208, 198, 198}));
            }

            @Override
            public void onDataLoadFailed(ServiceStatus error) {
                LOG.d(decrypt_string.decrypt(new int[] {5604, 182, 129, 171, 150, 128, 129, 150, 172, 129, 136, 148, 129, 150}),
                        decrypt_string.decrypt(new int[] {50818, 242, 237, 241, 246, 162, 237, 240, 230, 231, 240, 162, 228, 227, 235, 238}));
            }
        }, new BaseParser() {
            @Override
            public DataResult parseData(JSONObject object) {
                return new DataResult();
            }
        });
    }
    
    /**
     * 向渠道发起丢单查询命令
     */
    public void queryMissOrders() {
        // The command carries no parameters and is addressed only by this app's package name.
        QueryOrderCommand command = new QueryOrderCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
    }

    /**
     * 从平台获取丢单列表
     * @param autoHandle 当前未使用
     * @param reportFlag 上报标志
     */
    public void requestMissOrders(final String autoHandle, final String reportFlag) {
        // autoHandle is not read anywhere in this method.
        HashMap<String, String> params = new HashMap<String, String>();
        // 公共参数
        // 填充设备信息
        DeviceInfoProvider.fillDeviceIds(params, context);

        String unionVersion = Helpers.formatPackageVersion(context);
        params.put(decrypt_string.decrypt(new int[] {52854, 5, 18, 29, 32, 19, 4, 5, 31, 25, 24}), unionVersion);
        params.put(decrypt_string.decrypt(new int[] {54205, 220, 205, 214, 235, 216, 207, 206, 212, 210, 211}), decrypt_string.decrypt(new int[] {32131, 226, 243, 232, 220, 231, 230, 229, 226, 246, 239, 247}));
        
        String packageName = context.getPackageName();
        params.put(decrypt_string.decrypt(new int[] {5974, 38, 55, 53, 61, 55, 49, 51, 24, 55, 59, 51}), packageName);
        
        String productName = Device.getProductName();
        params.put(decrypt_string.decrypt(new int[] {57583, 130, 128, 139, 138, 131}), productName);
        // 公共参数添加完毕

        PluginInfo mPluginInfo = AccountStore.getInstance().getPluginInfo();
        // Unlike reportMissOrders, the plugin key comes from AccountStore, and is skipped if no
        // plugin info is stored.
        if (mPluginInfo != null) {
            String pluginKey = mPluginInfo.getPluginKey();
            params.put(decrypt_string.decrypt(new int[] {47371, 100, 123, 110, 101, 98, 111}), pluginKey);
        }

        params.put(decrypt_string.decrypt(new int[] {23359, 94, 79, 79, 118, 91}), reportFlag);

        // Orders are delivered only through the parser below; both listener callbacks only write a
        // log line.
        DataLoader.load(NamedEntry.MISS_ORDER_REQUEST_URL, params, new DataLoadListener() {
            @Override
            public void onDataLoadSucceeded(DataResult result) {
                LOG.d(decrypt_string.decrypt(new int[] {55438, 220, 235, 193, 252, 234, 235, 252, 198, 235, 226, 254, 235, 252}),
                        decrypt_string.decrypt(new int[] {54853, 52, 48, 32, 55, 60, 101, 42, 55, 33, 32, 55, 101, 54, 48, 38, 38, 32, 54, 54}));
            }

            @Override
            public void onDataLoadFailed(ServiceStatus error) {
                LOG.d(decrypt_string.decrypt(new int[] {53427, 225, 214, 252, 193, 215, 214, 193, 251, 214, 223, 195, 214, 193}),
                        decrypt_string.decrypt(new int[] {28331, 218, 222, 206, 217, 210, 139, 196, 217, 207, 206, 217, 139, 205, 202, 194, 199}));
            }
        }, new BaseParser() {
            @Override
            public DataResult parseData(JSONObject jsonObject) throws JSONException {
                // getJSONArray throws JSONException when the key is missing or not an array, and
                // that exception leaves parseData.
                JSONArray orderArray = jsonObject.getJSONArray(decrypt_string.decrypt(new int[] {16293, 193, 196, 209, 196}));
                if (orderArray == null) {
                    LOG.e(decrypt_string.decrypt(new int[] {56407, 5, 50, 24, 37, 51, 50, 37, 31, 50, 59, 39, 50, 37}),
                            decrypt_string.decrypt(new int[] {12978, 220, 221, 146, 214, 211, 198, 211, 146, 192, 215, 193, 194, 221, 220, 193, 215, 156}));
                    return null;
                }

                // The array is turned back into a string and parsed again by dispatchMissOrders,
                // so the same method serves callers that already hold the JSON as text. parseData
                // returns null either way.
                MissOrderManager.this.dispatchMissOrders(orderArray.toString());
                return null;
            }
        });
    }

    /**
     * 解析丢单结果
     * @param json 丢单查询结果
     */
    public void dispatchMissOrders(String json) {
        // Key used to read each entry's transaction number, both for the OrderResultInfo and for
        // the reported string.
        String block = decrypt_string.decrypt(new int[] {44084, 91, 70, 80, 81, 70, 122, 65, 89, 86, 81, 70});
        if (TextUtils.isEmpty(json)) {
            return;
        }
        if (handler == null) {
            return;
        }
        try {
            List<OrderResultInfo> infoList = new ArrayList<OrderResultInfo>();
            List<String> transList = new ArrayList<String>();
            JSONArray array = new JSONArray(json);
            StringBuilder transNoBuilder = new StringBuilder();
            for (int i = 0; i < array.length(); ++i) {
                // Each entry must be a JSON object holding both keys; a missing key throws
                // JSONException and ends the whole dispatch, so no partial list is recorded or
                // handled.
                JSONObject object = (JSONObject) array.get(i);
                OrderResultInfo.Builder builder = new OrderResultInfo.Builder();
                OrderResultInfo info = builder.cpOrderNumber(object.getString(decrypt_string
                        .decrypt(new int[] {32446, 221, 206, 241, 204, 218, 219, 204, 240, 203, 211, 220, 219, 204})))
                        .transNo(object.getString(block)).build();
                infoList.add(info);
                transList.add(info.getTransNo());
                // A separator is appended after every entry except the last, so three entries give
                // two separators.
                transNoBuilder.append(object.getString(block));
                if (i < array.length() - 1) {
                    transNoBuilder.append(decrypt_string.decrypt(new int[] {8200, 36}));
                }
            }
            // An empty array records, reports and dispatches nothing, and keeps the earlier
            // transNos.
            if (infoList.isEmpty()) {
                return;
            }
            // The event carries one argument: all transaction numbers joined into a single string.
            EventReporter.reportWithArgs(context, decrypt_string.decrypt(new int[] {30606, 183, 190, 188, 183}),
                    new String[] {transNoBuilder.toString()});
            // The numbers are recorded before handler.process runs, so they are already in place
            // during that call.
            setTransNos(transList);
            handler.process(infoList);
        } catch (JSONException e) {
            // Only the exception message is logged; if parsing failed, the handler is not called
            // and transNos stays as it was.
            LOG.e(decrypt_string.decrypt(new int[] {14772, 230, 209, 251, 198, 208, 209, 198, 252, 209, 216, 196, 209, 198}), e.getMessage());
        }
    }
}
