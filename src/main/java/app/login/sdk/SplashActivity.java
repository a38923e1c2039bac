/*
 * Shows a layout looked up by resource name and fades an image in over two seconds. When the fade
 * ends, it opens an activity whose class is resolved by name at runtime, then closes itself.
 * Control runs onCreate → playSplashAnimation → the listener's onAnimationEnd → onSplashFinished →
 * openMainActivity.
 */
package app.login.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.decrypt_string;

/**
 * 启动引导页面
 *
 * 播放渐显动画，动画结束后自动跳转到目标页面。
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resource IDs are looked up by name and type through getIdentifier against this package
        // rather than through the generated R class, and getIdentifier returns 0 when nothing
        // matches.
        setContentView(getResources().getIdentifier(
                decrypt_string.decrypt(new int[] { 61964, 117, 104, 126, 100, 83, 127, 124, 96, 109, 127, 100 }),
                decrypt_string.decrypt(new int[] { 24621, 65, 76, 84, 66, 88, 89 }),
                getPackageName()));
        // Runs after setContentView so that findViewById below can see the views of the content
        // layout.
        playSplashAnimation();
    }

    /**
     * 播放渐显动画，动画结束后跳转到目标页面。
     * 页面中找不到图片控件时，改为从布局文件中取出图片控件。
     */
    private void playSplashAnimation() {
        // 创建透明度渐变动画（0.0 → 1.0）
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        // With a repeat count of 0 the fade plays once, so the reverse mode never comes into play.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(0);
        // The fade takes 2000 ms, from fully transparent to fully opaque.
        animation.setDuration(2000);

        // 获取用于播放动画的ImageView
        ImageView splashImage = (ImageView) findViewById(
                getResources().getIdentifier(
                        decrypt_string.decrypt(new int[] { 9776, 73, 84, 66, 88, 111, 67, 64, 92, 81, 67, 88, 111, 89, 93, 87 }),
                        decrypt_string.decrypt(new int[] { 53359, 6, 11 }),
                        getPackageName()));
        // When the content layout has no view with this ID, a second layout is inflated without a
        // parent and its first child is used instead.
        if (splashImage == null) {
            // 页面中未找到，从布局中取出第一个子控件
            RelativeLayout container = (RelativeLayout) LayoutInflater.from(this)
                    .inflate(getResources().getIdentifier(
                            decrypt_string.decrypt(new int[] { 11867, 34, 63, 41, 51, 4, 40, 43, 55, 58, 40, 51, 4, 55, 58, 34, 52, 46, 47 }),
                            decrypt_string.decrypt(new int[] { 53359, 6, 11 }),
                            getPackageName()), null);
            // Assumes the inflated root is a RelativeLayout whose child at index 0 is an
            // ImageView; otherwise the casts throw ClassCastException.
            splashImage = (ImageView) container.getChildAt(0);
        }
        // setAnimation attaches the animation to the view so it runs when the view is next drawn,
        // rather than starting it at once.
        splashImage.setAnimation(animation);

        // 监听动画结束事件，结束后跳转到目标页面
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画完成，跳转到目标页面
                onSplashFinished(SplashActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 打开目标页面
     */
    private void openMainActivity() {
        // Fully qualified name of the next activity's class, which is resolved by reflection
        // below.
        String targetClass = decrypt_string.decrypt(new int[] { 16062, 197, 231, 250, 236, 246, 237, 250, 245, 225, 249, 223, 211, 219, 225, 255, 221, 202, 215, 200, 215, 202, 199, 195 });
        try {
            // Class.forName throws ClassNotFoundException when no class matches the name; the
            // catch then prints the stack trace and the splash stays open.
            Intent intent = new Intent(this, Class.forName(targetClass));
            startActivity(intent);
            // finish removes the splash from the back stack, so pressing back on the next screen
            // does not return here.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * static 方法，供外部调用
     */
    public static void onSplashFinished(SplashActivity activity) {
        // Static entry point that only forwards to the private instance method.
        activity.openMainActivity();
    }
}
