// Stand-in for the GDT SDK's full-screen prompt dialog (a message and two buttons: continue or quit).
package com.qq.e.comm.plugin.fs.widget.floating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.fs.strategy.AdStrategy;

public class PopupDialog extends Dialog {

    public interface Callback {
        void onContinue();

        void onQuit();
    }

    public PopupDialog(Context context) {
        super(context);
    }

    public void showWith(Activity activity, AdInfo3 adInfo, AdStrategy strategy, String message,
                         String quitText, String continueText, final Callback callback) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(message);
        layout.addView(text);
        Button quit = new Button(activity);
        quit.setText(quitText);
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onQuit();
            }
        });
        layout.addView(quit);
        Button resume = new Button(activity);
        resume.setText(continueText);
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onContinue();
            }
        });
        layout.addView(resume);
        setContentView(layout);
        show();
    }
}
