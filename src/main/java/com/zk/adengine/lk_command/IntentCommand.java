/*
 * Builds an Android Intent from XML attributes and starts it through the engine's resourceLoader,
 * using the same condition, delay and gate scheme as BaseCommand2. parseTarget creates a blank
 * Intent, fills it from a URI or a component pair, adds FLAG_ACTIVITY_NEW_TASK, and then applies
 * the single attributes. execute is overridden so that it posts this class's own Runnable, because
 * the parent's Runnable field is private.
 */
package com.zk.adengine.lk_command;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.LayoutEngine;

import org.xmlpull.v1.XmlPullParser;

public class IntentCommand extends BaseCommand2 {
	private Intent intent;
	/**
	 * Any failure to start the activity is caught and printed, so a failed launch does not reach
	 * the caller.
	 */
	private Runnable r = new Runnable() {
		@Override
		public void run() {
			try {
				context.resourceLoader.startActivity(intent);
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
	};

	public IntentCommand(LayoutEngine ctx) {
		super(ctx);
	}

	private void parseIntentUri(XmlPullParser xParser) {
		String intentUri = xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{64452,170,165,169,161}));
		if (intentUri != null) {
			try {
				// A parse failure is caught, and intent stays the blank Intent created in
				// parseTarget.
				intent = (Intent) Intent.parseUri(intentUri, 0).clone();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}

		else {
			String componentIntent = xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{52219,136,158,151,158,152,143,178,149,143,158,149,143}));
			Intent pkgUse;
			String componentString;
			int dotPos;

			if (componentIntent == null)
				return;

			componentString = decrypt_string.decrypt(new int[]{48102,197,175,136,146,131,136,146});
			try {
				// Splits around the last occurrence of a fixed separator. If it sits at index 20,
				// the first URI is characters 0–18 and the second starts at 20. If the separator
				// is absent, dotPos is -1, substring throws, and intent stays blank.
				dotPos = componentIntent.lastIndexOf(componentString);
				pkgUse = Intent.parseUri(componentIntent.substring(0, dotPos - 1), 0);

				// Falls back to the second URI when no activity resolves the first one
				if (context.context.getPackageManager().queryIntentActivities(pkgUse, 0).isEmpty())
					pkgUse = Intent.parseUri(componentIntent.substring(dotPos), 0);

				intent = (Intent) pkgUse.clone();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	/**
	 * Each attribute overrides only its own part of the intent. The class name is set only when
	 * both package and class are present.
	 */
	private void parseIntentExtras(XmlPullParser parser) {
		String action = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{14307,130,128,151,138,140,141}));

		if(action != null) 
			intent.setAction(action);

		String data = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{58941,72,79,84}));
		if(data != null)
			intent.setData(Uri.parse(data));

		String type  = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{11820,88,85,92,73}));

		if(type != null)
			intent.setType(type);

		String category = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{64959,220,222,203,218,216,208,205,198}));

		if(category != null)
			intent.addCategory(category);


		String pkg = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{62975,143,158,156,148,158,152,154}));
		String cls = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{63710,189,178,191,173,173}));

		if(pkg != null && cls != null) 
			intent.setClassName(pkg, cls);

		condition = new Expression(context, null, parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{16779,232,228,229,239,226,255,226,228,229})), 1F, null, false);

		String sDelay = parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{23293,153,152,145,156,132}));

		// A non-numeric delay throws out of this method and makes parseTarget return false.
		if(sDelay != null) delay = Integer.parseInt(sDelay);

		gate = new Expression(context, null, parser.getAttributeValue(null, decrypt_string.decrypt(new int[]{25077,145,144,153,148,140,182,154,155,145,156,129,156,154,155})), 1F, null, false);
	}

	@Override
	public void execute() {
		condition.evaluate();
		if(condition.getValue() == 0F) return;

		if(gate.getValue() == 1F && delay != 0) { 
			Handler setAction = new Handler();
			setAction.postDelayed(r, delay);
		}
		else r.run();
	}

	/**
	 * Gives other code read access to the built Intent; the result is null until parseTarget has
	 * run.
	 */
	public static Intent getIntent(IntentCommand ic) {
		return ic.intent;
	}

	@Override
	public boolean parseTarget(XmlPullParser xParser, String endElement) {
		try {
			// Starts from a fresh Intent, so a failed URI parse still leaves a non-null object for
			// the extras step below.
			intent = new Intent();

			parseIntentUri(xParser);

			// Added after URI parsing so that it applies to whichever Intent was chosen; it is
			// needed to start an activity from a context that is not an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			parseIntentExtras(xParser);

		}
		catch (Throwable exc) {
			exc.printStackTrace();
			return false;
		}
		return true;
	}
}
