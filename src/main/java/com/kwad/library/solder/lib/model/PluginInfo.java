/*
 * Holds one plugin's registry entry: identity, version, download location, checksum, size,
 * dependency and patch lists, install state and free-form extras. Instances sort newest version
 * first through compareTo. toString dumps most fields for logging, but not builtin, checksum or
 * classLoader.
 */
package com.kwad.library.solder.lib.model;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.List;

/**
 * 插件信息（注册表）
 */
public final class PluginInfo implements Comparable {
    //打包进宿主内置版本
    public boolean builtin;
    //插件ID
    public String pluginId;
    //插件版本
    public String version;
    //下载地址
    public String downloadUrl;
    //文件校验字段
    public String checksum;
    //大小
    public long size;
    //依赖
    public List<String> dependencies;
    //补丁
    public List<String> patches;
    //可用
    public boolean enabled;
    //直接安装目录
    public String installDir;
    //已安装
    public boolean installed = false;
    //是否校验通过
    public boolean verified = true;
    //扩展信息
    public HashMap<String, String> extras = new HashMap<>(10);
    public ClassLoader classLoader;

    /**
     * 按版本号从大到小排序
     */
    @Override
    public int compareTo(@NonNull Object o) {
        // The argument must be a PluginInfo, otherwise the cast throws ClassCastException.
        return compareVersionDesc((PluginInfo) o);
    }

    private int compareVersionDesc(@NonNull PluginInfo o) {
        // Negates plain String ordering of the two versions so larger strings sort first: "2" vs
        // "1" gives compareTo 1, negated to -1, so "2" comes first. A null version on either side
        // throws NullPointerException.
        return -this.version.compareTo(o.version);
    }

    @Override
    public String toString() {
        // Each appended value is preceded by a decoded label; string-valued fields are closed with
        // a single quote and the whole text ends with a closing brace.
        return new StringBuilder(decrypt_string.decrypt(new int[]{11343, 29, 42, 34, 32, 59, 42, 31, 35, 58, 40, 38, 33,
                6, 33, 41, 32, 52, 63, 35, 58, 40, 38, 33, 6, 43, 114, 104})).append(pluginId).append('\'')
                .append(decrypt_string.decrypt(new int[]{31734, 218, 214, 128, 147, 132, 133, 159, 153, 152, 203, 209}))
                .append(version).append('\'')
                .append(decrypt_string.decrypt(new int[]{44607, 19, 31, 91, 80, 72, 81, 83, 80, 94, 91, 106, 77, 83, 2,
                24})).append(downloadUrl).append('\'')
                .append(decrypt_string.decrypt(new int[]{18980, 8, 4, 66, 77, 72, 65, 119, 77, 94, 65, 25})).append(size)
                .append(decrypt_string.decrypt(new int[]{1096, 100, 104, 45, 38, 41, 42, 36, 45, 117})).append(enabled)
                .append(decrypt_string.decrypt(new int[]{52758, 58, 54, 123, 114, 35, 101, 99, 123, 43, 49}))
                .append(installDir).append('\'')
                .append(decrypt_string.decrypt(new int[]{21402, 182, 186, 245, 244, 246, 227, 205, 243, 252, 243, 222,
                245, 237, 244, 246, 245, 251, 254, 167})).append(installed)
                .append(decrypt_string.decrypt(new int[]{27847, 235, 231, 168, 169, 171, 190, 144, 174, 161, 174, 149,
                162, 179, 181, 190, 131, 168, 176, 169, 171, 168, 166, 163, 250})).append(verified)
                .append(decrypt_string.decrypt(new int[]{14100, 56, 52, 103, 123, 89, 112, 33, 103, 41})).append(extras)
                .append(decrypt_string.decrypt(new int[]{46383, 3, 15, 71, 64, 92, 91, 127, 78, 76, 68, 78, 72, 74, 92,
                18})).append(dependencies)
                .append(decrypt_string.decrypt(new int[]{56547, 207, 195, 139, 140, 144, 151, 170, 141, 151, 134, 145,
                133, 130, 128, 134, 144, 222})).append(patches).append('}').toString();
    }
}
