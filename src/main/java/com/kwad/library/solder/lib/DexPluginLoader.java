/*
 * Loads a plugin archive by running the base file check, unpacking the archive's entries into an
 * optimize directory next to it, checking the unpacked files' hashes, and then injecting that
 * directory into a class loader. doLoad drives the steps in that order. createOptDir picks the
 * target directory and stores it in the inherited pluginFile field. extractFiles reuses a
 * non-empty directory or unzips through a temporary directory. verifyHashes compares file hashes
 * with info.extras. DexInjector.inject runs while holding the Runtime object's monitor. Failures
 * surface as LoadError with code 4003, 4004 or 4008.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.kwad.library.solder.lib.arch.SolderFileUtils;
import com.kwad.library.solder.lib.ext.DexInjector;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils2;
import com.kwad.sdk.utils.HashUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DexPluginLoader extends LocalPluginLoader {
  public DexPluginLoader(String id) {
    super(id);
  }

  /**
   * Extract the plugin files into the plugin directory.
   */
  private Set<File> extractFiles(Context context, File pluginFile, File pluginDir) throws IOException {
    new StringBuilder(decrypt_string.decrypt(new int[]{61118, 215, 208, 205, 202, 223, 210, 210, 158, 206, 210, 203, 217, 215, 208, 158, 205, 209, 158, 210, 215, 220, 205, 146, 158, 218, 219, 205, 202, 250, 215, 204, 158, 131, 158})).append(pluginDir);
    Set operation = new HashSet<File>();
    // A non-empty target directory counts as already extracted, so its entries are returned
    // without unzipping again; the caller still hash-checks them. An empty or unlistable directory
    // falls through to unzipping.
    if (pluginDir.exists()) {
      String[] fileList = pluginDir.list();
      if (fileList == null || fileList.length <= 0) {
        // empty dir, extract again
      } else {
        for (int i = 0; i < fileList.length; i++) {
          String fileName = fileList[i];
          File file = new File(pluginDir.getAbsolutePath() + File.separator + fileName);
          operation.add(file);
        }
        return operation;
      }
    }

    // unzip to tempDir
    Set<File> extractFiles = new HashSet<>();
    // Entries are unzipped into a sibling temporary directory and then moved one by one into
    // pluginDir. Only entries for which moveFileIfExists returns a file are added to the result.
    File tempDir = new File(pluginDir.getParentFile(), registry.getTempDirName());
    FileUtils2.ensureDir(tempDir);
    Set<String> files = SolderFileUtils.unzipEntries(pluginFile, tempDir);
    for (String fileRelative : files) {
      new StringBuilder(decrypt_string.decrypt(new int[]{7257, 60, 33, 45, 43, 56, 58, 45, 10, 54, 21, 48, 59, 117, 121, 42, 54, 23, 56, 52, 60, 121, 100, 121})).append(fileRelative);
      File fileDst = SolderFileUtils.moveFileIfExists(tempDir, fileRelative, pluginDir);
      if (fileDst != null) {
        extractFiles.add(fileDst);
      }
    }
    // The temporary directory is removed after the move loop, together with anything left in it.
    FileUtils2.delete(tempDir);
    return extractFiles;
  }

  /**
   * Verify the extracted files' hashes against the expected ones.
   */
  private void verifyHashes(Set<File> extractFiles) throws PluginError.LoadError {
    // With no info, or no expected hashes, there is nothing to compare and every file passes.
    if (info == null) {
      return;
    }
    if (info.extras.size() <= 0 || extractFiles == null) {
      return;
    }
    HashMap<String, String> checksums = info.extras;
    for (File file : extractFiles) {
      String fileHash = HashUtils.getFileHash(file);
      String name = file.getName();
      // 校验不一致时删除已解压的文件
      if (checksums.get(name) != null) {
        if (!TextUtils.equals(fileHash, checksums.get(name))) {
          deleteFiles(extractFiles);
          Exception ex = new Exception(name + decrypt_string.decrypt(new int[]{8122, 154, 247, 222, 143, 154, 217, 210, 223, 217, 209, 154, 223, 200, 200, 213, 200, 150, 220, 211, 212, 222, 154}) + fileHash + decrypt_string.decrypt(new int[]{31542, 26, 83, 78, 85, 83, 70, 66, 22}) + checksums.get(name));
          throw new PluginError.LoadError(ex, 4008);
        }
      }
    }
  }

  private static void deleteFiles(Set<File> extractFiles) {
    for (File f : extractFiles) {
      FileUtils2.delete(f);
    }
  }

  /**
   * 获取optimize目录
   */
  private File createOptDir(File pluginFile) throws IOException {
    // The optimize directory sits in the archive's parent directory, named by the registry, and is
    // created if absent.
    File root = pluginFile.getParentFile();
    File optimizeDir = new File(root, registry.getOptimizeDirName());
    FileUtils2.ensureDir(optimizeDir);
    return optimizeDir;
  }

  @Override
  public void doLoad(Context context, String path) throws PluginError.LoadError {
    // The base check throws 4001 when the path does not exist, so the steps below can assume the
    // archive is present.
    super.doLoad(context, path);
    new StringBuilder(decrypt_string.decrypt(new int[]{45416, 27, 28, 9, 26, 28, 72, 1, 6, 27, 28, 9, 4, 4, 72, 27, 7, 72, 24, 4, 29, 15, 1, 6, 72, 27, 7, 72, 24, 4, 29, 15, 1, 6, 33, 12, 82})).append(getId());
    File pluginFile = new File(path);
    File pluginOptDir;
    try {
      pluginOptDir = createOptDir(pluginFile);
      // From here the field pluginFile points at the optimize directory. The local pluginFile
      // still means the archive, and it shadows the field, which is why the inject call below uses
      // this.pluginFile.
      this.pluginFile = pluginOptDir;
    } catch (IOException e) {
      throw new PluginError.LoadError(e, 4003);
    }

    // extract asset
    Set<File> extractFiles;
    try {
      extractFiles = extractFiles(context, pluginFile, pluginOptDir);
    } catch (IOException e) {
      throw new PluginError.LoadError(e, 4004);
    }
    try {
      verifyHashes(extractFiles);
    } catch (PluginError.LoadError e) {
      // On a hash mismatch the archive at path is deleted as well, so the next load needs a fresh
      // copy.
      FileUtils2.delete(pluginFile);
      throw e;
    }
    // load dex
    ClassLoader classLoader = info != null ? info.classLoader : null;
    if (classLoader == null) {
      classLoader = getClass().getClassLoader();
    }
    // Every loader that locks the same Runtime singleton is serialised here, so two injections
    // cannot touch a class loader at the same time.
    synchronized (Runtime.getRuntime()) {
      try {
        DexInjector.inject(classLoader, this.pluginFile);
      } catch (Throwable e) {
        // Any Throwable, Errors included, is reported with 4004, the same code used for extraction
        // failures.
        throw new PluginError.LoadError(e, 4004);
      }
    }
  }
}
