/*
 * Switches a GroupElementView between sources over time. parse collects source and time pairs from
 * matching child tags and keeps the largest time as the duration. update picks the frame for a
 * timestamp and calls setSource only when that frame's source differs from currentSource.
 */
package com.zk.adengine.lk_animation;

import com.common.decrypt_string;
import com.zk.adengine.lk_view.GroupElementView;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SourceAnimation extends Animation2 {

	public static class SourceKeyFrame {
		public String source;
		public long time;

		public SourceKeyFrame(String source, long time) {
			this.source = source;
			this.time = time;
		}
	}

	private GroupElementView view;
	private ArrayList<SourceKeyFrame> keyFrames;
	/**
	 * Source last passed to the view, compared in update so that repeat setSource calls are
	 * skipped.
	 */
	private String currentSource;
	private long duration;

	public SourceAnimation(GroupElementView view) {
		this.view = view;
		keyFrames = new ArrayList<SourceKeyFrame>();
		currentSource = decrypt_string.decrypt(new int[] {16477});
	}

	private void addKeyFrame(String source, long time) {
		SourceKeyFrame keyFrame = new SourceKeyFrame(source, time);
		keyFrames.add(keyFrame);
	}

	@Override
	public long getDuration() {
		return duration;
	}

	@Override
	public void update(long timestamp) {
		// There is no interpolation, and a timestamp between two frames already shows the later
		// frame's source. Example: frames A@0 and B@500 give A at 0, B at 200 and B at 600. update
		// needs at least one key frame, because get(0) throws on an empty list.
		int count = keyFrames.size();
		// first key frame at or after the timestamp, else the last one
		int index = 0;
		for (int i = 0; i < count; i++) {
			SourceKeyFrame keyFrame = keyFrames.get(i);
			if (timestamp <= keyFrame.time) {
				index = i;
				break;
			}
			index = i;
		}
		SourceKeyFrame keyFrame = keyFrames.get(index);
		if (!currentSource.equals(keyFrame.source)) {
			currentSource = keyFrame.source;
			view.setSource(currentSource);
		}
	}

	@Override
	public boolean parse(XmlPullParser parser) {
		// Ends on the matching end tag (true), the document end (false), or a parse, I/O or number
		// error (false, stack trace printed).
		try {
			while (true) {
				String name;
				switch (parser.next()) {
					case XmlPullParser.START_TAG:
						name = parser.getName();
						// Start tags with any other name are skipped and add no frame.
						if (name.equals(decrypt_string.decrypt(new int[] {30651, 232, 212, 206, 201, 216, 222}))) {
							String source = parser.getAttributeValue(null, decrypt_string.decrypt(new int[] {7319, 228, 229, 244}));
							// A missing or non-numeric time throws NumberFormatException,
							// which the catches below turn into a false result.
							long time = Long.parseLong(parser.getAttributeValue(null, decrypt_string.decrypt(new int[] {34088, 92, 65, 69, 77})));
							if (time > duration) {
								duration = time;
							}
							addKeyFrame(source, time);
						}
						break;
					case XmlPullParser.END_TAG:
						name = parser.getName();
						if (name.equals(decrypt_string.decrypt(new int[] {40697, 170, 150, 140, 139, 154, 156, 138, 184, 151, 144, 148, 152, 141, 144, 150, 151}))) {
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
