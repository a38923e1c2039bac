// Stand-in for the vivo SDK plugin's pay-info query command.
package com.vivo.sdkplugin.request;

import com.vivo.unionsdk.cmd.BaseCommand;

import java.util.Map;

public class PayRequest extends BaseCommand {
    public PayRequest() {
        super(201);
    }

    public void setParams(Map<String, String> params) {
        addParams(params);
    }
}
