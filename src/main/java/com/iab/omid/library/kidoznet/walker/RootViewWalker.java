/*
 * Serves as the top of a view walk. Instead of descending into a view, it gathers the distinct
 * root views of registered ad sessions whose ad view is shown. It orders those roots by ascending
 * z and passes each one to the callback along with the delegate walker, which handles the tree
 * below it.
 */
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

public class RootViewWalker
  implements ViewWalker
{
  private final ViewWalker delegate;
  
  public RootViewWalker(ViewWalker delegate)
  {
    this.delegate = delegate;
  }
  
  public ArrayList<View> getRootViews()
  {
    ArrayList<View> rootViews = new ArrayList<View>();
    AdSessionRegistry registry = AdSessionRegistry.getInstance();
    if (registry != null)
    {
      Collection<AdSession> adSessions = registry.getAdSessions();
      // Keyed by identity, so a root reached from several sessions is added once, whatever
      // View.equals does.
      IdentityHashMap<View, View> seen = new IdentityHashMap<View, View>(adSessions.size() * 2 + 3);
      Iterator<AdSession> iterator = adSessions.iterator();
      while (iterator.hasNext())
      {
        View adView = iterator.next().getAdView();
        if ((adView != null) && (PackageNameProbe.isShown(adView)))
        {
          View rootView = adView.getRootView();
          if ((rootView != null) && (!seen.containsKey(rootView)))
          {
            seen.put(rootView, rootView);
            float z = PackageNameProbe.zOrder(rootView);
            // Insertion sort example: for z values [0, 2] and a new z of 1, the index starts at 2,
            // steps back past 2 and stops at 0, giving [0, 1, 2]. Equal z values keep insertion
            // order because only strictly greater entries are passed.
            int index = rootViews.size();
            // keep the root views sorted by ascending z order
            while ((index > 0) && (PackageNameProbe.zOrder(rootViews.get(index - 1)) > z)) {
              index -= 1;
            }
            rootViews.add(index, rootView);
          }
        }
      }
    }
    return rootViews;
  }
  
  @Override
  public JSONObject getBounds(View view)
  {
    // Returns a fixed zero rectangle for any argument, including null.
    return JsonUtils.createRectJson(0, 0, 0, 0);
  }
  
  @Override
  public void walk(View view, JSONObject state, ViewWalker.Callback2 callback, boolean groupByZ)
  {
    Iterator<View> iterator = getRootViews().iterator();
    while (iterator.hasNext()) {
      callback.visit(iterator.next(), this.delegate, state);
    }
  }
}
