/*
 * Base loader whose doLoad only checks that the plugin path exists, throwing LoadError 4001 if it
 * does not; subclasses such as DexPluginLoader call it first and then do the actual loading.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.common.decrypt_string;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin;

import java.io.File;

public class LocalPluginLoader extends Plugin {
  public LocalPluginLoader(String id) {
    super(id);
  }

  private static void checkPluginFile(File file) throws PluginError.LoadError {
    if (!file.exists()) {
      throw new PluginError.LoadError(decrypt_string.decrypt(new int[]{20825, 24, 41, 50, 121, 63, 48, 53, 60, 121, 55, 54, 45, 121, 60, 33, 48, 42, 45, 119}), 4001);
    }
    // The absolute path is also compared against a fixed prefix, but a path outside that prefix is
    // not rejected and loading continues.
    if (!file.getAbsolutePath().trim().startsWith(decrypt_string.decrypt(new int[]{63506, 61, 118, 115, 102, 115, 61}))) {
      new StringBuilder(decrypt_string.decrypt(new int[]{4495, 206, 255, 228, 175, 233, 230, 227, 234, 175, 252, 234, 234, 226, 252, 175, 251, 224, 175, 227, 224, 236, 238, 251, 234, 175, 230, 225, 175, 234, 247, 251, 234, 253, 225, 238, 227, 175, 255, 238, 251, 231, 175, 167, 225, 224, 251, 175, 234, 247, 234, 236, 250, 251, 238, 237, 227, 234, 166, 163, 175, 255, 238, 251, 231, 175, 178, 175}))
          .append(file.getAbsolutePath());
    }
  }

  @Override
  public void doLoad(Context context, String path) throws PluginError.LoadError {
    new StringBuilder(decrypt_string.decrypt(new int[]{1426, 225, 230, 243, 224, 230, 178, 251, 252, 225, 230, 243, 254, 254, 178, 226, 254, 231, 245, 251, 252, 178, 251, 252, 225, 230, 243, 254, 254, 194, 243, 230, 250, 168, 178})).append(path);
    checkPluginFile(new File(path));
  }
}
