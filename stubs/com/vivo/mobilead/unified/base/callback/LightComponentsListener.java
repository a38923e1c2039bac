// Stand-in for the vivo ad SDK's listener of an ad page's light interactive components.
package com.vivo.mobilead.unified.base.callback;

public interface LightComponentsListener {
}
