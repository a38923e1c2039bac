/*
 * Searches an Activity's view tree for views of a given class and appends hits to a list the
 * caller supplies. collectViews may first look under a view found by id, then scans from the
 * highest ViewGroup above the content view; every search runs through collectChildren, a
 * depth-first walk that tests each descendant with matchesFilter. Each filter is optional: a null
 * or empty id list, a null exclusion list and a null prefix all match anything. firstOnly ends the
 * walk at the first hit, and includeNested decides whether a matched view's own children are
 * searched.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ViewFinder {
    /**
     * Static scratch rectangle reused by isVisibleOnScreen instead of allocating one per call.
     */
    private static Rect tempRect = new Rect();

    public static <E extends View> void collectViews(Activity activity, Class<E> type, int viewId, String classNamePrefix,
                                              boolean firstOnly, boolean includeNested, List<Integer> viewIds,
                                              List<String> excludedClassNames, List<E> found) {
        // -1 means there is no starting id; collectViewsInActivity passes it to go straight to the
        // root scan.
        if (viewId != -1) {
            View view = activity.findViewById(viewId);
            // The view found by id is checked only for type, not against the id list, exclusions
            // or prefix; a null lookup result fails isInstance.
            if (type.isInstance(view)) {
                ((List) found).add(view);
                if (firstOnly) {
                    return;
                }
            }

            // The lookup result may be null; collectChildren then does nothing, because null is
            // not a ViewGroup.
            collectChildren(view, type, classNamePrefix, firstOnly, includeNested, viewIds, excludedClassNames, found);
            // Without firstOnly, or when nothing was found, the scan goes on from the root above
            // the content view, so more views can be added.
            if (found.size() > 0 && firstOnly) {
                return;
            }
        }

        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            collectFromRoot(content, type, classNamePrefix, firstOnly, includeNested, viewIds, excludedClassNames, found);
        }

    }

    /**
     * Returns the first view of type found under viewId (when it is not -1) or from the content
     * root, or null; the id-list filter and nested search are not used.
     */
    public static <E extends View> E findView(Activity activity, Class<E> type, int viewId, List<String> excludedClassNames,
                                       String classNamePrefix) {
        List<E> found = new ArrayList<>();
        collectViews(activity, type, viewId, classNamePrefix, true, false, null, excludedClassNames, found);
        return found.size() > 0 ? found.get(0) : null;
    }

    /**
     * Searches only the descendants of view, not view itself, with no prefix, id or exclusion
     * filter; returns null when none is of type.
     */
    public static <E extends View> E findFirstView(View view, Class<E> type, boolean includeNested) {
        List<E> found = new ArrayList<>();
        collectViewsFrom(view, type, true, includeNested, null, null, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <E extends View> void collectFromRoot(View view, Class<E> type, String classNamePrefix, boolean firstOnly,
                                                         boolean includeNested, List<Integer> viewIds,
                                                         List<String> excludedClassNames, List<E> found) {
        View root = view;

        // Climbs while the parent is a ViewGroup, so the walk starts from the highest ViewGroup
        // ancestor rather than from the content view.
        while (root.getParent() != null && root.getParent() instanceof ViewGroup) {
            root = (View) root.getParent();
        }

        collectChildren(root, type, classNamePrefix, firstOnly, includeNested, viewIds, excludedClassNames, found);
    }

    public static <E extends View> void collectViewsFrom(View view, Class<E> type, boolean firstOnly, boolean includeNested,
                                                  List<Integer> viewIds, List<String> excludedClassNames, List<E> found) {
        collectChildren(view, type, null, firstOnly, includeNested, viewIds, excludedClassNames, found);
    }

    /**
     * getHitRect fills tempRect first, but getGlobalVisibleRect then overwrites it; the result is
     * true when any part of view is visible.
     */
    public static boolean isVisibleOnScreen(View view) {
        view.getHitRect(tempRect);
        return view.getGlobalVisibleRect(tempRect);
    }

    private static boolean isNullOrEmpty(List<Integer> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Follows getParent while it is a View, so the view returned is the one whose parent is null
     * or is not a View.
     */
    public static View getRootView(View view) {
        View root;
        for (root = view; root.getParent() instanceof View; root = (View) root.getParent()) {
            ;
        }

        return root;
    }

    /**
     * Tests only the children of view, never view itself; a matching child is added and searched
     * further only with includeNested, while a non-matching child is always searched.
     */
    public static <E extends View> void collectChildren(View view, Class<E> type, String classNamePrefix, boolean firstOnly,
                                                 boolean includeNested, List<Integer> viewIds,
                                                 List<String> excludedClassNames, List<E> found) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); ++i) {
                View child = group.getChildAt(i);
                if (matchesFilter(child, type, classNamePrefix, viewIds, excludedClassNames)) {
                    ((List) found).add(child);
                    if (firstOnly) {
                        return;
                    }

                    if (includeNested) {
                        collectChildren(child, type, classNamePrefix, firstOnly, includeNested, viewIds,
                                excludedClassNames, found);
                    }
                } else {
                    collectChildren(child, type, classNamePrefix, firstOnly, includeNested, viewIds,
                            excludedClassNames, found);
                    // found.size() also counts hits added before this call, so with firstOnly and
                    // a list that was non-empty on entry, the walk stops after the first
                    // non-matching subtree.
                    if (found != null && found.size() > 0 && firstOnly) {
                        return;
                    }
                }
            }
        }

    }

    private static boolean listContainsClassName(List<String> classNames, View view) {
        // Compares exact names from getName, so a subclass of an excluded class is not excluded.
        return classNames != null && classNames.contains(view.getClass().getName());
    }

    public static View getContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    public static <E extends View> boolean matchesFilter(View view, Class<E> type, String classNamePrefix,
                                                  List<Integer> viewIds, List<String> excludedClassNames) {
        // A null or empty id list accepts any id; otherwise view.getId() must be in the list.
        boolean typeAndIdMatch = type.isInstance(view) && (isNullOrEmpty(viewIds) || viewIds.contains(view.getId()));
        // The prefix is tested against the full class name, package included.
        return typeAndIdMatch && !listContainsClassName(excludedClassNames, view)
                && (classNamePrefix == null || view.getClass().getName().startsWith(classNamePrefix));
    }

    /**
     * Climbs to the content view or to the top View, then unwraps that view's context through base
     * contexts until an Activity appears; a null view gives null.
     */
    public static Activity getActivity(View view) {
        if (view == null) {
            return null;
        } else {
            int contentId = android.R.id.content;
            View current = view;

            while (current.getId() != contentId && current.getParent() instanceof View) {
                current = (View) current.getParent();
            }

            Context context;
            for (context = current.getContext(); context instanceof ContextWrapper;
                    context = ((ContextWrapper) context).getBaseContext()) {
                // An Activity is itself a ContextWrapper, so it is caught at this step before any
                // further unwrapping.
                if (context instanceof Activity) {
                    return (Activity) context;
                }
            }

            // Fallback used when the context chain held no Activity: looks for the content view
            // inside view's own subtree.
            View content = view.findViewById(contentId);

            Activity activity;
            if (content != null && content.getContext() instanceof Activity) {
                activity = (Activity) content.getContext();
            } else {
                activity = null;
            }

            return activity;
        }
    }

    public static <E extends View> void collectViewsInActivity(Activity activity, Class<E> type, boolean includeNested,
                                                        List<Integer> viewIds, List<String> excludedClassNames,
                                                        List<E> found) {
        // viewId -1 skips the id lookup and firstOnly is false, so every qualifying view under the
        // content root is collected.
        collectViews(activity, type, -1, null, false, includeNested, viewIds, excludedClassNames, found);
    }
}
