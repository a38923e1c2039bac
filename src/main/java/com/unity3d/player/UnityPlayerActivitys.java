/*
 * Main Unity activity that forwards each lifecycle, result, intent and permission callback to the
 * SdkManager singleton, and most lifecycle and touch events to AdController. It also manages one
 * static MediaPlayer for background music from an asset. checkBgMusic sets the static flag first
 * from a stored preference, and onResume starts the music only while that flag is true. onPause
 * and onStop release the player, so the next resume builds a new one.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.google.android.gms.AdManager;
import com.google.android.gms.Docking;

import java.io.IOException;

import sdk.ads.manager.AdController;
import sdk.platform.api.SdkListener;
import app.login.sdk.SdkManager;
import sdk.platform.api.entity.URealNameInfo;
import sdk.platform.api.entity.UToken;
import sdk.platform.api.plugin.PluginManager;

public class UnityPlayerActivitys extends UnityPlayerActivity {
    /**
     * One player is shared by all instances and by the static methods. null means no music is
     * loaded.
     */
    private static MediaPlayer player = null;
    private static AssetManager assetManager = null;
    /**
     * Only checkBgMusic writes this flag, and only to true, so once set it stays set for the life
     * of the process.
     */
    public static boolean first = false;

    public static void checkBgMusic(Context mcontext){
        // The preferences file name is the package name plus a suffix decoded at runtime. The file
        // is opened in MODE_PRIVATE.
        SharedPreferences sharedPreferences = mcontext.getSharedPreferences(mcontext.getPackageName()+ decrypt_string.decrypt(new int[]{23666, 92, 4, 64, 92, 2, 30, 19, 11, 23, 0, 2, 0, 23, 20, 1}), Context.MODE_PRIVATE);
        boolean isPlaying = sharedPreferences.getBoolean(decrypt_string.decrypt(new int[]{51817, 11, 14, 4, 28, 26, 0, 10}), false);
        // A false or missing value leaves first unchanged, so a true value from an earlier call is
        // kept.
        if (isPlaying) {
            first = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE. Window features must be requested before the
        // content is set, which is why this comes before super.onCreate.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        Docking.fromActivityOnCreate(this);
        // Runs in onCreate, before onResume, so first is already known when onResume decides
        // whether to start the music.
        checkBgMusic(this);
        // The listener is set before SdkManager.attachActivity and dispatchCreate, so it is already in place for
        // any callbacks they trigger.
        setYDRHSDKListener();

        SdkManager.getInstance().attachActivity(this);
        SdkManager.getInstance().dispatchCreate();

        // AdController is initialized first, then given this activity, then told about creation,
        // in that order.
        AdController.getInstance().init();
        AdController.getInstance().attachActivity(this);
        AdController.getInstance().onCreate(this);
    }

    /**
     * 设置SDK回调接口
     */
    private void setYDRHSDKListener() {
        SdkManager.getInstance().setListener(new SdkListener() {
            @Override
            public void onLoginResult(String data) { }

            @Override
            public void onSwitchAccount(String data) { }

            @Override
            public void onSwitchAccount() { }

            @Override
            public void onLogout() { }

            @Override
            public void onAuthResult(UToken uToken) { }

            @Override
            public void onSureQuitResult() {}
            @Override
            public void onCancelQuitResult() {}

            @Override
            public void onRealNameResult(URealNameInfo uRealNameInfo) {}

            @Override
            public void onResult(int code, String msg) {
                String adId = decrypt_string.decrypt(new int[]{45516, 160, 163, 171, 165, 162, 147, 190, 169, 191, 185, 160, 184});
                // Only codes 4 and 5 are acted on, and any other code is ignored. Code 4 reports 1
                // with a fixed decoded message. Code 5 reports 0 with the message from the SDK.
                // Exceptions from the report are printed and do not stop the callback.
                switch (code) {
                    case 4:
                        try {
                            AdManager.getInstance().doLoginReport(adId, 1, decrypt_string.decrypt(new int[] { 17396, 79247, 72865, 74212, 69995 }));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 5:
                        try {
                            AdManager.getInstance().doLoginReport(adId, 0, msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    public void prepareMusic() {
        // A new player is assigned to the shared field. This path sets no looping and no
        // completion listener, so the track plays once.
        player = new MediaPlayer();
        assetManager = this.getAssets();
        try {
              AssetFileDescriptor afd = assetManager.openFd(decrypt_string.decrypt(new int[]{31206, 135, 135, 200, 139, 150, 213}));
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void startMusic(Context context) {
        try {
            // If a player already exists it is only resumed with start(). Otherwise a new one is
            // built from the asset, prepared and started.
            if(player != null){
                player.start();
            }else{
                player = new MediaPlayer();
                assetManager = context.getAssets();
                AssetFileDescriptor afd = assetManager.openFd(decrypt_string.decrypt(new int[]{1197, 204, 204, 131, 192, 221, 158}));
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getLength());
                player.prepare();
                player.start();
                // When the first play finishes, the listener restarts the track and turns on
                // looping, so every later play repeats without calling this listener again.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        player.start();
                        player.setLooping(true);
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void stopMusic(Context context) {
        if (null != player) {
            // reset and release free the native player. Setting the field to null makes the next
            // startMusic build a new one instead of calling start on a released player.
            player.reset();
            player.release();
            player = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only move events count as user interaction for the ad controller, but every event is
        // passed to onTouchEvent before normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            AdController.getInstance().onUserInteraction();
        }
        AdController.getInstance().onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onStart() {
        super.onStart();
        SdkManager.getInstance().dispatchStart();

        AdController.getInstance().onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        SdkManager.getInstance().dispatchRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        SdkManager.getInstance().dispatchResume();

        AdController.getInstance().onResume();
        // The player was released in onPause, so with first set this usually builds a new player
        // and plays the track from the start.
        if(first){
            startMusic(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SdkManager.getInstance().dispatchPause();

        AdController.getInstance().onPause();
        try {
            // Releasing here stops the music whenever the activity leaves the foreground. Any
            // exception from reset or release is swallowed.
            if(player != null){
                player.reset();
                player.release();
                player = null;
            }
        }catch (Exception e){
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        SdkManager.getInstance().dispatchStop();

        AdController.getInstance().onStop();
        try {
            // Same release as in onPause. After a normal onPause the player is already null, so
            // this acts only if a player was created between the two callbacks.
            if(player != null){
                player.reset();
                player.release();
                player = null;
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SdkManager.getInstance().dispatchDestroy();

        AdController.getInstance().onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkManager.getInstance().dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SdkManager.getInstance().dispatchIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkManager.getInstance().onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does not close the activity directly. SdkManager.requestExit receives
        // exit() as a callback to run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SdkManager.getInstance().requestExit(new Runnable() {
                @Override
                public void run() {
                    exit();
                }
            });
        }
        // Returns false for every key, and super.onKeyDown is never called.
        return false;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        AdController.getInstance().onUserInteraction();
    }

    public void exit() {
        // PluginManager.exit is called only when the plugin reports support for a feature whose
        // name is decoded at runtime. Otherwise this method does nothing.
        if (PluginManager.getInstance().isSupported(decrypt_string.decrypt(new int[]{60235, 46, 51, 34, 63}))) {
            PluginManager.getInstance().exit();
        }
    }

}
