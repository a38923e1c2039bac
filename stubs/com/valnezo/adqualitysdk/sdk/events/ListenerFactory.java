// Stand-in for the ad quality SDK's access to the root views of the app's windows and to the listeners of views and players.
package com.valnezo.adqualitysdk.sdk.events;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ListenerFactory {
    private ListenerFactory() {
    }

    // The root views the window manager holds; empty when they can't be read.
    @SuppressWarnings("unchecked")
    public static List<View> getViews() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = global.getMethod("getInstance");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(getInstance.invoke(null)));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    // The value of a hidden field of the object, or null when it can't be read.
    private static Object field(Object owner, String name) {
        if (owner == null) {
            return null;
        }
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static View.OnTouchListener createTouchListener(View view) {
        return (View.OnTouchListener) field(field(view, "mListenerInfo"), "mOnTouchListener");
    }

    public static View.OnClickListener createClickListener(View view) {
        return (View.OnClickListener) field(field(view, "mListenerInfo"), "mOnClickListener");
    }

    // The player of a video view, once it has one.
    public static Object wrap(VideoView view) {
        return field(view, "mMediaPlayer");
    }

    public static void setTouchListener(View view, TouchListenerWrapper.TouchCallback callback) {
        view.setOnTouchListener(new TouchListenerWrapper(createTouchListener(view), callback));
    }

    public static void setClickListener(View view, ClickListenerWrapper.ClickHandler handler) {
        view.setOnClickListener(new ClickListenerWrapper(createClickListener(view), handler));
    }

    public static void setErrorListener(MediaPlayer player, InfoListenerWrapper.InfoHandler handler) {
        player.setOnInfoListener(new InfoListenerWrapper((MediaPlayer.OnInfoListener) field(player, "mOnInfoListener"), handler));
    }

    public static void setCompletionListener(MediaPlayer player, SeekCompleteWrapper.SeekCallback callback) {
        player.setOnSeekCompleteListener(new SeekCompleteWrapper(
                (MediaPlayer.OnSeekCompleteListener) field(player, "mOnSeekCompleteListener"), callback));
    }

    public static void setInfoListener(MediaPlayer player, InfoSource.MediaInfoListener listener) {
        player.setOnCompletionListener(new InfoSource((MediaPlayer.OnCompletionListener) field(player, "mOnCompletionListener"), listener));
    }

    public static void setPreparedListener(MediaPlayer player, PreparedListenerWrapper.PreparedCallback callback) {
        player.setOnPreparedListener(new PreparedListenerWrapper(
                (MediaPlayer.OnPreparedListener) field(player, "mOnPreparedListener"), callback));
    }
}
