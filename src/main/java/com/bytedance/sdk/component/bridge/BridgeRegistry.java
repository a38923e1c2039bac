/*
 * Caches one BridgeMethod per name, creating it on first request from parts made by BridgeFactory.
 * getMethod admits only names in allowedNames plus one fixed name, and throws
 * IllegalArgumentException for anything else.
 */
package com.bytedance.sdk.component.bridge;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class BridgeRegistry {

  /**
   * Keyed by method name; no method here removes entries.
   */
  private Map<String, BridgeMethod> methods = new HashMap<>();

  private BridgeFactory factory = new BridgeFactory();

  private Collection<String> allowedNames = new HashSet<>();

  private Set<Listener> listeners = new HashSet<>();

  public interface Listener {
  }

  public void addListener(Listener listener) {
    listeners.add(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  /**
   * Looks up a method by name; only allowed names and the built-in namespace are accepted.
   */
  public BridgeMethod getMethod(String methodName) {
    if (allowedNames.contains(methodName) || TextUtils.equals(methodName, decrypt_string.decrypt(new int[]{31120, 248, 255, 227, 228}))) {
      return getOrCreateMethod(methodName, null);
    } else {
      throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{42572, 2, 45, 33, 41, 63, 60, 45, 47, 41, 118, 108}) + methodName + decrypt_string.decrypt(new int[]{4527, 143, 193, 192, 219, 143, 221, 202, 200, 198, 220, 219, 202, 221, 202, 203, 129}));
    }
  }

  /**
   * The first call for a name creates and stores the method with copy. Later calls return the
   * cached one and call update only for a non-null copy. getMethod always passes null, so it never
   * updates an entry.
   */
  private BridgeMethod getOrCreateMethod(String methodName, JSONObject copy) {
    BridgeMethod m = methods.get(methodName);
    if (m == null) {
      m = new BridgeMethod(methodName, factory.createHandler(), factory.createResolver(), factory.createCallback(), copy);
      methods.put(methodName, m);
    } else {
      if (copy != null) {
        m.update(copy);
      }
    }
    return m;
  }
}
