// Stand-in for the GDT SDK's per-ad video callback (playback started, playback position).
package com.qq.e.comm.plugin.adview.video;

import com.qq.e.comm.plugin.registry.CallbackChannel;
import com.qq.e.comm.plugin.registry.RegistryItem;

public interface VideoCallback extends RegistryItem {

    CallbackChannel<Void> onStart();

    CallbackChannel<Long> onProgress();
}
