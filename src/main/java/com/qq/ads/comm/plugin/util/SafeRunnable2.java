/*
 * Runs the subclass's execute() through run(), reports any Throwable to CrashHandler, then
 * rethrows or drops it according to a setting cached in one static flag shared by every instance.
 */
package com.qq.ads.comm.plugin.util;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

public abstract class SafeRunnable2 implements Runnable {
  // null为未初始化；配置值为1时吞掉异常，否则重新抛出
  private static volatile Boolean swallowFlag;

  private boolean shouldSwallow() {
    if (swallowFlag == null) {
      swallowFlag = ServiceLocator.getInstance().getSettings().getInteger(decrypt_string.decrypt(new int[]{42254, 109, 122, 124, 111, 107, 122}), 0) == 1;
    }
    return swallowFlag;
  }

  public abstract void execute();

  @Override
  public final void run() {
    try {
      execute();
    } catch (Throwable e) {
      CrashHandler.reportException(e);
      if (!shouldSwallow()) {
        // This compiles without declaring Throwable because execute() declares no checked
        // exceptions, so e can only be unchecked.
        throw e;
      }
    }
  }
}
