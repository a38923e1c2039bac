/*
 * Shows the page that follows a finished live stream in a reward ad. inflateView inflates the
 * end-page stub and finds its views, bind loads the author avatar and name, and bindEndInfo fills
 * in the watcher, like and duration figures plus a bottom title. The title either counts down the
 * whole seconds left until the reward, with two character ranges tinted in the main reward color,
 * or shows fixed text when showRewardCountdown is false. updateBottomTitle rewrites the title as
 * time passes.
 */
package com.kwad.components.ad.reward.n;
import com.kwad.components.ad.reward.presenter.Config;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.decrypt_string;
import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class LiveEndCard extends BaseLiveCard implements View.OnClickListener {

    private ImageView authorIconView;
    private TextView authorNameView;
    private TextView bottomTitleView;
    private TextView actionBtnView;
    private TextView descBtnView;

    private TextView watchCountView;
    private TextView likeCountView;
    private TextView watchTimeView;
    /**
     * Checked for showRewardCountdown in updateBottomTitle; bindEndInfo uses the handler passed to
     * it instead.
     */
    private RewardActionHandler presenter;

    private void initView() {
        // With no root container every view stays null, so bind and bindEndInfo need inflateView
        // to have found a root first.
        if (rootContainer == null) {
            return;
        }
        authorIconView = rootContainer.findViewById(R.id.ksad_live_end_page_author_icon);
        authorNameView = rootContainer.findViewById(R.id.ksad_author_name_txt);

        watchCountView = rootContainer.findViewById(R.id.ksad_live_end_detail_watch_person_count);
        likeCountView = rootContainer.findViewById(R.id.ksad_live_end_detail_like_person_count);
        watchTimeView = rootContainer.findViewById(R.id.ksad_live_end_detail_watch_time);
        bottomTitleView = rootContainer.findViewById(R.id.ksad_live_end_bottom_title);

        actionBtnView = rootContainer.findViewById(R.id.ksad_live_end_bottom_action_btn);
        descBtnView = rootContainer.findViewById(R.id.ksad_live_end_bottom_des_btn);

        actionBtnView.setOnClickListener(this);
        descBtnView.setOnClickListener(this);
    }

    /**
     * Splits a millisecond duration into whole hours, leftover minutes and leftover seconds by
     * integer division. For example, 3,725,000 ms gives hour 1, minute 62 - 60 = 2 and second 3725
     * - 120 - 3600 = 5.
     */
    private static String formatDuration(long duration) {
        long hour = duration / (60 * 60 * 1000);
        long minute = (duration / (60 * 1000)) - (hour * 60);
        long second = (duration / 1000) - (minute * 60) - (hour * 60 * 60);
        // Hours are formatted only when above zero; otherwise only minutes and seconds are.
        if (hour > 0) {
            return String.format(decrypt_string.decrypt(new int[]{34936, 93, 72, 74, 28, 66, 93, 72, 74, 28, 66, 93, 72, 74, 28}), hour, minute, second);
        } else {
            return String.format(decrypt_string.decrypt(new int[]{61561, 92, 73, 75, 29, 67, 92, 73, 75, 29}), minute, second);
        }
    }

    public void updateBottomTitle(int remainTime) {
        // Zero or negative time, or a missing title view, leaves the current title unchanged.
        if (bottomTitleView != null && remainTime > 0) {
            if (presenter.showRewardCountdown) {
                String text = String.format(decrypt_string.decrypt(new int[]{56409, 101844, 101381, 108800, 124, 42, 107915, 74581, 102186, 102326, 90094, 99278, 99599, 102120}), remainTime);
                SpannableString spannableString = new SpannableString(text);

                int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
                // Tints characters 3 to 5 and the last two characters, so the formatted text must
                // be at least six characters long.
                spannableString.setSpan(new ForegroundColorSpan(color), 3, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(color), text.length() - 2, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                bottomTitleView.setText(spannableString);
            } else {
                bottomTitleView.setText(decrypt_string.decrypt(new int[]{3354, 86248, 102061, 86669, 87116, 90027}));
            }

        }
    }

    private void bindAuthor(AdTemplate adTemplate) {
        AdInfo adInfo = AdInfoHelper.getAdInfo(adTemplate);
        // The default avatar serves as the placeholder while the circular icon loads from the
        // author's avatar URL.
        Drawable placeholder = authorIconView.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIconView, AdInfoUtils.getAvatarUrl(adInfo), placeholder);
        authorNameView.setText(AdInfoUtils.getDisplayName(adInfo));
    }

    @Override
    public void bind(Config config) {
        super.bind(config);
        bindAuthor(config.getAdTemplate());
    }

    public void inflateView(ViewGroup container) {
        super.inflateStub(container, R.id.ksad_reward_origin_live_end_page_stub, R.id.ksad_live_end_page_layout_root);
        initView();
    }

    public LiveEndCard(RewardActionHandler presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Both buttons share a report of type 24 and differ only in the click code passed; taps on
        // any other view are ignored.
        ReportInfo reportInfo = new ReportInfo();
        reportInfo.setType(24);
        if (v.equals(actionBtnView)) {
            presenter.handleAdClickWithReport(2, v.getContext(), 38, 1, 0, false, reportInfo);
        } else if (v.equals(descBtnView)) {
            presenter.handleAdClickWithReport(2, v.getContext(), 37, 1, 0, false, reportInfo);
        }
    }

    public void bindEndInfo(RewardActionHandler presenter, AdLiveEndResultData.AdLivePushEndInfo model, long watchTimeMs) {
        // Watcher and like counts are display strings taken as-is from the model; only the live
        // duration is formatted here.
        watchCountView.setText(model.mDisplayWatchingUserCount);
        watchTimeView.setText(formatDuration(model.mLiveDuration));
        likeCountView.setText(model.mDisplayLikeUserCount);

        // Uses the handler passed in, not the one given to the constructor, to choose between the
        // countdown and the fixed text.
        if (presenter.showRewardCountdown) {
            long rewardTimeMs = AdInfoUtils.getRewardTimeMs(AdInfoHelper.getAdInfo(presenter.mAdTemplate));
            // Clamped at zero once watch time passes the reward time, then truncated to whole
            // seconds: a 30,000 ms reward minus 12,500 ms watched gives 17,500 ms, shown as 17.
            long remainTime = Math.max(rewardTimeMs - watchTimeMs, 0);
            remainTime = remainTime / 1000;
            String text = String.format(decrypt_string.decrypt(new int[]{26014, 78867, 79298, 69831, 187, 237, 72780, 105106, 79597, 79473, 124457, 80393, 81096, 79663}), (int) remainTime);
            SpannableString spannableString = new SpannableString(text);

            int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
            spannableString.setSpan(new ForegroundColorSpan(color), 3, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(color), text.length() - 2, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            bottomTitleView.setText(spannableString);
        } else {
            bottomTitleView.setText(decrypt_string.decrypt(new int[]{65363, 110294, 107754, 106715, 99309, 106554, 65631, 110942, 95954, 92746, 94356, 109493}));
        }
    }
}
