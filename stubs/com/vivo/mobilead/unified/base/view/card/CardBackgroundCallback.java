// Stand-in for the vivo ad SDK's callback that puts a card's blurred image behind it.
package com.vivo.mobilead.unified.base.view.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.DensityUtils;

public class CardBackgroundCallback implements BitmapUtils.BitmapCallback {
    private final AdCardView view;
    private final Context context;
    private final Bitmap source;

    public CardBackgroundCallback(AdCardView view, Context context, Bitmap source) {
        this.view = view;
        this.context = context;
        this.source = source;
    }

    /** The blurred copy, with the card's 16dp corners, becomes the card's background. */
    @Override
    public void onSuccess(Bitmap bitmap) {
        Bitmap rounded = AdCardView.createRoundedBitmap(view, bitmap, DensityUtils.dip2px(context, 16));
        view.setBackground(new BitmapDrawable(context.getResources(), rounded));
    }

    @Override
    public void onFail() {
    }
}
