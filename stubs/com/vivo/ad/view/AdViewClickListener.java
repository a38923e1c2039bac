// Stand-in for the vivo ad SDK's listener of clicks on an ad card's areas and button.
package com.vivo.ad.view;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;

public interface AdViewClickListener {
    void onAreaClick(AdModel adModel, AdConvertInfo adConvertInfo, int area);

    void onButtonClick(AdModel adModel, AdConvertInfo adConvertInfo, int area);
}
