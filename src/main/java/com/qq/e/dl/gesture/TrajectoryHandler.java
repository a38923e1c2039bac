/*
 * Swipe gesture that records the touch path from press through moves to release. It accepts the
 * swipe when the path's similarity to a template path reaches a minimum score. The template,
 * minimum score and mirror flag come from the action's params. checkSwipe compares the recorded
 * and template paths with PathSimilarity, optionally allowing a mirrored match, while press, move
 * and release defer to BaseGesture after recording.
 */
package com.qq.e.dl.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrajectoryHandler extends BaseGesture {
  private final boolean mirrored;
  private final float minScore;
  private final List<PointF> templatePoints;
  private List<PointF> points;
  public TrajectoryHandler(ActionEvent config) {
    super(config);
    final JSONObject params = config.params;
    if (params == null || params.length() <= 0) {
      mirrored = false;
      minScore = 0;
      templatePoints = null;
      return;
    }
    mirrored = params.optInt(decrypt_string.decrypt(new int[]{64053, 71, 65, 81, 71, 91}), 0) == 1;
    // Clamped to [-1, 1], e.g. 1.5 becomes 1.
    double ms = params.optDouble(decrypt_string.decrypt(new int[]{13114, 73, 87, 86}), 0);
    if (ms > 1) {
      ms = 1;
    } else if (ms < -1) {
      ms = -1;
    }
    minScore = (float) ms;
    final JSONArray points = params.optJSONArray(decrypt_string.decrypt(new int[]{51510, 70, 66, 69}));
    if (points != null) {
      int pointsLength = points.length();
      if (pointsLength > 0) {
        // Params hold a flat x,y list read in pairs. An odd count pads the last y with 0, so 5
        // numbers give 3 points.
        this.templatePoints = new ArrayList<PointF>((pointsLength + 1) / 2);
        int i = 0;
        while (i < pointsLength) {
          float x = (float)points.optDouble(i, 0);
          i++;
          float y = (float)points.optDouble(i, 0);
          i++;
          PointF pointF = new PointF(x, y);
          this.templatePoints.add(pointF);
        }
        return;
      }
    }
    this.templatePoints = null;
  }

  @Override
  public Boolean onPress(View v, MotionEvent event, PointF downPoint) {
    // A fresh list per touch, seeded with the down point. Moves and releases only append after a
    // press has created it.
    points = new ArrayList<PointF>(20);
    points.add(downPoint);
    return super.onPress(v, event, downPoint);
  }

  @Override
  public Boolean onRelease(View v, MotionEvent event, PointF downPoint, PointF lastPoint) {
    if (points != null) {
      points.add(lastPoint);
    }
    return super.onRelease(v, event, downPoint, lastPoint);
  }

  @Override
  public Boolean onMove(View v, MotionEvent event, PointF downPoint, PointF lastPoint) {
    if(points!= null){
      points.add(lastPoint);
    }
    return super.onMove(v, event, downPoint, lastPoint);
  }

  @Override
  public boolean checkSwipe(View v, MotionEvent event, PointF downPoint, PointF lastPoint) {
    // The score is compared with minScore, so a minimum of -1 accepts any score of -1 or above.
    double score = PathSimilarity.computeBidirectionalSimilarity(templatePoints, points,
        mirrored);
    return score >= minScore;
  }

}
