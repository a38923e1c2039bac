/*
 * Card presenter that takes its TK template id from the ad's video-image template and reports its
 * own fixed reader scene; everything else comes from CardPresenterBase.
 */
package com.kwad.components.ad.reward.presenter.tkcontainer;

import com.common.decrypt_string;
import com.kwad.sdk.core.response.adinfo.AdMatrixUtils;

public class ReaderPresenter extends CardPresenterBase {
    @Override
    public String getTkTemplateId() {
        return AdMatrixUtils.getVideoImageTKTemplateId(actionHandler.mAdTemplate);
    }

    @Override
    public String getTKReaderScene() {
        return decrypt_string.decrypt(new int[]{14791, 179, 172, 152, 174, 170, 166, 160, 162, 152, 177, 174, 163, 162, 168});
    }
}
