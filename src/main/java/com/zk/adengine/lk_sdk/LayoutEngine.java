/*
 * Loads an ad layout from a directory and drives it at runtime. loadView creates the root scene
 * and starts a background thread that loads localized variables, picks the layout file closest to
 * the screen's aspect ratio, reads it through openScript, and sends each start tag to its handler
 * in tagHandlers. The handlers build views, interactive elements, variables and commands. After a
 * parse without errors, scheduleShow runs performShow on the main thread, which starts the clock
 * and per-second variables, runs a command set and ends the resource loader's start phase.
 * showView and hideView then resume or pause animations, media, the plugin and hooks, and destroy
 * tears it all down.
 */
package com.zk.adengine.lk_sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.common.decrypt_string;
import com.zk.adengine.lk_animation.Animation2;
import com.zk.adengine.lk_animation.AnimationManager;
import com.zk.adengine.lk_animation.TimestampAnimation;
import com.zk.adengine.lk_command.CommandList;
import com.zk.adengine.lk_command.InteractiveElement;
import com.zk.adengine.lk_interfaces.AdBitmap;
import com.zk.adengine.lk_interfaces.AdEngine;
import com.zk.adengine.lk_interfaces.AdEventListener;
import com.zk.adengine.lk_interfaces.PlayerListener;
import com.zk.adengine.lk_sdk.interfaces.Clickable;
import com.zk.adengine.lk_sdk.interfaces.CommandTarget;
import com.zk.adengine.lk_sdk.interfaces.DragListener;
import com.zk.adengine.lk_sdk.interfaces.Function2;
import com.zk.adengine.lk_sdk.interfaces.LayoutPlugin;
import com.zk.adengine.lk_sdk.interfaces.LifecycleHook;
import com.zk.adengine.lk_sdk.interfaces.SceneElement;
import com.zk.adengine.lk_unlock.Physics;
import com.zk.adengine.lk_variable.ContainerParser;
import com.zk.adengine.lk_variable.GroupParser;
import com.zk.adengine.lk_variable.Variable;
import com.zk.adengine.lk_variable.VariableListener;
import com.zk.adengine.lk_variable.VariableManager;
import com.zk.adengine.lk_view.AdContainer2;
import com.zk.adengine.lk_view.AnimatedView;
import com.zk.adengine.lk_view.GroupElementView;
import com.zk.adengine.lk_view.GroupView;
import com.zk.adengine.lk_view.MediaView;
import com.zk.adengine.lk_view.NumberView;
import com.zk.adengine.lk_view.ParticleView;
import com.zk.adengine.lk_view.ScratchLayer;
import com.zk.adengine.lk_view.UnlockScene;
import com.zk.adengine.lk_view.UnlockText;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class LayoutEngine {

	
	/**
	 * Elements that take drag input; parseCommand, parseUnlock and parseParticleView fill it, and
	 * clearState empties it.
	 */
	public CopyOnWriteArrayList<DragListener> elements;
	/**
	 * Buttons that updateUnlocks walks to set each one's state against the one that reached its
	 * limit.
	 */
	public ArrayList<Physics> unlockButtons;
	public CopyOnWriteArrayList<Clickable> clickables = new CopyOnWriteArrayList<Clickable>();
	public boolean recordPressure;
	public boolean touchDisabled;

	public Context context;
	public AdEngine resourceLoader;
	public String layoutPath;
	public PlayerListener listener;
	public boolean enabled;
	public boolean autoPlay;
	public boolean destroyed;
    public int pageIndex = 0;
    public boolean wideScreen;
	/**
	 * Maps each loaded AdBitmap to every view that draws it, so invalidateViews can redraw all of
	 * them when that bitmap changes; loadAnimationFor fills it.
	 */
	public HashMap<AdBitmap,HashSet<View>> boundViews;
	/**
	 * Pixels per design unit, set by parseScreenConfig; it stays 0 until a screen config tag has
	 * been parsed, so loadAnimationFor's scale-less overload and getFloatVariable use 0 before
	 * that.
	 */
	public float scale;
	public String startName;

    private View overlayView;
    /**
     * True between ensureExtension starting the resource loader and performShow finishing it;
     * while true, hideView and showView do not pause or resume content.
     */
    public boolean bridgeStarted;
    /**
     * Default is 2000 ms; setTimeout accepts only positive replacements.
     */
    public int timeout = 2000;
    /**
     * Guards loadView against a second load while the background thread from the first is still
     * running.
     */
    private boolean initializing = false;
    /**
     * Set by loadLayout on any parse failure and never cleared, so scheduleShow is skipped for
     * that load.
     */
    private boolean loadFailed = false;
	public UnlockScene contentView;

	public Thread mainThread;

	public Handler mainHandler;

	private ArrayList<LifecycleHook> lifecycleHooks;
	private HashMap<String,MediaView> viewsByName;
	public VariableManager variables;
	public AnimationManager animator;
	public HashMap<String, CommandTarget> namedViews;

	private HashMap<String,Function2<XmlPullParser,Void>> tagHandlers;
	private CommandList commandManager;
    public boolean use12Hour;
    private boolean soundEnabled;
    private boolean visible;
	private LayoutPlugin plugin;
	private BroadcastReceiver timeReceiver;
	private Handler tickHandler;
	private AdEventListener loadCallback;
	private Time currentTime;

    /**
     * Last published date and time parts; the constructor sets them to -1 so the first updateTime
     * publishes every field.
     */
    private int lastYear;
    private int lastMonth;
    private int lastMonthDay;
    private int lastWeekDay;
    private int lastHour;
    private int lastMinute;
	/**
	 * Static, so every engine instance shares the design size last computed by parseScreenConfig.
	 */
	public static float designWidth;
	public static float designHeight;
	public ArrayList<ScratchLayer> layers;
	public ArrayList<Bitmap> bitmaps;
	/**
	 * Static screen size in pixels, filled by initScreenSize with the shorter side as the width.
	 */
	public static int screenHeight;
	public static int screenWidth;
	public Looper mainLooper;
	public int viewWidth;
	public int viewHeight;
	/**
	 * Milliseconds per frame; 16 by default, replaced by 1000 divided by the frame rate attribute
	 * in parseScreenConfig.
	 */
	public long frameDelay = 16;
	/**
	 * For each name, the flattened set of names it depends on, kept free of cycles by
	 * addDependency.
	 */
	private HashMap<String, HashSet<String>> dependencies;


	/**
	 * Loads a class by name through reflection, calls its static no-argument method to get an
	 * instance, then calls a method taking an int with 0 and returns the result's text. Any
	 * failure along the way is swallowed and yields null, which getLocaleName treats as no
	 * override.
	 */
	private static String readSystemLanguage() {
		String systemLanguage = null;
		try {
			String className = decrypt_string.decrypt(new int[]{
					52816, 49, 62, 52, 34, 63, 57, 52, 126, 63, 35, 126, 28, 63, 51,
					49, 60, 53, 28, 57, 35, 36
			});
			Class<?> cls = Class.forName(className);
			Method getInstanceMethod = cls.getDeclaredMethod(
					decrypt_string.decrypt(new int[]{
							24526, 169, 171, 186, 138, 171, 168, 175, 187, 162, 186
					}));
			getInstanceMethod.setAccessible(true);
			Object instance = getInstanceMethod.invoke(null);
			Method getMethod = cls.getDeclaredMethod(
					decrypt_string.decrypt(new int[]{
							19907, 164, 166, 183
					}),
					new Class[]{int.class});

			String systemProperty;
			systemProperty = getMethod.invoke(
					instance,
					new Object[]{0}).toString();
			systemLanguage = systemProperty;
		} catch (Throwable e) {
		}
		return systemLanguage;
	}
	/**
	 * initScreenSize must run first, because the aspect check and later parseScreenConfig read the
	 * static screen size; tag handlers are registered last, once every map they write to exists.
	 */
	public LayoutEngine(Context context,AdEngine resourceLoader)
	{
		this.context=context;
		this.resourceLoader=resourceLoader;
		initScreenSize();
		// Width over height with width as the shorter side: 1080x1920 gives 0.5625 and sets
		// wideScreen, while 1080x2340 gives about 0.46 and leaves it false.
		float f = (float)this.screenWidth / this.screenHeight;
		if(f>=0.562F)
		{
			this.wideScreen=true;
		}
		variables = new VariableManager(this);
		animator = new AnimationManager(this);
		namedViews = new HashMap();
		viewsByName = new HashMap();
		elements = new CopyOnWriteArrayList<DragListener>();
		unlockButtons = new ArrayList<Physics>();
		boundViews = new HashMap();
		bitmaps = new ArrayList<Bitmap>();
		layers = new ArrayList<ScratchLayer>();
		dependencies = new HashMap<String, HashSet<String>>();
		mainLooper = Looper.getMainLooper();
		mainThread = mainLooper.getThread();
		mainHandler = new Handler(mainLooper);
		lifecycleHooks = new ArrayList<LifecycleHook>();
        lastYear = lastMonth = lastMonthDay = lastWeekDay = lastHour = lastMinute = -1;
		initTagHandlers();
	}
	/**
	 * Reads the whole file into memory and returns it as a byte stream, so the file can be closed
	 * in finally while the caller still parses the bytes. Any read error returns null.
	 */
	private InputStream openScript(String path) {
		InputStream in = null;
		ByteArrayOutputStream decryptBuffer = new ByteArrayOutputStream();
		int decryptLen;
		try{
			byte[] buffer = new byte[512];
			int len;
			int headerLen = 3;
			in = new FileInputStream(new File(path));
			// files with the "enc" header are XOR-decoded with the key, others are copied as they are
			if ((in.read(buffer, 0, headerLen) != -1) && (buffer[0] == 'e') && (buffer[1] == 'n') && (buffer[2] == 'c')) {
				// The key index runs across buffer reads and wraps at the key's length, so the
				// byte at decoded offset equal to the key length is XORed with key byte 0 again,
				// no matter how reads split the file.
				len = 0;
				decryptLen = 0;
				while ((len = in.read(buffer)) != -1) {
					for (int i = 0; i < len; ++i) {
						buffer[i] ^= xorKey[decryptLen];
						decryptBuffer.write(buffer[i]);
						++decryptLen;
						if (decryptLen == xorKey.length) {
							decryptLen = 0;
						}
					}
				}
			} else {
				// The first pass writes the three header bytes already read, then every later pass
				// writes exactly the bytes each read returned, so plain files come through whole.
				do {
					decryptBuffer.write(buffer, 0, headerLen);
				}
				while ((headerLen = in.read(buffer)) != -1);
			}

			return new ByteArrayInputStream(decryptBuffer.toByteArray());
		}
		catch(Throwable e){
		}
		finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Throwable e) {
			}
		}

		return null;
	}

	/**
	 * The leading string forces string concatenation; without it hour/10 + hour%10 would be an
	 * integer sum (14 would become 5 instead of digits 1 and 4). 7 yields the prefix then 0 and 7.
	 */
	private String formatTwoDigits(int hour){
		return decrypt_string.decrypt(new int[]{23543}) +hour/10+hour%10;
	}
	/**
	 * Bytes of the key under the platform default charset, used by openScript for the repeating
	 * XOR.
	 */
	private static final byte[] xorKey = decrypt_string.decrypt(new int[]{52262, 30, 0, 96, 17, 101, 71, 2, 106, 92, 85, 83, 3, 76, 104, 124, 30, 100, 85, 69, 124, 103, 7, 80, 94, 14, 69, 77, 96, 69, 75, 66, 103, 118, 18, 127, 18, 12, 23, 5, 110, 121, 16, 73, 31, 86, 99, 111, 120, 78, 114, 83, 69, 12, 0, 126, 94, 121, 72, 7, 30, 102, 84, 85, 92}).getBytes(Charset.defaultCharset());

	/**
	 * Starts from the configuration locale, on Android N and later prefers a non-null
	 * readSystemLanguage result, and collapses any locale containing a fixed token to that token
	 * alone.
	 */
	private static String getLocaleName(Context context) {
		String default_locale = context.getResources().getConfiguration().locale.toString();
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
		{
			String systemLanguage = readSystemLanguage();
			if (systemLanguage != null) {
				default_locale = systemLanguage;
			}
		}
		if(default_locale.contains(decrypt_string.decrypt(new int[]{47348, 142, 156, 171, 183, 186})))
		{
			return decrypt_string.decrypt(new int[]{47348, 142, 156, 171, 183, 186});
		}
		return default_locale;
	}

	/**
	 * Returns the entry of the directory whose name equals a fixed prefix plus the locale plus a
	 * fixed suffix; if the listing is null or nothing matches, a fixed default name is returned
	 * instead.
	 */
	private static String findLocaleDir(File parentDir, String locale) {
		String prefix = decrypt_string.decrypt(new int[]{36918, 69, 66, 68, 95, 88, 81, 69, 105}) + locale;
		String result = decrypt_string.decrypt(new int[]{53575, 52, 51, 53, 46, 41, 32, 52, 105, 63, 42, 43});
		String[] list = parentDir.list();
		if (list != null) {
			for (String name : list) {
                    if (name.equals(prefix + decrypt_string.decrypt(new int[]{12748, 226, 180, 161, 160}))) {
                        return name;
                    }
                }
            }
		return result;
	}
	// Picks the layout whose aspect ratio is closest to the screen's; on a tie the higher version wins.
	private String findBestFile(String dir, String defValue) {
		// Keeps names that contain a fixed token but do not start with it and that end with a
		// fixed suffix, which excludes the default file.
		File[] files = new File(dir).listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				String name = pathname.getName();
				return !name.startsWith(decrypt_string.decrypt(new int[]{64506, 151, 155, 148, 147, 156, 159, 137, 142})) && name.contains(decrypt_string.decrypt(new int[]{64506, 151, 155, 148, 147, 156, 159, 137, 142})) && name.endsWith(decrypt_string.decrypt(new int[]{59828, 154, 204, 217, 216}));
			}

		});

		if (files != null && files.length > 0) {
			// Height over width, so a 1080x2340 screen gives about 2.17. The starting best
			// difference is measured against 16:9, about 1.78, so a candidate must beat the plain
			// 16:9 fit to be chosen.
			float screenRatio = (float) LayoutEngine.screenHeight / (float) LayoutEngine.screenWidth;
			float bestDiff = Math.abs(screenRatio - 1.7777778F);
			String bestFile = defValue;
			File[] fileArray = files;
			int fileArrayLength = files.length;

			for (int i = 0; i < fileArrayLength; ++i) {
				File file = fileArray[i];

				try {
					String fileNameWithoutExt = file.getName();
					// The text before the token, less one more character, is split into two
					// numbers whose quotient is the file's ratio. With a 2.17 screen, a file
					// giving 2.0 has difference 0.17, below the starting 0.39, and wins. Files
					// whose names do not parse are skipped by the catch.
					fileNameWithoutExt = fileNameWithoutExt.substring(0, fileNameWithoutExt.indexOf(decrypt_string.decrypt(new int[]{50836, 249, 245, 250, 253, 242, 241, 231, 224})) - 1);
					String[] widthAndHeight = fileNameWithoutExt.split(decrypt_string.decrypt(new int[]{19210, 85}));
					float diff = Math.abs(screenRatio - Float.parseFloat(widthAndHeight[0]) / Float.parseFloat(widthAndHeight[1]));
					if (diff < bestDiff) {
						bestFile = file.getName();
						bestDiff = diff;
					} else if (diff == bestDiff && parseVersion(file.getName()) > parseVersion(bestFile)) {
						bestFile = file.getName();
					}
				} catch (Throwable ignored) {
                }
            }

			// If no file beat the starting difference, bestFile still holds defValue and the
			// method returns null, letting resolveLayoutFile try its fallbacks.
			if (!bestFile.equals(defValue)) {
				return bestFile;
			}
		}

		return null;
	}

    /**
     * Finds the token in the name, skips nine characters from its start and parses the digits up
     * to the fixed suffix as the version. Names without the token, or with text that does not
     * parse, give 0.
     */
    public static int parseVersion(String name) {
        if (name.contains(decrypt_string.decrypt(new int[]{51653, 168, 164, 171, 172, 163, 160, 182, 177, 154}))) {
            int p = 0;

            try {
                p = name.indexOf(decrypt_string.decrypt(new int[]{9870, 227, 239, 224, 231, 232, 235, 253, 250}));
                String temp = name.substring(p);
                String version = temp.substring(9, temp.indexOf(decrypt_string.decrypt(new int[]{57306, 244, 162, 183, 182})));
                return Integer.parseInt(version);
            } catch (Exception ignored) {
            }
        }
        return 0;
    }
	/**
	 * Resolution order: the closest aspect-ratio file; else a fixed file whose number is 110 if it
	 * exists; else the highest numbered file from 100 to 109 found by findLatestFile, which falls
	 * back to the default name.
	 */
	private String resolveLayoutFile(String dir) {
		final String defaultFile = decrypt_string.decrypt(new int[]{25962, 7, 11, 4, 3, 12, 15, 25, 30, 68, 18, 7, 6});
		String file = this.findBestFile(dir, defaultFile);
		if (!TextUtils.isEmpty(file)) {
			return file;
		} else {
			File fileObj = new File(dir + decrypt_string.decrypt(new int[]{23332, 73, 69, 74, 77, 66, 65, 87, 80, 123}) + "110"
					+ decrypt_string.decrypt(new int[]{57134, 0, 86, 67, 66}));
			if (fileObj.exists()) {
				return fileObj.getName();
			} else {
				return this.findLatestFile(dir, defaultFile);
			}
		}
	}
    /**
     * Parses the digits after the first nine characters of each matching file name. Only values
     * 100 to 109 qualify, because the value must be below 110 and divide by 100 to 1. Of 105 and
     * 108 the result is 108. The default name is returned when the directory cannot be listed or
     * nothing qualifies.
     */
    private String findLatestFile(String dir, String fileName) {
        File dirFile = new File(dir);
        File[] files = dirFile.listFiles();
        if (files != null) {
            int maxResolution = 0;
            File selectedFile = null;

            for (File file : files) {
                if (!file.isDirectory()) {
                    String name = file.getName();
                    if (name.startsWith(decrypt_string.decrypt(new int[]{44620, 33, 45, 34, 37, 42, 41, 63, 56}))
                            && name.endsWith(decrypt_string.decrypt(new int[]{50748, 18, 68, 81, 80}))
                            && !name.equals(decrypt_string.decrypt(new int[]{1346, 47, 35, 44, 43, 36, 39, 49, 54, 108, 58, 47, 46}))) {
                        try {
                            int endIdx = name.indexOf(decrypt_string.decrypt(new int[]{50748, 18, 68, 81, 80}));
                            String resolutionStr = name.substring(9, endIdx);
                            int resolution = Integer.parseInt(resolutionStr);

                            if (resolution < 110 && resolution / 100 == 1 && maxResolution < resolution) {
                                selectedFile = file;
                                maxResolution = resolution;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

            return selectedFile != null ? selectedFile.getName() : fileName;
        } else {
            return fileName;
        }
    }

	/**
	 * Starts from the display metrics, then overrides them with sizes read through Display methods
	 * looked up by name: one pair on API 15 and 16, a Point-filling call on API 17 and later.
	 * Reflection failures only print a stack trace and keep the earlier values.
	 */
	private void initScreenSize() {
		Display defaultDisplay = ((WindowManager) context.getSystemService(decrypt_string.decrypt(new int[]{61085, 234, 244, 243, 249, 242, 234}))).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		defaultDisplay.getMetrics(metrics);
		int widthPixels = metrics.widthPixels;
		int heightPixels = metrics.heightPixels;
		int sdk = Build.VERSION.SDK_INT;
		if (sdk >= 15 && sdk < 17) {
			try {
				widthPixels = (Integer) Display.class.getMethod(decrypt_string.decrypt(new int[]{54567, 64, 66, 83, 117, 70, 80, 112, 78, 67, 83, 79})).invoke(defaultDisplay);
				heightPixels = (Integer) Display.class.getMethod(decrypt_string.decrypt(new int[]{22456, 223, 221, 204, 234, 217, 207, 240, 221, 209, 223, 208, 204})).invoke(defaultDisplay);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				Point point = new Point();
				Display.class.getMethod(decrypt_string.decrypt(new int[]{3490, 197, 199, 214, 240, 199, 195, 206, 241, 203, 216, 199}), Point.class).invoke(defaultDisplay, point);
				widthPixels = point.x;
				heightPixels = point.y;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// the width always holds the shorter side
		if (widthPixels > heightPixels) {
			int tmp = widthPixels;
			widthPixels = heightPixels;
			heightPixels = tmp;
		}
		screenWidth = widthPixels;
		screenHeight = heightPixels;
	}

	/**
	 * Interactive elements go into elements rather than the scene; a named one is also registered
	 * in namedViews, and a later element with the same name replaces the earlier entry.
	 */
	private void parseCommand(XmlPullParser parser) {
		InteractiveElement element = new InteractiveElement(this);
		boolean success = element.parseContent(parser,decrypt_string.decrypt(new int[]{64755, 177, 134, 135, 135, 156, 157}));
		if (success) {
			elements.add(element);
			String name = element.getName();
			if (name != null) {
				namedViews.put(name, element);
			}

		}
	}

	/**
	 * Added to the scene only if its parse succeeds; unnamed elements are not reachable through
	 * namedViews.
	 */
	private void parseUnlockText(XmlPullParser parser) {
		UnlockText unlockText = new UnlockText(this);
		boolean success = unlockText.parse(parser,decrypt_string.decrypt(new int[]{23314, 70, 119, 106, 102}));
		if (success) {
			contentView.addElement((SceneElement) unlockText);
			String name = unlockText.getName();
			if (name != null) {
				namedViews.put(name, unlockText);
			}

		}
	}
    /**
     * The class named in an attribute is loaded without initialization through this class's
     * loader; asSubclass throws unless it implements LayoutPlugin. Any failure only prints a stack
     * trace, so the layout still loads without the plugin. A later tag replaces the stored plugin,
     * and only the last is paused, resumed and destroyed.
     */
    private void parseExtension(XmlPullParser parser) {
		try {
			String className = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{16291, 192, 207, 194, 208, 208}));
			Class<? extends LayoutPlugin> pluginClass = Class.forName(className, false, LayoutEngine.class.getClassLoader()).asSubclass(LayoutPlugin.class);
			this.plugin = pluginClass.newInstance();
			contentView.addElement(this.plugin.createView(parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{57474, 242, 227, 240, 227, 239, 241})), this));

		} catch (Throwable ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * A later tag replaces the earlier command list; a failed parse leaves commandManager null, so
	 * performShow, performHide and pauseAll skip their command runs.
	 */
	private void parseDataCommand(XmlPullParser parser) {
		commandManager = new CommandList(this);
		boolean success = commandManager.parseCommands(parser,decrypt_string.decrypt(new int[]{8543, 26, 39, 43, 58, 45, 49, 62, 51, 28, 48, 50, 50, 62, 49, 59, 44}));
		if (!success) {
			commandManager = null;
		}

	}

	private void parseUnlock(XmlPullParser parser) {
		Physics unlock = new Physics(this);
		boolean success = unlock.parse(parser,decrypt_string.decrypt(new int[]{39984, 99, 92, 89, 84, 85, 66}));
		if (success) {
			elements.add(unlock);
			String name = unlock.getName();
			if (name != null) {
				namedViews.put(name, unlock);
			}

		}
	}
	private void parseGlobalVariable(XmlPullParser parser) {
		new GroupParser(this).parse(parser);
	}

	private void parseGroupElementView(XmlPullParser parser) {
		GroupElementView view = new GroupElementView(this);
		boolean success = view.parse(parser,decrypt_string.decrypt(new int[]{10007, 94, 122, 118, 112, 114}));
		if (success) {
			contentView.addElement((SceneElement) view);
			String name = view.getName();
			if (name != null) {
				namedViews.put(name, view);
			}

		}
	}
	/**
	 * Media views are also kept in viewsByName, which the playback, mute, pause, stop and release
	 * paths iterate.
	 */
	private void parseMediaView(XmlPullParser parser) {
		MediaView view = new MediaView(this);
		boolean success = view.parseXml(parser,decrypt_string.decrypt(new int[]{44548, 82, 109, 96, 97, 107}));
		if (success) {
			contentView.addElement(view);
			String name = view.getName();
			if (name != null) {
				viewsByName.put(name, view);
				namedViews.put(name, view);
			}

		}
	}
	/**
	 * Particle views only receive drag input and are neither added to the scene nor registered by
	 * name.
	 */
	private void parseParticleView(XmlPullParser parser) {
		ParticleView view = new ParticleView(this);
		boolean success = view.parseAttributes(parser,decrypt_string.decrypt(new int[]{50725, 117, 68, 87, 81, 76, 70, 73, 64, 115, 76, 64, 82}));
		if (success) {
			elements.add(view);
		}

	}
	private void parseStateVariable(XmlPullParser parser) {
		new ContainerParser(this).parseChildren(parser,decrypt_string.decrypt(new int[]{44599, 97, 86, 69, 94, 86, 85, 91, 82, 117, 94, 89, 83, 82, 69, 68}));
	}
	private void parseAdContainer(XmlPullParser parser) {
		AdContainer2 view = new AdContainer2(this);
		boolean success = view.parse(parser,decrypt_string.decrypt(new int[]{63525, 99, 87, 68, 72, 64}));
		if (success) {
			contentView.addElement((SceneElement) view);
			String name = view.getName();
			if (name != null) {
				namedViews.put(name, view);
			}

		}
	}
	private void parseGroupView(XmlPullParser parser) {
		GroupView view = new GroupView(this);
		boolean success = view.parseElement(parser,decrypt_string.decrypt(new int[]{32874, 45, 24, 5, 31, 26}));
		if (success) {
			contentView.addElement(view);
			String name = view.getName();
			if (name != null) {
				namedViews.put(name, view);
			}

		}
	}
	private void parseNumberView(XmlPullParser parser) {
		NumberView view = new NumberView(this);
		boolean success = view.parse(parser,decrypt_string.decrypt(new int[]{29310, 55, 19, 31, 25, 27, 48, 11, 19, 28, 27, 12}));
		if (success) {
			contentView.addElement((SceneElement) view);
			String name = view.getName();
			if (name != null) {
				namedViews.put(name, view);
			}

		}
	}
	/**
	 * Starts the resource loader once until performShow finishes it, and appends a fixed suffix to
	 * layoutPath when missing, so every later concatenation of layoutPath with a file name starts
	 * from the same suffixed form.
	 */
	private void ensureExtension() {
		if (!this.bridgeStarted) {
			this.bridgeStarted = true;
			this.resourceLoader.start();
		}
		String suffix = decrypt_string.decrypt(new int[]{13242, 149});
		if (!this.layoutPath.endsWith(suffix)) {
			this.layoutPath = this.layoutPath + suffix;
		}
	}
	/**
	 * Registers at most one receiver for three time broadcasts and ignores any other action. No
	 * Handler is passed to registerReceiver, so updateTime runs on the main thread. With a null
	 * context the receiver is created but not registered.
	 */
	private void registerTimeReceiver() {
		if (timeReceiver == null) {
			timeReceiver =new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					if(!decrypt_string.decrypt(new int[]{12932, 229, 234, 224, 246, 235, 237, 224, 170, 237, 234, 240, 225, 234, 240, 170, 229, 231, 240, 237, 235, 234, 170, 208, 205, 201, 193, 219, 208, 205, 199, 207}).equals(action))
					if(!decrypt_string.decrypt(new int[]{23589, 68, 75, 65, 87, 74, 76, 65, 11, 76, 75, 81, 64, 75, 81, 11, 68, 70, 81, 76, 74, 75, 11, 113, 108, 104, 96, 122, 118, 96, 113}).equals(action))
					if(!decrypt_string.decrypt(new int[]{8851, 242, 253, 247, 225, 252, 250, 247, 189, 250, 253, 231, 246, 253, 231, 189, 242, 240, 231, 250, 252, 253, 189, 199, 218, 222, 214, 201, 220, 221, 214, 204, 208, 219, 210, 221, 212, 214, 215}).equals(action))
					{
						return;
					}

					updateTime();
				}
			};
			IntentFilter filter = new IntentFilter();
			filter.addAction(decrypt_string.decrypt(new int[]{18238, 95, 80, 90, 76, 81, 87, 90, 16, 87, 80, 74, 91, 80, 74, 16, 95, 93, 74, 87, 81, 80, 16, 106, 119, 115, 123, 97, 106, 119, 125, 117}));
			filter.addAction(decrypt_string.decrypt(new int[]{48600, 185, 182, 188, 170, 183, 177, 188, 246, 177, 182, 172, 189, 182, 172, 246, 185, 187, 172, 177, 183, 182, 246, 140, 145, 149, 157, 135, 139, 157, 140}));
			filter.addAction(decrypt_string.decrypt(new int[]{56513, 160, 175, 165, 179, 174, 168, 165, 239, 168, 175, 181, 164, 175, 181, 239, 160, 162, 181, 168, 174, 175, 239, 149, 136, 140, 132, 155, 142, 143, 132, 158, 130, 137, 128, 143, 134, 132, 133}));
			if (context != null) {
				context.registerReceiver(timeReceiver, filter);
			}

		}
	}
	/**
	 * timeReceiver is cleared only after a successful unregister, so a failed attempt leaves it
	 * set for another try.
	 */
	private void unregisterTimeReceiver() {
		if (context != null && timeReceiver != null) {
			try {
				context.unregisterReceiver(timeReceiver);
				timeReceiver = null;
			} catch (Throwable ex) {
				ex.printStackTrace();
			}

		}
	}
	/**
	 * Needs currentTime set by startClock first. Each part is published only when it differs from
	 * the cached value, so a minute broadcast normally changes just the minute. weekDay is
	 * published plus one, giving 1 to 7 where Time gives 0 to 6, and month is published as Time
	 * stores it.
	 */
	private void updateTime() {
		currentTime.setToNow();
		if (lastYear != currentTime.year) {
			lastYear = currentTime.year;
			variables.setValue(decrypt_string.decrypt(new int[]{48199, 62, 34, 38, 53}),decrypt_string.decrypt(new int[]{41869})+currentTime.year);
		}

		if (lastMonth != currentTime.month) {
			lastMonth = currentTime.month;
			variables.setValue(decrypt_string.decrypt(new int[]{54964, 217, 219, 218, 192, 220}),decrypt_string.decrypt(new int[]{41869})+currentTime.month);
		}
		if (lastMonthDay != currentTime.monthDay) {
			lastMonthDay = currentTime.monthDay;
			variables.setValue(decrypt_string.decrypt(new int[]{37668, 64, 69, 80, 65}), decrypt_string.decrypt(new int[]{41869})+currentTime.monthDay);
		}

		if (lastWeekDay != currentTime.weekDay) {
			lastWeekDay = currentTime.weekDay;
			variables.setValue(decrypt_string.decrypt(new int[]{10381, 233, 236, 244, 210, 226, 235, 210, 250, 232, 232, 230}), decrypt_string.decrypt(new int[]{41869})+(currentTime.weekDay + 1));
		}

		if (lastHour != currentTime.hour) {
			lastHour = currentTime.hour;
			variables.setValue(decrypt_string.decrypt(new int[]{57512, 192, 199, 221, 218}), decrypt_string.decrypt(new int[]{41869})+currentTime.hour);
			if (use12Hour) {
				// In 12-hour mode the hour is taken modulo 12; when the formatted result equals
				// one fixed string, a fixed replacement is published to both hour names instead.
				String hour = this.formatTwoDigits(currentTime.hour % 12);
				if (hour.equals(decrypt_string.decrypt(new int[]{63311, 127, 127}))) {
					this.variables.setValue(decrypt_string.decrypt(new int[]{45121, 41, 46, 52, 51, 115, 117}), decrypt_string.decrypt(new int[]{43881, 88, 91}));
					this.variables.setValue(decrypt_string.decrypt(new int[]{33098, 34, 37, 63, 56, 123, 120}), decrypt_string.decrypt(new int[]{43881, 88, 91}));
				} else {
					this.variables.setValue(decrypt_string.decrypt(new int[]{45121, 41, 46, 52, 51, 115, 117}), hour);
					this.variables.setValue(decrypt_string.decrypt(new int[]{33098, 34, 37, 63, 56, 123, 120}), hour);
				}
			} else {
				this.variables.setValue(decrypt_string.decrypt(new int[]{45121, 41, 46, 52, 51, 115, 117}), this.formatTwoDigits(currentTime.hour));
				this.variables.setValue(decrypt_string.decrypt(new int[]{33098, 34, 37, 63, 56, 123, 120}), this.formatTwoDigits(currentTime.hour));
			}
		}

		if (lastMinute != currentTime.minute) {
			lastMinute = currentTime.minute;
			variables.setValue(decrypt_string.decrypt(new int[]{14705, 28, 24, 31, 4, 5, 20}), this.formatTwoDigits(currentTime.minute));
		}

	}
	/**
	 * Runs once per successful load on the main thread. The clock starts only if the layout
	 * declared one of the time variables checked below, and the per-second ticker only if it
	 * declared its variable. Clearing bridgeStarted and finishing the loader at the end lets later
	 * hideView and showView calls pause and resume content.
	 */
	private void performShow() {
		if (!this.destroyed) {
			if (this.loadCallback != null) {
				this.loadCallback.onShow();
			}

			if (this.hasFinishState() || this.hasOverlayState() || hasPlaybackState()) {
				this.startClock();
			}

            if ((this.variables.getVariable(decrypt_string.decrypt(new int[]{7655, 148, 130, 132, 136, 137, 131}))) != null){
                this.startSecondTicker();
            }
            if ((this.variables.getVariable( decrypt_string.decrypt(new int[]{51324, 8, 21, 17, 25}))) != null) {
                TimestampAnimation anim = new TimestampAnimation(this);
                this.animator.add(anim);
            }
			if (this.commandManager != null) {
				this.commandManager.executeMatching(decrypt_string.decrypt(new int[]{22749, 173, 188, 168, 174, 184}));
			}
            if (this.bridgeStarted) {
                this.bridgeStarted = false;
                this.resourceLoader.finish();
            }
		}	
	}
    /**
     * Each of these three checks is true when the layout declared at least one of the listed
     * variables.
     */
    private boolean hasPlaybackState() {
        return this.variables.getVariable(decrypt_string.decrypt(new int[]{36775, 195, 198, 222, 248, 200, 193, 248, 208, 194, 194, 204})) != null || this.variables.getVariable(decrypt_string.decrypt(new int[]{10755, 110, 106, 109, 118, 119, 102})) != null;
    }
    private boolean hasOverlayState() {
        return this.variables.getVariable( decrypt_string.decrypt(new int[]{43649, 233, 238, 244, 243}))!= null || this.variables.getVariable(decrypt_string.decrypt(new int[]{7294, 22, 17, 11, 12, 76, 74})) != null || this.variables.getVariable(decrypt_string.decrypt(new int[]{37472, 8, 15, 21, 18, 81, 82}))!= null;
    }
    private boolean hasFinishState() {
        return this.variables.getVariable(decrypt_string.decrypt(new int[]{40341, 236, 240, 244, 231}))!= null || this.variables.getVariable(decrypt_string.decrypt(new int[]{60356, 169, 171, 170, 176, 172}))!= null || this.variables.getVariable(decrypt_string.decrypt(new int[]{29393, 181, 176, 165, 180}))!= null;
    }

    /**
     * initTime sets lastHour and the hour variables first, so the following updateTime skips the
     * hour and publishes the date and minute parts still cached as -1.
     */
    public void startClock() {
        this.currentTime = new Time();
        this.currentTime.setToNow();
        this.registerTimeReceiver();
        this.initTime();
        this.updateTime();
    }

    /**
     * Creates the handler once and publishes the current seconds at once. Ticking starts when
     * performHide sends message 0; each message republishes the seconds and reposts itself after
     * 1000 ms until pauseAll removes pending messages.
     */
    public void startSecondTicker() {
        if (this.tickHandler == null) {
            this.currentTime = new Time();
            this.currentTime.setToNow();
            this.tickHandler = new Handler(this.mainLooper) {
                @Override
                public void handleMessage(Message msg) {
                    LayoutEngine.this.currentTime.setToNow();
                    LayoutEngine.this.variables.setValue(decrypt_string.decrypt(new int[]{16693, 70, 80, 86, 90, 91, 81}), LayoutEngine.this.formatTwoDigits(LayoutEngine.this.currentTime.second));
                    this.sendEmptyMessageDelayed(0, 1000L);
                }
            };
            this.variables.setValue(decrypt_string.decrypt(new int[]{16212, 39, 49, 55, 59, 58, 48}), this.formatTwoDigits(this.currentTime.second));
        }

    }

	/**
	 * Maps layout tag names to parse methods; two tag names both go to parseScreenConfig.
	 * loadLayout ignores tags with no entry, and clearState empties this map, so after destroy no
	 * tag has a handler.
	 */
	private void initTagHandlers() {
		this.tagHandlers = new HashMap();

		final Function2<XmlPullParser, Void> screenConfigParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseScreenConfig(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> configParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseScreenConfig(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> variableParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseVariable(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> commandParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseDataCommand(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> globalVariableParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseGlobalVariable(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> groupViewParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseGroupView(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> groupElementParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseGroupElementView(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> adContainerParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseAdContainer(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> numberViewParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseNumberView(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> unlockTextParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseUnlockText(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> interactiveElementParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseCommand(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> unlockParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseUnlock(input);
				return null;
			}
		};

		Function2<XmlPullParser, Void> stateVariableParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseStateVariable(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> extensionParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseExtension(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> mediaViewParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseMediaView(input);
				return null;
			}
		};
		Function2<XmlPullParser, Void> particleViewParser = new Function2<XmlPullParser, Void>() {
			@Override
			public Void apply(XmlPullParser input) {
				parseParticleView(input);
				return null;
			}
		};
		tagHandlers.put(decrypt_string.decrypt(new int[]{26738, 62, 29, 17, 25, 1, 17, 0, 23, 23, 28}),screenConfigParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{6774, 36, 25, 25, 2}), configParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{53486, 184, 143, 156}), variableParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{414, 219, 230, 234, 251, 236, 240, 255, 242, 221, 241, 243, 243, 255, 240, 250, 237}), commandParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{34427, 45, 26, 9, 58, 9, 9, 26, 2}), globalVariableParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{55039, 184, 141, 144, 138, 143}), groupViewParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{53934, 231, 195, 207, 201, 203}), groupElementParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{30968, 190, 138, 153, 149, 157}), adContainerParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{65190, 239, 203, 199, 193, 195, 232, 211, 203, 196, 195, 212}), numberViewParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{57327, 187, 138, 151, 155}), unlockTextParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{43777, 67, 116, 117, 117, 110, 111}), interactiveElementParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{7533, 62, 1, 4, 9, 8, 31}), unlockParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{47747, 213, 226, 241, 234, 226, 225, 239, 230, 193, 234, 237, 231, 230, 241, 240}), stateVariableParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{13287, 178, 137, 139, 136, 132, 140, 130, 149, 177, 142, 130, 144}), extensionParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{730, 140, 179, 190, 191, 181}), mediaViewParser);
		tagHandlers.put(decrypt_string.decrypt(new int[]{30168, 136, 185, 170, 172, 177, 187, 180, 189, 142, 177, 189, 175}), particleViewParser);
	}

	/**
	 * Applies the mute flag to every media view; any exception stops the loop silently, leaving
	 * the remaining views unchanged.
	 */
	public void setVideoMute2(boolean z) {
		try {
			if (this.viewsByName == null) {
				return;
			}
			Iterator iterator = this.viewsByName.entrySet().iterator();
			while (iterator.hasNext())
			{
				Map.Entry entry =  (Map.Entry)iterator.next();
				((MediaView)entry.getValue()).setVideoMute(z);
			}
		} catch (Throwable ex) {
			return;
		}
	}


    /**
     * Truncates left and top, then truncates left plus size: x 10.7 and width 20.6 give left 10
     * and right 30.
     */
    public Rect toRect(AnimatedView view) {
        Rect rect = new Rect();
        rect.left = (int) view.getX();
        rect.top = (int) view.getY();
        rect.right = (int) (rect.left + view.getWidthValue());
        rect.bottom = (int) (rect.top + view.getHeightValue());
        return rect;
    }

    public Rect toRect(MediaView view)
    {
        Rect rect = new Rect();
        rect.left=(int)view.getXValue();
        rect.top=(int)view.getYValue();
        rect.right=(int)(rect.left+view.getWidthValue());
        rect.bottom=(int)(rect.top+view.getHeightValue());
        return rect;
    }
	/**
	 * Returns at once with the new scene while the background thread parses into it; returns null
	 * if a previous load has not finished. The thread clears initializing only after loadLayout
	 * returns, including after a failed parse.
	 */
	public View loadView(String path, AdEventListener listener) {
		if (this.initializing) {
			return null;
		}
		this.initializing = true;
		loadCallback = listener;
		contentView = new UnlockScene(this);
		layoutPath = path;
		this.ensureExtension();
		final Runnable task = new Runnable() {
			@Override
			public void run() {
				loadLayout();
				initializing = false;
			}
		};

		Thread t = new Thread(decrypt_string.decrypt(new int[]{52447, 179, 176, 190, 187, 128, 169, 182, 186, 168}))
		{
			@Override
			public void run()
			{
				task.run();
			}

		};
		t.setPriority(Thread.MAX_PRIORITY);
		t.start();
		return (View)this.contentView;
	}
	/**
	 * Reads a fixed subdirectory of path, picks the locale-specific file, and for each matching
	 * start tag sets the named variable's value, creating the variable if it does not exist. Event
	 * 2 is START_TAG and 1 is END_DOCUMENT in XmlPullParser. Errors are swallowed, so values set
	 * before a failure stay.
	 */
	public void loadVariables(LayoutEngine engine,String path,Context cp,VariableManager vr)
	{
        String varDir =path+decrypt_string.decrypt(new int[]{22946, 209, 214, 208, 203, 204, 197, 209});
		File f = new File(varDir);
        if (!f.exists()||!f.isDirectory())
        {
            return;
        }
        String va= LayoutEngine.findLocaleDir(f, LayoutEngine.getLocaleName(cp));
        File varfile=new File(varDir+decrypt_string.decrypt(new int[]{63547, 20})+va);
        if (!varfile.exists())
        {
            return;
        }
        InputStream in =null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			in =new FileInputStream(varfile);
			parser.setInput(in, decrypt_string.decrypt(new int[]{62871, 226, 227, 241, 186, 175}));
			for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next())
			{
				switch (eventType)
				{
					default:
						break;
					case 2:
						if (parser.getName().equals(decrypt_string.decrypt(new int[]{36957, 46, 41, 47, 52, 51, 58}))) {
							String name = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{40408, 182, 185, 181, 189}));
							Variable var = vr.getVariable(name);
							if (var == null) {
								var = new Variable(engine,name);
								vr.addVariable(var);
							}
							var.applyValue(parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{17322, 220, 203, 198, 223, 207})));
						}
						break;
				}
			}
		} catch (Throwable ex) {
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Throwable ignored) {
			}
		}
	}
	/**
	 * Localized variables are loaded before the layout, so parseVariable later finds and extends
	 * those variables instead of creating new ones.
	 */
	private void loadLayout() {
		this.loadVariables(this,this.layoutPath,this.context,this.variables);
		String path =this.layoutPath+this.resolveLayoutFile(this.layoutPath);
		this.plugin = null;

		InputStream in = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setFeature(decrypt_string.decrypt(new int[]{15221, 29, 1, 1, 5, 79, 90, 90, 13, 24, 25, 5, 0, 25, 25, 91, 26, 7, 18, 90, 3, 68, 90, 17, 26, 22, 90, 19, 16, 20, 1, 0, 7, 16, 6, 91, 29, 1, 24, 25, 86, 5, 7, 26, 22, 16, 6, 6, 88, 17, 26, 22, 17, 16, 22, 25}), false);
			XmlPullParser parser = factory.newPullParser();
			in = this.openScript(path);
			parser.setInput(in, decrypt_string.decrypt(new int[]{3741, 232, 233, 251, 176, 165}));
			// Parsing stops early once destroy sets destroyed, so a teardown during loading halts
			// further element creation.
			for (int eventType = parser.getEventType(); eventType != 1 && !this.destroyed; eventType = parser.next()) {
				if (eventType == 2) {
					Function2<XmlPullParser, Void> handler = tagHandlers.get(parser.getName());
					if (handler != null) {
						handler.apply(parser);
					}
				}
			}
		} catch (Throwable ex) {
			// Any exception, including an attribute that fails to parse in a handler, marks the
			// load as failed and reports it instead of showing the layout.
			loadFailed = true;
			ex.printStackTrace();

			String errorMsg = ex.getMessage();
			reportError(errorMsg);
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Throwable ignored) {
			}

		}
		if(!this.loadFailed)
		{
			scheduleShow();
		}
	}
	/**
	 * The callback always runs on the main thread, directly when already there and otherwise
	 * through mainHandler; a null message is appended to the fixed prefix as text.
	 */
	private void reportError(final String message) {
		try {
			final Runnable runnable = new Runnable() {
				@Override
				public void run() {
					if (loadCallback != null) {
						loadCallback.onLoadFailed(
                                decrypt_string.decrypt(new int[]{59283, 227, 242, 225, 224, 246, 225, 179, 246, 225, 225, 252, 225, 169}) + message
                        );
					}
				}
			};
			if (Thread.currentThread() != mainThread) {
				mainHandler.post(runnable);
			} else {
				runnable.run();
			}
		} catch (Throwable ex) {
		}

	}

	public void addAnimation(Animation2 anim) {
		this.animator.add(anim);
	}

	/**
	 * Redraws every view that loadAnimationFor bound to this bitmap; unknown bitmaps do nothing.
	 */
	public void invalidateViews(AdBitmap bitmap) {
		HashSet<View> viewSet = this.boundViews.get(bitmap);
		if (viewSet != null) {
			for (View view : viewSet) {
				view.invalidate();
			}
		}
	}

	/**
	 * Reuses a variable of the same name if one exists, for example one set from the localized
	 * file, so the layout's declaration is applied to it instead of replacing it.
	 */
	private void parseVariable(XmlPullParser parser)
	{
		String name=parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{58535, 201, 198, 202, 194}));
		Variable var=variables.getVariable(name);
		if(var==null)
		{
			var=new Variable(this,name);
			variables.addVariable(var);
		}
		var.parse(parser);
	}

	/**
	 * From the load thread, the show is posted to the main thread, and if showView already ran
	 * during loading the resume path is run then too, since showView skips it while bridgeStarted
	 * is set.
	 */
	private void scheduleShow() {
		if (!destroyed) {
			if (Thread.currentThread() == mainThread) {
				performShow();
			} else {
				Runnable runnable = new Runnable() {
					@Override
					public void run() {
						performShow();
						if (visible) {
							performHide();
						}
					}
				};
				mainHandler.post(runnable);
			}
		}
	}
	/**
	 * Recycles every tracked bitmap and releases every scratch layer before dropping the lists. It
	 * also empties tagHandlers, which only the constructor fills.
	 */
	private void clearState() {
		this.variables.clear();
		this.animator.clear();
		this.namedViews.clear();
		this.viewsByName.clear();
		this.elements.clear();
		this.unlockButtons.clear();
		this.boundViews.clear();
		this.commandManager = null;
		this.plugin = null;
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            bitmap.recycle();
        }
		this.bitmaps.clear();
		this.tagHandlers.clear();
		for (int i = 0; i < this.layers.size(); i++) {
			ScratchLayer layer = this.layers.get(i);
			if (layer != null) {
				layer.release();
			}

		}
		this.layers.clear();
	}
	/**
	 * A null system setting, or one equal to a fixed value, defers to DateFormat.is24HourFormat;
	 * any other value keeps 12-hour mode. Hours 0 and 12 publish digits 1 and 2, hour 15 publishes
	 * 0 and 3 in 12-hour mode and 1 and 5 otherwise. lastHour is updated so updateTime does not
	 * republish the hour.
	 */
	public void initTime() {
		boolean is12Hour = true;
        String timeFormat = Settings.System.getString(context.getContentResolver(), decrypt_string.decrypt(new int[]{38267, 15, 18, 22, 30, 36, 74, 73, 36, 73, 79}));
        if (timeFormat == null || timeFormat.equals(decrypt_string.decrypt(new int[]{1350, 116, 114}))) {
            is12Hour = false;
            try {
                is12Hour = !DateFormat.is24HourFormat(context);
            } catch (Exception ignored) {
            }
        }

        this.currentTime = new Time();
        this.currentTime.setToNow();
        this.variables.setValue(decrypt_string.decrypt(new int[]{63991, 159, 152, 130, 133}), decrypt_string.decrypt(new int[]{39681})+this.currentTime.hour);
        this.lastHour = this.currentTime.hour;
        this.use12Hour = is12Hour;
        this.variables.setValue(decrypt_string.decrypt(new int[]{12121, 48, 42, 49, 54, 44, 43, 104, 107}), decrypt_string.decrypt(new int[]{39681})+is12Hour);
        if (this.use12Hour) {
            if (this.currentTime.hour % 12 == 0) {
                this.variables.setValue(decrypt_string.decrypt(new int[]{39467, 67, 68, 94, 89, 25, 31}), this.formatTwoDigits(12));
                this.variables.setValue(decrypt_string.decrypt(new int[]{65522, 154, 157, 135, 128, 195, 192}), this.formatTwoDigits(12));
            } else {
                this.variables.setValue(decrypt_string.decrypt(new int[]{39467, 67, 68, 94, 89, 25, 31}), this.formatTwoDigits(this.currentTime.hour % 12));
                this.variables.setValue(decrypt_string.decrypt(new int[]{65522, 154, 157, 135, 128, 195, 192}), this.formatTwoDigits(this.currentTime.hour % 12));
            }
        } else {
            this.variables.setValue(decrypt_string.decrypt(new int[]{39467, 67, 68, 94, 89, 25, 31}), this.formatTwoDigits(this.currentTime.hour));
            this.variables.setValue(decrypt_string.decrypt(new int[]{65522, 154, 157, 135, 128, 195, 192}), this.formatTwoDigits(this.currentTime.hour));
        }
    }
	/**
	 * Vibrates only when the screen config's sound attribute is absent or true.
	 */
	public void tick(long time)
	{
		if(this.soundEnabled)
		{
			this.resourceLoader.vibrate(time);
		}
	}
	/**
	 * The path is relative to layoutPath. The view is recorded under the returned bitmap, so
	 * bitmaps equal by equals and hashCode share one view set, and adding the same view twice
	 * keeps one entry.
	 */
	public AdBitmap loadAnimationFor(String path, View view,float f,int loop)
	{
        path = this.layoutPath + path;
        AdBitmap ab = this.resourceLoader.loadBitmap(path,f,loop);
        HashSet<View> viewSet = this.boundViews.get(ab);
        if (viewSet == null) {
            viewSet = new HashSet<View>();
            this.boundViews.put(ab, viewSet);
        }
        viewSet.add(view);
        return ab;
		
	}
	public AdBitmap loadAnimationFor(String path, View view,int loop)
	{
		return this.loadAnimationFor(path, view,this.scale, loop);
		
	}
	public void ignoreIndex(int ig)
	{
		
	}
	/**
	 * Forwards on the calling thread with no thread switch; nothing happens without a listener.
	 */
	public void sendFloatToListener(String key, float val)
	{
		final String k=key;
		final float va=val;
		if(this.listener!=null)
		{
			this.listener.onVariableChanged(k, va);
		}
	}
	
	/**
	 * When src has reached its limit it receives one state and every other button a second state;
	 * otherwise every button, src included, receives the first state. With buttons A, B and C and
	 * A at its limit, A gets the first and B and C the second.
	 */
	public void updateUnlocks(Physics src)
	{
		if(src.isLimitReached())
		{
			src.applyState(decrypt_string.decrypt(new int[]{52573, 41, 47, 40, 56}));
			for(int i=0;i<this.unlockButtons.size();i++)
			{
				Physics unlock=this.unlockButtons.get(i);
				if(unlock!=src)
				{
					unlock.applyState(decrypt_string.decrypt(new int[]{45677, 11, 12, 1, 30, 8}));
				}
			}
		}
		else
		{
			for(int i=0;i<this.unlockButtons.size();i++)
			{
				Physics unlock=this.unlockButtons.get(i);
				unlock.applyState(decrypt_string.decrypt(new int[]{52573, 41, 47, 40, 56}));
			}
		}
	}
	/**
	 * Example: a 1080-pixel-wide screen with the default design width 720 gives scale 1.5 and
	 * designWidth 720. On a wide screen the height is forced to 16:9, 1080*16/9 = 1920, giving
	 * designHeight 1280; a 1080x2340 screen keeps 2340 and gets 1560. Non-numeric attributes throw
	 * and fail the whole load.
	 */
	private void parseScreenConfig(XmlPullParser parser) {
		String value = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{32401, 226, 242, 227, 244, 244, 255, 198, 248, 245, 229, 249}));
		int width = 720;
		if (value != null) {
			width = Integer.parseInt(value);
		}

		int sw = this.screenWidth;
		int sh = this.screenHeight;
		if (sw > sh) {
			sw = this.screenHeight;
			sh = this.screenWidth;
		}

		if(this.wideScreen)
		{
			sh=sw*16/9;
		}
		// The design size is published as variables, and viewWidth and viewHeight start from it
		// unless their own attributes override them.
		this.scale = (float) sw / (float) width;
		this.designWidth = (float) sw / this.scale;
		this.designHeight = (float) sh / this.scale;
		this.variables.setValue(decrypt_string.decrypt(new int[]{35223, 228, 244, 229, 242, 242, 249, 200, 224, 254, 243, 227, 255}), decrypt_string.decrypt(new int[]{60209})+this.designWidth);
		this.variables.setValue(decrypt_string.decrypt(new int[]{59795, 224, 240, 225, 246, 246, 253, 204, 251, 246, 250, 244, 251, 231}), decrypt_string.decrypt(new int[]{60209})+this.designHeight);
        this.viewWidth = (int) ((float) sw / this.scale);
        this.viewHeight = (int) ((float) sh / this.scale);
        value = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{22266, 158, 147, 137, 138, 150, 155, 131, 173, 147, 158, 142, 146}));
        if (value != null) {
            this.viewWidth = Integer.parseInt(value);
        }

        value = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{24244, 208, 221, 199, 196, 216, 213, 205, 252, 209, 221, 211, 220, 192}));
        if (value != null) {
            this.viewHeight = Integer.parseInt(value);
        }

        value = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{10161, 215, 195, 208, 220, 212, 227, 208, 197, 212}));
        if (value != null && !value.equals(decrypt_string.decrypt(new int[]{62005, 5}))) {
            // Integer division: 60 gives 16 ms and 30 gives 33 ms.
            this.frameDelay = (long) (1000 / Integer.parseInt(value));
        }

        value = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{3182, 7, 10}));
        value = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{46892, 90, 69, 78, 94, 77, 88, 73}));
        this.soundEnabled = value != null ? Boolean.parseBoolean(value) : true;
        value = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{47278, 222, 220, 203, 221, 221, 219, 220, 203}));
        if (value != null) {
            this.autoPlay = Boolean.parseBoolean(value);
        }

        // The start name is read only when the page attribute is present, so a layout without it
        // keeps pageIndex 0 and a null startName.
        value = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{44309, 118, 121, 122, 102, 112, 65, 108, 101, 112}));
        if (value != null) {
            this.pageIndex = Integer.parseInt(value);
            this.startName = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{38752, 3, 12, 15, 19, 5, 48, 1, 18, 1, 13}));
        }

	}
	
	public void setVariable(String name, VariableListener varListener)
	{
		this.variables.bindListener(name, varListener);
	}
	/**
	 * Looks the view up among media views only; unknown names are ignored.
	 */
	public void configureView(String view, String param, String videoPath,int loop, String videoImg, String imgParam)
	{
		MediaView v=this.viewsByName.get(view);
		if(v!=null)
		{
			v.playWith(param, loop, videoPath, videoImg, imgParam);
		}
	}
	public void setViewFlags(String viewName,boolean loop,boolean shouldPlay)
	{
		MediaView v = this.viewsByName.get(viewName);
        if (v != null) {
            v.setPlaybackFlags(loop, shouldPlay);
        }
	}
	public void setSound(String view, float f)
	{
		MediaView v=this.viewsByName.get(view);
		if(v!=null)
		{
			v.setSound(f);
		}
	}
	/**
	 * Scales the stored number into pixels: a value of 100 with scale 1.5 gives 150. A missing
	 * variable gives 0, and non-numeric text throws NumberFormatException.
	 */
	public float getFloatVariable(String name)
	{
		String value=this.variables.getVariableValue(name);
		if(value!=null)
		{
			return Float.parseFloat(value)*this.scale;
		}
		return 0.0F;
	}
	/**
	 * Stores name's dependencies as a flattened set while refusing cycles. deps is changed in
	 * place and kept as the stored set, so callers must not reuse it. Example: with b depending on
	 * c, adding a on b stores a on c; then adding c on a returns false, because a's set contains
	 * c.
	 */
	public boolean addDependency(String name, HashSet<String> deps)
	{
		String key;
		Iterator iterator;
		if((deps!=null)&&deps.contains(name))
		{
			return false;
		}
		else
		{
			HashSet affected =new  HashSet();
			iterator = deps.iterator();
			// Any listed key that already depends on name would close a cycle; the other known
			// keys are collected for expansion.
			do
			{
				if(!iterator.hasNext())
				{
					break;
				}
				key = (String)iterator.next();
				if(this.dependencies.containsKey(key))
				{
					if(!((HashSet)this.dependencies.get(key)).contains(name))
					{
						affected.add(key);
						continue;
					}
					else
					{
						return false;
					}
				}
			}
			while(true);
			
			// Each collected key is replaced by its own dependencies, so stored sets never contain
			// a name that has its own entry.
			for(Iterator depIterator=affected.iterator();depIterator.hasNext();)
			{
				String dep=(String)depIterator.next();
				HashSet depDeps=(HashSet)this.dependencies.get(dep);
				deps.remove(dep);
				deps.addAll(depDeps);
			}
			affected.clear();
			// Every existing entry that depends on name gets name replaced by the new set; if the
			// new set already contains that entry's key, the two would form a cycle and false is
			// returned. An early false can leave deps partly expanded.
			for(Iterator entryIterator=this.dependencies.entrySet().iterator();entryIterator.hasNext();)
			{
				Map.Entry entry=(Map.Entry)entryIterator.next();
				if(((HashSet)entry.getValue()).contains(name))
				{
					if(deps.contains(entry.getKey()))
					{
						return false;
					}
					else
					{
						affected.add(entry.getKey());
						continue;
					}
				}
			}
			
			for(Iterator dependentIterator=affected.iterator();dependentIterator.hasNext();)
			{
				String dependent=(String)dependentIterator.next();
				final HashSet dependentDeps =(HashSet)dependencies.get(dependent);
				dependentDeps.remove(name);
				dependentDeps.addAll(deps);
			}
			dependencies.put(name, deps);
			return true;
		}
		
	}

	/**
	 * Always applies the value on the main thread, posting it when called from another thread.
	 */
	public void setStringVariable(final String name, final String value)
	{
			Runnable task = new Runnable() {
				@Override
				public void run()
				{
					variables.setValue(name, value);
				}
			};
			if (Thread.currentThread() != mainThread) {
				mainHandler.post(task);
			} else {
				task.run();
			}

		}
	
	public float getDesignHeight()
	{
		return LayoutEngine.designHeight;
	}

	public float getDesignWidth()
	{
		return LayoutEngine.designWidth;
	}

    /**
     * Searches only the scene's direct children that implement CommandTarget and returns the first
     * whose name matches, or null.
     */
    public View findViewByName(String name) {
        if (this.contentView == null) {
            return null;
        }
        for (int i = 0; i < this.contentView.getMyChildCount(); i++) {
            View view = this.contentView.getChildView(i);
            if (view instanceof CommandTarget) {
                String k = ((CommandTarget) view).getName();
                if (k == null) {
                    continue;
                }
                if (k.equals(name)) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * destroyed is set first so a running load loop and any posted show stop. Media views are
     * released with errors ignored, then all state is cleared and the time receiver unregistered.
     */
    public void destroy() {
		this.destroyed = true;
		this.hideView();
		if (this.listener != null) {
			for (Map.Entry<String, MediaView> entry : this.viewsByName.entrySet()) {
				// Calls onRelease once per entry in viewsByName.
				this.listener.onRelease();
			}

		}

		if (this.plugin != null) {
			this.plugin.destroy();
		}
		try {
			for (Map.Entry<String, MediaView> entry : this.viewsByName.entrySet()) {
				entry.getValue().release();
			}
		} catch (Throwable ignored) {
		}

		this.clearState();
		this.unregisterTimeReceiver();
    }

    public void setTimeout(int ms) {
        if (ms > 0) {
            this.timeout = ms;
        }
    }

    /**
     * With an overlay view only its visibility changes; otherwise content is paused, unless the
     * resource loader's start phase is still open.
     */
    public void hideView() {
        if (this.visible) {
            this.visible = false;
            if (this.overlayView != null) {
                this.overlayView.setVisibility(View.INVISIBLE);
            } else if (!this.bridgeStarted) {
                this.pauseAll();
            }
        }
    }

	/**
	 * When the per-second ticker exists, the hour variables are refreshed before resuming, since
	 * time kept running while hidden.
	 */
	public void showView() {
		if (this.tickHandler != null) {
			this.initTime();
		}

		if (!this.visible) {
			this.visible = true;
			if (this.overlayView != null) {
				this.overlayView.setVisibility(View.VISIBLE);
			} else if (!this.bridgeStarted) {
				this.performHide();
			}
		}

	}
	/**
	 * Resumes the animator, starts the per-second ticker, runs the matching command set, calls
	 * stop on every media view, and resumes the plugin and lifecycle hooks. pauseAll takes the
	 * matching pause steps; nothing runs after destroy.
	 */
	private void performHide() {
        if (!this.destroyed) {
            this.animator.resume();
            if (this.tickHandler != null) {
                this.tickHandler.sendEmptyMessage(0);
            }

            if (this.commandManager != null) {
                this.commandManager.executeMatching(decrypt_string.decrypt(new int[]{15779, 209, 198, 208, 214, 206, 198}));
            }
            for (Map.Entry<String, MediaView> entry : this.viewsByName.entrySet()) {
                entry.getValue().stop();
            }

            if (this.plugin != null) {
                this.plugin.resume();
            }

            for (LifecycleHook hook : this.lifecycleHooks) {
                hook.resume();
            }
        }
    }
	/**
	 * Removing pending message 0 stops the per-second ticker until performHide sends it again.
	 */
	private void pauseAll() {
		this.animator.pause();
		if (this.tickHandler != null) {
			this.tickHandler.removeMessages(0);
		}

		if (this.commandManager != null) {
			this.commandManager.executeMatching(decrypt_string.decrypt(new int[]{10025, 89, 72, 92, 90, 76}));
		}

		for (Map.Entry<String, MediaView> entry : this.viewsByName.entrySet()) {
			entry.getValue().pause();
		}

		if (this.plugin != null) {
			this.plugin.pause();
		}

		for (LifecycleHook hook : this.lifecycleHooks) {
			hook.pause();
		}

	}

}
