/*
 * An expression that reads a value out of a JSONObject by walking a path one segment at a time.
 * The constructor splits the text once into PathSegments; a segment ending in a suffix is read as
 * a numeric index taken from the text before that suffix. evaluate walks the segments with resolve
 * and, when that gives null, passes the target and the segments to PathResolver.resolve.
 */
package com.qq.e.dl.value;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PathExpression extends Expression {

    private final List<PathSegment> segments;

    public PathExpression(String expression) {
        super(expression);
        segments = parseSegments(expression);
    }

    private List<PathSegment> parseSegments(String expression) {

        String[] splits = expression.split(decrypt_string.decrypt(new int[]{37518, 210, 160, 242, 210, 213}));
        // An empty split result, an empty segment or a bad index makes segments null, and evaluate
        // then always returns null.
        if (splits == null || splits.length <= 0) {
            return null;
        }
        List<PathSegment> result = new ArrayList<PathSegment>(splits.length);
        for (String split : splits) {
            if (TextUtils.isEmpty(split)) {
                return null;
            }
            if (split.endsWith(decrypt_string.decrypt(new int[]{50143, 130}))) {
                try {
                    // The last character is dropped and the rest must parse as an integer;
                    // otherwise the whole path is rejected.
                    int segmentIndex = Integer.parseInt(split.substring(0, split.length() - 1));
                    result.add(new PathSegment(segmentIndex));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else {
                result.add(new PathSegment(split));
            }
        }
        return result;
    }

    private Object resolve(JSONObject target) {
        Object result = target;
        int i = 0;

        while (i < segments.size()) {
            result = segments.get(i).extract(result);
            i++;
            // Stops at the first null, so later segments never receive null.
            if (i >= segments.size() || result == null) {
                break;
            }
        }

        return result;
    }

    @Override
    public ActionValue self() {
        return this;
    }

    @Override
    public Object evaluate(JSONObject target) {
        // An empty target or an unparsed path yields null without any resolving.
        if (target != null && target.length() > 0 && segments != null && segments.size() > 0) {
            Object result = resolve(target);
            if (result == null) {
                return PathResolver.resolve(target, segments);
            }
            return result;
        }
        return null;
    }
}
