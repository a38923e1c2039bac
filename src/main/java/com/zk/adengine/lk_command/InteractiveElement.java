/*
 * Turns an XML element into a touchable rectangle whose bounds follow position expressions and
 * whose hidden flag follows a state expression. parseContent creates the expressions with this
 * object as their listener, reads child command blocks and two optional unlock loaders, then
 * registers the element with its GroupView. setView should be called before parseContent, because
 * both the loaders' parent group and that registration read view. Touch callbacks run the command
 * blocks whose label matches a fixed name, and some also move the unlock loaders.
 */
package com.zk.adengine.lk_command;

import android.graphics.RectF;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.CommandTarget;
import com.zk.adengine.lk_sdk.interfaces.DragListener;
import com.zk.adengine.lk_unlock.UnlockLayoutLoader;
import com.zk.adengine.lk_view.GroupView;

import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;

public class InteractiveElement implements Expression.ExpressionListener, DragListener, CommandTarget {

	public RectF				bounds;
	public LayoutEngine		context;
	public String				elementName;
	public ArrayList<CommandBlock> commands;

	public Expression left, top, width, height;
	public Expression			stateExpr;
	public GroupView			view;
	/**
	 * Set by visibility commands and state-expression changes; while true, consumesTouch reports
	 * true.
	 */
	public boolean hidden;

	public UnlockLayoutLoader enterUnlock, exitUnlock;

	public InteractiveElement(LayoutEngine engine) {
		context = engine;
		bounds = new RectF();
		commands = new ArrayList<CommandBlock>();
	}

	/**
	 * Parses a child tag into a command block or an unlock loader.
	 */
	private void parseChild(XmlPullParser xParser) {
		// Only three child tag names are handled; any other start tag is ignored, and its contents
		// are visited by the caller's loop.
		if (decrypt_string.decrypt(new int[]{4886,66,100,127,113,113,115,100}).equals(xParser.getName())) {
			CommandBlock command = new CommandBlock(context);

			if (command.parseBody(xParser, decrypt_string.decrypt(new int[]{4886,66,100,127,113,113,115,100}))) {
				commands.add(command);
			}
		}else if(decrypt_string.decrypt(new int[]{28443,85,116,105,118,122,119}).equals(xParser.getName())) {
			enterUnlock = new UnlockLayoutLoader(context);
			enterUnlock.setParentGroup(view);

			if(!enterUnlock.parseUntilEndTag(xParser, decrypt_string.decrypt(new int[]{28443,85,116,105,118,122,119}))) {
				// A loader that fails to parse is discarded, so later callbacks skip it.
				enterUnlock = null;
			}
		}else if(decrypt_string.decrypt(new int[]{45749,229,199,208,198,198,208,209}).equals(xParser.getName())){
			exitUnlock = new UnlockLayoutLoader(context);
			exitUnlock.setParentGroup(view);

			if(!exitUnlock.parseUntilEndTag(xParser, decrypt_string.decrypt(new int[]{45749,229,199,208,198,198,208,209}))) {
				exitUnlock = null;
			}
		}
	}

	public String valueOrDefault(Expression e, String deft) {
		// Returns the expression's groupIdent, or the fallback when there is no expression.
		return e != null ? e.groupIdent : deft;
	}

	/**
	 * Recomputes bounds from the four expressions plus the view's position. For example, left 10,
	 * top 20, width 100, height 50 and a view at (5, 5) give (15, 25, 115, 75). It is skipped
	 * until all four expressions exist.
	 */
	public void updateBounds() {
		if (left == null || top == null ||
				width == null || height == null) {
			return;
		}

		bounds.set(left.getValue(), top.getValue(), left.getValue() + width.getValue(), top.getValue() + height.getValue());
		if (view != null) {
			bounds.offset(view.getX(), view.getY());
		}
	}

	@Override
	public void runAction(String text) {
	}

	@Override
	public void onMove(float x, float y) {
	}

	@Override
	public boolean consumesTouch() {
		// Touches are consumed while hidden, or while the view is scaled away from exactly 1.
		if (hidden) {
			return true;
		}else if(view != null){
			return view.getScale() != 1F;
		}else return false;
	}

	public void onActivate() {
		for (Iterator<CommandBlock> iterator = commands.iterator(); iterator.hasNext();) {
			CommandBlock func = iterator.next();

			if (func.label != null && func.label.equals(decrypt_string.decrypt(new int[]{16347,184,183,178,184,176}))) {
				func.run();
			}
		}
		// Activation leaves the loaders the same way as onUp: the exit loader is dismissed and the
		// enter loader is unlocked.
		if(exitUnlock != null)
			exitUnlock.dismiss(true);
		if(enterUnlock != null)
			enterUnlock.unlock();
	}

	@Override
	public void onDown(float x, float y) {
	}

	@Override
	public void applyVisibility(String command) {
		// Three fixed words clear, set or flip hidden; any other word leaves it unchanged.
		if (command.equals(decrypt_string.decrypt(new int[]{10840,44,42,45,61}))) {
			hidden = false;
		}else if(command.equals(decrypt_string.decrypt(new int[]{49813,243,244,249,230,240}))) {
			hidden = true;
		}else if(command.equals(decrypt_string.decrypt(new int[]{33385,29,6,14,14,5,12}))) {
			hidden = !hidden;
		}
	}

	@Override
	public void applyState(String command) {
		applyVisibility(command);
	}

	public void onSecondaryAction() {
		for (Iterator<CommandBlock> iterator = commands.iterator(); iterator.hasNext();) {
			CommandBlock func = iterator.next();

			if (func.label != null && func.label.equals(decrypt_string.decrypt(new int[]{56793,189,182,172,187,181,188}))) {
				func.run();
			}
		}
	}

	@Override
	public boolean contains(float x, float y) {
		return bounds.contains(x, y);
	}

	@Override
	public void onUp(float x, float y) {
		for (Iterator<CommandBlock> iterator = commands.iterator(); iterator.hasNext();) {
			CommandBlock func = iterator.next();

			if (func.label != null && func.label.equals(decrypt_string.decrypt(new int[]{4618,127,122}))) {
				func.run();
			}
		}
		if(exitUnlock != null)
			exitUnlock.dismiss(true);
		if(enterUnlock != null)
			enterUnlock.unlock();
	}

	@Override
	public String getName() {
		return elementName;
	}

	@Override
	public void onCancel(float x, float y) {
		for (Iterator<CommandBlock> iterator = commands.iterator(); iterator.hasNext();) {
			CommandBlock func = iterator.next();

			if (func.label != null && func.label.equals(decrypt_string.decrypt(new int[]{32290,70,77,85,76}))) {
				func.run();
			}
		}
		// A cancel reverses the onUp pairing: the exit loader is unlocked and the enter loader is
		// dismissed.
		if(exitUnlock != null)
			exitUnlock.unlock();
		if(enterUnlock != null)
			enterUnlock.dismiss(true);
	}

	public boolean parseContent(XmlPullParser xParser, String endElem) {
		try {
			elementName = xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{14909,83,92,80,88}));
			// Each position expression defaults to 0 and reports changes to onValueChanged, which
			// keeps bounds current.
			left = new Expression(context, null, xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{26707,43})), 0F, this, true);
			top = new Expression(context, null, xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{38856,177})), 0F, this, true);
			width = new Expression(context, null, xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{24311,128})), 0F, this, true);
			height = new Expression(context, null, xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{38133,157})), 0F, this, true);
			stateExpr = new Expression(context, decrypt_string.decrypt(new int[]{21657,239,240,234,240,251,240,245,240,237,224}), xParser.getAttributeValue(null, decrypt_string.decrypt(new int[]{48139,125,98,120,98,105,98,103,98,127,114})), 1F, this, false);

			// These first bounds leave out the view offset; that offset is added only when
			// updateBounds runs.
			bounds.set(left.getValue(), top.getValue(), left.getValue() + width.getValue(), top.getValue() + height.getValue());

			for (;;) {
				int type = xParser.next();
				if (type == XmlPullParser.END_DOCUMENT) {
					return false;
				}else if (type == XmlPullParser.START_TAG) {
					parseChild(xParser);
				}else if (type == XmlPullParser.END_TAG && xParser.getName().equals(endElem)) {
					// The loaders are put into their initial states only after all children have
					// been parsed.
					if(enterUnlock != null) {
						enterUnlock.unlock();
					}
					if(exitUnlock != null) {
						exitUnlock.dismiss(true);
					}
					if(view != null)
						view.addCommand(this);
					return true;
				}
			}
		} catch (Throwable exc) {
			exc.printStackTrace();
		}
		return false;
	}

	public void setView(GroupView view) {
		this.view = view;
	}

	@Override
	public void onValueChanged(String groupId, float value) {
		if(groupId != null && groupId.equals(valueOrDefault(stateExpr, decrypt_string.decrypt(new int[]{2651,45,50,40,50,57,50,55,50,47,34})))) {
			// A value of 0 or less hides the element, and so does NaN, because the comparison is
			// then false. Changes from any other group are treated as position changes.
			hidden = !(value > 0);
		}
		else updateBounds();
	}
}
