/*
 * Parses position entries, each with a name, a list of indexes and a list of texts, and picks the
 * text that matches an index. parseConfigList walks a JSON array, hands each object to parseConfig
 * and logs every other element. getTextForIndex then pairs indexes with texts by position.
 */
package com.qq.e.comm.plugin.adinfo;

import android.graphics.Point;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPositionConfig {
	
	private String		name;
	private List<Integer>		indexes;
	private List<String>		texts;		//文案
	
	public static AdPositionConfig parseConfig(JSONObject json) {
		if (null == json) {
			return null;
		}
		AdPositionConfig config = new AdPositionConfig();
		config.setName(json.optString(decrypt_string.decrypt(new int[]{5574, 162, 167, 178, 163})));
		config.setIndexes(JsonListParser.parseIntList(json.optJSONArray(decrypt_string.decrypt(new int[]{41687, 190, 185, 179, 178, 175}))));
		JSONArray pointArr = json.optJSONArray(decrypt_string.decrypt(new int[]{8318, 27, 24, 24, 27, 29, 10, 23, 8, 27, 10, 23, 19, 27}));
		List<Point> points = new ArrayList<Point>();
		if (null != pointArr && pointArr.length() > 0) {
			for (int i = 0; i < pointArr.length(); i++) {
				JSONObject pointInfo = pointArr.optJSONObject(i);
				if (null != pointInfo) {
					Point point = new Point();
					// Missing coordinates become 0 through optInt, so an empty point object still
					// yields a (0,0) point.
					point.x = pointInfo.optInt(decrypt_string.decrypt(new int[]{26717, 46, 41, 60, 47, 41}));
					point.y = pointInfo.optInt(decrypt_string.decrypt(new int[]{9928, 173, 166, 172}));
					points.add(point);
				}
			}
		}
		config.setPoints(points);
		config.setTexts(JsonListParser.parseStringList(json.optJSONArray(decrypt_string.decrypt(new int[]{34939, 8, 30, 9, 13, 30, 9, 36, 31, 26, 15, 26}))));
		return config;
	}
	
	/**
	 * Always returns a non-null list, and a null array gives an empty one. Elements that are not
	 * JSON objects are skipped after a log line, so the result can be shorter than arr.
	 */
	public static List<AdPositionConfig> parseConfigList(JSONArray arr) {
		List<AdPositionConfig> ret = new ArrayList<AdPositionConfig>();
		if (null != arr) {
			for (int i = 0; i < arr.length(); i++) {
				Object o = arr.opt(i);
				if (o instanceof JSONObject) {
					AdPositionConfig r = parseConfig((JSONObject) o);
					if (null != r) {
						ret.add(r);
					}
				} else {
					Logger2.log(decrypt_string.decrypt(new int[]{51105, 242, 205, 206, 213, 143, 209, 192, 211, 210, 196, 237, 200, 210, 213, 129, 196, 211, 211, 206, 211, 129, 128}));
				}
			}
		}
		return ret;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Finds index in indexes and returns the text at the same position when texts has that
	 * position. Otherwise it falls back to the first text, or returns null when texts is null or
	 * empty. Example: with indexes [3,7] and texts [a,b], 7 gives b and 5 gives a. With texts [a]
	 * only, 7 is found at position 1, which is out of range, so a is returned.
	 */
	public String getTextForIndex(Integer index) {
		List<Integer> indexes = getIndexes();
		List<String> texts = getTexts();
		int idx = -1;
		if (null != indexes && null != texts && (idx = indexes.indexOf(index)) >= 0 && idx < texts.size()) {
			//do nothing
		} else if (null != texts && texts.size() > 0) {
			idx = 0;
		} else {
			return null;
		}
		return texts.get(idx);
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPoints(List<Point> points) {
		// points are parsed but not kept
	}
	
	public List<Integer> getIndexes() {
		return indexes;
	}
	
	public void setIndexes(List<Integer> indexes) {
		this.indexes = indexes;
	}
	
	public List<String> getTexts() {
		return texts;
	}
	
	public void setTexts(List<String> texts) {
		this.texts = texts;
	}
	
	
}
