/*
 * Creates the view widget for one layout node by switching on the type code in the node's config,
 * passing the root view and the node to the chosen widget's constructor. Several codes share one
 * widget class. Codes 15, 26 and 28 pick or withhold a class based on a global feature check, or
 * on values from the node's config or the root view's render request. A null result means bad
 * input, an unhandled code, or a code 28 node that could not be built. Whenever a widget is made
 * and the root view has a render request, the widget's sensor permission is copied from that
 * request.
 */
package com.bytedance.sdk.component.adexpress.dynamic.render;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.AdContextHolder;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseInternalScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicButton;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicClose;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislike;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicDislikeFeedBack;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageFlipSlide;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLeisureWidget;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoAd;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLogoUnion;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicLottie;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicMutedView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicPrivacyView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRoot;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDown;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownBtn;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSkipCountDownContainer;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicSplitLineView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicStarView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTextView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuter;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterContainerWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterRewardFullSkip;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTimeOuterSkip;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicUnKnowView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVerticalScrollWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicVideoView;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;
import com.bytedance.sdk.component.adexpress.render.DisplaySize;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

/**
 * Holds no state; its one static method is its whole interface.
 */
public class WidgetFactory {
    /**
     * Returns null when context, rootView, nodes or the node's config is null, and for any code
     * outside the listed cases. Code -1 gets an explicit unknown-type view instead of null.
     */
    public static DynamicBaseWidget createWidget(Context context, DynamicRootView rootView, LayoutNode2 nodes) {
        DynamicBaseWidget res = null;

        // Checked before the switch because getConfig() is called again by the switch and by case
        // 26.
        if(context!=null&&rootView!=null&&nodes!=null&&nodes.getConfig()!=null) {
            switch (nodes.getConfig().getTypeCode()) {
                case -1:
                    res = new DynamicUnKnowView(context, rootView, nodes);
                    break;
                case 0:
                    res = new DynamicTextView(context, rootView, nodes);
                    break;
                case 1:
                case 16:
                    res = new DynamicImageView(context, rootView, nodes);
                    break;
                case 2:
                    res = new DynamicButton(context, rootView, nodes);
                    break;
                case 3:
                    res = new DynamicDislike(context, rootView, nodes);
                    break;
                case 4:
                    res = new DynamicLogoAd(context, rootView, nodes);
                    break;
                case 5:
                    res = new DynamicLogoUnion(context, rootView, nodes);
                    break;
                // Codes 6, 9 and 17 all fall through to the generic base widget, just as codes 1
                // and 16 share the image view.
                case 6:
                case 9:
                case 17:
                    res = new DynamicBaseWidgetImp(context, rootView, nodes);
                    break;
                case 7:
                    res = new DynamicVideoView(context, rootView, nodes);
                    break;
                case 8:
                    res = new DynamicRoot(context, rootView, nodes);
                    break;
                case 10:
                    res = new DynamicMutedView(context, rootView, nodes);
                    break;
                case 11:
                    res = new DynamicStarView(context, rootView, nodes);
                    break;
                case 12:
                    res = new DynamicDislikeFeedBack(context, rootView, nodes);
                    break;
                case 13:
                    res = new DynamicTimeOuter(context, rootView, nodes);
                    break;
                case 14:
                    res = new DynamicTimeOuterContainerWidgetImp(context, rootView, nodes);
                    break;
                // With the feature check on, code 15 builds the reward/full skip variant. With it
                // off, it builds the same skip widget that code 27 always builds.
                case 15:
                    if (AdContextHolder.isFeatureEnabled()) {
                        res = new DynamicTimeOuterRewardFullSkip(context, rootView, nodes);
                        break;
                    } else {
                        res = new DynamicTimeOuterSkip(context, rootView, nodes);
                        break;
                    }
                case 18:
                    res = new DynamicSplitLineView(context, rootView, nodes);
                    break;
                case 19:
                    res = new DynamicSkipCountDownContainer(context, rootView, nodes);
                    break;
                case 20:
                    res = new DynamicSkipCountDown(context, rootView, nodes);
                    break;
                case 21:
                    res = new DynamicSkipCountDownBtn(context, rootView, nodes);
                    break;
                case 22:
                    res = new DynamicClose(context, rootView, nodes);
                    break;
                case 23:
                    res = new DynamicPrivacyView(context, rootView, nodes);
                    break;
                case 24:
                    res = new DynamicBaseScrollWidgetImp(context, rootView, nodes);
                    break;
                case 25:
                    res = new DynamicLeisureWidget(context, rootView, nodes);
                    break;
                // The scroll type is compared with one fixed value; null or any other value picks
                // the internal-scroll widget. getSizeConfig() must be non-null here, since its
                // result is used without a check.
                case 26:
                    String scrollType = nodes.getConfig().getSizeConfig().getScrollType();
                    if (decrypt_string.decrypt(new int[]{17369, 175, 188, 171, 173, 176, 186, 184, 181}).equals(scrollType)) {
                        res = new DynamicVerticalScrollWidgetImp(context, rootView, nodes);
                    } else {
                        res = new DynamicBaseInternalScrollWidgetImp(context, rootView, nodes);
                    }
                    break;
                // Unlike code 15, this skip widget does not depend on the feature check.
                case 27:
                    res = new DynamicTimeOuterSkip(context, rootView, nodes);
                    break;
                // With the feature check off no widget is built, so the method returns null for
                // this code.
                case 28:
                    if (AdContextHolder.isFeatureEnabled()) {
                        DisplaySize request = rootView.getRenderRequest();
                        // Returns at once without a widget; the sensor step below would be skipped
                        // anyway, since it needs the same request.
                        if (request == null) {
                            return null;
                        }
                        String lottieSourceType = request.getLottieSourceType();
                        LogUtils.log(decrypt_string.decrypt(new int[]{39652, 160, 157, 138, 133, 137, 141, 135, 178, 141, 129, 147, 162, 133, 135, 144, 139, 150, 157}), decrypt_string.decrypt(new int[]{38419, 103, 106, 99, 118, 51, 122, 96, 51, 127, 124, 103, 103, 122, 118}));
                        // The lottie widget is the only one whose constructor also takes a value
                        // read from the render request, its source type.
                        res = new DynamicLottie(context, rootView, nodes, lottieSourceType);
                    }
                    break;
                // Code 29 builds the flip-slide image widget; it is the highest code handled.
                case 29:
                    res = new DynamicImageFlipSlide(context, rootView, nodes);
                    break;
            }
            // Sensor use follows the render request. Without a request, the widget keeps whatever
            // setting it got when it was constructed.
            if(res!=null&&rootView.getRenderRequest()!=null) {
                res.setCanUseSensor(rootView.getRenderRequest().canUseSensor());
            }
        }
        return res;
    }
}
