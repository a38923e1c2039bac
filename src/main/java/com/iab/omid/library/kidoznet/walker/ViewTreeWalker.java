package com.iab.omid.library.kidoznet.walker;

import android.view.View;
import android.view.ViewGroup;

import com.iab.omid.library.kidoznet.log.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Walker for the children of a ViewGroup, visited in draw order or grouped by z.
 */
public class ViewTreeWalker
  implements ViewWalker
{
  /**
   * Reused buffer for getLocationOnScreen, so getBounds is not safe to call from two threads at
   * once.
   */
  private final int[] screenLocation = new int[2];
  
  /**
   * Groups children by getZ and visits groups in ascending z; within one z value children keep
   * their index order.
   */
  private void walkByZOrder(ViewGroup paramViewGroup, JSONObject paramJSONObject, ViewWalker.Callback2 paramCallback2)
  {
    HashMap<Float, ArrayList<View>> localHashMap = new HashMap<Float, ArrayList<View>>();
    int i = 0;
    while (i < paramViewGroup.getChildCount())
    {
      View localView = paramViewGroup.getChildAt(i);
      ArrayList<View> localList = localHashMap.get(Float.valueOf(localView.getZ()));
      if (localList == null)
      {
        localList = new ArrayList<View>();
        localHashMap.put(Float.valueOf(localView.getZ()), localList);
      }
      localList.add(localView);
      i += 1;
    }
    ArrayList<Float> localKeys = new ArrayList<Float>(localHashMap.keySet());
    // HashMap key order is arbitrary, so keys must be sorted before visiting.
    Collections.sort(localKeys);
    Iterator<Float> localIterator = localKeys.iterator();
    while (localIterator.hasNext())
    {
      Iterator<View> localViewIterator = localHashMap.get(localIterator.next()).iterator();
      while (localViewIterator.hasNext()) {
        paramCallback2.visit(localViewIterator.next(), this, paramJSONObject);
      }
    }
  }
  
  private void walkInOrder(ViewGroup paramViewGroup, JSONObject paramJSONObject, ViewWalker.Callback2 paramCallback2)
  {
    int i = 0;
    while (i < paramViewGroup.getChildCount())
    {
      paramCallback2.visit(paramViewGroup.getChildAt(i), this, paramJSONObject);
      i += 1;
    }
  }
  
  @Override
  public JSONObject getBounds(View paramView)
  {
    // A null view gets an all-zero rect instead of throwing.
    if (paramView == null) {
      return JsonUtils.createRectJson(0, 0, 0, 0);
    }
    int i = paramView.getWidth();
    int j = paramView.getHeight();
    paramView.getLocationOnScreen(this.screenLocation);
    // Position and size are in pixels here and converted to dp by createRectJson.
    return JsonUtils.createRectJson(this.screenLocation[0], this.screenLocation[1], i, j);
  }
  
  @Override
  public void walk(View paramView, JSONObject paramJSONObject, ViewWalker.Callback2 paramCallback2, boolean paramBoolean)
  {
    // Leaf views have no children to visit.
    if (!(paramView instanceof ViewGroup)) {
      return;
    }
    ViewGroup localViewGroup = (ViewGroup)paramView;
    if (paramBoolean) {
      walkByZOrder(localViewGroup, paramJSONObject, paramCallback2);
    } else {
      walkInOrder(localViewGroup, paramJSONObject, paramCallback2);
    }
  }
}
