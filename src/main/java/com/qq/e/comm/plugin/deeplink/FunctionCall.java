/*
 * Builds a JavaScript call expression from a function name and arguments. Arguments are joined
 * verbatim with a fixed separator, so callers must pass text that is already valid script, such as
 * quoted strings or JSON. A null name yields an empty string.
 */
package com.qq.e.comm.plugin.deeplink;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.IdUtil;

public class FunctionCall {
    private String name;
    private String[] args;
    
    public FunctionCall(String name, String... args) {
        this.name = name;
        this.args = args;
    }
    
    public String toScript() {
        StringBuilder sb = new StringBuilder();
        if (name != null) {
            sb.append(name).append(decrypt_string.decrypt(new int[]{33612,100}));
            if (args != null && args.length > 0) {
                sb.append(IdUtil.join(decrypt_string.decrypt(new int[]{7590,138}), args));
            }
            sb.append(decrypt_string.decrypt(new int[]{43837,20}));
        }
        return sb.toString();
    }
}
