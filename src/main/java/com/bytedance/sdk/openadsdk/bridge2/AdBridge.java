/*
 * Routes integer call codes for a process-wide Bridge singleton: 2 returns the singleton, 3 the
 * app context, 4 to 8 go to the provider's caller 4, 9 attaches an EventListener to the shared
 * StateNotifier, and 10 returns the provider caller numbered by the ValueSet's first int. Codes 4
 * to 8 and 10 give null until setProvider has been called.
 */
package com.bytedance.sdk.openadsdk.bridge2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

import app.value.set.ValueSetBuilder;

public final class AdBridge
  implements Bridge
{
  /**
   * Volatile so the double-checked locking in getInstance publishes a fully built instance, while
   * the second check under the lock stops two racing threads from both constructing one.
   */
  private static volatile AdBridge instance;
  private PackageNameProbe provider;
  private StateNotifier fileUtils = new StateNotifier();
  
  private AdBridge() {}
  
  public static AdBridge getInstance()
  {
    if (instance == null) {
      synchronized (AdBridge.class)
      {
        if (instance == null) {
          instance = new AdBridge();
        }
      }
    }
    return instance;
  }
  
  @Override
  public <T> T call(int paramInt, ValueSet paramValueSet, Class<T> paramClass)
  {
    PackageNameProbe localPackageNameProbe;
    switch (paramInt)
    {
    default: 
      return null;
    case 2: 
      return (T)getInstance();
    case 3: 
      return (T)TTAppContextHolder.getContext();
    case 4: 
    case 5: 
    case 6: 
    case 7: 
    case 8: 
      localPackageNameProbe = provider;
      if (localPackageNameProbe != null)
      {
        Caller localCaller = localPackageNameProbe.getCaller(4);
        if (localCaller == null) {
          return null;
        }
        // The original code is passed through unchanged so caller 4 can tell the five codes apart.
        return localCaller.call(paramInt, paramValueSet, paramClass);
      }
      break;
    case 9: 
      // Slot 0 must hold the listener; any other value is ignored and null is returned.
      Object localObject = paramValueSet.objectValue(0, Object.class);
      if ((localObject instanceof EventListener)) {
        registerEventListener((EventListener)localObject);
      }
      break;
    case 10: 
      localPackageNameProbe = provider;
      if (localPackageNameProbe != null) {
        return (T)localPackageNameProbe.getCaller(paramValueSet.intValue(0));
      }
      break;
    }
    return null;
  }
  
  @Override
  public ValueSet values()
  {
    return ValueSetBuilder.create().putInt(10000, 5).build();
  }
  
  public void setProvider(PackageNameProbe paramPackageNameProbe)
  {
    provider = paramPackageNameProbe;
  }
  
  /**
   * Enabled maps to event 1 and disabled to event 0, both with no payload.
   */
  private void registerEventListener(final EventListener paramEventListener)
  {
    fileUtils.addCallback(new StateNotifier.Callback()
    {
      @Override
      public void onEnabled()
      {
        paramEventListener.onEvent(1, null);
      }
      
      @Override
      public void onDisabled()
      {
        paramEventListener.onEvent(0, null);
      }
    });
  }
}
