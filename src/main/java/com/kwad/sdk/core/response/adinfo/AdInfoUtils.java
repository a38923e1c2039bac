/*
 * Static helpers that read a parsed AdInfo ad response, or an AdTemplate through AdInfoHelper, and
 * turn its fields into flags, durations, URLs and display text. Material lookups are the core:
 * getMaterialType normalizes the raw material code, and getVideoMaterialFeature and
 * getImageMaterialFeature scan materialFeatureList for the first usable feature of one
 * featureType, returning a new blank MaterialFeature when none matches. Duration, size, cover,
 * portrait checks, buildMaterialInfo and buildKsAdInfoData all build on these scans, and each call
 * rescans the list because nothing is cached. Configuration getters read nested objects such as
 * adStyleConfInfo, adRewardInfo and adSplashInfo; some substitute a default and log through
 * Logger2 when a sub-object is null, while others read the nested object directly, so it must be
 * present. The class keeps no state of its own; it only reads EventSender and services obtained
 * from ServiceProvider.
 */
package com.kwad.sdk.core.response.adinfo;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.CoverInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.provider.AdBrowseService;
import com.kwad.sdk.service.provider.ContextService;
import com.kwad.sdk.utils.EventSender;
import com.kwad.sdk.utils.ScreenUtils;
import com.kwad.sdk.utils.StringUtil;
import com.kwad.sdk.utils.UrlHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, and none of them assigns to the AdInfo or AdTemplate passed in; each
 * result is computed from the current field values on each call.
 */
public final class AdInfoUtils {

    /**
     * adInfo must be non-null here even though it carries no annotation; downloadFilePath is
     * returned exactly as stored.
     */
    public static String getDownloadFilePath(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }

    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }

    /**
     * Takes materialUrl from the first video feature (featureType 1 with a non-empty URL); when
     * there is none, the value comes from the blank feature that getVideoMaterialFeature creates.
     */
    public static String getMaterialUrl(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).materialUrl;
    }

    /**
     * Reads the image feature only when the normalized type is 2; every other type, including 3
     * (raw 5), which getImageUrls treats as an image type, reads the video feature.
     */
    public static int getVideoDurationSeconds(@NonNull AdInfo adInfo) {
        if (getMaterialType(adInfo) == 2) {
            return getImageMaterialFeature(adInfo).videoDuration;
        } else {
            return getVideoMaterialFeature(adInfo).videoDuration;
        }
    }

    /**
     * Follows the same choice as getVideoDurationSeconds; multiplying by 1000L makes the product a
     * long, so a duration of 15 seconds yields 15000 ms.
     */
    public static long getVideoDurationMs(@NonNull AdInfo adInfo) {
        if (getMaterialType(adInfo) == 2) {
            return getImageMaterialFeature(adInfo).videoDuration * 1000L;
        } else {
            return getVideoMaterialFeature(adInfo).videoDuration * 1000L;
        }
    }

    /**
     * Returns the first non-empty firstFrame in an order set by the normalized type: types 2 and 3
     * try image features, then video features, then featureType 3; type 1 tries video and then
     * featureType 3; type 8 tries featureType 3 only; type 0 returns the fallback at once.
     * Example: type 2 whose only first frame sits on a featureType 1 entry returns that frame
     * through the fall-through.
     */
    public static String getFirstFrameUrl(@NonNull AdInfo adInfo) {
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
                // no image frame found, fall through to the video features
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 1 && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
                // This break, like the one for type 8, leads to the featureType 3 scan below
                // rather than leaving the method.
                break;
            case 8:
                break;
            default:
                // Unknown raw codes become 0 in getMaterialType, so they skip every scan and
                // return this decoded fallback.
                return decrypt_string.decrypt(new int[]{19384});
        }
        // Last scan shared by types 1, 2, 3 and 8; only entries with featureType 3 and a non-empty
        // firstFrame qualify.
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature.featureType == 3 && !TextUtils.isEmpty(feature.firstFrame)) {
                return feature.firstFrame;
            }
        }
        // Reached when no feature of any tried type carries a first frame.
        return decrypt_string.decrypt(new int[]{19384});
    }

    /**
     * Only the exact value 1 counts as support; 0, 2 or any other value gives false.
     */
    public static boolean isSupportThirdDownload(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoWidth;
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoHeight;
    }

    /**
     * True when the jump info is absent or its mediaSmallAppId is empty; adConversionInfo itself
     * must be non-null.
     */
    public static boolean isSmallAppIdMissing(@NonNull AdInfo adInfo) {
        AdInfo.SmallAppJumpInfo jumpInfo = adInfo.adConversionInfo.smallAppJumpInfo;
        return jumpInfo == null || TextUtils.isEmpty(jumpInfo.mediaSmallAppId);
    }

    public static boolean isWebUriSourceDirect(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.webUriSourceType == 2;
    }

    /**
     * Width less than or equal to height counts as vertical, so a square video is vertical here,
     * whereas isVideoMaterialPortrait needs height to be strictly greater.
     */
    public static boolean isVerticalVideo(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
        return feature.videoWidth <= feature.videoHeight;
    }

    /**
     * Types 2 and 3 prefer an image feature's materialUrl over its coverUrl, so the image itself
     * serves as the cover. An image feature with both fields empty is skipped, and the search goes
     * on through video features and then featureType 3 entries, as in getFirstFrameUrl.
     */
    @Deprecated
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2) {
                        if (!TextUtils.isEmpty(feature.materialUrl)) {
                            return feature.materialUrl;
                        } else if (!TextUtils.isEmpty(feature.coverUrl)) {
                            return feature.coverUrl;
                        }
                    }
                }
                // no image cover found, fall through to the video features
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 1 && !TextUtils.isEmpty(feature.coverUrl)) {
                        return feature.coverUrl;
                    }
                }
                break;
            case 8:
                break;
            default:
                // Types that normalize to 0 return this decoded fallback without scanning any
                // feature.
                return decrypt_string.decrypt(new int[]{16322});
        }
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature.featureType == 3 && !TextUtils.isEmpty(feature.coverUrl)) {
                return feature.coverUrl;
            }
        }
        return decrypt_string.decrypt(new int[]{16322});
    }

    /**
     * Placing default first does not change which case matches, so types 8 and 0 both return the
     * decoded fallback. Types 2 and 3 look for an image feature with a background URL and then
     * fall through to case 1.
     */
    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        switch (getMaterialType(adInfo)) {
            default:
                return decrypt_string.decrypt(new int[]{42617});
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.blurBackgroundUrl)) {
                        return feature.blurBackgroundUrl;
                    }
                }
                // no image background found, fall back to the first feature
            case 1:
                // getFirstMaterialFeature takes list index 0 whatever its featureType, and this
                // value is returned without an emptiness check, so the result can be empty.
                return getFirstMaterialFeature(adInfo).blurBackgroundUrl;
        }
    }

    /**
     * Reads width and height, not videoWidth and videoHeight, of the video feature;
     * buildMaterialInfo falls back to these when the video dimensions are zero.
     */
    private static int getMaterialWidth(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).width;
    }

    private static int getMaterialHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).height;
    }

    public static long getPhotoId(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).photoId;
    }

    /**
     * Accepts null: a null adInfo or an empty openAppLabel returns the decoded default label. A
     * non-null adInfo must have a non-null adBaseInfo.
     */
    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        if (adInfo != null && !TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
            return adInfo.adBaseInfo.openAppLabel;
        }
        return decrypt_string.decrypt(new int[]{46117, 118510, 124758, 120438, 125733});
    }

    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    /**
     * Both the style switch and a non-empty interactive template id are needed; the chain
     * adMatrixInfo.adDataV2.rewardVideoInteractInfo must be non-null.
     */
    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        return (adInfo.adStyleConfInfo.rewardVideoInteractSwitch && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId));
    }

    /**
     * This getter and the next three return rewardVideoInteractInfo fields unchanged, with no
     * default substituted for zero or negative values.
     */
    public static int getRewardVideoInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    public static int getRewardVideoInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRewardVideoInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    public static int getRewardVideoInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    /**
     * The three task getters read rewardVideoTaskInfo directly, so adMatrixInfo, adDataV2 and
     * rewardVideoTaskInfo must all be non-null.
     */
    public static int getRewardVideoTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    public static int getRewardVideoTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    public static int getRewardVideoTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    /**
     * A null or empty template id reads as no task template; isLandingPageEnabled combines this
     * with the task type.
     */
    public static boolean hasRewardVideoTaskTemplate(@NonNull AdInfo adInfo) {
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }

    /**
     * complianceInfo is null-checked before titleBarTextSwitch is read, so a missing compliance
     * object gives false; downloadSafeInfo must be non-null, and only app download ads qualify.
     */
    public static boolean isTitleBarTextEnabled(@NonNull AdInfo adInfo) {
        return adInfo.downloadSafeInfo.complianceInfo != null && isAppDownloadType(adInfo) &&
                adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }

    /**
     * Operation types 1 and 2 pass through and every other value maps to 0; isAppDownloadType
     * tests for 1.
     */
    public static int getInteractionType(@NonNull AdInfo adInfo) {
        switch (adInfo.adBaseInfo.adOperationType) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    /**
     * The Context comes from ServiceProvider and stays null when no ContextService is registered,
     * and it is passed to UrlHelper.processUrl as is. An empty h5Url returns the decoded fallback
     * without calling processUrl.
     */
    public static String getH5Url(@NonNull AdInfo adInfo) {
        Context context = null;
        final ContextService apkDownloadHelper = ServiceProvider.get(ContextService.class);
        if (apkDownloadHelper != null) {
            context = apkDownloadHelper.getContext();
        }
        if (TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)) {
            return decrypt_string.decrypt(new int[]{50055});
        }
        return UrlHelper.processUrl(context, adInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(adInfo));
    }

    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }

    /**
     * Returns the first non-null entry with featureType 2 and a non-empty materialUrl. Otherwise
     * it logs a warning and returns a newly created MaterialFeature, so the result is never null;
     * the list itself must be non-null.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getImageMaterialFeature(@NonNull AdInfo adInfo) {
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature != null && feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                return feature;
            }
        }
        Logger2.w(decrypt_string.decrypt(new int[]{62968, 185, 156, 177, 150, 158, 151, 176, 157, 148,
                136, 157, 138}),
                decrypt_string.decrypt(new int[]{7467, 76, 78, 95, 98, 70, 74, 76, 78, 102, 74, 95, 78, 89, 66, 74, 71,
                109, 78, 74, 95, 94, 89, 78, 11, 66, 69, 11, 69, 94, 71, 71}));
        // A fresh instance on each miss, so writes a caller makes to it never reach adInfo.
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    /**
     * Same scan as getImageMaterialFeature but for featureType 1; most size, duration and cover
     * getters call it, each repeating the scan.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature != null && feature.featureType == 1 && !TextUtils.isEmpty(feature.materialUrl)) {
                return feature;
            }
        }
        Logger2.w(decrypt_string.decrypt(new int[]{13245, 252, 217, 244, 211, 219, 210, 245, 216, 209,
                205, 216, 207}),
                decrypt_string.decrypt(new int[]{16628, 147, 145, 128, 162, 157, 144, 145, 155, 185, 149, 128, 145, 134,
                157, 149, 152, 178, 145, 149, 128, 129, 134, 145, 212, 157, 154, 212, 154, 129, 152, 152}));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    /**
     * Only normalized type 1 reads the video feature; types 2, 3, 8 and 0 read the image feature.
     * Portrait means height strictly greater than width.
     */
    public static boolean isMaterialPortrait(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = isVideoMaterial(adInfo)
                ? getVideoMaterialFeature(adInfo) : getImageMaterialFeature(adInfo);
        return feature.height > feature.width;
    }

    /**
     * Handles both an empty list and a null element at index 0 by returning a new blank feature;
     * the list itself must be non-null.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatures =
                adInfo.adMaterialInfo.materialFeatureList;
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = null;
        if (materialFeatures.size() > 0) {
            materialFeature = materialFeatures.get(0);
        }
        return materialFeature == null ? new AdInfo.AdMaterialInfo.MaterialFeature() : materialFeature;
    }

    public static boolean isVideoMaterialPortrait(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
        return feature.height > feature.width;
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    /**
     * Only types 2 and 3 collect anything: every featureType 2 entry with a non-empty materialUrl
     * is added in list order. Other types get an empty list, and each call returns a new mutable
     * list.
     */
    @NonNull
    public static List<String> getImageUrls(@NonNull AdInfo adInfo) {
        List<String> materialUrls = new ArrayList<>();
        int materialType = getMaterialType(adInfo);
        if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                    materialUrls.add(feature.materialUrl);
                }
            }
        }
        return materialUrls;
    }

    /**
     * Type 1 returns the video feature's materialUrl. Every other type, including 8 and 0 whose
     * image list is always empty, returns the first image URL or, failing that, the decoded
     * fallback.
     */
    @NonNull
    public static String getFirstMaterialUrl(@NonNull AdInfo adInfo) {
        if (isVideoMaterial(adInfo)) {
            return getMaterialUrl(adInfo);
        } else {
            List<String> materialUrls = getImageUrls(adInfo);
            if (materialUrls.size() > 0) {
                return materialUrls.get(0);
            } else {
                return decrypt_string.decrypt(new int[]{14503});
            }
        }
    }

    /**
     * Compares the normalized type with 1; isVideoMaterialType compares the raw code, and the two
     * agree because raw 1 maps to 1.
     */
    public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
        return getMaterialType(adInfo) == 1;
    }

    /**
     * True exactly when the scan found a real image feature, because a found entry always has
     * featureType 2.
     */
    public static boolean hasImageMaterialFeature(@NonNull AdInfo adInfo) {
        return getImageMaterialFeature(adInfo).featureType == 2;
    }

    /**
     * Normalizes the raw code: 1, 2 and 8 pass through, raw 5 becomes 3, and anything else,
     * including 3 and 4, becomes 0. The switch statements in this class branch on these normalized
     * values.
     */
    public static int getMaterialType(AdInfo adInfo) {
        switch (adInfo.adMaterialInfo.materialType) {
            case 2:
                return 2;
            case 5:
                return 3;
            case 1:
                return 1;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * Material types 2 and 3, the image types of getImageUrls, are taken to need no cached video
     * (no file gives this rule; it is chosen here).
     */
    public static boolean isSupportNativePlayback(@NonNull AdInfo adInfo) {
        int type = getMaterialType(adInfo);
        return type == 2 || type == 3;
    }

    /**
     * adMatrixInfo, adDataV2 and actionBarInfo must all be non-null.
     */
    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    /**
     * Converts seconds to milliseconds in long arithmetic, so a skipShowTime of 5 yields 5000.
     */
    public static long getSkipShowTimeMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime * 1000L;
    }

    public static long getRewardTimeMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime * 1000L;
    }

    /**
     * A missing adStyleConfInfo logs a warning and yields 1, so isRewardSkipConfirmEnabled then
     * reports enabled.
     */
    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.rewardSkipConfirmSwitch;
        }

        Logger2.w(decrypt_string.decrypt(new int[]{38821, 228, 193, 236, 203, 195, 202, 237, 192, 201,
                213, 192, 215}),
                decrypt_string.decrypt(new int[]{55724, 205, 200, 229, 194, 202, 195, 130, 205, 200, 255, 216, 213, 192,
                201, 239, 195, 194, 202, 229, 194, 202, 195, 140, 197, 223, 140, 194, 217, 192, 192}));
        return 1;
    }

    /**
     * nativeAdInfo and shakeInfo must both be present to read enableShake; otherwise it logs and
     * reports shake as off. adStyleConfInfo itself must be non-null.
     */
    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo.nativeAdInfo != null &&
                adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.enableShake;
        }

        Logger2.w(decrypt_string.decrypt(new int[]{48362, 171, 142, 163, 132, 140, 133, 162, 143, 134,
                154, 143, 152}),
                decrypt_string.decrypt(new int[]{16250, 27, 30, 51, 20, 28, 21, 84, 27, 30, 41, 14, 3, 22, 31, 57, 21,
                20, 28, 51, 20, 28, 21, 84, 20, 27, 14, 19, 12, 31, 59, 30, 51, 20, 28, 21, 90, 19, 9, 90, 20, 15, 22,
                22}));
        return false;
    }

    /**
     * Only nativeAdInfo is null-checked; when it is absent the method logs a warning and returns 2
     * as the acceleration.
     */
    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo.nativeAdInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.acceleration;
        }

        Logger2.w(decrypt_string.decrypt(new int[]{42815, 126, 91, 118, 81, 89, 80, 119, 90, 83, 79, 90,
                77}),
                decrypt_string.decrypt(new int[]{61848, 249, 252, 209, 246, 254, 247, 182, 249, 252, 203, 236, 225, 244,
                253, 219, 247, 246, 254, 209, 246, 254, 247, 182, 246, 249, 236, 241, 238, 253, 217, 252, 209, 246, 254,
                247, 184, 241, 235, 184, 246, 237, 244, 244}));
        return 2;
    }

    /**
     * Any non-zero switch value counts as enabled, including the default 1 used when
     * adStyleConfInfo is missing.
     */
    public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo adInfo) {
        return getRewardSkipConfirmSwitch(adInfo) != 0;
    }

    /**
     * With adStyleConfInfo present, seconds become milliseconds, so 3 yields 3000; without it, the
     * method logs and returns 5000.
     */
    public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }

        Logger2.w(decrypt_string.decrypt(new int[]{10069, 20, 49, 28, 59, 51, 58, 29, 48, 57, 37, 48, 39}),
                decrypt_string.decrypt(new int[]{12321, 64, 69, 104, 79, 71, 78, 15, 64, 69, 114, 85, 88, 77, 68, 98,
                78, 79, 71, 104, 79, 71, 78, 1, 72, 82, 1, 79, 84, 77, 77}));
        return 5000L;
    }

    /**
     * Falls back to 0 ms with a logged warning when adStyleConfInfo is missing.
     */
    public static long getCloseDelayMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.closeDelaySeconds * 1000L;
        }

        Logger2.w(decrypt_string.decrypt(new int[]{17838, 239, 202, 231, 192, 200, 193, 230, 203, 194,
                222, 203, 220}),
                decrypt_string.decrypt(new int[]{6959, 78, 75, 102, 65, 73, 64, 1, 78, 75, 124, 91, 86, 67, 74, 108, 64,
                65, 73, 102, 65, 73, 64, 15, 70, 92, 15, 65, 90, 67, 67}));
        return 0;
    }

    /**
     * This getter and the next three read adShowVideoH5Info directly, with no null check on it or
     * on adStyleConfInfo.
     */
    public static int getShowPageType(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    /**
     * Falls back to 0 ms with a logged warning when adStyleConfInfo is missing.
     */
    public static long getPlayableCloseMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.playableCloseSeconds * 1000L;
        }

        Logger2.w(decrypt_string.decrypt(new int[]{32569, 120, 93, 112, 87, 95, 86, 113, 92, 85, 73, 92,
                75}),
                decrypt_string.decrypt(new int[]{62735, 110, 107, 70, 97, 105, 96, 33, 110, 107, 92, 123, 118, 99, 106,
                76, 96, 97, 105, 70, 97, 105, 96, 47, 102, 124, 47, 97, 122, 99, 99}));
        return 0;
    }

    /**
     * App download ads never show the landing page through this path, whatever
     * isLandingPageEnabled reports.
     */
    public static boolean shouldShowLandingPage(@NonNull AdInfo adInfo) {
        return !isAppDownloadType(adInfo) && isLandingPageEnabled(adInfo);
    }

    /**
     * Needs showLandingPage to be exactly 1, must not have both a task template and task type 1,
     * and needs extra click reward off. Example: showLandingPage 1 with a template and taskType 1
     * gives false.
     */
    public static boolean isLandingPageEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.showLandingPage == 1 &&
                ((!hasRewardVideoTaskTemplate(adInfo) || getRewardVideoTaskType(adInfo) != 1)) &&
                !isExtraClickRewardEnabled(adInfo);
    }

    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    /**
     * Null-safe on both adInfo and adBaseInfo and returns null in either case.
     */
    public static String getAppPackageName(AdInfo adInfo) {
        return adInfo != null && adInfo.adBaseInfo != null ?
                adInfo.adBaseInfo.appPackageName : null;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    /**
     * appScore is held in tenths: 45 yields 4.5f, and zero or negative scores yield 0.
     */
    public static float getAppScoreValue(@NonNull AdInfo adInfo) {
        int score = adInfo.adBaseInfo.appScore;
        if (score <= 0) {
            return 0.0f;
        } else {
            return score / 10f;
        }
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }

    /**
     * Buckets the score into half-star steps; any score below 30, including 0 and negatives, still
     * yields 3. Example: 42 fails the 40 test and passes the 45 test, so it returns 4.5; 34
     * returns 3.5.
     */
    public static float getAppScoreStars(@NonNull AdInfo adInfo) {
        float appScore = adInfo.adBaseInfo.appScore;

        if (appScore < 30) {
            return 3;
        } else if (appScore < 35) {
            return 3.5F;
        } else if (appScore < 40) {
            return 4;
        } else if (appScore < 45) {
            return 4.5F;
        } else {
            return 5;
        }
    }


    /**
     * adInfo and adBaseInfo must be non-null; when StringUtil.isNullString reports the description
     * as missing, a decoded default replaces it.
     */
    public static String getAdSourceDescription(AdInfo adInfo) {
        if (StringUtil.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return decrypt_string.decrypt(new int[]{9506, 97117, 94568});
        }

        return adInfo.adBaseInfo.adSourceDescription;
    }

    /**
     * A null adInfo returns the first decoded fallback. When the description is empty,
     * non-download ads get a second decoded string while app download ads get the first fallback.
     */
    public static String getAdActionDescription(@Nullable AdInfo adInfo) {
        final String fallback = decrypt_string.decrypt(new int[]{24092, 74967, 68975, 69655, 119137});
        if (adInfo == null) {
            return fallback;
        }
        String result = adInfo.adBaseInfo.adActionDescription;
        if (TextUtils.isEmpty(result)) {
            if (!isAppDownloadType(adInfo)) {
                result = decrypt_string.decrypt(new int[]{42964, 114737, 119007, 76850, 116497});
            } else {
                result = fallback;
            }
        }
        return result;
    }


    /**
     * App download means interaction type 1, that is adOperationType 1.
     */
    public static boolean isAppDownloadType(@NonNull AdInfo adInfo) {
        return getInteractionType(adInfo) == 1;
    }

    /**
     * Inside a horizontal dialog, app download ads never show video on the H5 page. Otherwise it
     * needs a non-zero showVideoAtH5 parameter and a processed H5 URL that StringUtil does not
     * report as null.
     */
    public static boolean shouldShowVideoAtH5(@NonNull AdInfo adInfo, boolean inDialogHorizontal) {
        if (inDialogHorizontal && isAppDownloadType(adInfo)) {
            return false;
        }

        return adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0 && !StringUtil.isNullString(getH5Url(adInfo));
    }

    /**
     * Both deeplink time getters return 0 when adInfo or adConversionInfo is null.
     */
    public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null ?
                adInfo.adConversionInfo.h5DeeplinkLimitedTimeMs : 0;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null ?
                adInfo.adConversionInfo.playableDeeplinkLimitedTimeMs : 0;
    }

    /**
     * Which orientation codes are accepted depends on the current screen orientation: a portrait
     * screen accepts 0 or 1 and a landscape screen accepts 0 or 2, so 0 matches either way.
     * Example: landscape with playableOrientation 1 gives false, and a missing playableStyleInfo
     * always gives false.
     */
    public static boolean isPlayablePortrait(AdInfo adInfo) {
        boolean isPortrait;
        if (ScreenUtils.isPortrait()) {
            isPortrait = isPlayableOrientationZeroOrOne(adInfo);
        } else {
            isPortrait = isPlayableOrientationZeroOrTwo(adInfo);
        }
        return isPortrait;
    }

    private static boolean isPlayableOrientationZeroOrTwo(AdInfo adInfo) {
        if (adInfo != null &&
                adInfo.adConversionInfo != null &&
                adInfo.adConversionInfo.playableStyleInfo != null) {
            AdInfo.PlayableStyleInfo playableStyleInfo = adInfo.adConversionInfo.playableStyleInfo;
            return playableStyleInfo.playableOrientation == 0 || playableStyleInfo.playableOrientation == 2;
        }
        return false;
    }

    private static boolean isPlayableOrientationZeroOrOne(AdInfo adInfo) {
        if (adInfo != null &&
                adInfo.adConversionInfo != null &&
                adInfo.adConversionInfo.playableStyleInfo != null) {
            AdInfo.PlayableStyleInfo playableStyleInfo = adInfo.adConversionInfo.playableStyleInfo;
            return playableStyleInfo.playableOrientation == 0 || playableStyleInfo.playableOrientation == 1;
        }
        return false;
    }

    @Nullable
    public static String getPlayableUrl(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null ? adInfo.adConversionInfo.playableUrl : null;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null ? adInfo.adConversionInfo.callbackUrl : null;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null ? adInfo.adConversionInfo.callbackUrlInfo : null;
    }


    /**
     * Yields serverExt unchanged, or null when adInfo is null.
     */
    @Nullable
    public static String getServerExt(AdInfo adInfo) {
        return adInfo != null && adInfo.serverExt != null ? adInfo.serverExt : null;
    }

    public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }


    /**
     * Only videoSoundType 2 means sound on; null adInfo or adFeedInfo gives false.
     */
    public static boolean isVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoSoundType == 2;
    }

    /**
     * Auto-play types 0 and 1 both count as on, 2 is Wi-Fi only and 3 is custom, so for any one
     * value at most one of these three checks is true; any other value makes all three false.
     */
    public static boolean isVideoAutoPlayOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null &&
                (adInfo.adFeedInfo.videoAutoPlayType == 1 || adInfo.adFeedInfo.videoAutoPlayType == 0);
    }

    public static boolean isVideoAutoPlayWifiOnly(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 2;
    }

    public static boolean isVideoAutoPlayCustom(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 3;
    }

    /**
     * A registered AdBrowseService that reports browsing disabled overrides everything, while a
     * missing service does not block. After that, the processed H5 URL must be non-empty and
     * enableAdBrowse must be exactly 1.
     */
    public static boolean isAdBrowseEnabled(AdInfo adInfo) {
        final AdBrowseService adImInitService = ServiceProvider.get(AdBrowseService.class);
        if (adImInitService != null && adImInitService.isAdBrowseDisabled()) {
            return false;
        }

        return !TextUtils.isEmpty(getH5Url(adInfo)) &&
                adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }

    /**
     * An empty reward description is replaced by a decoded default; adStyleInfo and adBrowseInfo
     * must be non-null.
     */
    @NonNull
    public static String getRewardDescription(@NonNull AdInfo adInfo) {
        String description = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        if (TextUtils.isEmpty(description)) {
            description = decrypt_string.decrypt(new int[]{43819, 116324, 74467, 78686, 80969});
        }
        return description;
    }

    /**
     * These three card-type getters return 0 for a null adInfo, but adStyleConfInfo must be
     * non-null when adInfo is given.
     */
    public static int getActionBarType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.actionBarType;
    }

    public static int getEndCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.confirmCardType;
    }

    /**
     * Uses the app name for download ads and the product name for others, then falls back to the
     * advertiser's rawUserName and finally to a decoded default.
     */
    @NonNull
    public static String getDisplayName(@NonNull AdInfo adInfo) {
        String adName = isAppDownloadType(adInfo)
                ? getAppName(adInfo)
                : getProductName(adInfo);
        if (TextUtils.isEmpty(adName)) {
            adName = adInfo.advertiserInfo.rawUserName;
        }

        if (TextUtils.isEmpty(adName)) {
            adName = decrypt_string.decrypt(new int[]{39393, 117262, 125904, 126821, 116638, 118187, 118266});
        }

        return adName;
    }

    @NonNull
    public static String getRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }

    /**
     * The app icon is used only for app download ads that have a non-empty icon URL; every other
     * case uses the advertiser's portraitUrl.
     */
    public static String getAvatarUrl(@NonNull AdInfo adInfo) {
        final String appIconUrl = adInfo.adBaseInfo.appIconUrl;
        if (TextUtils.isEmpty(appIconUrl) || !AdInfoUtils.isAppDownloadType(adInfo)) {
            return adInfo.advertiserInfo.portraitUrl;
        }
        return appIconUrl;
    }

    public static long getUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }


    /**
     * Keeps the decoded default unless adSplashInfo holds non-empty skipTips; a null adInfo or
     * adSplashInfo also gets the default.
     */
    @NonNull
    public static String getSplashSkipTips(AdInfo adInfo) {
        String skipTips = decrypt_string.decrypt(new int[]{32634, 127625, 127165});
        if (adInfo != null && adInfo.adSplashInfo != null
                && adInfo.adSplashInfo.skipTips != null && !TextUtils.isEmpty(adInfo.adSplashInfo.skipTips)) {
            skipTips = adInfo.adSplashInfo.skipTips;
        }
        return skipTips;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
        return adInfo.adSplashInfo.cutRuleInfo;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    /**
     * Compares the raw materialType, unlike isVideoMaterial; both give the same answer because raw
     * 1 normalizes to 1.
     */
    public static boolean isVideoMaterialType(AdInfo adInfo) {
        return adInfo.adMaterialInfo.materialType == 1;
    }

    public static boolean needsDeeplinkReplacement(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    public static boolean isKeepPlayingSupported(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    /**
     * Splits videoPlayedNS with a decoded separator, used as a regular expression by split, and
     * keeps positive numbers only. A parse failure is caught, so values added before it are kept
     * and the remaining parts are skipped. Example: parts 5, -1, x, 10 give [5]. The method
     * returns a non-empty list on every path.
     */
    @Nullable
    public static List<Integer> getVideoPlayedNodes(@NonNull AdInfo adInfo) {
        String videoPlayedNS = adInfo.adBaseInfo.videoPlayedNS;
        List<Integer> videoPlayedNodes = new ArrayList<>();

        if (!TextUtils.isEmpty(videoPlayedNS)) {
            final String separator = decrypt_string.decrypt(new int[]{43801, 53});
            try {
                String[] nodes = videoPlayedNS.split(separator);
                for (String n : nodes) {
                    int value = Integer.parseInt(n);
                    // Zero and negative nodes are dropped rather than kept.
                    if (value > 0) {
                        videoPlayedNodes.add(value);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }

        if (videoPlayedNodes.isEmpty()) {
            // With no valid node, 3 becomes the single node.
            videoPlayedNodes.add(3);
        }

        return videoPlayedNodes;
    }

    /**
     * Starts from {3, 3, 3} and needs at least three parts; parts beyond the third are ignored. If
     * parsing fails partway, entries already parsed stay overwritten and the rest keep 3. Parsed
     * values may be zero or negative, and the public getters replace those with 3.
     */
    @NonNull
    private static int[] getDrawActionBarTimes(@NonNull AdInfo adInfo) {
        int[] defaults = new int[]{3, 3, 3};
        String drawActionBarTimes = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(drawActionBarTimes)) {
            return defaults;
        }

        final String separator = decrypt_string.decrypt(new int[]{15761, 189});
        try {
            String[] times = drawActionBarTimes.split(separator);
            if (times.length < defaults.length) {
                return defaults;
            }
            defaults[0] = Integer.parseInt(times[0]);
            defaults[1] = Integer.parseInt(times[1]);
            defaults[2] = Integer.parseInt(times[2]);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }

        return defaults;
    }

    /**
     * First threshold: the first parsed value, or 3 when it is not positive.
     */
    public static int getFirstActionBarTime(@NonNull AdInfo adInfo) {
        int[] drawActionBarTimes = getDrawActionBarTimes(adInfo);
        return drawActionBarTimes[0] > 0 ? drawActionBarTimes[0] : 3;
    }

    /**
     * The thresholds are cumulative: each adds its gap to the one before. Example: parsed {2, 0,
     * 4} gives first 2, second 2 + 3 = 5 and third 5 + 4 = 9. The string is parsed again inside
     * every nested call.
     */
    public static int getSecondActionBarTime(@NonNull AdInfo adInfo) {
        int[] drawActionBarTimes = getDrawActionBarTimes(adInfo);
        return getFirstActionBarTime(adInfo) +
                (drawActionBarTimes[1] > 0 ? drawActionBarTimes[1] : 3);
    }

    public static int getThirdActionBarTime(@NonNull AdInfo adInfo) {
        int[] drawActionBarTimes = getDrawActionBarTimes(adInfo);
        return getSecondActionBarTime(adInfo) +
                (drawActionBarTimes[2] > 0 ? drawActionBarTimes[2] : 3);
    }

    /**
     * Prefers the first-frame URL together with videoWidth and videoHeight. If that URL is null,
     * invalid per StringUtil, or either dimension is 0, it switches to getCoverUrl with the
     * material width and height and sets isImage. The choice is logged before the CoverInfo is
     * built.
     */
    @NonNull
    public static CoverInfo buildMaterialInfo(@NonNull AdInfo adInfo) {
        String coverUrl = getFirstFrameUrl(adInfo);
        int coverWidth = getVideoWidth(adInfo);
        int coverHeight = getVideoHeight(adInfo);
        boolean isImage = false;

        // Any one failed check replaces all three values together, so the URL and the dimensions
        // always come from the same source.
        if (StringUtil.isNullString(coverUrl) || StringUtil.isInvalidUrl(coverUrl) ||
                coverWidth == 0 || coverHeight == 0) {
            coverUrl = getCoverUrl(adInfo);
            coverWidth = getMaterialWidth(adInfo);
            coverHeight = getMaterialHeight(adInfo);
            isImage = true;
        }


        // The debug line joins decoded labels with the chosen URL and the isImage flag; it has no
        // effect on the result.
        StringBuilder businessLog = new StringBuilder(decrypt_string.decrypt(new int[]{20252, 122, 110, 125, 113, 121, 73, 110, 112, 33}));
        businessLog.append(coverUrl)
            .append(decrypt_string.decrypt(new int[]{21324, 108, 57, 63, 41, 15, 35, 58, 41, 62, 113})).append(isImage)
            .append(decrypt_string.decrypt(new int[]{28480, 96, 41, 51, 1, 36, 125, 52, 50, 53, 37}));
        Logger2.d(decrypt_string.decrypt(new int[]{38770, 51, 22, 59, 28, 20, 29, 58, 23, 30, 2, 23, 0}),
                businessLog.toString());

        return new CoverInfo(coverUrl, coverWidth, coverHeight, true, isImage);
    }

    /**
     * An empty tip bar text is replaced by a decoded default; downloadSafeInfo must be non-null.
     */
    public static String getWebPageTipbarText(AdInfo adInfo) {
        String webPageTipbarText =
                adInfo.downloadSafeInfo.webPageTipbarText;
        if (!TextUtils.isEmpty(webPageTipbarText)) {
            return webPageTipbarText;
        } else {
            return decrypt_string.decrypt(new int[]{25053, 65909, 125538, 128051, 71513, 73356, 72452, 70892, 72433,
                    77780, 66660, 66061, 77382});
        }
    }

    public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    /**
     * For scenes whose ad style is 2, a special decoded label is returned unless the ad has
     * innerAdType 7 or is a universe live ad. Otherwise it returns installAppLabel, or a decoded
     * fallback when the template is null or the label is empty. AdInfoHelper.getAdInfo may run up
     * to three times.
     */
    public static String getInstallAppLabel(AdTemplate adTemplate) {
        if (null != adTemplate) {
            final SceneImpl adScene = adTemplate.mAdScene;
            if (null != adScene && adScene.getAdStyle() == 2
                    && !isInnerAdTypeSeven(AdInfoHelper.getAdInfo(adTemplate))
                    && !isUniverseLiveAd(AdInfoHelper.getAdInfo(adTemplate))) {
                return decrypt_string.decrypt(new int[]{41492, 129437, 76497, 74147, 127426, 129858, 127141});
            }
        }

        final String fallback = decrypt_string.decrypt(new int[]{49280, 113227, 103411, 105225, 84037});
        if (adTemplate == null) {
            return fallback;
        }
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        if (TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)) {
            return fallback;
        }
        return adInfo.adBaseInfo.installAppLabel;
    }

    /**
     * getAdInfo's result and the apiExpParam chain must be non-null.
     */
    public static boolean isAggregateMiddlePageShowPath(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        return adInfo.adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    /**
     * Reads the close template id through adMatrixInfo, adDataV2 and rewardWebTaskCloseInfo, none
     * of which is null-checked.
     */
    public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        return adInfo.adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    /**
     * These download-safety and app-info getters return null for a null adInfo, but the nested
     * adBaseInfo or downloadSafeInfo must be non-null otherwise.
     */
    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        return adInfo != null ? adInfo.adBaseInfo.corporationName : null;
    }

    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.permissionInfo : null;
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.appPermissionInfoUrl : null;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.introductionInfo : null;
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.introductionInfoUrl : null;
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.appPrivacyUrl : null;
    }

    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        return adInfo != null ? adInfo.adBaseInfo.appVersion : null;
    }

    public static long getPackageSize(AdInfo adInfo) {
        return adInfo != null ? adInfo.adBaseInfo.packageSize : 0L;
    }

    /**
     * Needs a playableUrl that is non-blank after trimming, a playableStyleInfo, and an
     * orientation that matches the current screen through isPlayablePortrait. Example: a URL made
     * only of spaces gives false.
     */
    public static boolean isPlayableDeeplinkAvailable(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            AdInfo.AdConversionInfo info = adInfo.adConversionInfo;
            boolean supportPlayable = info.playableUrl != null
                    && info.playableStyleInfo != null
                    && !TextUtils.isEmpty(info.playableUrl.trim());

            return isPlayablePortrait(adInfo) && supportPlayable;
        } else {
            return false;
        }
    }

    /**
     * Requires universeLiveType exactly 1 and a non-zero advertiser userId.
     */
    public static boolean isUniverseLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.universeLiveType == 1 && getUserId(adInfo) != 0;
    }

    /**
     * Obtains the Context the same way as getH5Url, but with no emptiness check, so an empty or
     * null deeplinkUrl is passed straight to UrlHelper.processUrl.
     */
    public static String getDeeplinkUrl(@NonNull AdInfo adInfo) {
        Context context = null;
        final ContextService apkDownloadHelper = ServiceProvider.get(ContextService.class);
        if (apkDownloadHelper != null) {
            context = apkDownloadHelper.getContext();
        }
        return UrlHelper.processUrl(context, adInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(adInfo));
    }

    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.appDownloadUrl;
    }


    public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    /**
     * Null-safe through getAdInfo's result and adProductInfo; an empty product name counts as no
     * detail info.
     */
    public static boolean hasDetailInfo(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        return adInfo != null && adInfo.adProductInfo != null && !TextUtils.isEmpty(adInfo.adProductInfo.name);
    }

    public static String getDetailInfo(@NonNull AdInfo adInfo) {
        return adInfo.adProductInfo.name;
    }

    /**
     * Null-safe on downloadSafeInfo, unlike isTitleBarTextEnabled, which dereferences it.
     */
    public static boolean hasComplianceInfo(@NonNull AdInfo adInfo) {
        return adInfo.downloadSafeInfo != null && adInfo.downloadSafeInfo.complianceInfo != null;
    }


    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }


    /**
     * App download ads never get the extra click reward, whatever the flag says.
     */
    public static boolean isExtraClickRewardEnabled(@NonNull AdInfo adInfo) {
        if (isAppDownloadType(adInfo)) {
            return false;
        } else {
            return adInfo.adBaseInfo.extraClickReward;
        }
    }

    /**
     * Pending when the reward arrives before the video ends. Example: reward 10 s and duration 15
     * s give 10000 < 15000, so true; the duration comes from the image or video feature according
     * to the material type.
     */
    public static boolean isExtraClickRewardPending(@NonNull AdInfo adInfo) {
        return isExtraClickRewardEnabled(adInfo) && getRewardTimeMs(adInfo) < getVideoDurationMs(adInfo);
    }

    /**
     * An empty push template id logs a debug line and gives false; the adMatrixInfo chain must be
     * non-null.
     */
    public static boolean hasPushTkTemplate(@NonNull AdInfo adInfo) {
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            Logger2.d(decrypt_string.decrypt(new int[]{33810, 83, 118, 91, 124, 116, 125, 90, 119, 126,
                    98, 119, 96}),
                    decrypt_string.decrypt(new int[]{5487, 6, 28, 63, 26, 28, 7, 46, 11, 42, 1, 14, 13, 3, 10, 79, 31,
                    26, 28, 7, 59, 36, 79, 59, 10, 2, 31, 3, 14, 27, 10, 38, 11, 79, 6, 28, 79, 10, 2, 31, 27, 22}));
            return false;
        }
        return true;
    }

    /**
     * A disabled push switch returns false at once. Otherwise push is due when no push action has
     * been recorded (a time of 0 or less) or when more than the interval has passed since the last
     * one. Example: interval unset, last action 1,000,000 ms ago, and 1,000,000 > 900,000 gives
     * true.
     */
    public static boolean shouldShowPush(@NonNull AdInfo adInfo) {
        if (!adInfo.adStyleConfInfo.adPushSwitch) {
            return false;
        }

        boolean expire = false;
        long lastPushActionTime = EventSender.getLastPushActionTime();
        if (lastPushActionTime > 0) {
            // interval in seconds, 900 when not configured
            final long push_interval_time = adInfo.adStyleConfInfo.adPushIntervalTime > 0 ?
                    adInfo.adStyleConfInfo.adPushIntervalTime : 900L;
            // The comparison is strict, so elapsed time exactly equal to the interval is not yet
            // expired; the interval is converted to milliseconds in long arithmetic.
            expire = System.currentTimeMillis() - lastPushActionTime > (push_interval_time * 1000);
        } else {
            expire = true;
        }

        String businessLog = new StringBuilder(decrypt_string.decrypt(new int[]{48906, 99, 121, 90, 127, 121, 98, 75,
                110, 79, 100, 107, 104, 102, 111, 42, 99, 100, 126, 111, 120, 124, 107, 102, 79, 100, 107, 104, 102, 111,
                48, 42}))
            .append(expire)
            .toString();
        Logger2.d(decrypt_string.decrypt(new int[]{36824, 153, 188, 145, 182, 190, 183, 144, 189, 180,
                168, 189, 170}), businessLog);
        return expire;
    }

    /**
     * Converts seconds to milliseconds in int arithmetic, so 3 yields 3000.
     */
    public static int getPushShowAfterMs(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    /**
     * Delegates to the two-argument overload with a decoded pattern, which is applied through
     * String.format to count.
     */
    @Deprecated
    public static String formatIntWithPattern(int count) {
        return formatIntWithPattern(count, decrypt_string.decrypt(new int[]{11738, 91089, 107175, 91127, 250, 250,
                255, 169, 255, 255}));
    }

    /**
     * Builds decoded prefix + count + decoded suffix; the count is appended without any
     * formatting.
     */
    public static String formatIntWithSuffix(int count) {
        return new StringBuilder(decrypt_string.decrypt(new int[]{6997, 91570, 91576, 87390, 103464, 117}))
                .append(count)
                .append(decrypt_string.decrypt(new int[]{19920, 245})).toString();
    }

    public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    /**
     * Fills the public KSAdInfoData from this class's getters. The video URL and cover come from
     * the video feature, the image list is filled only for types 2 and 3, and the cover is null
     * when the video feature has no coverUrl.
     */
    public static KSAdInfoData buildKsAdInfoData(AdInfo adInfo) {
        return KSAdInfoData.obtain()
                .setAdDescription(getAdDescription(adInfo))
                .setProductName(getProductName(adInfo))
                .setAdSource(getAdSourceDescription(adInfo))
                .setVideoUrl(getMaterialUrl(adInfo))
                .setMaterialType(AdInfoUtils.getMaterialType(adInfo))
                .setAppIconUrl(getAvatarUrl(adInfo))
                .setAppName(getAppName(adInfo))
                .setImageList(getImageUrlList(adInfo))
                .setVideoCoverImageUrl(getVideoCoverUrl(adInfo))
                .setInteractionType(AdInfoUtils.getInteractionType(adInfo));
    }

    /**
     * Uses the same filter as getImageUrls: only types 2 and 3, and only image features with a
     * non-empty materialUrl.
     */
    private static List<String> getImageUrlList(AdInfo adInfo) {
        List<String> urlList = new ArrayList<>();
        final int materialType = getMaterialType(adInfo);
        if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                    urlList.add(feature.materialUrl);
                }
            }
        }
        return urlList;
    }


    /**
     * Returns null rather than an empty string when the video feature has no cover, including when
     * the blank feature stands in for a missing one.
     */
    private static String getVideoCoverUrl(AdInfo adInfo) {
        final AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
        if (!TextUtils.isEmpty(feature.coverUrl)) {
            return feature.coverUrl;
        }

        return null;
    }

    /**
     * splashEndCardTKInfo and its parent chain must be non-null for both end card getters.
     */
    public static int getEndCardShowSecond(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isEndCardShowCountDown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }


    /**
     * The retain-window and cycle-aggregate getters return adInsertScreenInfo fields unchanged;
     * adInsertScreenInfo must be non-null.
     */
    public static int getRetainWindowBasedShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    public static boolean isCycleAggregateEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateSwitch;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    public static int getCycleAggregateInterval(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateInterval;
    }

    public static int getCycleAggregateDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateDailyShowCount;
    }

    /**
     * Skipping is allowed for skipType 2 or 3.
     */
    public static boolean isSplashSkipAllowed(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.skipType == 2 || adInfo.adSplashInfo.skipType == 3;
    }

    /**
     * Also needs skipSecond >= 0, and then skipType 0 or 2. Comparing with isSplashSkipAllowed:
     * type 2 passes both, type 3 is allowed but not enabled now, and type 0 is enabled now but not
     * allowed.
     */
    public static boolean isSplashSkipEnabledNow(@Nullable AdInfo adInfo) {
        if (!hasSplashSkipSecond(adInfo)) {
            return false;
        }
        return adInfo.adSplashInfo.skipType == 0 || adInfo.adSplashInfo.skipType == 2;
    }

    /**
     * Zero counts as having a skip second; only negative values fail.
     */
    public static boolean hasSplashSkipSecond(@Nullable AdInfo adInfo) {
        return adInfo.adSplashInfo.skipSecond >= 0;
    }

    /**
     * Only countdownShow exactly 1 shows the countdown; null adInfo or adSplashInfo gives false.
     */
    public static boolean isSplashCountdownShown(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.countdownShow == 1;
    }

    public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    /**
     * Accepts values in (0, 1] and replaces anything else with the default, then truncates to a
     * percentage. Example: 0.5 gives 50; the float default 0.7F widens to about 0.69999999 as a
     * double, so it yields 69.
     */
    public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
        final float defaultSize = 0.7F;
        double impressionLimitSize = adInfo.adSplashInfo.impressionLimitSize;
        if (impressionLimitSize <= 0 || impressionLimitSize > 1) {
            impressionLimitSize = defaultSize;
        }
        return (int) (impressionLimitSize * 100);
    }

    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.downloadSafeInfo != null && adInfo.downloadSafeInfo.downloadPauseEnable;
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    /**
     * The innerAdType checks test single codes: 3 here, then 1, 4 or 5, and 7; adStyleConfInfo
     * must be non-null.
     */
    @Deprecated
    public static boolean isInnerAdTypeThree(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 3;
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }

    @Deprecated
    public static boolean isInnerAdTypeOne(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 1;
    }

    /**
     * Counts below 200, including negatives, return null. Counts from 200 to 9999 return the plain
     * digits, and larger counts are divided by 10000, formatted with a decoded DecimalFormat
     * pattern and given a decoded suffix, so 12345 is formatted from 1.2345.
     */
    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        int fansCount = adInfo.advertiserInfo.fansCount;
        if (fansCount >= 200 && fansCount < 10000) {
            return String.valueOf(fansCount);
        } else if (fansCount >= 10000) {
            return new DecimalFormat(decrypt_string.decrypt(new int[]{14123, 27, 5, 27})).format((fansCount / 10000.0))
                    + decrypt_string.decrypt(new int[]{26661, 82});
        }

        return null;
    }

    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    @Deprecated
    public static boolean isInnerAdTypeFourOrFive(@NonNull AdInfo adInfo) {
        final int type = adInfo.adStyleConfInfo.innerAdType;
        return type == 4 || type == 5;
    }

    @Deprecated
    public static boolean isInnerAdTypeSeven(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 7;
    }

    /**
     * Puts the count text into a decoded template through String.format and colors its first
     * occurrence with an inclusive span. Returns null when the count is under 200 or when the text
     * is not found in the formatted result.
     */
    @Nullable
    public static SpannableString buildFansSpannable(AdInfo adInfo, @ColorInt int color) {
        String countText = getFansCountText(adInfo);
        if (countText != null) {
            String source = String.format(decrypt_string.decrypt(new int[]{11904, 95090, 84361, 165, 243, 86537, 90269,
                    98291, 82536, 90118, 212, 193}), countText);
            int pos = source.indexOf(countText);
            if (pos >= 0) {
                SpannableString content
                        = new SpannableString(source);
                ForegroundColorSpan colorSpanRed = new ForegroundColorSpan(color);
                content.setSpan(colorSpanRed, pos, pos + countText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                return content;
            }
        }
        return null;
    }


    /**
     * A null pattern is replaced by a decoded default before String.format applies it to count.
     */
    public static String formatIntWithPattern(int count, String pattern) {
        if (pattern == null) {
            pattern = decrypt_string.decrypt(new int[]{45036, 123367, 73873, 123329, 204, 204, 201, 159, 201, 201});
        }
        return String.format(pattern, count);
    }

    public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    /**
     * Maps the status code: 0 gives 1, codes 1 to 4 give 2, and 8 gives 3; any other code, or a
     * null adInfo, gives 0.
     */
    public static int getStatusCategory(AdInfo adInfo) {
        if (adInfo != null) {
            int curStatus = adInfo.status;
            if (0 == curStatus) {
                return 1;
            } else if (1 == curStatus || 2 == curStatus || 3 == curStatus || 4 == curStatus) {
                return 2;
            } else if (8 == curStatus) {
                return 3;
            }

            return 0;
        }
        return 0;
    }

    /**
     * Requires non-empty merchant reservation info from AdMatrixUtils and innerAdType 2;
     * adStyleConfInfo must be non-null.
     */
    @Deprecated
    public static boolean isMerchantLiveReservationAd(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        AdMatrixInfo.MerchantLiveReservationInfo liveReservationInfo =
                AdMatrixUtils.getMerchantLiveReservationInfo(adTemplate);
        final boolean hasReservationInfo = liveReservationInfo != null && !liveReservationInfo.isEmpty();
        return hasReservationInfo && adInfo.adStyleConfInfo.innerAdType == 2;
    }

    /**
     * Needs a universe live ad with a non-empty live template id and without the native-rendering
     * flag.
     */
    public static boolean isOuterLiveAdWithH5(@NonNull AdInfo adInfo) {
        return isUniverseLiveAd(adInfo)
                && !TextUtils.isEmpty(AdMatrixUtils.getVideoLiveTemplateId(adInfo))
                && !isNativeForOuterLive(adInfo);
    }

    public static boolean isNativeForOuterLive(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    /**
     * Returns -1 when complianceInfo is absent; downloadSafeInfo itself must be non-null.
     */
    public static int getMaterialJumpType(AdInfo adInfo) {
        final AdInfo.ComplianceInfo complianceInfo = adInfo.downloadSafeInfo.complianceInfo;
        if (complianceInfo == null) {
            return -1;
        }

        return complianceInfo.materialJumpType;
    }


    /**
     * Returns a fixed decoded string and reads no ad data.
     */
    public static String getPlaceholderText() {
        return decrypt_string.decrypt(new int[]{32851, 130740, 130750, 118360, 69422});
    }

    /**
     * True for every normalized type other than 1, including 0 and 8, not only the image types.
     */
    public static boolean isVideoImageAd(@NonNull AdInfo adInfo) {
        return !isVideoMaterial(adInfo);
    }

    /**
     * Null-safe through adStyleInfo, playDetailInfo and detailTopToolBarInfo; any non-zero style
     * enables the top bar.
     */
    public static boolean isTopBarEnabled(@NonNull AdInfo adInfo) {
        AdStyleInfo.PlayDetailInfo detailInfo = adInfo.adStyleInfo == null ? null : adInfo.adStyleInfo.playDetailInfo;
        return detailInfo != null && detailInfo.detailTopToolBarInfo != null && detailInfo.detailTopToolBarInfo.style != 0;
    }

    /**
     * Null-safe down to detailWebCardInfo; the card needs a non-empty cardUrl.
     */
    public static boolean isPlayDetailCardEnabled(@NonNull AdInfo adInfo) {
        AdStyleInfo.PlayDetailInfo detailInfo = adInfo.adStyleInfo == null ? null : adInfo.adStyleInfo.playDetailInfo;
        return detailInfo != null && detailInfo.detailWebCardInfo != null && !TextUtils.isEmpty(detailInfo.detailWebCardInfo.cardUrl);
    }
}
