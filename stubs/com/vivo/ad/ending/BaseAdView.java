// Stand-in for the vivo ad SDK's base of an ending card (close and reward labels, slide guide, button state).
package com.vivo.ad.ending;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.SlideGuideView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.view.CloseButtonView;
import com.vivo.mobilead.unified.base.view.reward.RewardTextView;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.ClickBinder;

public abstract class BaseAdView extends RelativeLayout {
    /** Takes a click on the slide guide. */
    public interface SlideClickHandler {
        void handleSlideClick(AdConvertInfo adConvertInfo);
    }

    protected AdModel currentAdModel;
    protected SlideGuideView slideGuideView;
    protected SlideClickHandler adClickHandler;
    protected RewardTextView rewardTextView;
    protected TextView closeTextView;
    protected CloseButtonView bottomButtonView;
    protected int btnStyle;
    protected ClickBinder.Binding clickBinding;
    protected DownloadListener2 clickBindingListener;
    protected DownloadListener2 btnClickListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setSlideClickHandler(SlideClickHandler adClickHandler) {
        this.adClickHandler = adClickHandler;
    }

    /** The five app elements are shown in landscape for an app ad that carries them. */
    public boolean showFiveElement() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && AdTypeUtils.hasFiveElements(currentAdModel);
    }

    public void setBtnClick(DownloadListener2 btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public void setBtnText(AdModel adModel) {
        this.currentAdModel = adModel;
    }

    public void bindAdModel(AdModel adModel, boolean packageNameEnabled, String btnText) {
        this.currentAdModel = adModel;
    }

    public void bindAdInfo(AdModel adModel, String btnText) {
        this.currentAdModel = adModel;
    }
}
