/*
 * Inspects an ad view's place in its view hierarchy. It reports visibility and opacity as seen
 * through the parent chain, screen position strings, and sibling views drawn after the view or any
 * ancestor whose visible rectangles intersect its own. Most of these methods climb getParent()
 * while it is a ViewGroup, stopping at the first parent that is not one. The overlap methods
 * compare rectangles after normalizeRect has applied absolute values to them. Missing or
 * non-visible input gives a short constant string, null or -1 depending on the method. canShowAd
 * separately decides from an AdModel's video info and an AdConvertInfo threshold whether an ad may
 * be shown.
 */
package com.vivo.mobilead.util.view;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideoInfo;
import com.vivo.mobilead.model.AdConvertInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoverCalculator {

    // Blocks the ad only when a threshold is set and the video info reaches it without being exempt.
    public static boolean canShowAd(AdModel adModel, AdConvertInfo adConvertInfo) {
        // Missing inputs never block the ad.
        if (adModel == null || adConvertInfo == null) {
            return true;
        }
        if (adConvertInfo.threshold == -1) {
            return true;
        }
        else {
            AdVideoInfo adVideoInfo = adModel.getAdVideoInfo();
            if (adVideoInfo == null) {
                return true;
            }
            if (adVideoInfo.isThresholdExempt()) {
                return true;
            }
            // The comparison is inclusive: with a threshold of 5, a threshold value of 5 already
            // blocks the ad.
            if (adVideoInfo.getThresholdValue() >= adConvertInfo.threshold) {
                return false;
            }
            return true;
        }
    }


    /**
     * Starts with the view's class and alpha summary, then appends a separator and an entry for
     * each ancestor, nearest first.
     */
    public static String getViewTreeDescription(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return decrypt_string.decrypt(new int[]{5736});
        }

        StringBuilder treePath = new StringBuilder();
        treePath.append(getViewSummary(view));

        // The climb ends at the first parent that is not a ViewGroup, which is the top of the
        // app's view tree.
        while (view.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view.getParent();

            treePath.append(decrypt_string.decrypt(new int[]{25500, 167}));

            treePath.append(parent.getClass().getSimpleName() + decrypt_string.decrypt(new int[]{57020, 134}) + 100);

            view = parent;
        }

        return treePath.toString();
    }


    // Walks up while parents are not more opaque, taking the lowest alpha found.
    public static int getEffectiveAlphaPercent(View view) {
        if (view == null) {
            return -1;
        }

        try {
            // Starts from the view's own alpha; ancestors can only lower it.
            float totalAlpha = view.getAlpha();

            if (view.getParent() instanceof ViewGroup) {
                ViewGroup parent = null;
                try {
                    parent = (ViewGroup) view.getParent();
                    // For example, view 0.8, parent 0.5 and grandparent 0.9 stop at the
                    // grandparent, leaving 0.5, which is reported as 50.
                    while (parent != null && parent.getAlpha() <= totalAlpha) {
                        totalAlpha = parent.getAlpha();
                        if (parent.getParent() instanceof ViewGroup) {
                            parent = (ViewGroup) parent.getParent();
                        } else {
                            break;
                        }
                    }
                } catch (Exception e) {
                    return -1;
                }
            }

            // A total of 0 is reported as 100, the same as full opacity.
            if (totalAlpha == 0) {
                totalAlpha = 1;
            }

            // This rounds, so 0.333 gives 33 and 0.996 gives 100.
            int alphaPercent = Math.round(100.0f * totalAlpha);

            return alphaPercent;

        } catch (Exception e) {
            return -1;
        }
    }


    public static int getViewAlphaPercent(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            float alpha = view.getAlpha();
            if (alpha == 0) {
                alpha = 1;
            }
            // This truncates rather than rounds, so alpha 0.999 gives 99 here but 100 from
            // getEffectiveAlphaPercent.
            return (int) (alpha * 100.0);
        }
        return -1;
    }


    public static JSONArray getOverlappingViews(View targetView) {
        if (targetView == null || targetView.getVisibility() != View.VISIBLE) {
            return null;
        }

        Rect targetRect = new Rect();
        // False means the view has no visible area on screen; the method then returns null rather
        // than an empty array.
        if (!targetView.getGlobalVisibleRect(targetRect)) {
            return null;
        }
        // Both the target's and each sibling's rectangle are normalised the same way before
        // Rect.intersects compares them.
        normalizeRect(targetRect);

        JSONArray overlappingViews = new JSONArray();
        View currentView = targetView;

        while (currentView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) currentView.getParent();
            // One hidden ancestor discards everything gathered so far and returns null.
            if (parent.getVisibility() != View.VISIBLE) {
                return null;
            }

            // Only siblings drawn after the current view can cover it.
            int currentIndex = indexOfChild(currentView, parent);
            // When indexOfChild returns the child count, this loop does not run for that level.
            for (int i = currentIndex + 1; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);

                Rect siblingRect = new Rect();
                sibling.getGlobalVisibleRect(siblingRect);
                normalizeRect(siblingRect);

                if (Rect.intersects(targetRect, siblingRect)) {
                    JSONObject viewInfo = getViewPositionJson(sibling);
                    // Siblings that are not VISIBLE give null and are left out of the array.
                    if (viewInfo != null) {
                        overlappingViews.put(viewInfo);
                    }
                }
            }

            // Moving up one level means the next pass checks siblings of the parent, which are
            // drawn over the whole parent subtree.
            currentView = parent;
        }

        return overlappingViews;
    }


    /**
     * Builds a one-key object: the simple class name maps to left, top, right and bottom joined by
     * a separator.
     */
    private static JSONObject getViewPositionJson(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }

        int[] location = new int[2];
        // Uses full on-screen bounds, not the clipped visible rectangle, so a partly clipped
        // sibling reports its whole size.
        view.getLocationOnScreen(location);

        int x = location[0];
        int y = location[1];
        int width = view.getWidth();
        int height = view.getHeight();

        String separator = decrypt_string.decrypt(new int[]{1735, 235});

        StringBuilder positionStr = new StringBuilder();
        positionStr.append(x).append(separator);
        positionStr.append(y).append(separator);
        // Right and bottom are computed from size. For example, x 10 and width 200 give a right
        // edge of 210.
        positionStr.append(x + width).append(separator);
        positionStr.append(y + height);

        try {
            JSONObject viewInfo = new JSONObject();
            String className = view.getClass().getSimpleName();
            viewInfo.put(className, positionStr.toString());
            return viewInfo;
        } catch (Exception e) {
            return null;
        }
    }


    public static String getViewPositionString(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return decrypt_string.decrypt(new int[]{25543});
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int x = location[0];
        int y = location[1];
        int width = view.getWidth();
        int height = view.getHeight();

        String separator = decrypt_string.decrypt(new int[]{31335, 75});

        return String.valueOf(x) + separator +
                String.valueOf(y) + separator +
                String.valueOf(x + width) + separator +
                String.valueOf(y + height);
    }


    public static String getOverlappingViewsInfo(View view) {
        List<String> overlappingViewInfos = collectOverlappingViewInfos(view);
        // Null comes from an invisible or offscreen view or a hidden ancestor, and is reported as
        // a constant string.
        if (overlappingViewInfos == null) {
            return decrypt_string.decrypt(new int[]{15655});
        }

        StringBuilder overlappingViewsInfo = new StringBuilder();
        int displayedItemCount = 0;

        for (String viewInfo : overlappingViewInfos) {
            if (!TextUtils.isEmpty(viewInfo)) {
                // The separator goes only between non-empty entries, never before the first or
                // after the last.
                if (displayedItemCount > 0) {
                    overlappingViewsInfo.append(decrypt_string.decrypt(new int[]{8722, 41}));
                }
                overlappingViewsInfo.append(viewInfo);
                displayedItemCount++;
            }
        }

        return overlappingViewsInfo.toString();
    }


    /**
     * Formats the class name, one separator, then the four screen edges with another separator
     * between them.
     */
    private static String getViewInfo(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return decrypt_string.decrypt(new int[]{50353});
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        int x = location[0];
        int y = location[1];
        int width = view.getWidth();
        int height = view.getHeight();

        String className = view.getClass().getSimpleName();
        String andSeparator = decrypt_string.decrypt(new int[]{17111, 237});
        String commaSeparator = decrypt_string.decrypt(new int[]{19829, 89});

        return className + andSeparator +
                x + commaSeparator +
                y + commaSeparator +
                (x + width) + commaSeparator +
                (y + height);
    }


    /**
     * Performs the same climb and intersection test as getOverlappingViews, collecting getViewInfo
     * strings instead of JSON objects.
     */
    private static List<String> collectOverlappingViewInfos(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }

        Rect viewRect = new Rect();
        if (!view.getGlobalVisibleRect(viewRect)) {
            return null;
        }
        normalizeRect(viewRect);

        List<String> overlappingViewInfos = new ArrayList<>();
        View currentView = view;

        while (currentView.getParent() instanceof ViewGroup) {
            ViewGroup parentView = (ViewGroup) currentView.getParent();
            if (parentView.getVisibility() != View.VISIBLE) {
                return null;
            }

            int currentViewIndex = indexOfChild(currentView, parentView);

            for (int i = currentViewIndex + 1; i < parentView.getChildCount(); i++) {
                View nextView = parentView.getChildAt(i);

                Rect nextViewRect = new Rect();
                nextView.getGlobalVisibleRect(nextViewRect);
                normalizeRect(nextViewRect);

                if (Rect.intersects(viewRect, nextViewRect)) {
                    overlappingViewInfos.add(getViewInfo(nextView));
                }
            }

            currentView = parentView;
        }

        return overlappingViewInfos;
    }


    public static int getEffectiveVisibility(View view) {
        if (view == null) {
            return View.GONE;
        }

        // Returns the first non-VISIBLE state found, checking the view and then its ancestors
        // nearest first. For example, an INVISIBLE parent under a GONE grandparent yields
        // INVISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return view.getVisibility();
        }

        View currentView = view;
        while (currentView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) currentView.getParent();
            if (parent.getVisibility() != View.VISIBLE) {
                return parent.getVisibility();
            }
            currentView = parent;
        }

        return View.VISIBLE;
    }


    /**
     * Gives the same answer as getEffectiveVisibility(view) == View.VISIBLE, with null giving
     * false.
     */
    public static boolean isViewVisibleInHierarchy(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }

        View currentView = view;
        while (currentView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) currentView.getParent();
            if (parent.getVisibility() != View.VISIBLE) {
                return false;
            }
            currentView = parent;
        }

        return true;
    }


    private static String getViewSummary(View view) {
        if (view == null) {
            return decrypt_string.decrypt(new int[]{4189});
        }

        StringBuilder info = new StringBuilder();
        info.append(view.getClass().getSimpleName());

        float alpha = view.getAlpha();
        // Zero alpha is shown as 100, as in the other alpha methods.
        if (alpha == 0) {
            alpha = 1;
        }

        info.append(decrypt_string.decrypt(new int[]{27686, 28}))
                .append((int) (alpha * 100.0));

        return info.toString();
    }


    private static void normalizeRect(Rect rect) {
        if (rect == null) return;
        // Each coordinate is made non-negative independently. For example, a left edge of -20
        // becomes 20.
        rect.set(Math.abs(rect.left), Math.abs(rect.top), Math.abs(rect.right), Math.abs(rect.bottom));
    }


    // Returns the child count when the child is not found.
    private static int indexOfChild(View child, ViewGroup parent) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View currentChild = parent.getChildAt(i);
            // Matches by reference identity, not equals.
            if (currentChild == child) {
                return i;
            }
        }
        return count;
    }
}
