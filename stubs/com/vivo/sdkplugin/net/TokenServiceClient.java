// Stand-in for the vivo SDK plugin's token verification command.
package com.vivo.sdkplugin.net;

import com.vivo.unionsdk.cmd.BaseCommand;

import java.util.Map;

public class TokenServiceClient extends BaseCommand {
    public TokenServiceClient() {
        super(202);
    }

    public void setParams(Map<String, String> params) {
        addParams(params);
    }
}
