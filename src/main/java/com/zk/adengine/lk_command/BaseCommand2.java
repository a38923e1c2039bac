/*
 * Holds one layout command that is parsed from XML attributes and run against a named target of
 * the LayoutEngine. parseTarget reads the target, argument, condition, delay and gate, and execute
 * relies on condition and gate, so parseTarget has to run first. parseAttributes separately reads
 * the optional index, value expression, value and label. execute checks the condition, then runs
 * the shared Runnable either at once or after delay milliseconds on a Handler.
 */
package com.zk.adengine.lk_command;

import android.os.Handler;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_expression.Expression2;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.CommandTarget;
import com.zk.adengine.lk_view.AnimatedView;

import org.xmlpull.v1.XmlPullParser;

public class BaseCommand2 {
	/**
	 * Stays -1 unless parseAttributes finds an index attribute that parses as an integer.
	 */
	public int index = -1;
	public LayoutEngine		context;
	public String value, label;
	public Expression condition;
	public Expression gate;
	/**
	 * Milliseconds handed to postDelayed; 0, the default, makes execute run the action at once.
	 */
	public int delay;
	private String argument;
	public Expression2 valueExpr;
	private String targetAction;
	private String targetGroup;
	/**
	 * Splits on targetAction: three fixed names go to the matching CommandTarget method with the
	 * raw argument, and any other name is set as a float property.
	 */
	private Runnable r = new Runnable(){
		@Override
		public void run() {
			// The target is looked up when the command runs, not when it is parsed, so a name
			// absent from namedViews at that moment turns the run into a no-op.
			CommandTarget targetView = context.namedViews.get(targetGroup);

			if (targetView != null) {
				if(targetAction.equals(decrypt_string.decrypt(new int[]{60008,30,1,27,1,10,1,4,1,28,17}))) {
					targetView.applyVisibility(argument);
				}else if(targetAction.equals(decrypt_string.decrypt(new int[]{44268,141,130,133,129,141,152,133,131,130}))) {
					targetView.runAction(argument);
				}else if(targetAction.equals(decrypt_string.decrypt(new int[]{41148,223,208,213,223,215,221,222,208,217}))) {
					targetView.applyState(argument);
				}else {
					// Both the float parse of the argument and the cast to AnimatedView can fail
					// here; either failure is caught and printed, and no property is set.
					try {
						float val = Float.parseFloat(argument);

						((AnimatedView)targetView).setProperty(targetAction, val);
					} catch (Exception exc) {
						exc.printStackTrace();
					}
				}
			}
		}
	};
	public BaseCommand2(LayoutEngine parent) {
		context = parent;
	}

	public void execute() {
		condition.evaluate();
		if(condition.getValue() == 0F) return;

		// The delay applies only when gate currently reads exactly 1 and delay is nonzero;
		// otherwise the action runs synchronously on the calling thread.
		if(gate.getValue() == 1F && delay != 0) { 
			// new Handler() binds to the calling thread's Looper, so a delayed execute must come
			// from a thread that has one.
			Handler setAction = new Handler();
			setAction.postDelayed(r, delay);
		}
		else r.run();
	}

	/**
	 * Reads the attributes in a fixed order; a failure while parsing index or building the value
	 * expression returns early and leaves the later fields unset.
	 */
	public void parseAttributes(XmlPullParser xParser) {
		try {
			String index = xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{31430,181,165,163,168,163,178,191,182,163}));

			if(index != null) this.index = Integer.parseInt(index);

		}catch(Throwable t) {
			return;
		}
		try {
			String valueExpr = xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{36597,144,141,129,144,155,145}));

			if(valueExpr != null) this.valueExpr = new Expression2(context, valueExpr, null);
		}catch(Throwable t) {
			return;
		}
		try {
			String value = xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{60977,67,84,65,94,67,69}));

			this.value = value;
		}catch(Throwable t) {
			return;
		}
		try {
			String label = xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{61308,15,31,25,18,25}));

			this.label = label;
		}catch(Throwable t) {
		}
	}

	/**
	 * The target splits at its first dot, so "g.p" gives group "g" and action "p", and "a.b.c"
	 * gives "a" and "b.c". With no dot, indexOf returns -1 and substring throws, which is caught,
	 * and the method returns false.
	 */
	public boolean parseTarget(XmlPullParser xParser, String endElement) {
		try {
			String target = xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{19181,153,140,159,138,136,153}));
			int dotPos = target.indexOf('.');

			targetGroup = target.substring(0, dotPos);
			targetAction = target.substring(dotPos + 1);

			argument = xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{55995,205,218,215,206,222}));
			condition = new Expression(context, null, xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{9114,249,245,244,254,243,238,243,245,244})), 1F, null, false);

			String sDelay = xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{46724,224,225,232,229,253}));

			// A non-numeric delay throws here and the method returns false, but targetGroup,
			// targetAction, argument and condition keep the values already set.
			if(sDelay != null) delay = Integer.parseInt(sDelay);

			gate = new Expression(context, null, xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{23706,254,255,246,251,227,217,245,244,254,243,238,243,245,244})), 1F, null, false);

		}
		catch (Exception exc) {
			exc.printStackTrace();
			return false;
		}
		return true;
	}
}
