/*
 * Reads channel data for a key from an APK file, first through JarSignatureUtils and then through
 * ZipChecksum. probeFile classifies the file by which of these formats it finds. readLength takes
 * a checksum from the same two helpers in the same order. All methods are static and keep no state
 * between calls.
 */
package app.jar.util;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;

import app.apk.channel.reader.result.FileInfo;
import app.apk.channel.reader.result.DataReader;
import app.apk.channel.reader.result.LoadStatus;
import app.apk.channel.reader.result.LoadState;

public class FileChannelLoader {

    /**
     * Returns the first valid result, trying the signature reader and then the zip reader. A null
     * result, an invalid result or an exception from the first reader falls through to the second.
     * When neither succeeds it returns LoadState.INVALID. The last exception and channelKey are
     * stored on loadStatus and appear only in the log line.
     */
    public static LoadState loadFromFile(File apkFile, String channelKey) {
        LoadStatus loadStatus = LoadState.INVALID;
        try {
            DataReader channelInfo = JarSignatureUtils.readInfo(apkFile, channelKey);

            if (channelInfo != null && channelInfo.isValid()) {
                return channelInfo;
            }

        } catch (Exception e) {
            loadStatus.error = e;
            loadStatus.detail = channelKey;
        }
        try {
            FileInfo zipInfo = ZipChecksum.parseZipInfo(apkFile, channelKey);
            if (zipInfo != null && zipInfo.isValid()) {
                return zipInfo;
            }

        } catch (Exception e) {
            loadStatus.error = e;
            loadStatus.detail = channelKey;
        }

        LOG.d(
                decrypt_string.decrypt(new int[]{46226, 209, 250, 243, 252, 252, 247, 254, 199, 252, 251, 230}),
                decrypt_string.decrypt(new int[]{28144, 130, 149, 145, 148, 208, 147, 152, 145, 158, 158, 149, 156, 208}) + channelKey + decrypt_string.decrypt(new int[]{20123, 183, 187, 242, 245, 253, 244, 187}) + loadStatus.toString());
        return LoadState.INVALID; // 尚未找到有效的渠道信息
    }


    /**
     * Returns 2 when ZipChecksum finds a block for the key with positive length and no error, 1
     * when the file is a signed jar, and -1 otherwise. The zip check runs first, so a file
     * matching both returns 2. Its exceptions are printed and then fall through to the jar check.
     */
    public static int probeFile(File apkFile, String channelKey) {
        String tag = decrypt_string.decrypt(new int[]{28563, 208, 251, 242, 253, 253, 246, 255, 198, 253, 250, 231});
        try {
            FileInfo zipCdHeader = ZipChecksum.parseZipInfoWithKey(apkFile, 1896449818, channelKey);
            if (zipCdHeader != null && zipCdHeader.length > 0 && zipCdHeader.error == null) {
                LOG.d(tag, decrypt_string.decrypt(new int[]{64240, 151, 149, 132, 189, 159, 148, 149, 208, 128, 155, 151, 208}) + channelKey + decrypt_string.decrypt(new int[]{3453, 81, 93, 9, 4, 13, 24, 93, 43, 79}));
                return 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean readInfo = JarSignatureUtils.isSignedJar(apkFile);
        if (readInfo) {
            LOG.d(tag, decrypt_string.decrypt(new int[]{64240, 151, 149, 132, 189, 159, 148, 149, 208, 128, 155, 151, 208}) + channelKey + decrypt_string.decrypt(new int[]{65224, 228, 232, 188, 177, 184, 173, 232, 158, 249}));
            return 1;
        }
        LOG.d(tag, decrypt_string.decrypt(new int[]{64240, 151, 149, 132, 189, 159, 148, 149, 208, 128, 155, 151, 208}) + channelKey + decrypt_string.decrypt(new int[]{20365, 161, 173, 238, 236, 227, 227, 226, 249, 173, 235, 228, 227, 233, 173, 224, 226, 233, 232}));
        return -1;
    }


    /**
     * Returns the checksum from JarSignatureUtils, and falls back to ZipChecksum only when the
     * first is null. The result is null when both return null.
     */
    public static Long readLength(File apkFile, LoadState loadState) {
        Long ch = JarSignatureUtils.computeChecksum(apkFile, loadState);
        if (ch == null) {
            ch = ZipChecksum.computeChecksum(apkFile, loadState);
        }
        return ch;
    }

}
