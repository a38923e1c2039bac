// Stand-in for the Kuaishou ad SDK's MVP presenter base: a tree of presenters over one root view.
package com.kwad.sdk.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Presenter {
    private final List<Presenter> children = new ArrayList<>();
    private View rootView;
    private Object callerContext;

    public void addChildPresenter(Presenter presenter, boolean unused) {
        children.add(presenter);
        if (rootView != null) {
            presenter.create(rootView);
        }
    }

    public void addPresenter(Presenter presenter) {
        addChildPresenter(presenter, false);
    }

    public List<Presenter> getChildPresenters() {
        return children;
    }

    public void create(View view) {
        rootView = view;
        onCreate();
        for (Presenter child : children) {
            child.create(view);
        }
    }

    public void bind(Object context) {
        callerContext = context;
        onBind();
        for (Presenter child : children) {
            child.bind(context);
        }
    }

    public void unbind() {
        onUnbind();
        for (Presenter child : children) {
            child.unbind();
        }
    }

    public void destroy() {
        for (Presenter child : children) {
            child.destroy();
        }
        onDestroy();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    public Object getCallerContext() {
        return callerContext;
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public <T extends View> T findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
