/*
 * Holds one hybrid package record in public mutable fields. Identity for equals and hashCode rests
 * only on appName, packageName and version, so two records that differ only in URL, md5, save
 * path, download id or type flags compare equal. isValid separately requires appName, packageUrl,
 * version and md5 to be non-empty.
 */
package com.kwad.sdk.downloadinfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.BaseJsonModel;
import com.kwad.sdk.utils.SafeEquals;

@KsJson
public class HybridPackageInfo extends BaseJsonModel {

    public String appName;
    public String md5;
    public String savePath;
    /**
     * Also reachable through the final getter and setter below, but since the field is public,
     * direct writes bypass the setter.
     */
    public long downloadId;
    public String packageUrl;
    public String version;
    public String packageName;
    public int loadType;
    public int packageType;
    public boolean autoInstall;

    public final long getDownloadId() {
        return downloadId;
    }

    public final void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    @NonNull
    @Override
    public String toString() {
        // Plain concatenation, so a null field appears as the text null inside the quotes.
        return decrypt_string.decrypt(new int[]{57132, 124, 77, 79, 71, 77, 75, 73, 101, 66, 74, 67, 110, 73, 77, 66, 87, 92, 77, 79, 71, 77, 75, 73, 101, 72, 17, 11}) +
                appName + '\'' +
                decrypt_string.decrypt(new int[]{5699, 111, 99, 57, 42, 51, 5, 42, 47, 38, 13, 34, 46, 38, 126, 100}) + md5 + '\'' +
                decrypt_string.decrypt(new int[]{31628, 160, 172, 246, 229, 252, 220, 237, 248, 228, 177, 171}) + savePath + '\'' +
                decrypt_string.decrypt(new int[]{2541, 193, 205, 158, 153, 140, 159, 153, 169, 130, 154, 131, 129, 130, 140, 137, 185, 132, 128, 136, 208}) + downloadId +
                decrypt_string.decrypt(new int[]{54692, 136, 132, 212, 197, 199, 207, 197, 195, 193, 241, 214, 200, 153, 131}) + packageUrl + '\'' +
                decrypt_string.decrypt(new int[]{37812, 152, 148, 194, 209, 198, 199, 221, 219, 218, 137, 147}) + version + '\'' +
                decrypt_string.decrypt(new int[]{30172, 240, 252, 191, 180, 185, 191, 183, 175, 169, 177, 225, 251}) + packageName + '\'' +
                decrypt_string.decrypt(new int[]{11246, 194, 206, 130, 129, 143, 138, 186, 151, 158, 139, 211}) + loadType +
                decrypt_string.decrypt(new int[]{59687, 11, 7, 87, 70, 68, 76, 70, 64, 66, 115, 94, 87, 66, 26}) + packageType +
                decrypt_string.decrypt(new int[]{748, 192, 204, 133, 159, 188, 153, 142, 128, 133, 143, 209}) + autoInstall +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so an instance of a subclass never equals an instance
        // of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HybridPackageInfo that = (HybridPackageInfo) o;
        // Uses the same three fields as hashCode, so objects that are equal here hash alike
        // through the joined text below.
        return SafeEquals.isEquals(appName, that.appName) && SafeEquals.isEquals(packageName, that.packageName) && SafeEquals.isEquals(version, that.version);
    }

    @Override
    public int hashCode() {
        StringBuilder temp = new StringBuilder();
        // StringBuilder appends a null field as the text "null"; for example, all three fields
        // null give "null", separator, "null", separator, "null", which is never empty.
        temp.append(appName);
        String split = decrypt_string.decrypt(new int[]{58222, 49});
        temp.append(split);
        temp.append(packageName);
        temp.append(split);
        temp.append(version);
        // Reached only when every part, the separator included, is empty; null fields never lead
        // here.
        if (TextUtils.isEmpty(temp.toString())) {
            return super.hashCode();
        }
        return temp.toString().hashCode();
    }

    public final boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike; savePath, packageName and the numeric and
        // boolean fields are not checked.
        return !TextUtils.isEmpty(appName) && !TextUtils.isEmpty(packageUrl)
                && !TextUtils.isEmpty(version) && !TextUtils.isEmpty(md5);
    }
}
