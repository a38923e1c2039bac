package com.iab.omid.library.kidoznet.walker;

import android.view.View;

import com.iab.omid.library.kidoznet.adsession.AdSession;
import com.iab.omid.library.kidoznet.log.JsonUtils;
import com.iab.omid.library.kidoznet.log.PackageNameProbe;
import com.iab.omid.library.kidoznet.session.AdSessionRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Walker for the top level: visits the root view of every shown ad view, handing each to the
 * delegate walker for its subtree.
 */
public class RootViewWalker
  implements ViewWalker
{
  private final ViewWalker delegate;
  
  public RootViewWalker(ViewWalker paramViewWalker)
  {
    this.delegate = paramViewWalker;
  }
  
  public ArrayList<View> getRootViews()
  {
    ArrayList<View> localArrayList = new ArrayList<View>();
    AdSessionRegistry localAdSessionRegistry = AdSessionRegistry.getInstance();
    if (localAdSessionRegistry != null)
    {
      Collection<AdSession> localCollection = localAdSessionRegistry.getAdSessions();
      // Identity map so each root is added once even when several ad sessions share a window,
      // regardless of how View defines equals.
      IdentityHashMap<View, View> localMap = new IdentityHashMap<View, View>(localCollection.size() * 2 + 3);
      Iterator<AdSession> localIterator = localCollection.iterator();
      while (localIterator.hasNext())
      {
        View localView1 = localIterator.next().getAdView();
        // Hidden or detached ad views contribute no root.
        if ((localView1 != null) && (PackageNameProbe.isShown(localView1)))
        {
          View localView2 = localView1.getRootView();
          if ((localView2 != null) && (!localMap.containsKey(localView2)))
          {
            localMap.put(localView2, localView2);
            float f = PackageNameProbe.zOrder(localView2);
            int i = localArrayList.size();
            // keep the root views sorted by ascending z order
            while ((i > 0) && (PackageNameProbe.zOrder(localArrayList.get(i - 1)) > f)) {
              i -= 1;
            }
            // Insertion sort: a root goes after every root with equal or lower z, so equal z order
            // keeps session order.
            localArrayList.add(i, localView2);
          }
        }
      }
    }
    return localArrayList;
  }
  
  @Override
  public JSONObject getBounds(View paramView)
  {
    // The root level has no bounds of its own, so an all-zero rect is reported.
    return JsonUtils.createRectJson(0, 0, 0, 0);
  }
  
  /**
   * The view and flag arguments are ignored; the roots come from the registry each time.
   */
  @Override
  public void walk(View paramView, JSONObject paramJSONObject, ViewWalker.Callback2 paramCallback2, boolean paramBoolean)
  {
    Iterator<View> localIterator = getRootViews().iterator();
    while (localIterator.hasNext()) {
      paramCallback2.visit(localIterator.next(), this.delegate, paramJSONObject);
    }
  }
}
