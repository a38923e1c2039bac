/*
 * Reads layout and interaction settings for an ad out of the AdMatrixInfo tree, which is reached
 * from an AdTemplate or an AdInfo. Template-URL getters generally take a section of adDataV2, read
 * its templateId and look it up in styles.templateList through findMatrixTemplate; when no entry
 * matches they return a string decoded from a fixed code array. Data lookups use findTemplateData
 * over adDataV2.templateDataList, and two methods parse the JSON payload of the entry they find.
 * Many getters walk long field chains directly. Some wrap the walk in try/catch and fall back to
 * defaults such as 7 for shake acceleration or 1500 for switch time, while others let a broken
 * chain throw to the caller.
 */
package com.kwad.sdk.core.response.adinfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.FlagService;
import com.kwad.sdk.utils.EnvUtils;
import com.kwad.sdk.utils.StringUtils;

import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixUtils {

   private static Random random = new Random();

   /**
    * Chooses which section's templateId to resolve and returns that template's URL, or the decoded
    * fallback when nothing matches. Live ads take the fallback at once and never consult the
    * template list.
    */
   @Nullable
   public static String getPageTemplateUrl(@NonNull AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      int pageMode = AdInfoHelper.getPageMode(adTemplate);
      // A page mode of 2 or 3 only matters together with the merchant-reservation check below. For
      // any other mode a reservation ad still goes through the action bar branch.
      boolean isMediaTemplate = pageMode == 3 || pageMode == 2;
      boolean useLiveTemplate = AdInfoUtils.isUniverseLiveAd(adInfo);
      if (useLiveTemplate) {
         return decrypt_string.decrypt(new int[]{20803});
      }
      AdMatrixInfo.MatrixTemplate template;
      // Media-page reservation ads resolve merchantLiveReservationInfo's templateId. Every other
      // non-live ad resolves actionBarInfo's templateId.
      if (isMediaTemplate && AdInfoUtils.isMerchantLiveReservationAd(adTemplate)) {
         AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo =
            getMerchantLiveReservationInfo(adTemplate);
         template = findMatrixTemplate(adTemplate, merchantLiveReservationInfo.templateId);
         if (template != null) {
            return template.templateUrl;
         }
         return decrypt_string.decrypt(new int[]{20803});
      } else {
         AdMatrixInfo.ActionBarInfoNew actionBarInfoNew = getActionBarInfo(adTemplate);
         template = findMatrixTemplate(adTemplate, actionBarInfoNew.templateId);
         if (template != null) {
            return template.templateUrl;
         }
         return decrypt_string.decrypt(new int[]{20803});
      }
   }

   /**
    * Returns the raw maxTimeOut of the action bar section, with no default or clamping.
    */
   public static long getActionBarMaxTimeOut(@NonNull AdTemplate adTemplate) {
      AdMatrixInfo.ActionBarInfoNew actionBarInfoNew = getActionBarInfo(adTemplate);
      return actionBarInfoNew.maxTimeOut;
   }

   /**
    * When no template matches, the answer depends on whether the decoded fallback string is empty.
    */
   public static boolean hasPageTemplateUrl(@NonNull AdTemplate adTemplate) {
      return !TextUtils.isEmpty(getPageTemplateUrl(adTemplate));
   }

   /**
    * Like the other private section getters, this one reaches the section through getAdMatrixInfo,
    * which substitutes a new AdMatrixInfo when the template has no ad info.
    */
   @NonNull
   private static AdMatrixInfo.AggregationCardInfo getAggregationCardInfo(
      @NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.aggregationCardInfo;
   }

   @Nullable
   public static String getAggregationCardTemplateUrl(@NonNull AdTemplate adTemplate) {
      AdMatrixInfo.MatrixTemplate template =
         findMatrixTemplate(adTemplate,
            getAggregationCardInfo(adTemplate).templateId);
      if (template != null) {
         return template.templateUrl;
      }
      return decrypt_string.decrypt(new int[]{42233});
   }

   /**
    * The delay comes from the templateDataList entry that shares the card's templateId. It is 0
    * when there is no such entry, and isAggregationCardAvailable treats that as unavailable.
    */
   public static long getAggregationCardDelayTime(@NonNull AdTemplate adTemplate) {
      return getTemplateDelayTime(adTemplate,
         getAggregationCardInfo(adTemplate).templateId);
   }

   public static long getAggregationCardChangeTime(@NonNull AdTemplate adTemplate) {
      // Scales changeTime by 1000 in long arithmetic, so a value of 3 becomes 3000 and a large int
      // cannot overflow during the multiplication.
      return getAggregationCardInfo(adTemplate).changeTime * 1000L;
   }

   public static int getAggregationCardMaxTimesPerDay(@NonNull AdTemplate adTemplate) {
      return getAggregationCardInfo(adTemplate).maxTimesPerDay;
   }

   public static long getAggregationCardIntervalTime(@NonNull AdTemplate adTemplate) {
      // Unlike changeTime, intervalTime is returned unscaled.
      return getAggregationCardInfo(adTemplate).intervalTime;
   }

   /**
    * True only for ads that are not app downloads and that have the landing page enabled. For
    * example, a download ad is rejected even if its landing page is on.
    */
   public static boolean isAdEligible(@NonNull AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      return !AdInfoUtils.isAppDownloadType(adInfo) && AdInfoUtils.isLandingPageEnabled(adInfo);
   }

   /**
    * Passes only if three gates hold in order: a non-empty template URL, a template delay greater
    * than 0, and the environment feature being available. For example, a matching template with
    * delay 0 returns false before the environment is checked.
    */
   public static boolean isAggregationCardAvailable(@NonNull AdTemplate adTemplate) {
      if (TextUtils.isEmpty(getAggregationCardTemplateUrl(adTemplate))) {
         return false;
      }
      if (getAggregationCardDelayTime(adTemplate) <= 0L) {
         return false;
      }

      return EnvUtils.isFeatureAvailable();
   }

   @NonNull
   private static AdMatrixInfo.BaseMatrixTemplate getHalfCardInfo(
      @NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.halfCardInfo;
   }

   @Nullable
   public static String getHalfCardTemplateUrl(@NonNull AdTemplate adTemplate) {
      AdMatrixInfo.MatrixTemplate template =
         findMatrixTemplate(adTemplate,
            getHalfCardInfo(adTemplate).templateId);
      if (template != null) {
         return template.templateUrl;
      }
      return decrypt_string.decrypt(new int[]{56485});
   }

   @NonNull
   private static AdMatrixInfo.EndCardInfo getEndCardInfo(@NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.endCardInfo;
   }

   @Nullable
   public static String getEndCardTemplateUrl(@NonNull AdTemplate adTemplate) {
      AdMatrixInfo.MatrixTemplate template =
         findMatrixTemplate(adTemplate,
            getEndCardInfo(adTemplate).templateId);
      if (template != null) {
         return template.templateUrl;
      }
      return decrypt_string.decrypt(new int[]{62934});
   }

   public static boolean hasEndCardTemplate(@NonNull AdTemplate adTemplate) {
      return !TextUtils.isEmpty(getEndCardTemplateUrl(adTemplate));
   }

   /**
    * Reads the middle-page section through AdInfoHelper.getAdInfo directly rather than through the
    * getAdMatrixInfo guard.
    */
   @Nullable
   private static String getActivityMiddlePageTemplateUrl(@NonNull AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      AdMatrixInfo.MatrixTemplate template =
         findMatrixTemplate(adTemplate,
            adInfo.adMatrixInfo.adDataV2.activityMiddlePageInfo.templateId);
      if (template != null) {
         return template.templateUrl;
      }
      return decrypt_string.decrypt(new int[]{48407});
   }

   /**
    * Returns the ad's H5 URL when a jump to the landing page is forced, when the aggregate
    * middle-page path applies, or when there is no activity middle-page templateId. Otherwise it
    * returns the middle-page template URL, which may be the decoded fallback.
    */
   public static String getLandingPageUrlForAd(@NonNull AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      boolean isForceJumpLandingPage = adTemplate.mIsForceJumpLandingPage;
      if (isForceJumpLandingPage || AdInfoUtils.isAggregateMiddlePageShowPath(adTemplate)
         || !hasActivityMiddlePage(adInfo)) {
         return AdInfoUtils.getH5Url(adInfo);
      } else {
         return getActivityMiddlePageTemplateUrl(adTemplate);
      }
   }

   /**
    * Universe live ads read adUnionFeedLiveTemplateInfo and all other ads read feedInfo. This
    * choice feeds getFeedTemplateUrl, the feed interaction getters and getFeedSlideConf.
    */
   @NonNull
   private static AdMatrixInfo.FeedInfo getFeedInfo(@NonNull AdTemplate adTemplate) {
      if (isLiveTemplate(adTemplate)) {
         return getAdMatrixInfo(adTemplate).adDataV2.adUnionFeedLiveTemplateInfo;
      }
      return getAdMatrixInfo(adTemplate).adDataV2.feedInfo;
   }

   /**
    * Gives the same result as AdInfoUtils.isUniverseLiveAd for the template's ad info.
    */
   private static boolean isLiveTemplate(@NonNull AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      boolean isUniverseLiveAd = AdInfoUtils.isUniverseLiveAd(adInfo);
      if (isUniverseLiveAd) {
         return true;
      }

      return false;
   }

   @NonNull
   private static AdMatrixInfo.FeedInfo getFeedLiveMediaInfo(@NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.adUnionFeedLiveMediaInfo;
   }

   @Nullable
   public static String getFeedTemplateUrl(@NonNull AdTemplate adTemplate) {
      AdMatrixInfo.MatrixTemplate template =
         findMatrixTemplate(adTemplate,
            getFeedInfo(adTemplate).templateId);
      if (template != null) {
         return template.templateUrl;
      }
      return decrypt_string.decrypt(new int[]{58475});
   }

   private static AdMatrixInfo.FeedTKInfo getFeedTKCardInfo(@NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.feedTKCardInfo;
   }

   @Nullable
   public static String getFeedLiveMediaTemplateUrl(@NonNull AdTemplate adTemplate) {
      AdMatrixInfo.MatrixTemplate template =
         findMatrixTemplate(adTemplate,
            getFeedLiveMediaInfo(adTemplate).templateId);
      if (template != null) {
         return template.templateUrl;
      }
      return decrypt_string.decrypt(new int[]{27142});
   }

   @Nullable
   public static boolean isFeedInteractive(@NonNull AdTemplate adTemplate) {
      // An interactiveStyle of exactly 2 counts as interactive for the chosen feed section.
      return getFeedInfo(adTemplate).interactionInfo.interactiveStyle == 2;
   }

   @Nullable
   public static boolean isFeedShakeClickDisabled(@NonNull AdTemplate adTemplate) {
      return getFeedInfo(adTemplate).interactionInfo.shakeInfo.clickDisabled;
   }

   /**
    * When the template has ad info, this returns that info's own adMatrixInfo. Otherwise it
    * returns a fresh AdMatrixInfo, so callers never receive null from this method itself.
    */
   @NonNull
   public static AdMatrixInfo getAdMatrixInfo(@NonNull AdTemplate adTemplate) {
      if (AdInfoHelper.hasAdInfo(adTemplate)) {
         return AdInfoHelper.getAdInfo(adTemplate).adMatrixInfo;
      }
      return new AdMatrixInfo();
   }

   public static List<AdMatrixInfo.MatrixTemplate> getMatrixTemplateList(
      @NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).styles.templateList;
   }

   @NonNull
   public static AdMatrixInfo.AdDataV2 getAdDataV2(@NonNull AdTemplate adTemplate) {
      // Reaches adDataV2 through AdInfoHelper.getAdInfo with no hasAdInfo check. The templateId
      // getters that follow all depend on it.
      return AdInfoHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2;
   }

   /**
    * Looks up the feed section's template data, parses its JSON, takes a nested object, then takes
    * an array inside it. The first two array elements become minRange and maxRange; for example
    * [10, 80] gives min 10 and max 80. A parse failure, a missing object, an array shorter than
    * two, or an element that is not an Integer all yield null.
    */
   public static FeedSlideConf getFeedSlideConf(@NonNull AdTemplate adTemplate) {
      AdMatrixInfo.TemplateData templateData =
         findTemplateData(adTemplate, getFeedInfo(adTemplate).templateId);
      // When no data entry matches, the decoded fallback string is parsed in its place.
      String tpData = templateData != null ? templateData.data
         : decrypt_string.decrypt(new int[]{8403});

      JSONObject jsonObject = null;
      JSONObject confJson = null;
      JSONArray rangeArray = null;

      try {
         jsonObject = new JSONObject(tpData);
      } catch (Throwable e) {
         return null;
      }

      try {
         confJson =
            jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{17584, 195, 220, 217, 212, 213, 249, 222, 214, 223}));
         if (confJson == null) {
            return null;
         }
      } catch (Throwable e) {
         return null;
      }

      try {
         rangeArray =
            confJson.optJSONArray(decrypt_string.decrypt(new int[]{19558, 7, 8, 1, 10, 3}));
         // The array needs at least two elements. A one-element array such as [10] falls through
         // to null.
         if (rangeArray != null && rangeArray.length() > 1) {
            FeedSlideConf feedSlideConf = new FeedSlideConf();
            // A non-Integer element, such as the JSON number 1.5, makes the cast throw. The catch
            // below swallows the error and the method returns null.
            feedSlideConf.minRange = (Integer) rangeArray.get(0);
            feedSlideConf.maxRange = (Integer) rangeArray.get(1);
            return feedSlideConf;
         }
      } catch (Throwable e) {
      }

      return null;
   }

   /**
    * True only when the interstitial card's template data parses and holds a non-empty string at
    * the nested key that hasTemplateContent reads.
    */
   public static boolean hasInterstitialTemplate(@NonNull AdTemplate adTemplate) {
      return hasTemplateContent(adTemplate,
         getInterstitialCardInfo(adTemplate).templateId);
   }

   @NonNull
   private static AdMatrixInfo.InterstitialCardInfo getInterstitialCardInfo(
      @NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.interstitialCardInfo;
   }

   @Nullable
   public static String getSplashActionBarTemplateUrl(@NonNull AdTemplate adTemplate) {
      // The splash action bar templateId is read from the same AdMatrixInfo that
      // findMatrixTemplate searches again.
      AdMatrixInfo adMatrixInfo = getAdMatrixInfo(adTemplate);
      AdMatrixInfo.MatrixTemplate template =
         findMatrixTemplate(adTemplate,
            adMatrixInfo.adDataV2.splashActionBarInfo.templateId);
      if (template != null) {
         return template.templateUrl;
      }
      return decrypt_string.decrypt(new int[]{5690});
   }

   @NonNull
   private static AdMatrixInfo.ActionBarInfoNew getActionBarInfo(
      @NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.actionBarInfo;
   }

   /**
    * These templateId getters all go through getAdDataV2, so they share its unguarded access to
    * the ad info.
    */
   public static String getTopFloorTKTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).topFloorTKInfo.templateId;
   }

   public static String getNeoTKTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).neoTKInfo.templateId;
   }

   public static String getVideoLiveTKTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).videoLiveTKInfo.templateId;
   }

   public static String getVideoImageTKTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).videoImageTKInfo.templateId;
   }

   public static String getFullScreenTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).fullScreenInfo.templateId;
   }

   public static String getActionBarTKTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).actionBarTKInfo.templateId;
   }

   public static String getRewardVideoTaskTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).rewardVideoTaskInfo.templateId;
   }

   public static String getSplashPlayCardTKTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).splashPlayCardTKInfo.templateId;
   }

   public static String getSplashEndCardTKTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).splashEndCardTKInfo.templateId;
   }

   public static String getMiddleTKCardTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).middleTKCardInfo.templateId;
   }

   public static String getInterstitialTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).interstitialCardInfo.templateId;
   }

   public static String getConfirmTKTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).confirmTKInfo.templateId;
   }

   public static String getActivityTKTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).activityTKInfo.templateId;
   }

   public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).rewardWebTaskCloseInfo.templateId;
   }

   public static String getRewardVideoInteractTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).rewardVideoInteractInfo.templateId;
   }

   public static String getPushTKTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).pushTKInfo.templateId;
   }

   public static String getPreLandingPageTKTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).preLandingPageTKInfo.templateId;
   }

   public static String getFeedTKCardTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).feedTKCardInfo.templateId;
   }

   /**
    * The AdInfo-based checks from here on dereference adMatrixInfo and adDataV2 directly, so the
    * caller must supply an AdInfo whose chain is populated.
    */
   public static boolean hasSplashEndCardTK(@NonNull AdInfo adInfo) {
      return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.templateId);
   }

   public static boolean isSplashEndCardFullScreenClick(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardFullScreenClick;
   }

   public static boolean hasTopFloorTK(@NonNull AdInfo adInfo) {
      return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.topFloorTKInfo.templateId);
   }

   public static boolean hasSplashPlayCardTK(@NonNull AdInfo adInfo) {
      return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.splashPlayCardTKInfo.templateId);
   }

   /**
    * Without an activity middle page the header bar is shown by default. With one, the section's
    * showHeaderBar flag decides.
    */
   public static boolean shouldShowActivityHeaderBar(@NonNull AdInfo adInfo) {
      if (hasActivityMiddlePage(adInfo)) {
         return adInfo.adMatrixInfo.adDataV2.activityMiddlePageInfo.showHeaderBar;
      } else {
         return true;
      }
   }

   public static boolean hasActivityMiddlePage(@NonNull AdInfo adInfo) {
      return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.activityMiddlePageInfo.templateId);
   }

   public static AdMatrixInfo.DownloadTexts getRotateDownloadTexts(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.rotateInfo.downloadTexts;
   }

   public static AdMatrixInfo.DownloadTexts getSlideDownloadTexts(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo.downloadTexts;
   }

   @Nullable
   public static int getFeedShakeAcceleration(@NonNull AdTemplate adTemplate) {
      // Returns 0 when the feed section has no interaction info or no shake info, instead of
      // throwing.
      AdMatrixInfo.AdInteractionInfo adInteractionInfo = getFeedInfo(adTemplate).interactionInfo;
      if (adInteractionInfo != null && adInteractionInfo.shakeInfo != null) {
         return adInteractionInfo.shakeInfo.acceleration;
      }

      return 0;
   }

   public static double getFeedHeightRatio(@NonNull AdTemplate adTemplate) {
      // Reads adStyleInfo.feedAdInfo rather than the matrix tree.
      return AdInfoHelper.getAdInfo(adTemplate).adStyleInfo.feedAdInfo.heightRatio;
   }

   public static boolean hasFeedTemplateUrl(@NonNull AdTemplate adTemplate) {
      return !TextUtils.isEmpty(getFeedTemplateUrl(adTemplate));
   }

   public static boolean hasFeedTKCardTemplateId(@NonNull AdTemplate adTemplate) {
      return !TextUtils.isEmpty(getFeedTKCardInfo(adTemplate).templateId);
   }

   public static boolean hasFeedLiveMediaTemplateUrl(@NonNull AdTemplate adTemplate) {
      return !TextUtils.isEmpty(getFeedLiveMediaTemplateUrl(adTemplate));
   }

   /**
    * Falls back to 7 both when the field chain throws and when the stored value is not positive.
    * For example, 0 gives 7.0 and 12 gives 12.0.
    */
   public static float getInterstitialShakeAcceleration(@NonNull AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      int acceleration;
      try {
         acceleration =
            adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.interactionInfo.shakeInfo.acceleration;
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
         acceleration = 7;
      }
      if (acceleration > 0) {
         return (float) acceleration;
      }
      return 7.0F;
   }

   /**
    * Any exception while walking the chain is logged and yields false. Only a renderType of
    * exactly 1 yields true.
    */
   public static boolean isInterstitialRenderTypeOne(@NonNull AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      int renderType;
      try {
         renderType =
            adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.renderType;
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
         return false;
      }
      return renderType == 1;
   }

   /**
    * Falls back to 7 only when the chain throws. A stored 0 or negative value is returned
    * unchanged, unlike the interstitial variant.
    */
   public static float getSplashShakeAcceleration(@NonNull AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      int acceleration;
      try {
         acceleration =
            adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.shakeInfo.acceleration;
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
         acceleration = 7;
      }
      return acceleration;
   }

   /**
    * Returns null, after logging, when any link of the chain is missing.
    */
   public static AdMatrixInfo.RotateInfo getSplashRotateInfo(@NonNull AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      AdMatrixInfo.RotateInfo rotateInfo;
      try {
         rotateInfo =
            adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.rotateInfo;
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
         rotateInfo = null;
      }
      return rotateInfo;
   }

   @NonNull
   private static AdMatrixInfo.BaseMatrixTemplate getComplianceCardInfo(
      @NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.complianceCardInfo;
   }

   @Nullable
   public static String getComplianceTemplateUrl(@NonNull AdTemplate adTemplate) {
      AdMatrixInfo.MatrixTemplate template =
         findMatrixTemplate(adTemplate,
            getComplianceCardInfo(adTemplate).templateId);
      if (template != null) {
         return template.templateUrl;
      }
      return decrypt_string.decrypt(new int[]{20578});
   }

   public static boolean hasComplianceTemplate(@NonNull AdTemplate adTemplate) {
      return !TextUtils.isEmpty(getComplianceTemplateUrl(adTemplate));
   }

   @NonNull
   private static AdMatrixInfo.BaseMatrixTemplate getDownloadConfirmCardInfo(
      @NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.downloadConfirmCardInfo;
   }

   @Nullable
   public static String getDownloadConfirmTemplateUrl(@NonNull AdTemplate adTemplate) {
      AdMatrixInfo.MatrixTemplate template =
         findMatrixTemplate(adTemplate,
            getDownloadConfirmCardInfo(adTemplate).templateId);
      if (template != null) {
         return template.templateUrl;
      }
      return decrypt_string.decrypt(new int[]{36599});
   }

   public static boolean hasDownloadConfirmTemplate(@NonNull AdTemplate adTemplate) {
      return !TextUtils.isEmpty(getDownloadConfirmTemplateUrl(adTemplate));
   }

   public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(@NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.merchantLiveReservationInfo;
   }

   public static AdMatrixInfo.FullScreenInfo getFullScreenInfo(@NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.fullScreenInfo;
   }

   public static AdMatrixInfo.SplashPlayCardTKInfo getSplashPlayCardTKInfo(@NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.splashPlayCardTKInfo;
   }

   public static long getSplashPlayCardTkTimeout(@NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.splashPlayCardTKInfo.tkTimeout;
   }

   public static int getSplashPlayCardRenderType(@NonNull AdTemplate adTemplate) {
      return getAdMatrixInfo(adTemplate).adDataV2.splashPlayCardTKInfo.renderType;
   }

   /**
    * Four vetoes come before the style check: recommend-aggregate enabled, interaction disabled,
    * an action bar cardType of 4, and a positive rewardInteractionType. Only if all four pass does
    * a full-screen interactiveStyle of 2 decide the result.
    */
   public static boolean isFullScreenInteractive(AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      if (isRecommendAggregateEnabled(adInfo)) {
         return false;
      }
      if (AdInfoHelper.isInteractionDisabled(adTemplate)) {
         return false;
      }
      if (getActionBarInfo(adTemplate).cardType == 4) {
         return false;
      }
      if (AdInfoHelper.getAdInfo(adTemplate).adStyleInfo2.playDetailInfo.detailCommonInfo.rewardInteractionType > 0) {
         return false;
      }
      return adInfo.adMatrixInfo.adDataV2.fullScreenInfo.interactionInfo.interactiveStyle == 2;
   }

   /**
    * Uses the same vetoes as the full-screen check, except that the last one is a detail web card
    * cardType of 4 rather than a reward interaction type. The neo video section's interactiveStyle
    * must then be 2.
    */
   public static boolean isNeoVideoInteractive(AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      if (isRecommendAggregateEnabled(adInfo)) {
         return false;
      }
      if (AdInfoHelper.isInteractionDisabled(adTemplate)) {
         return false;
      }
      if (getActionBarInfo(adTemplate).cardType == 4) {
         return false;
      }
      if (AdInfoHelper.getAdInfo(adTemplate).adStyleInfo2.playDetailInfo.detailWebCardInfo.cardType == 4) {
         return false;
      }
      return adInfo.adMatrixInfo.adDataV2.neoVideoInfo.interactionInfo.interactiveStyle == 2;
   }

   @Nullable
   public static AdMatrixInfo.PreLandingPageTKInfo getPreLandingPageTKInfo(@NonNull AdTemplate adTemplate) {
      AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
      return adInfo.adMatrixInfo.adDataV2.preLandingPageTKInfo;
   }

   public static boolean isInstalledActivateCardSwitchOn(@NonNull AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).installedActivateInfo.cardSwitch;
   }

   public static long getInstalledActivateShowTime(@NonNull AdTemplate adTemplate) {
      // Clamps negative values to 0. For example, -5 gives 0 and 3000 stays 3000.
      long showTime = getAdDataV2(adTemplate).installedActivateInfo.showTime;
      return showTime > 0 ? showTime : 0;
   }

   public static String getTopBarTKTemplateId(AdTemplate adTemplate) {
      return getAdDataV2(adTemplate).topBarTKInfo.templateId;
   }

   /**
    * Falls back to 7 only on an exception. A stored 0 is returned as 0.
    */
   public static float getNeoShakeAcceleration(@NonNull AdInfo adInfo) {
      int acceleration;
      try {
         acceleration =
            adInfo.adMatrixInfo.adDataV2.neoVideoInfo.interactionInfo.shakeInfo.acceleration;
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
         acceleration = 7;
      }
      return acceleration;
   }

   public static String getFullScreenShakeTitle(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.fullScreenInfo.interactionInfo.shakeInfo.title;
   }

   public static String getNeoShakeTitle(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.neoVideoInfo.interactionInfo.shakeInfo.title;
   }

   public static String getFullScreenShakeSubtitle(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.fullScreenInfo.interactionInfo.shakeInfo.subtitle;
   }

   public static String getNeoShakeSubtitle(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.neoVideoInfo.interactionInfo.shakeInfo.subtitle;
   }

   /**
    * Any exception from obtaining the service or querying the flag leaves the result false.
    */
   public static boolean isAdServiceFlagOn(String adServiceFlag) {
      boolean isOn = false;
      try {
         isOn = ServiceProvider.get(FlagService.class).isFlagOn(adServiceFlag);
      } catch (Exception e) {
      }
      return isOn;
   }

   public static AdMatrixInfo.DownloadTexts getNeoActionBarDownloadTexts(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.neoVideoInfo.interactionInfo.splashActionBarInfo.downloadTexts;
   }

   /**
    * Scans the tag list in order, and the first tag whose type equals the decoded string decides
    * the result through its isHide. Later duplicates are ignored. An empty list, or one with no
    * match, gives false.
    */
   public static boolean isTagHidden(@NonNull AdInfo adInfo) {
      for (AdMatrixInfo.MatrixTag matrixTag : adInfo.adMatrixInfo.tag) {
         String type = matrixTag.type;
         if (decrypt_string.decrypt(new int[]{56307, 131, 159, 146, 138, 182, 157, 151, 176, 159, 156, 128, 150})
            .equals(type)) {
            return matrixTag.isHide;
         }
      }
      return false;
   }

   public static boolean isNeoRenderTypeOne(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.neoTKInfo.renderType == 1;
   }

   /**
    * An available playable deeplink rules out the pre-landing page even when a templateId is
    * present.
    */
   public static boolean isPreLandingPageTKAvailable(@NonNull AdInfo adInfo) {
      if (AdInfoUtils.isPlayableDeeplinkAvailable(adInfo)) {
         return false;
      }
      return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.preLandingPageTKInfo.templateId);
   }

   public static int getPreLandingPageShowType(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.preLandingPageTKInfo.preLandingPageShowType;
   }

   public static String getVideoLiveTemplateId(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.videoLiveTKInfo.templateId;
   }

   public static boolean hasVideoImageTK(@NonNull AdInfo adInfo) {
      // Requires both a video-image ad and a non-empty videoImageTKInfo templateId.
      return AdInfoUtils.isVideoImageAd(adInfo) && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.videoImageTKInfo.templateId);
   }

   public static String getRotateTitle(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.rotateInfo.title;
   }

   public static long getSplashTKDefaultTimeout(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.tkDefaultTimeout;
   }

   public static String getRotateSubTitle(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.rotateInfo.subTitle;
   }

   public static AdMatrixInfo.DownloadTexts getSplashActionBarDownloadTexts(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.splashActionBarInfo.downloadTexts;
   }

   public static String getSplashActionBarTitle(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.splashActionBarInfo.title;
   }

   public static boolean isInterstitialInteractiveStyleTwo(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.interactionInfo.interactiveStyle == 2;
   }

   public static String getCycleCutIconUrl(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.cycleAggregateInfo.cutIconUrl;
   }

   public static String getCycleRefreshIconUrl(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.cycleAggregateInfo.refreshIconUrl;
   }

   public static String getCycleConvertIconUrl(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.interstitialCardInfo.cycleAggregateInfo.convertIconUrl;
   }

   /**
    * Only a componentIndex of 2 is kept. Any other value, such as 0 or 3, becomes 1, and an
    * exception also gives 1.
    */
   public static int getSplashShakeComponentIndex(@NonNull AdInfo adInfo) {
      try {
         int componentIndex =
            adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.shakeInfo.componentIndex;
         return componentIndex == 2 ? componentIndex : 1;
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
         return 1;
      }
   }

   public static boolean isSplashMediaDisabledInteractive(@NonNull AdInfo adInfo) {
      AdMatrixInfo.AdInteractionInfo adInteractionInfo =
         adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo;
      // True only when media is disabled and the interactive style is 4.
      return adInteractionInfo.isMediaDisable && adInteractionInfo.interactiveStyle == 4;
   }

   /**
    * These splash predicates compare interactiveStyle or interactivityDefaultStyle with fixed
    * codes. Unlike the try-wrapped ones further down, they let a broken chain throw.
    */
   public static boolean isSplashInteractiveStyleTwo(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactiveStyle == 2;
   }

   public static int getSplashInteractiveStyle(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactiveStyle;
   }

   public static int getSplashInteractivityDefaultStyle(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactivityDefaultStyle;
   }

   public static boolean isSplashDefaultStyleTwo(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactivityDefaultStyle == 2;
   }

   public static boolean isSplashInteractiveStyleOne(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactiveStyle == 1;
   }

   public static boolean isSplashDefaultStyleOne(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactivityDefaultStyle == 1;
   }

   public static boolean isSplashInteractiveStyleThree(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactiveStyle == 3;
   }

   public static boolean isSplashInteractiveStyleTen(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactiveStyle == 10;
   }

   public static boolean isSplashDefaultStyleThree(@NonNull AdInfo adInfo) {
      return adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactivityDefaultStyle == 3;
   }

   /**
    * A missing chain gives false. Otherwise styles 4 and 9 both match.
    */
   public static boolean isSplashInteractiveStyleFourOrNine(@NonNull AdInfo adInfo) {
      int interactiveStyle;
      try {
         interactiveStyle = adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactiveStyle;
      } catch (Exception e) {
         return false;
      }
      return interactiveStyle == 4 || interactiveStyle == 9;
   }

   public static boolean isSplashInteractiveStyleFour(@NonNull AdInfo adInfo) {
      try {
         if (adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.interactiveStyle == 4) {
            return true;
         }
      } catch (Exception e) {
      }
      return false;
   }

   /**
    * A missing shake chain makes the method report click as not enabled, the same result as
    * clickDisabled being true.
    */
   public static boolean isSplashShakeClickEnabled(@NonNull AdInfo adInfo) {
      try {
         if (!adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.shakeInfo.clickDisabled) {
            return true;
         }
      } catch (Exception e) {
      }
      return false;
   }

   /**
    * Starts at 1500 and takes the stored switchDefaultTime only when it is positive. For example,
    * 0 keeps 1500 and 2000 gives 2000; an exception also keeps 1500.
    */
   public static long getSplashSwitchTime(@NonNull AdInfo adInfo) {
      long l = 1500;
      try {
         long switchDefaultTime =
            adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.switchDefaultTime;
         if (switchDefaultTime > 0) {
            l = switchDefaultTime;
         }
      } catch (Exception e) {
      }
      return l;
   }

   public static boolean isNeoShakeClickEnabled(@NonNull AdInfo adInfo) {
      try {
         if (!adInfo.adMatrixInfo.adDataV2.neoVideoInfo.interactionInfo.shakeInfo.clickDisabled) {
            return true;
         }
      } catch (Exception e) {
      }
      return false;
   }

   /**
    * As with the splash and neo variants, 7 replaces the value only when the chain throws.
    */
   public static float getFullScreenShakeAcceleration(@NonNull AdInfo adInfo) {
      int acceleration;
      try {
         acceleration =
            adInfo.adMatrixInfo.adDataV2.fullScreenInfo.interactionInfo.shakeInfo.acceleration;
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
         acceleration = 7;
      }
      return acceleration;
   }

   public static boolean isRecommendAggregateEnabled(@NonNull AdInfo adInfo) {
      // Requires the reward info's recommendAggregateSwitch to be on with neither extra-click
      // reward nor a playable deeplink available. The full-screen and neo interactivity checks use
      // this as their first veto.
      return adInfo.adRewardInfo.recommendAggregateSwitch && !AdInfoUtils.isExtraClickRewardEnabled(adInfo) && !AdInfoUtils.isPlayableDeeplinkAvailable(adInfo);
   }

   /**
    * Linear scan of styles.templateList in which the first entry with an equal templateId wins, so
    * a later duplicate id is never returned. Returns null when no entry matches.
    */
   @Nullable
   public static AdMatrixInfo.MatrixTemplate findMatrixTemplate(@NonNull AdTemplate adTemplate,
                                                                String templateId) {
      AdMatrixInfo adMatrixInfo = getAdMatrixInfo(adTemplate);
      for (AdMatrixInfo.MatrixTemplate template : adMatrixInfo.styles.templateList) {
         if (StringUtils.isEquals(templateId, template.templateId)) {
            return template;
         }
      }
      return null;
   }

   /**
    * Searches adDataV2.templateDataList the same way, again returning the first match or null.
    */
   @Nullable
   private static AdMatrixInfo.TemplateData findTemplateData(@NonNull AdTemplate adTemplate,
                                                             String templateId) {
      AdMatrixInfo adMatrixInfo = getAdMatrixInfo(adTemplate);
      for (AdMatrixInfo.TemplateData template : adMatrixInfo.adDataV2.templateDataList) {
         if (StringUtils.isEquals(templateId, template.templateId)) {
            return template;
         }
      }
      return null;
   }

   /**
    * A missing data entry yields a delay of 0.
    */
   private static long getTemplateDelayTime(@NonNull AdTemplate adTemplate, String templateId) {
      AdMatrixInfo.TemplateData templateData = findTemplateData(adTemplate, templateId);
      if (templateData != null) {
         return templateData.templateDelayTime;
      }
      return 0;
   }

   /**
    * Parses the template data JSON, takes a nested object, and returns true only when a string
    * field inside it is non-empty. Every failed step returns false.
    */
   private static boolean hasTemplateContent(@NonNull AdTemplate adTemplate, String templateId) {
      AdMatrixInfo.TemplateData templateData = findTemplateData(adTemplate, templateId);

      // Without a matching data entry, the decoded fallback string is parsed instead.
      String tpData = templateData != null ? templateData.data
         : decrypt_string.decrypt(new int[]{29222});

      JSONObject jsonObject = null;
      JSONObject innerJson = null;
      String content = "";
      try {
         jsonObject = new JSONObject(tpData);
      } catch (Throwable e) {
         return false;
      }
      try {
         innerJson =
            jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{21707, 170, 190, 191, 164, 136, 170, 167, 167, 138, 187, 187, 130,
               165, 173, 164}));
         if (innerJson == null) {
            return false;
         }
      } catch (Throwable e) {
         return false;
      }
      try {
         content =
            innerJson.optString(decrypt_string.decrypt(new int[]{21206, 183, 178, 130, 191, 162, 186, 179}));
         if (!TextUtils.isEmpty(content)) {
            return true;
         }
      } catch (Throwable e) {
      }

      return false;
   }

   public static AdMatrixInfo.DownloadTexts getFullScreenDownloadTexts(@NonNull AdInfo adInfo) {
      // Like the other AdInfo-based text getters, this walks the chain unguarded, so a missing
      // section throws.
      return adInfo.adMatrixInfo.adDataV2.fullScreenInfo.interactionInfo.splashActionBarInfo.downloadTexts;
   }
}
