/*
 * Plays one video through MediaPlayer onto this TextureView, configured from XML layout attributes
 * and placed and sized by engine expressions. parseAttributes fills the fields and expressions.
 * Each player is created through setVideoPath and preparePlayer, either when the surface appears
 * or on attach, show or an autoPlay change, and onPrepared starts it only while autoPlay, active
 * and an alpha of exactly 1 all hold. Play, pause, stop and volume states go into
 * sdkContext.variables under keys prefixed with name. When the view is trackable, start, periodic
 * position, pause and completion go to sdkContext.resourceLoader.
 */
package com.zk.adengine.lk_view;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_expression.Expression2;
import com.zk.adengine.lk_sdk.LayoutEngine;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, Expression.ExpressionListener {
	public Expression widthExpr;// 宽度
	public Expression heightExpr;// 高度
	public LayoutEngine sdkContext;
	public Expression xExpr;// X坐标
	public Expression yExpr;// y坐标
	public Expression alphaExpr;// 透明度
	public AudioManager audioManager;
	public MediaPlayer mediaPlayer;// MediaPlayer
	public Surface surface;// 显示媒体播放器内容的透明接口
	public String videoPath;// 视频路径Expression
	public boolean looping;// 是否循环播放
	public boolean isUrl;// 是否为URL路径
	public String name;// 控件名称
	public String scaleMode;// 拉伸模式
	/**
	 * Defaults to 0, so the video stays silent unless an attribute or setSound changes it, and
	 * requestAudioFocus does nothing while it is 0.
	 */
	public float volume = 0;// 音量大小
	public boolean autoPlay;// 是否自动播放
	/**
	 * Gates startPlayback and pausePlayback. It is cleared before prepareAsync, on surface
	 * destruction and in releaseDelayed, and set only in onPrepared.
	 */
	public boolean prepared;// 是否已准备播放
	public int curPlayCount;
	private FirstFrameListener callback;
	/**
	 * Fraction of the video played, captured on pause and on surface destruction: position 3000 of
	 * duration 12000 gives 0.25.
	 */
	public float progress;
	private boolean muted = false;
	public boolean hasAudioFocus;
	/**
	 * Set by onAttached and onDetached. Together with autoPlay, it decides whether the deferred
	 * release in releaseDelayed happens.
	 */
	public boolean active;
	private String videoId;
	private Map extras;
	private boolean trackable = false;
	private int index = -1;
	/**
	 * Milliseconds from MediaPlayer.getDuration, taken in onPrepared and passed with every
	 * tracking report.
	 */
	private int duration;
	/**
	 * Set after completion so a later pause does not also send a pause report.
	 */
	private boolean finished = false;
	/**
	 * Only when true do startPlayback and pausePlayback request and abandon audio focus.
	 */
	private boolean handleAudioFocus = false;
	/**
	 * Message 0 reports the position, then reschedules itself every sdkContext.timeout while a
	 * player exists and autoPlay is true. onCompletion clears autoPlay, which ends the loop.
	 */
	private Handler progressHandler = new Handler(Looper.getMainLooper()) {// 进度处理器
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (msg.what == 0) {
						try {
							reportPosition();
							if (mediaPlayer != null && autoPlay) {
								sendEmptyMessageDelayed(0, sdkContext.timeout);
							}
						} catch (Throwable e) {
						}
					}
				}
			};
	/**
	 * Focus loss, ducking and the two transient gain types mute through setSound(0). A full or
	 * transient gain sets the volume to 1, not back to the parsed value.
	 */
	private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			switch (focusChange) {
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:// 瞬间失去焦点
				case AudioManager.AUDIOFOCUS_LOSS:// 失去焦点
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:// 暂时降低音量通知
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
					setSound(0);
					break;
				case AudioManager.AUDIOFOCUS_GAIN:// 获得焦点
				case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT://暂时获得焦点
					setSound(1);
					break;
			}
		}
	};

	/**
	 * Sampled once at construction. When true, onPrepared starts the player silent and
	 * requestAudioFocus never asks for focus.
	 */
	private boolean musicActive;

	/**
	 * Registering this class as the surface listener is what makes onSurfaceTextureAvailable
	 * create the Surface that preparePlayer needs. If the audio service is null, musicActive stays
	 * false.
	 */
	public VideoTextureView(LayoutEngine context, FirstFrameListener callback) {
		super(context.context);
		sdkContext = context;
		setSurfaceTextureListener(this);
		audioManager = (AudioManager) context.context.getSystemService(decrypt_string.decrypt(new int[]{57013,212,192,209,220,218}));
		if (audioManager != null) {
			musicActive = audioManager.isMusicActive();
		}
		this.callback = callback;
	}

	private void parseAudioFocus(XmlPullParser xmlParser) {// 获取xml控件
		String ac = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{50533,4,16,1,12,10,35,10,6,16,22}));
		if (ac != null) {
			this.handleAudioFocus = Boolean.parseBoolean(ac);
		}
	}

	/**
	 * hasAudioFocus is cleared before the call. The result is true only when AudioManager returns
	 * 1, the granted code.
	 */
	private boolean abandonAudioFocus() {
		if (hasAudioFocus && focusListener != null) {
			hasAudioFocus = false;
			int res = audioManager.abandonAudioFocus(focusListener);
			return 1 == res;
		}
		return false;
	}

	// 通过反射调用静态方法，返回其布尔结果
	public static boolean invokeStaticBoolean(int type) {
		// If the class, the method or the Boolean cast fails, the exception is logged and false is
		// returned, so callers treat a failure as false.
		boolean res = false;
		String className = decrypt_string.decrypt(new int[]{26340,133,138,128,150,139,141,128,202,137,129,128,141,133,202,165,145,128,141,139,183,157,151,144,129,137});
		Class<?> cls;
		try {
			cls = Class.forName(className);
		} catch (Throwable e) {
			e.printStackTrace();
			return res;
		}
		
		try {
			String name = decrypt_string.decrypt(new int[]{36423,46,52,20,51,53,34,38,42,6,36,51,46,49,34});
			Class<?>[] clses = new Class[2];
			clses[0] = Integer.TYPE;
			clses[1] = Integer.TYPE;
			
			Method m = cls.getDeclaredMethod(name, clses);
			if (m != null) {
				Object result = m.invoke(null, type, 0);
				res = (Boolean)result;
			}
		} catch (Throwable e) {
			e.printStackTrace();
			return res;
		}
		return res;
	}

	@Override
	public void onValueChanged(String name, float value) {
		if (name == null) {
			return;
		}
		try {
			if (name.equals(decrypt_string.decrypt(new int[]{3008,184}))) {
				((ViewGroup) getParent()).setTranslationX(value);
			} else if (name.equals(decrypt_string.decrypt(new int[]{32252,133}))) {
				((ViewGroup) getParent()).setTranslationY(value);
			}
		} catch (Throwable th) {
		}
	}

	/**
	 * isUrl changes only when its attribute is present. A missing path attribute falls back to a
	 * fixed string. Local paths are prefixed with sdkContext.layoutPath, and URL paths are kept as
	 * given.
	 */
	private void parseUrl(XmlPullParser xmlParser) {// 解析路径
		String str = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{42203,183,178,173,178,181,188}));
		if (str != null) {
			 isUrl= Boolean.parseBoolean(str);
		}

		String videoPath = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{54650,9,8,25}));
		if(videoPath == null){
			videoPath = decrypt_string.decrypt(new int[]{65371});
		}
		if (!isUrl) {
			this.videoPath = sdkContext.layoutPath + videoPath;	// 从本地获取视频
		}else this.videoPath = videoPath;
	}

	/**
	 * Casts the parent to MediaView, so a parent of any other type throws out of parseAttributes.
	 */
	private void parseGroupName(XmlPullParser xmlParser) {// 解析序列名称
		String gn = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{58805,209,208,211,212,192,217,193,247,220,193,216,212,197}));
		if (gn != null) {
		    ((MediaView)getParent()).setFramePath(gn);
		}
	}

	/**
	 * Static bridges let the anonymous listeners inside preparePlayer reach private members.
	 */
	public static void reportCompleteOf(VideoTextureView textureView) {
		textureView.reportComplete();
	}

	public static FirstFrameListener getFirstFrameListenerOf(VideoTextureView textureView) {
		return textureView.callback;
	}

	/**
	 * If the second attribute is present, looping is forced off whatever the first one says.
	 */
	private void parseLoop(XmlPullParser xmlParser) {// 解析是否循环播放
		String attr = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{43695,195,192,192,223,198,193,200}));
		if (attr != null) {
			looping = Boolean.parseBoolean(attr);
		}
		String count = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{15601,146,158,132,159,133}));
		if (count != null) {
			looping = false;
		}
	}

	private void parseName(XmlPullParser xmlParser) {// 解析控件名称
		name = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{11853,35,44,32,40}));
	}

	/**
	 * An absent attribute means true, so videos play automatically by default.
	 */
	private void parseAutoPlay(XmlPullParser xmlParser) {// 解析是否为自动播放
		String attr = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{31234,114,110,99,123}));
		autoPlay = (attr != null) ? Boolean.parseBoolean(attr) : true;
	}

	/**
	 * Width and height each come from a short attribute name or, failing that, a longer one. The
	 * reference sizes are portrait: a 1920x1080 screen gives width 1080 and height 1920, and
	 * wideScreen sets the height to 16/9 of the width (1080 gives 1920).
	 */
	private void parseSize(XmlPullParser xmlParser) {// 解析尺寸
		String width = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{31746,117}));
		if (width == null) {
			width = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{39747,52,42,39,55,43}));
		}
		float screenWidth = LayoutEngine.screenWidth;
		float screenHeight = LayoutEngine.screenHeight;
		float orientationWidth = screenWidth;;
		float orientationHeight = screenHeight;
		if (screenWidth > screenHeight) {
			orientationWidth = screenHeight;
			orientationHeight = screenWidth;
		}
		if (sdkContext.wideScreen) {
			orientationHeight = (16 * orientationWidth) / 9;
		}

		widthExpr = new Expression(sdkContext, decrypt_string.decrypt(new int[]{38331,204,210,223,207,211}), width, orientationWidth, null, true);

		String height = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{60275,27}));
		if (height == null) {
			height = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{6148,108,97,109,99,108,112}));
		}
		heightExpr = new Expression(sdkContext, decrypt_string.decrypt(new int[]{61777,57,52,56,54,57,37}), height, orientationHeight, null, true);
	}

	/**
	 * Both expressions default to 0 and pass this view as their listener, so later value changes
	 * reach onValueChanged.
	 */
	private void parsePosition(XmlPullParser xmlParser) {// 解析坐标
		LayoutEngine sdkContext = this.sdkContext;
		String x = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{24892,68}));
		String xName = decrypt_string.decrypt(new int[]{20610,250});
		this.xExpr = new Expression(sdkContext, xName, x, 0.0f, this, true);

		sdkContext = this.sdkContext;
		x = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{57330,139}));
		xName = decrypt_string.decrypt(new int[]{64658,235});
		this.yExpr = new Expression(sdkContext, xName, x, 0.0f, this, true);
	}

	/**
	 * Falls back to a fixed mode when absent, so scaleMode is never null when onVideoSizeChanged
	 * compares it.
	 */
	private void parseScaleMode(XmlPullParser xmlParser) {// 解析拉伸模式
		scaleMode = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{61808,3,19,17,28,21,36,9,0,21}));
		if(scaleMode == null){
			scaleMode = decrypt_string.decrypt(new int[]{23889,55,56,61,61});
		}
	}

	/**
	 * Defaults to 1.0. The playback gates test for exactly 1, and show tests for exactly 0.
	 */
	private void parseAlpha(XmlPullParser xmlParser) {// 解析透明度
		String a = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{56766,200,215,205,215,220,215,210,215,202,199}));
		alphaExpr = new Expression(sdkContext, decrypt_string.decrypt(new int[]{9325,27,4,30,4,15,4,1,4,25,20}), a, 1.0f, null, false);
	}

	/**
	 * Text that does not parse becomes 0. The published key is built from name, so parseName must
	 * run first.
	 */
	private void parseVolume(XmlPullParser xmlParser) {// 解析音量
		String vol = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{27665,98,126,100,127,117}));
		if (vol != null) {
			try {
				volume = Float.parseFloat(vol);
			} catch (Exception e) {
				volume = 0;
			}
		}
		sdkContext.variables.setValue(name + decrypt_string.decrypt(new int[]{13933,67,30,2,24,3,9}), decrypt_string.decrypt(new int[]{2193}) + volume);
	}

	/**
	 * videoId is read before updateTrackable, which depends on it. A start index that is not an
	 * integer returns early and skips the extras, whose text is evaluated by Expression2 and
	 * handed to loadExtras.
	 */
	private void parseVideoAttrs(XmlPullParser xmlParser) {
		videoId = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{46835,128,144,150,157,150}));
		String trackable = xmlParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{37692,78,89,76,83,78,72}));
		updateTrackable(trackable);
		String index = decrypt_string.decrypt(new int[]{34948,247,231,225,234,225,240,253,244,225});
		try {
			String startIndex = xmlParser.getAttributeValue(null, index);
			if (startIndex != null) {
				this.index = Integer.parseInt(startIndex);
			}
		} catch (Throwable th) {
			return;
		}
		String xs = decrypt_string.decrypt(new int[]{790,115,110,98,115,120,114});
		try {
			String extrasStr = xmlParser.getAttributeValue(null, xs);
			if (extrasStr != null) {
				new Expression2(this.sdkContext, extrasStr, new Expression2.Callback2() {
						@Override
						public void onTextReady(String text) {
							loadExtrasOf(VideoTextureView.this, text);
						}
					});
			}
		} catch (Throwable th) {
		}
	}
	/**
	 * Trackable only when videoId is non-empty and the attribute equals one fixed string.
	 */
	private void updateTrackable(String trackable) {// 更新可跟踪性
		this.trackable = !TextUtils.isEmpty(videoId) && decrypt_string.decrypt(new int[]{32145,160}).equals(trackable);
	}
	public static void loadExtrasOf(VideoTextureView view, String json) {
		view.loadExtras(json);
	}

	/**
	 * The map is cleared on every call, so earlier extras never survive. Keys that are null or
	 * empty are skipped. Malformed JSON throws before the loop and leaves the map empty.
	 */
	private void loadExtras(String str) {
		try {
			if (extras == null) {
				extras = new HashMap<String, String>();
			}
			extras.clear();
			if (!TextUtils.isEmpty(str)) {
				JSONObject object = new JSONObject(str);
				Iterator it = object.keys();
				while (it.hasNext()) {
					String key = it.next().toString();
					if (!TextUtils.isEmpty(key)) {
						extras.put(key, object.optString(key));
					}
				}
			}
		} catch (Throwable th) {
		}
	}

	/**
	 * Asks for transient focus only when volume is nonzero, no music was active at construction
	 * and the reflective check returns false. hasAudioFocus is set before the request whatever its
	 * result.
	 */
	private boolean requestAudioFocus() {
		if (volume != 0 && !musicActive && !invokeStaticBoolean(4) && focusListener != null) {
			hasAudioFocus = true;
			int res = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			return 1 == res;
		}
		return false;
	}

	/**
	 * Any earlier player is released first, so at most one exists. Without a surface the player
	 * stays null until onSurfaceTextureAvailable calls setVideoPath again.
	 */
	private void preparePlayer(String path) {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (surface == null) {
			return;
		}
		try {
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setSurface(surface);
			mediaPlayer.setOnPreparedListener(this);//准备就绪播放监听
			// 播放完后释放播放器资源
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				// Clearing autoPlay stops the progress loop and keeps onAttached and show from
				// restarting. Completion is reported only for non-looping videos.
				public void onCompletion(MediaPlayer player) {
					try {
						autoPlay = false;
						if (name != null) {
							sdkContext.variables.setValue(name + decrypt_string.decrypt(new int[]{14149,107,53,41,36,60}), decrypt_string.decrypt(new int[]{48748,92}));
						}
						if (!looping) {
							reportCompleteOf(VideoTextureView.this);// 视频播放完成
						}
					} catch (Throwable th) {
					}
				}
			});
			mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                // Returning false leaves the info event unhandled. The first-frame callback fires
                // only for the rendering-start event.
                public boolean onInfo(MediaPlayer mediaPlayer, int arg1, int arg2) {
                    if (arg1 == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        if (getFirstFrameListenerOf(VideoTextureView.this) != null) {
                            getFirstFrameListenerOf(VideoTextureView.this).onFirstFrame();// 视频首帧回调
                        }
                    }
                    return false;
                }
            });
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				// Returning true tells MediaPlayer the error is handled, so OnCompletionListener
				// is not called. reset returns the player to its idle state.
				public boolean onError(MediaPlayer player, int what, int extra) {
					player.reset();
					return true;
				}
			});
			//Call back when the video size changes(视频尺寸改变回调)
			mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
				// Notify the size of the video to you after it has been obtained for the first time(第一次获取到视频的大小后通知你)
				public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
					// In this mode the view keeps its parsed size.
					if (scaleMode.equals(decrypt_string.decrypt(new int[]{54575,73,70,67,67}))) {
						return;
					}
					if (width == 0 || height == 0) {
						return;
					}
					// Height follows width and y shifts to keep the center. A width of 720 with a
					// 1280x720 video gives h = 405. With a height of 1280, deltaH is -437.5, so y
					// rises by 437.5.
					if (scaleMode.equals(decrypt_string.decrypt(new int[]{13063,97,110,115,88,112,110,99,115,111}))) {
						//height equal width(height等比width)
						float h = widthExpr.getValue() * height / width;
						// The height of the delta(计算调整后的高度差)
						float deltaH = (h - heightExpr.getValue()) / 2;
						heightExpr.setValue(h);
						float y = getYValue();
						yExpr.setValue(y - deltaH);
					}else if (scaleMode.equals(decrypt_string.decrypt(new int[]{50124,170,165,184,147,164,169,165,171,164,184}))) {
						// Wide for high proportional(宽等比高)
						float w = heightExpr.getValue() * width / height;
						// Calculate the adjusted width difference(计算调整后的宽度差)
						float deltaW = (w - widthExpr.getValue()) / 2;
						widthExpr.setValue(w);
						float x = getXValue();
						xExpr.setValue(x - deltaW);
					}
					// Needed so onMeasure picks up the changed expression values.
					requestLayout();// 重新设置尺寸
				}
			});
			mediaPlayer.reset();
			if (!isUrl) {
				mediaPlayer.setDataSource(path);
				mediaPlayer.setLooping(looping);
				if (!muted) {
					mediaPlayer.setVolume(volume, volume);
				} else {
					mediaPlayer.setVolume(0, 0);
				}
			} else {
				mediaPlayer.setDataSource(getContext(), Uri.parse(videoPath)); // 从网络获取视频 
				mediaPlayer.setLooping(looping);
				if (!muted) {
					mediaPlayer.setVolume(volume, volume);
				} else {
					mediaPlayer.setVolume(0, 0);
				}
			}
			// Cleared before the asynchronous prepare so start and pause calls do nothing until
			// onPrepared runs.
			prepared = false;
			mediaPlayer.prepareAsync(); //该方法不会阻塞调用此方法的线程，会直接返回到调用它的线程
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * videoId must be set before updateTrackable. setVideoPath then prepares a fresh player for
	 * the new path.
	 */
	public void configure(String path, int index, String videoId, String extras, String trackable) {
		this.index = index;
		this.videoId = videoId;
		loadExtras(extras);
		updateTrackable(trackable);
		setVideoPath(path);
	}

	/**
	 * The player release is deferred by releaseDelayed, while the surface is released at once.
	 */
	public void release() {
		try {
			releaseDelayed();
			if (surface != null) {
				surface.release();
				surface = null;
			}
		} catch (Throwable th) {
		}
	}

	public int getCurPlayCount() {
		return curPlayCount;
	}

	public String getName() {
		return name;
	}

	/**
	 * Without a player this prepares one, and onPrepared starts it. Otherwise it resumes the
	 * existing player.
	 */
	public void onAttached() {
		active = true;
		if (autoPlay && alphaExpr.getValue() == 1) {
			if (mediaPlayer == null) {
				setVideoPath(videoPath);
			} else {
				startPlayback();
			}
		}
	}

	/**
	 * Setting active to false first lets any pending deferred release go ahead.
	 */
	public void onDetached() {
		active = false;
		pausePlayback();
	}

	/**
	 * Compares against three fixed strings, and any other value is ignored. A null state throws.
	 */
	public void onStateChange(String stated) {
		if (stated.equals(decrypt_string.decrypt(new int[]{3491,215,209,214,198}))) {
			show();
		} else if (stated.equals(decrypt_string.decrypt(new int[]{23516,186,189,176,175,185}))) {
			hide();
		} else if (stated.equals(decrypt_string.decrypt(new int[]{42968,172,183,191,191,180,189}))) {
			toggleVisibility();
		}
	}

	/**
	 * Acts only when alpha is exactly 0, so an alpha such as 0.5 makes both show and hide do
	 * nothing.
	 */
	private void show() {
		if (alphaExpr.getValue() == 0) {
			alphaExpr.setValue(1);
			setVisibility(View.VISIBLE);
			if (autoPlay && active) {
				if (mediaPlayer == null) {
					setVideoPath(videoPath);
				} else {
					startPlayback();
				}
			}
		}
	}

	/**
	 * Pauses MediaPlayer directly, not through pausePlayback, so no pause report, state variable
	 * or listener call is made and audio focus is kept.
	 */
	private void hide() {
		if (alphaExpr.getValue() == 1) {
			alphaExpr.setValue(0);
			setVisibility(View.INVISIBLE);
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		}
	}

	/**
	 * Any alpha other than exactly 1 counts as hidden and is shown.
	 */
	private void toggleVisibility() {
		if (alphaExpr.getValue() == 1) {
			alphaExpr.setValue(0);
			setVisibility(View.INVISIBLE);
			if (mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		} else {
			alphaExpr.setValue(1);
			setVisibility(View.VISIBLE);
			if (autoPlay && active) {
				if (mediaPlayer == null) {
					setVideoPath(videoPath);
				} else {
					startPlayback();
				}
			}
		}
	}

	/**
	 * Order matters: name comes before volume because of the volume key, and path parsing needs
	 * sdkContext.layoutPath. The parent must be a ViewGroup for the final translations. The method
	 * always returns true.
	 */
	public boolean parseAttributes(XmlPullParser parser) {
		parseName(parser);// Control name(控件名称)

		parsePosition(parser);// One dimensional coordinate(一维坐标)
		parseSize(parser);// The width and height(宽高)
		parseAutoPlay(parser);// Whether automatic playback(是否自动播放)
		parseLoop(parser);// Whether looping(是否循环播放)
		parseVolume(parser);// volume(音量)
		parseUrl(parser);// video path(视频路径)
		parseScaleMode(parser);// Videos are stretched mode(视频拉伸模式)

		parseAlpha(parser);// transparency(透明度)
		parseGroupName(parser);
		parseAudioFocus(parser);

		parseVideoAttrs(parser);

		((ViewGroup) this.getParent()).setTranslationX(xExpr.getValue());// x coordinate(x坐标)
		((ViewGroup) this.getParent()).setTranslationY(yExpr.getValue());// y coordinate(y坐标)
		return true;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Control dimensions according to the size of the video(根据视频的比例来控制尺寸)
		setMeasuredDimension((int) widthExpr.getValue(), (int) heightExpr.getValue());
	}
		/**
		 * If the engine has been destroyed, the player is released and nothing plays. duration is
		 * stored before startPlayback so startReporting sends it. A muted state or music active at
		 * construction starts playback at volume 0.
		 */
		public void onPrepared(MediaPlayer player) {// 媒体播放器准备就绪回调
			try {
				if(sdkContext.destroyed){
					if(mediaPlayer != null){
						mediaPlayer.release();
						mediaPlayer = null;
					}
					return;
				}
				prepared = true;
		        if (mediaPlayer != null) {
					duration = mediaPlayer.getDuration();
					if(autoPlay && active && alphaExpr.getValue() == 1){
						if (!musicActive && !muted) {// 非音乐模式 且 未静音
							mediaPlayer.setVolume(volume, volume);
						} else {// 否则，音量设为0
							mediaPlayer.setVolume(0, 0);
						}
						startPlayback();
					}else{
						if (!isUrl) {// 非网络视频，直接跳至第一帧
							mediaPlayer.seekTo(0);
						}
					}
		        }
			} catch (Throwable th) {
			}
	    }
		/**
		 * Each new texture gets a new Surface. Preparation starts only when the view would play
		 * immediately.
		 */
		public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
			surface = new Surface(surfaceTexture);
			if(autoPlay && active && alphaExpr.getValue() == 1){
				setVideoPath(videoPath);
			}
		}
		public void onSurfaceTextureSizeChanged(SurfaceTexture arg0, int arg1, int arg2) {
		}
		/**
		 * Progress is captured before the release. Returning true lets the framework release the
		 * SurfaceTexture.
		 */
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
			prepared = false;
			try{
				if (mediaPlayer != null) {// 释放播放器
			        progress = (mediaPlayer.getCurrentPosition() / ((float) mediaPlayer.getDuration()));
					mediaPlayer.release();
					mediaPlayer = null;
			    }
			}catch(Throwable th){}

			try{
				if (surface != null) {// 释放显示媒体播放器内容的透明接口
					surface.release();
					surface = null;
				}
			}catch(Throwable th){}
			return true;
		}
	    public void onSurfaceTextureUpdated(SurfaceTexture surface) {}
	/**
	 * Overwrites volume, so later players use the new value. While muted, it stores 0 instead.
	 */
	public void setSound(float volumeValue) {// 设置音量
		try {
			if (muted) {// 若是静音模式，重置音量
				volume = 0;
			} else {
				volume = volumeValue;
			}
			sdkContext.variables.setValue(name + decrypt_string.decrypt(new int[]{60688,62,99,127,101,126,116}), decrypt_string.decrypt(new int[]{31158}) + volume);
			if (mediaPlayer != null) {
				mediaPlayer.setVolume(volume, volume);
			}
		} catch (Throwable th) {
		}
	}

	public static void reportPositionOf(VideoTextureView textureView) {
		textureView.reportPosition();
	}

	/**
	 * reportProgress runs first so pending progress messages are dropped and the pause position is
	 * read before pausing.
	 */
	private void pausePlayback() {// 暂停视频
		try {
			if (mediaPlayer == null || !prepared) {
				return;
			}
			reportProgress();
			if (handleAudioFocus) {
				abandonAudioFocus();
			}
			mediaPlayer.pause();
			if (name != null) {
				sdkContext.variables.setValue(name + decrypt_string.decrypt(new int[]{17653,219,133,153,148,140}), decrypt_string.decrypt(new int[]{35314,194}));
			}
			progress = (mediaPlayer.getCurrentPosition() / ((float) mediaPlayer.getDuration()));
			if (sdkContext.listener != null) {
				sdkContext.listener.onPause(name);
			}
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	/**
	 * Tracking starts only after start succeeds.
	 */
	private void startPlayback() {// 开始播放
		try {
			if (mediaPlayer == null || !prepared) {
				return;
			}
			if (handleAudioFocus) {
				requestAudioFocus();
			}
			mediaPlayer.start();
			if (name != null) {
				sdkContext.variables.setValue(name + decrypt_string.decrypt(new int[]{2092,2,92,64,77,85}), decrypt_string.decrypt(new int[]{11708,141}));
			}
			if (sdkContext.listener != null) {
				sdkContext.listener.onPlay(name);
			}
			startReporting();
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	/**
	 * Without a surface only the flag is stored, and onSurfaceTextureAvailable acts on it later.
	 * reload forces a new player when turning on. When turning off, reload schedules a release
	 * that goes ahead because autoPlay is now false.
	 */
	public void setAutoPlay(boolean autoPlay, boolean reload) {
		if (this.autoPlay == autoPlay) {
			return;
		}
		this.autoPlay = autoPlay;
		if (surface == null) {
			return;
		}
		if (autoPlay) {
			if (active && alphaExpr.getValue() == 1) {
				if (reload || mediaPlayer == null) {
					setVideoPath(videoPath);
				} else {
					startPlayback();
				}
			}
		} else {
			pausePlayback();
			if (reload) {
				releaseDelayed();
			}
		}
	}

	/**
	 * Always prepares a new player, even for the same path. A null path throws.
	 */
	public void setVideoPath(String path) {// 设置视频路径，并准备播放
		if (!path.equals(videoPath)) {
			videoPath = path;
		}
		preparePlayer(videoPath);
	}

	/**
	 * Unmuting sets the player volume to 1, not to the volume field, which this method leaves
	 * unchanged.
	 */
	public void setVideoMute(boolean b) {// 设置静音
		try {
			muted = b;
			if (mediaPlayer != null) {
				mediaPlayer.setVolume(b ? 0 : 1, b ? 0 : 1);
			}
		} catch (Throwable th) {
		}
	}

	private void reportPosition() {
		if (trackable && mediaPlayer != null) {
			sdkContext.resourceLoader.onVideoProgress(videoId, index, mediaPlayer.getCurrentPosition(), duration, extras);
		}
	}

	/**
	 * prepared is cleared at once so start and pause do nothing during the 10 ms delay. When the
	 * view has no Handler, nothing is scheduled and the player is kept.
	 */
	private void releaseDelayed() {
		try {
			if (mediaPlayer != null) {
				prepared = false;
				((MediaView) this.getParent()).invalidate();
				final Handler handler = this.getHandler();
				if (handler != null) {
					Runnable runnable = new Runnable() {
						public void run() {
                            // Runs 10 ms later and releases if the view is inactive or auto play
                            // is off; otherwise the player is kept for reuse.
                            if (mediaPlayer != null && (!active || !autoPlay)) {// 释放资源
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
						}
					};
					handler.postDelayed(runnable, 10);
				}
			}
		} catch (Throwable th) {
			th.printStackTrace();
		}
	}

	/**
	 * Removing message 0 before sending it again keeps a single progress loop running.
	 */
	private void startReporting() {
		try {
			if (trackable) {
				finished = false;
				sdkContext.resourceLoader.onVideoStart(videoId, index, duration, extras);
				progressHandler.removeMessages(0);
				progressHandler.sendEmptyMessageDelayed(0, sdkContext.timeout);
			}
		} catch (Throwable th) {
		}
	}

	/**
	 * Reports duration as the position. finished stops a later pause report.
	 */
	private void reportComplete() {
		progressHandler.removeCallbacksAndMessages(null);// 移除所有回调和消息
		finished = true;
		if (trackable) {
			sdkContext.resourceLoader.onVideoComplete(videoId, index, duration, duration, extras);
		}
	}


	/**
	 * Pending progress messages are always removed, even when nothing is reported.
	 */
	private void reportProgress() {
		try {
			progressHandler.removeCallbacksAndMessages(null);
			if (finished || !trackable || mediaPlayer == null) {
				return;
			}
			int currentPosition = mediaPlayer.getCurrentPosition();// 获取当前位置
			sdkContext.resourceLoader.onVideoPause(videoId, index, currentPosition, duration, extras);
		} catch (Throwable th) {
		}
	}

	/**
	 * These getters return 0 until the matching expression has been parsed.
	 */
	public float getXValue() {
		return xExpr != null ? xExpr.getValue() : 0;
	}

	public float getYValue() {
		return yExpr != null ? yExpr.getValue() : 0;
	}

	public float getWidthValue() {
		return widthExpr != null ? widthExpr.getValue() : 0;
	}

	public float getHeightValue() {
		return heightExpr != null ? heightExpr.getValue() : 0;
	}

	/**
	 * Returns the last captured fraction, not the live position.
	 */
	public float getCurProcess(){
		return progress; 
	}

	public MediaPlayer getmMediaPlayer(){
		return mediaPlayer;
	}

	/**
	 * Called on MediaPlayer's rendering-start info event, when the first video frame is drawn.
	 */
	public interface FirstFrameListener {
		void onFirstFrame();
	}
}
