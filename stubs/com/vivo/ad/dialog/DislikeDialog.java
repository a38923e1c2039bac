// Stand-in for the vivo ad SDK's dislike button of an ad (a click opens the SDK's own choice dialog).
package com.vivo.ad.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.vivo.ad.model.AdModel;

public class DislikeDialog extends View {
    private Builder builder;

    private DislikeDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Builder current = DislikeDialog.this.builder;
                new AdDialog.Builder(current.context).setAdInfo(current.adModel).setSourceId(current.slotId)
                        .setOnShowListener(current.showListener).setOnDismissListener(current.dismissListener).show2();
            }
        });
    }

    public void update(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private final Context context;
        private final AdModel adModel;
        private final String slotId;
        private DialogInterface.OnShowListener showListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context, AdModel adModel, String slotId) {
            this.context = context;
            this.adModel = adModel;
            this.slotId = slotId;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        private com.vivo.ad.view.FeedbackDialog.DialogStateListener stateListener;

        public Builder setDialogStateListener(com.vivo.ad.view.FeedbackDialog.DialogStateListener listener) {
            this.stateListener = listener;
            return this;
        }

        public DislikeDialog build() {
            return new DislikeDialog(this);
        }
    }

    public void refresh() {
        invalidate();
    }
}
