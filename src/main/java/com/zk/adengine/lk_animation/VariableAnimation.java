/*
 * Animates a Variable by writing interpolated numbers into it as text. parse turns matching child
 * start tags into value-expression and time pairs and keeps the largest time as the duration.
 * update interpolates linearly between the frames around the timestamp and calls applyValue only
 * when the number changes. The constructor already calls start().
 */
package com.zk.adengine.lk_animation;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_variable.Variable;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VariableAnimation extends Animation2 {

	public static class VariableKeyFrame {
		public Expression value;
		public long time;

		public VariableKeyFrame(Expression value, long time) {
			this.value = value;
			this.time = time;
		}
	}

	private LayoutEngine engine;
	private Variable variable;
	private long duration;
	private ArrayList<VariableKeyFrame> keyFrames;
	private float lastValue;

	public VariableAnimation(LayoutEngine engine, Variable variable) {
		this.engine = engine;
		this.variable = variable;
		keyFrames = new ArrayList<VariableKeyFrame>();
		// Starting at Float.MAX_VALUE lets any first value other than Float.MAX_VALUE through to
		// applyValue, including 0.
		lastValue = Float.MAX_VALUE;
		start();
	}

	private void addKeyFrame(Expression value, long time) {
		VariableKeyFrame keyFrame = new VariableKeyFrame(value, time);
		keyFrames.add(keyFrame);
	}

	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	public void update(long timestamp) {
		int count = keyFrames.size();
		float last = 0;
		long lastTimestamp = 0;
		// Frames must be stored in ascending time. Example: frames 10@0 and 20@400 at timestamp
		// 100 give 10 + 10 * 0.25 = 12.5, which is applied as the prefix followed by the float's
		// string form, 12.5. Past the last frame nothing is applied.
		for (int i = 0; i < count; i++) {
			VariableKeyFrame keyFrame = keyFrames.get(i);
			if (timestamp > keyFrame.time) {
				last = keyFrame.value.getValue();
				lastTimestamp = keyFrame.time;
			} else {
				String prefix = decrypt_string.decrypt(new int[] {12381});
				// An exact hit applies the frame value directly and avoids a 0/0 fraction for a
				// first frame at time 0.
				if (timestamp == keyFrame.time) {
					if (!Float.valueOf(keyFrame.value.getValue()).equals(lastValue)) {
						variable.applyValue(prefix + keyFrame.value.getValue());
						lastValue = keyFrame.value.getValue();
					}
					break;
				}
				float value = last + (keyFrame.value.getValue() - last) * ((float)(timestamp - lastTimestamp) / (keyFrame.time - lastTimestamp));
				if (!Float.valueOf(value).equals(lastValue)) {
					variable.applyValue(prefix + value);
					lastValue = value;
				}
				break;
			}
		}
	}

	@Override
	public boolean parse(XmlPullParser parser) {
		try {
			// Ends on the matching end tag (true), the document end (false), or a parse, I/O or
			// number error (false, stack trace printed); frames added before an error stay in the
			// list.
			while (true) {
				String name;
				switch (parser.next()) {
					case XmlPullParser.START_TAG:
						name = parser.getName();
						if (name.equals(decrypt_string.decrypt(new int[] {51607, 214, 249, 254, 209, 229, 246, 250, 242}))) {
							Expression value = new Expression(engine, null, parser.getAttributeValue(null, decrypt_string.decrypt(new int[] {38999, 33, 54, 59, 34, 50})), 0.0f, null, false);
							// A missing or non-numeric time throws NumberFormatException,
							// which the catches below turn into a false result.
							long time = Long.parseLong(parser.getAttributeValue(null, decrypt_string.decrypt(new int[] {50752, 52, 41, 45, 37})));
							if (time > duration) {
								duration = time;
							}
							addKeyFrame(value, time);
						}
						break;
					case XmlPullParser.END_TAG:
						name = parser.getName();
						if (name.equals(decrypt_string.decrypt(new int[] {24660, 2, 53, 38, 61, 53, 54, 56, 49, 21, 58, 61, 57, 53, 32, 61, 59, 58}))) {
							return true;
						}
						break;
					case XmlPullParser.END_DOCUMENT:
						return false;
				}
			}
		}
		catch (XmlPullParserException e) {
			e.printStackTrace();
			return false;
		}
		catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		catch (NumberFormatException e) {
			e.printStackTrace();
			return false;
		}
	}

}
