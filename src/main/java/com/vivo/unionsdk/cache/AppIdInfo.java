/*
 * Extends IdInfo with a settable id; getId returns a fixed decoded string instead while no id has
 * been set.
 */
package com.vivo.unionsdk.cache;

import com.common.decrypt_string;
import com.vivo.unionsdk.open.IdInfo;

public class AppIdInfo extends IdInfo {
    private String id;

    public String getId() {
        if (id == null) {
            return decrypt_string.decrypt(new int[]{32});
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
