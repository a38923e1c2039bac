// Stand-in for the GDT SDK's presenter that drives a loaded video ad view.
package com.qq.e.comm.plugin.video;

public interface VideoAdPresenter {
}
