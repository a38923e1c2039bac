// Stand-in for the GDT SDK's video component of the dynamic templates: a plain frame with no player, so no play state is reported.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.plugin.video2.AdEventType;
import com.qq.e.comm.plugin.video2.PlayState;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;

public class VideoComponent extends BaseComponent<VideoComponent.VideoView> {

    public VideoComponent(AdContext context) {
        super(context);
    }

    @Override
    public VideoView createView(AdContext context) {
        return new VideoView(context.getContext());
    }

    public interface VideoListener {
        void onProgress(int progress);

        void onPlayStateChange(AdEventType state, int position);
    }

    public static class Factory implements Component.ComponentCreator {
        @Override
        public Component create(AdContext context) {
            return new VideoComponent(context);
        }
    }

    public static class VideoView extends FrameLayout implements ComponentView<VideoComponent> {

        private VideoListener listener;

        public VideoView(Context context) {
            super(context);
        }

        @Override
        public void setComponent(VideoComponent component) {
        }

        public void setVideoListener(VideoListener listener) {
            this.listener = listener;
        }

        public PlayState getPlayer() {
            return null;
        }
    }
}
