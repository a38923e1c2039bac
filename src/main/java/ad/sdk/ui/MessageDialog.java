/*
 * A Dialog that shows a caller-supplied view centered and sized to its content, over a background
 * dimmed to 0.7, and that cannot be dismissed by back press or outside touch. The constructor sets
 * the window flags before any content exists, onCreate attaches the view, and show() resizes the
 * window once it is displayed.
 */
package ad.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.soldevel.rhsdk.R;

public class MessageDialog extends Dialog {
    public View contentView;

    public MessageDialog(@NonNull Activity context, View v) {
        super(context, R.style.Dialog_Msg);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // requestFeature must run before content is set, which is why it sits in the constructor
        // ahead of onCreate's setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.7F;
        getWindow().setAttributes(lp);

        contentView = v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // With cancel disabled, only an explicit dismiss closes the dialog.
        setCancelable(false);
    }

    @Override
    public void show() {
        super.show();
        // The size and gravity are applied after super.show, so they override the theme's layout
        // for the visible window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.transparent));
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }
}
