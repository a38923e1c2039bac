// Stand-in for the Pangle video SDK's controller interface IVideoController (members from its callers).
package com.bykv.vk.openvk.component.video.api.controller;

public interface IVideoController {
}
