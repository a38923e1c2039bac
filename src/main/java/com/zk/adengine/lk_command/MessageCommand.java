/*
 * Sends a named message either to the engine itself or to the engine's resourceLoader, using the
 * BaseCommand2 condition, delay and gate scheme. parseTarget reads the action name, condition,
 * delay and gate, then calls parseAttributes for index, value expression, value and label. The
 * index and the value-expression text travel with each message that is forwarded.
 */
package com.zk.adengine.lk_command;

import android.os.Handler;
import android.os.Looper;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.LayoutEngine;

import org.xmlpull.v1.XmlPullParser;

public class MessageCommand extends BaseCommand2 {
	private String actionName;
	private Runnable r = new Runnable() {
		@Override
		public void run() {
			// Two fixed action names are handled locally by advancing the engine with tick(50L);
			// the first of them also refreshes the resourceLoader.
			if(actionName.equals(decrypt_string.decrypt(new int[]{46995,230,253,255,252,240,248}))){
				context.tick(50L);
				context.resourceLoader.refresh();
			}else if(actionName.equals(decrypt_string.decrypt(new int[]{53910,224,255,244,228,247,226,243}))) 
				context.tick(50L);

			else {
				// Any other action is forwarded with the current text of the value expression, or
				// null when none was given, together with index.
				String s = valueExpr != null ? valueExpr.getText() : null;
				context.resourceLoader.onAction(actionName, index, s);
			}
		}
	};

	public MessageCommand(LayoutEngine ctx) {
		super(ctx);
	}

	@Override
	public void execute() {
		condition.evaluate();
		if(condition.getValue() == 0F) return;

		if(gate.getValue() == 1F && delay != 0) { 
			// Binding to the main Looper means a delayed message always runs on the main thread,
			// whichever thread calls execute.
			Handler setAction = new Handler(Looper.getMainLooper());
			setAction.postDelayed(r, delay);
		}
		else r.run();
	}

	@Override
	public boolean parseTarget(XmlPullParser xParser, String endElement) {
		try {
			actionName = xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{39088,211,223,221,221,209,222,212}));

			condition = new Expression(context, null, xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{9936,179,191,190,180,185,164,185,191,190})), 1F, null, false);

			String sDelay = xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{56475,255,254,247,250,226}));

			if(sDelay != null) delay = Integer.parseInt(sDelay);

			gate = new Expression(context, null, xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{22419,247,246,255,242,234,208,252,253,247,250,231,250,252,253})), 1F, null, false);

			// Runs last, so its early returns cannot skip the condition, delay or gate that
			// execute needs.
			parseAttributes(xParser);

		}
		catch (Exception exc) {
			exc.printStackTrace();
			return false;
		}
		return true;
	}
}
