// Stand-in for the vivo ad SDK's callback of an H5 ad page.
package com.vivo.mobilead.unified.base.view.panel;

public interface WebCallback {
}
