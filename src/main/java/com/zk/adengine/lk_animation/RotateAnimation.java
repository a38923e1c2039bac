/*
 * Drives a rotation on an Animatable from key frames read out of XML. parse turns child start tags
 * into value-expression and time pairs in document order and keeps the largest time as the
 * duration. update maps a timestamp to a linearly interpolated angle. The axis chosen while
 * parsing sends that angle to setExtraRotation, setExtraRotationX or setExtraRotationY, and
 * lastValue skips calls whose angle has not changed.
 */
package com.zk.adengine.lk_animation;

import com.common.decrypt_string;
import com.zk.adengine.lk_expression.Expression;
import com.zk.adengine.lk_sdk.LayoutEngine;
import com.zk.adengine.lk_sdk.interfaces.Animatable;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RotateAnimation extends Animation2 {

	public static class RotateKeyFrame {
		public Expression value;
		public long time;

		public RotateKeyFrame(Expression value, long time) {
			this.value = value;
			this.time = time;
		}
	}

	private Animatable target;
	private long duration;
	private ArrayList<RotateKeyFrame> keyFrames;
	/**
	 * Last angle sent to the target; because it starts at 0, a first computed angle of 0 is never
	 * sent.
	 */
	private float lastValue;
	/**
	 * Stays 0 unless parsing meets one of the three recognised tag names; a later matching tag
	 * overrides an earlier one.
	 */
	private int axis; // 0: setExtraRotation, 1: setExtraRotationX, 2: setExtraRotationY

	public RotateAnimation(Animatable target) {
		this.target = target;
		keyFrames = new ArrayList<RotateKeyFrame>();
		lastValue = 0;
	}

	private void addKeyFrame(Expression value, long time) {
		RotateKeyFrame keyFrame = new RotateKeyFrame(value, time);
		keyFrames.add(keyFrame);
	}

	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	public void update(long timestamp) {
		// Frames are walked in list order, so they must be stored in ascending time: each passed
		// frame becomes the start point, and the first frame at or after timestamp ends the walk.
		// Example: frames 0@0 and 90@1000 at timestamp 250 give 0 + 90 * 250 / 1000 = 22.5. Past
		// the last frame nothing is sent.
		int count = keyFrames.size();
		float last = 0;
		long lastTimestamp = 0;
		for (int i = 0; i < count; i++) {
			RotateKeyFrame keyFrame = keyFrames.get(i);
			if (timestamp > keyFrame.time) {
				last = keyFrame.value.getValue();
				lastTimestamp = keyFrame.time;
			} else {
				// An exact hit applies the frame value directly, which also keeps a first frame at
				// time 0 out of a 0/0 division that would give NaN.
				if (timestamp == keyFrame.time) {
					// Float.equals compares bit patterns, so NaN matches NaN while 0.0 and -0.0
					// count as different.
					if (!Float.valueOf(keyFrame.value.getValue()).equals(lastValue)) {
						if (axis == 0) {
							target.setExtraRotation(keyFrame.value.getValue());
						}
						else if (axis == 1) {
							target.setExtraRotationX(keyFrame.value.getValue());
						}
						else if (axis == 2) {
							target.setExtraRotationY(keyFrame.value.getValue());
						}
						lastValue = keyFrame.value.getValue();
					}
					break;
				}
				float value = last + (keyFrame.value.getValue() - last) * ((float)(timestamp - lastTimestamp) / (keyFrame.time - lastTimestamp));
				if (!Float.valueOf(value).equals(lastValue)) {
					if (axis == 0) {
						target.setExtraRotation(value);
					}
					else if (axis == 1) {
						target.setExtraRotationX(value);
					}
					else if (axis == 2) {
						target.setExtraRotationY(value);
					}
					lastValue = value;
				}
				break;
			}
		}
	}

	@Override
	public boolean parse(XmlPullParser parser) {
		try {
			// Reads events until the closing tag with the expected name (true) or the document end
			// (false); errors print a stack trace and return false, and frames already added stay
			// in the list.
			while (true) {
				String name;
				switch (parser.next()) {
					case XmlPullParser.START_TAG:
						// every start tag adds a key frame; its name may select the axis
						name = parser.getName();
						if (name.equals(decrypt_string.decrypt(new int[] {23923, 33, 28, 7, 18, 7, 26, 28, 29}))) {
							axis = 0;
						}
						else if (name.equals(decrypt_string.decrypt(new int[] {43462, 148, 169, 178, 167, 178, 175, 169, 168, 158}))) {
							axis = 1;
						}
						else if (name.equals(decrypt_string.decrypt(new int[] {20722, 160, 157, 134, 147, 134, 155, 157, 156, 171}))) {
							axis = 2;
						}
						LayoutEngine engine = target.getEngineUtil();
						Expression value = new Expression(engine, null, parser.getAttributeValue(null, decrypt_string.decrypt(new int[] {10661, 196, 203, 194, 201, 192})), 0.0f, null, false);
						// A missing or non-numeric time attribute throws NumberFormatException,
						// which the catches below turn into a false result.
						long time = Long.parseLong(parser.getAttributeValue(null, decrypt_string.decrypt(new int[] {23531, 159, 130, 134, 142})));
						if (time > duration) {
							duration = time;
						}
						addKeyFrame(value, time);
						break;
					case XmlPullParser.END_TAG:
						name = parser.getName();
						if (name.equals(decrypt_string.decrypt(new int[] {41599, 45, 16, 11, 30, 11, 22, 16, 17, 62, 17, 22, 18, 30, 11, 22, 16, 17}))) {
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
