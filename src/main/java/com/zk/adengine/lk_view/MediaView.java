/*
 * Hosts a VideoTextureView as its only child and forwards configuration, playback control,
 * attribute parsing and state commands to it. Measurement and layout mirror the child: this view
 * takes the child's measured size and then lays the child out to fill itself. While the player is
 * not prepared and a frame path is set, dispatchDraw paints a still image from that path over the
 * child, scaled to the view bounds. When the first video frame arrives, FrameCallback frees that
 * image and schedules a redraw.
 */
package com.zk.adengine.lk_view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.ViewGroup;

import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.CommandTarget;
import com.zk.adengine.lk_sdk.interfaces.SceneElement;

import org.xmlpull.v1.XmlPullParser;

public class MediaView extends ViewGroup implements CommandTarget, SceneElement {
    private LayoutEngine engine;


    /**
     * The only child view; it is created in the constructor and set to null by release.
     */
    private VideoTextureView player;

    /**
     * Decoded lazily from framePath in dispatchDraw and recycled in onFirstFrame.
     */
    private Bitmap cachedFrame;

    private String framePath;

    public MediaView(LayoutEngine engine) {
        super(engine.context);
        this.engine = engine;
        player = new VideoTextureView(engine, new FrameCallback());
        addView(player);
    }


    public void playWith(String url, int number, String video, String audio, String key) {
        player.configure(url, number, video, audio, key);
    }


    public void setPlaybackFlags(boolean destroyWhenFinish, boolean keepLastFrame) {
        player.setAutoPlay(destroyWhenFinish, keepLastFrame);
    }

    public void onStart(String opId) {

    }

    // 传入img文件路径
    public void setFramePath(String framePath) {
        // No separator is inserted between the two parts; for example, a layoutPath of "/a/" and
        // "b.png" give "/a/b.png".
        this.framePath = engine.layoutPath + framePath;
    }

    public void onEnd(String opId) {

    }

    @Override
    public void applyState(String opId) {
        player.onStateChange(opId);
    }

    public boolean parseXml(XmlPullParser parser, String attributePrefix) {
        return player.parseAttributes(parser);
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public class FrameCallback implements VideoTextureView.FirstFrameListener {
        @Override
        public void onFirstFrame() {
            // The bitmap is recycled only if that has not already happened, then cleared so that a
            // later dispatchDraw would decode it again.
            if (cachedFrame != null && !cachedFrame.isRecycled()) {
                cachedFrame.recycle();
                cachedFrame = null;
            }
            // getHandler returns null while the view is not attached to a window, and in that case
            // no redraw is scheduled.
            Handler h = getHandler();
            if (h != null) {
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        invalidate();
                    }
                }, 0L);

            }
        }
    }

    public MediaPlayer getCurMediaplay(){
        return player.getmMediaPlayer();
    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        player.measure(widthMeasureSpec, heightMeasureSpec);
        // The size comes entirely from the child, with no padding added.
        setMeasuredDimension(player.getMeasuredWidth(), player.getMeasuredHeight());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        player.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public int getCurPlayCount(){
        return player.getCurPlayCount();
    }

    public float getCurProcess(){
        return player.getCurProcess();
    }

    public void setSound(float percent){
        player.setSound(percent);
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // This runs after the children are drawn, so the still image covers the video while the
        // player is not yet prepared.
        if (!player.prepared && framePath != null) {
            if (cachedFrame == null) {
                cachedFrame = BitmapFactory.decodeFile(framePath);
            }
            if (cachedFrame != null) {
                Rect rect = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
                // A null source rect draws the whole bitmap, stretched to the view's measured
                // width and height.
                canvas.drawBitmap(cachedFrame, null, rect, null);
            }
        }
    }

    public void pause() {
        // Pausing is delegated to the player's onDetached handler.
        player.onDetached();
    }

    public float getXValue(){
        return player.getXValue();
    }

    public float getYValue(){
        return player.getYValue();
    }

    public void stop() {
        // Stopping is delegated to the player's onAttached handler.
        player.onAttached();
    }

    public void setVideoMute(boolean videoMute) {
        player.setVideoMute(videoMute);
    }

    @Override
    public String getName() {
        return player.getName();
    }

    public float getHeightValue() {
        return player.getHeightValue();
    }

    public float getWidthValue() {
        return player.getWidthValue();
    }


}
