// Stand-in for the Pangle video cache's runnable cache task.
package com.bykv.vk.openvk.component.video.cache;

public interface Task extends Runnable {
}
