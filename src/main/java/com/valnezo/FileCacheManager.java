/*
 * Manages downloaded files on disk and keeps a JSON metadata store, keyed by file name, in step
 * with them. Downloads are checked up front and then routed through the DownloadHandler, which
 * reports back to a DownloadCallbackWrapper that records a timestamp on success. The delete,
 * metadata and listing methods update or read the same store and report failures by throwing.
 */
package com.valnezo;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.valnezo.sdk.utils.IronSourceStorageUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class FileCacheManager {
    private final Context context;
    private final FileDownloader downloader;
    private final DownloadHandler handler;
    private final JsonFileStore store;
    /**
     * Taken from the SdkCore singleton when the manager is built; used here only for the
     * free-space check.
     */
    private final ConsentStorage storage = SdkCore.getInstance().getPlacementStore();

    public FileCacheManager(Context context, FileDownloader dl, DownloadHandler handler, JsonFileStore connection) {
        this.context = context;
        this.downloader = dl;
        this.handler = handler;
        this.store = connection;
    }

    /**
     * A missing file is a no-op. The metadata key is removed only after the file is actually
     * deleted; if deletion fails, an exception is thrown and the entry is kept.
     */
    public void deleteFile(CacheFile file) throws Exception {
        if (!file.exists()) {
            return;
        }
        if (file.delete()) {
            this.store.removeKey(file.getName());
            return;
        }
        throw new Exception(decrypt_string.decrypt(new int[]{56860, 90, 125, 117, 112, 121, 120, 60, 104, 115, 60, 120, 121, 112, 121, 104, 121, 60, 122, 117, 112, 121}));
    }

    /**
     * Checks run in order: empty url, zero or fewer available bytes under the downloader's root,
     * then DisplayInfoProvider.isAvailable. The first check that fails throws, and nothing is
     * queued.
     */
    public void downloadFile(CacheFile path, String url, int connectTimeout, int readTimeout, DownloadListener2 listener) throws Exception {
        if (TextUtils.isEmpty(url)) {
            throw new Exception(decrypt_string.decrypt(new int[]{7596, 225, 197, 223, 223, 197, 194, 203, 140, 220, 205, 222, 205, 193, 223, 140, 202, 195, 222, 140, 202, 197, 192, 201}));
        } else if (this.storage.getAvailableBytes(this.downloader.getRootPath()) <= 0) {
            throw new Exception(decrypt_string.decrypt(new int[]{19975, 105, 104, 88, 99, 110, 116, 108, 88, 116, 119, 102, 100, 98}));
        } else if (!DisplayInfoProvider.isAvailable(this.context)) {
            throw new Exception(decrypt_string.decrypt(new int[]{51949, 131, 130, 178, 131, 136, 153, 154, 130, 159, 134, 178, 142, 130, 131, 131, 136, 142, 153, 132, 130, 131}));
        } else {
            // The wrapper is registered under the file's path before anything is sent, so the
            // handler can find it whether the file is already cached or freshly downloaded.
            this.handler.addListener(path.getPath(), new DownloadCallbackWrapper(this, listener));
            // An existing file is not downloaded again; instead the handler receives a message
            // carrying the file, with what set to 1015.
            if (path.exists()) {
                Message message = new Message();
                message.obj = path;
                message.what = 1015;
                this.handler.sendMessage(message);
                return;
            }
            this.downloader.downloadWithHandler(new DownloadFile(path.getParent(), path.getName()), url, connectTimeout, readTimeout, this.handler);
        }
    }

    /**
     * Merges the metadata into the entry for the file's name. Null metadata, a missing file or a
     * failed merge each throw.
     */
    public void saveMetadata(CacheFile file, JSONObject metadata) throws Exception {
        if (metadata == null) {
            throw new Exception(decrypt_string.decrypt(new int[]{10087, 42, 14, 20, 20, 14, 9, 0, 71, 6, 19, 19, 21, 14, 5, 18, 19, 2, 20, 71, 19, 8, 71, 18, 23, 3, 6, 19, 2}));
        } else if (!file.exists()) {
            throw new Exception(decrypt_string.decrypt(new int[]{5136, 86, 121, 124, 117, 48, 116, 127, 117, 99, 48, 126, 127, 100, 48, 117, 104, 121, 99, 100}));
        } else if (!this.store.mergeKey(file.getName(), metadata)) {
            throw new Exception(decrypt_string.decrypt(new int[]{16673, 103, 64, 72, 77, 68, 69, 1, 85, 78, 1, 84, 81, 69, 64, 85, 68, 1, 64, 85, 85, 83, 72, 67, 84, 85, 68}));
        }
    }

    public void deleteFolder(CacheFile path) throws Exception {
        if (!path.exists()) {
            return;
        }
        // The file list is taken before deletion, since afterwards the folder is empty and the
        // files' keys could no longer be found.
        ArrayList<CacheFile> arrayList = IronSourceStorageUtils.getFilesInFolderRecursive(path);
        // The folder itself is deleted only if emptying it succeeded, and keys are removed only
        // when both steps succeed.
        if (IronSourceStorageUtils.deleteFolderContentRecursive(path) && path.delete()) {
            this.store.removeKeys(arrayList);
            return;
        }
        throw new Exception(decrypt_string.decrypt(new int[]{19051, 45, 10, 2, 7, 14, 15, 75, 31, 4, 75, 15, 14, 7, 14, 31, 14, 75, 13, 4, 7, 15, 14, 25}));
    }

    /**
     * Passes the whole metadata JSON along with the directory to build the map; a missing
     * directory throws.
     */
    public JSONObject getFilesMap(CacheFile path) throws Exception {
        if (path.exists()) {
            return IronSourceStorageUtils.buildFilesMapOfDirectory(path, this.store.readJson());
        }
        throw new Exception(decrypt_string.decrypt(new int[]{28836, 226, 203, 200, 192, 193, 214, 132, 192, 203, 193, 215, 132, 202, 203, 208, 132, 193, 220, 205, 215, 208}));
    }

    public long getDirSize(CacheFile path) throws Exception {
        if (path.exists()) {
            return IronSourceStorageUtils.getTotalSizeOfDir(path);
        }
        throw new Exception(decrypt_string.decrypt(new int[]{46001, 247, 222, 221, 213, 212, 195, 145, 213, 222, 212, 194, 145, 223, 222, 197, 145, 212, 201, 216, 194, 197}));
    }

    /**
     * Static accessor that DownloadCallbackWrapper uses to reach the metadata store.
     */
    public static JsonFileStore getTracker(FileCacheManager manager) {
        return manager.store;
    }
}
