// Stand-in for the vivo union SDK's host activity; it shows one of the SDK's pages chosen by the intent.
package com.vivo.unionsdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vivo.sdkplugin.dialog.AccountTransactionDialog;
import com.vivo.sdkplugin.dialog.PayDialog;
import com.vivo.sdkplugin.dialog.PromptDialog;
import com.vivo.sdkplugin.dialog.SimpleHintDialog;
import com.vivo.unionsdk.web.WebPage;

import java.util.HashMap;
import java.util.Map;

public class UnionActivity extends Activity {
    public static final String EXTRA_PAGE = "union_page";
    public static final String PAGE_WEB = "web";
    public static final String PAGE_PROMPT = "prompt";
    public static final String PAGE_PAY = "pay";
    public static final String PAGE_HINT = "hint";
    public static final String PAGE_ACCOUNT_TRANSACTION = "account_transaction";

    private BasePage page;

    public static Intent newIntent(Context context, String page, Map<String, String> params) {
        Intent intent = new Intent(context, UnionActivity.class);
        intent.putExtra(EXTRA_PAGE, page);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    static BasePage createPage(Activity activity, String name, Map<String, String> params) {
        if (PAGE_WEB.equals(name)) {
            return new WebPage(activity, params);
        } else if (PAGE_PROMPT.equals(name)) {
            return new PromptDialog(activity, params);
        } else if (PAGE_PAY.equals(name)) {
            return new PayDialog(activity, params);
        } else if (PAGE_HINT.equals(name)) {
            return new SimpleHintDialog(activity, params);
        } else if (PAGE_ACCOUNT_TRANSACTION.equals(name)) {
            return new AccountTransactionDialog(activity, params);
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> params = new HashMap<String, String>();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    params.put(key, String.valueOf(value));
                }
            }
        }
        page = createPage(this, params.get(EXTRA_PAGE), params);
        if (page == null) {
            finish();
            return;
        }
        page.setupOrientation();
        page.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (page != null) {
            page.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (page != null) {
            page.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (page != null) {
            page.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (page == null || !page.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (page != null) {
            page.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
