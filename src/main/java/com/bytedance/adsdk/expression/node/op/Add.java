/*
 * Evaluates a plus node. Left is evaluated first; a null there returns null before right is
 * evaluated. If either value is a String, both are joined as text through a per-thread
 * StringBuilder; otherwise both go to Addition.add as Numbers.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.type.Operator;
import com.bytedance.adsdk.f.f.ci.arithmetic.Addition;

import java.util.Map;

import org.json.JSONObject;

/**
 * a+b
 * a plus b
 * a 加 b
 */
public class Add extends BinaryOperator {
	public Add() {
		super(Operator.ADD);
	}

	//为加法专门提供的字符串构造器
	private static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<StringBuilder>() {
		@Override
		public StringBuilder initialValue() {
			return newBuilder();
		}

		public StringBuilder newBuilder() {
			return new StringBuilder();
		}
	};

	@Override
	public Object evaluate(Map<String, JSONObject> data) {
		Object l = left.evaluate(data);
		if (l == null) {
			return null;
		}
		Object r = right.evaluate(data);
		if (r == null) {
			return null;
		}
		if (l instanceof String || r instanceof String) {
			// concatenate when either side is a string
			StringBuilder b = builderCache.get();
			b.append(l);
			b.append(r);
			String s = b.toString();
			// Resetting the length hands the cached builder back empty, so the next concatenation
			// on this thread does not start with this result; for example 1 + "a" gives "1a".
			b.setLength(0);
			return s;
		}
		// Reached only when neither side is a String, so each value must be a Number for the cast
		// to succeed.
		return Addition.add((Number) l, (Number) r);
	}
}
