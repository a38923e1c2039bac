/*
 * Walks one level of an Android view hierarchy: for a ViewGroup, it passes each direct child to
 * the callback together with this walker, so the callback can recurse. It can also report a view's
 * on-screen bounds in dp. Children are visited either in child index order or grouped by ascending
 * getZ value.
 */
package com.iab.omid.library.kidoznet.walker;

import android.view.View;
import android.view.ViewGroup;

import com.iab.omid.library.kidoznet.log.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewTreeWalker
  implements ViewWalker
{
  /**
   * Reused by every getBounds call, which overwrites both entries before reading them.
   */
  private final int[] screenLocation = new int[2];
  
  private void walkByZOrder(ViewGroup group, JSONObject state, ViewWalker.Callback2 callback)
  {
    HashMap<Float, ArrayList<View>> childrenByZ = new HashMap<Float, ArrayList<View>>();
    int i = 0;
    while (i < group.getChildCount())
    {
      View child = group.getChildAt(i);
      // Grouping example: children with z values 0, 4, 0 form the groups 0 -> [c0, c2] and 4 ->
      // [c1], so they are visited as c0, c2, c1.
      ArrayList<View> sameZ = childrenByZ.get(Float.valueOf(child.getZ()));
      if (sameZ == null)
      {
        sameZ = new ArrayList<View>();
        childrenByZ.put(Float.valueOf(child.getZ()), sameZ);
      }
      sameZ.add(child);
      i += 1;
    }
    ArrayList<Float> zValues = new ArrayList<Float>(childrenByZ.keySet());
    Collections.sort(zValues);
    Iterator<Float> zIterator = zValues.iterator();
    while (zIterator.hasNext())
    {
      Iterator<View> childIterator = childrenByZ.get(zIterator.next()).iterator();
      while (childIterator.hasNext()) {
        callback.visit(childIterator.next(), this, state);
      }
    }
  }
  
  private void walkInOrder(ViewGroup group, JSONObject state, ViewWalker.Callback2 callback)
  {
    int i = 0;
    while (i < group.getChildCount())
    {
      callback.visit(group.getChildAt(i), this, state);
      i += 1;
    }
  }
  
  @Override
  public JSONObject getBounds(View view)
  {
    // A null view yields a zero rectangle instead of throwing.
    if (view == null) {
      return JsonUtils.createRectJson(0, 0, 0, 0);
    }
    int width = view.getWidth();
    int height = view.getHeight();
    view.getLocationOnScreen(this.screenLocation);
    return JsonUtils.createRectJson(this.screenLocation[0], this.screenLocation[1], width, height);
  }
  
  @Override
  public void walk(View view, JSONObject state, ViewWalker.Callback2 callback, boolean groupByZ)
  {
    // A view that is not a ViewGroup has no children, so nothing is visited.
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup)view;
    if (groupByZ) {
      walkByZOrder(group, state, callback);
    } else {
      walkInOrder(group, state, callback);
    }
  }
}
