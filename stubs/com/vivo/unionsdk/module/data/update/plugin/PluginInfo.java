// Stand-in for the vivo union SDK's plugin update description from the update server.
package com.vivo.unionsdk.module.data.update.plugin;

import com.vivo.unionsdk.media.DataResult;

public class PluginInfo extends DataResult {
    public String id;
    public boolean needUpdate;
    public String versionName;
    public int versionCode;
    public String downloadUrl;
    public String fileHash;
}
