/*
 * Plays an ad template's video inside a detail video view and ties playback to whether the page is
 * visible. The constructor builds the player and starts asynchronous preparation, and the prepared
 * callback starts playback only if the page is visible. onAttached rebuilds the player if none
 * exists, starts it and subscribes to page visibility. onDetached clears the cached play
 * parameters, unsubscribes and releases the player. The page listener resumes playback (unmuting
 * audio) when the page becomes visible and pauses it when the page is hidden.
 */
package com.kwad.components.ad.draw.detail;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.ad.video.BaseVideoPresenter;
import com.kwad.components.core.manager.AudioManager2;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.widget.page.PageManager;
import com.kwad.sdk.contentalliance.detail.video.PlayParam;
import com.kwad.sdk.contentalliance.detail.video.PlayParamBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.VideoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.mediaplayer.IMediaPlayer;
import com.kwad.sdk.core.visibility.Lifecycle2;
import com.kwad.sdk.utils.TimeUtils;

public final class DrawVideoPresenter extends BaseVideoPresenter {
	/**
	 * Built lazily on the first page-visible event and cleared in onDetached, so the next attach
	 * builds it again from the template.
	 */
	private PlayParam playInfo;
	/**
	 * Set from outside through setVisible; while true, the page-visible callback does not call
	 * resume.
	 */
	private boolean visible;
	private final Lifecycle2 pageListener =
			new Lifecycle2() {
				@Override
				public final void onPageVisible() {
					// Only the first visible event after construction or detach pushes parameters
					// derived from the template into the player.
					if (playInfo == null) {
						playInfo = PlayParam.fromTemplate(mAdTemplate);
						videoPlayer.setPlayParam(playInfo);
					}
					if (!visible) {
						resume();
					}
				}

				@Override
				public final void onPageInvisible() {
					pause();
				}
			};
	private PageManager pageManager;
	private Context mContext;
	private long videoDuration =
			AdInfoUtils.getPhotoId(AdInfoHelper.getAdInfo(mAdTemplate));

	public DrawVideoPresenter(
			@NonNull AdTemplate template,
			@NonNull PageManager pageManager,
			@NonNull DetailVideoView detailVideoView) {
		super(template, detailVideoView);
		this.pageManager = pageManager;
		mContext = detailVideoView.getContext();
		initPlayer();
		// When preparation finishes, playback begins at the play time recorded on the template
		// rather than at zero.
		videoPlayer.setOnPreparedListener(
				new IMediaPlayer.OnPreparedListener() {
					@Override
					public final void onPrepared(IMediaPlayer playerImpl) {
						long playTimeMs = TimeUtils.getPlayTime(mAdTemplate);
						start(playTimeMs);
					}
				});
	}

	private void start(long allPlayInMs) {
		// When the page is hidden, nothing starts here; the page listener's onPageVisible later
		// resumes playback.
		if (pageManager.isPageVisible()) {
			PlayParam playParam = new PlayParam(mAdTemplate, allPlayInMs);
			videoPlayer.setPlayParam(playParam);
			videoPlayer.start();
		}
	}

	public final void onAttached() {
		long playTimeMs = TimeUtils.getPlayTime(mAdTemplate);
		// The player is built again only when none exists, for example after onDetached released
		// it, so a repeat attach does not prepare a second player.
		if (videoPlayer.getPlayer() == null) {
			initPlayer();
		}
		start(playTimeMs);
		// Subscribing after start means later visibility changes pause or resume the playback that
		// was just requested.
		pageManager.addListener(pageListener);
	}

	public final void onDetached() {
		playInfo = null;
		pageManager.removeListener(pageListener);
		// The listener is removed before release, so a late visibility event cannot resume the
		// released player.
		videoPlayer.release();
	}

	@Override
	public final void resume() {
		super.resume();
		// Every resume, including the one from the page listener, also unmutes the shared audio
		// manager for this context.
		AudioManager2.getInstance(mContext).setMuted(false);
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Combines the template's video URL, manifest, stored player status and recorded play time
	 * into one builder, then sets up the player on the detail view and prepares it asynchronously;
	 * completion is handled by the prepared listener.
	 */
	private void initPlayer() {
		PlayParamBuilder playParamBuilder =
				new PlayParamBuilder.Builder(mAdTemplate)
						.videoUrl(AdInfoHelper.getVideoUrl(mAdTemplate))
						.manifest(VideoUtils.getManifest(AdInfoHelper.getPhotoInfo(mAdTemplate)))
						.videoPlayerStatus(mAdTemplate.mVideoPlayerStatus)
						.playParam(new PlayParam(mAdTemplate, TimeUtils.getPlayTime(mAdTemplate)))
						.build();

		videoPlayer.setup(playParamBuilder, mDetailVideoView);
		videoPlayer.prepareAsync();
	}
}
