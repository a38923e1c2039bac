// Stand-in for androidx RecyclerView (AAR-only): a view group that holds its layout manager and adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {
    private LayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The adapter is only stored and no item views are made, unlike AndroidX.
     */
    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public abstract static class LayoutManager {
    }

    public abstract static class Adapter<VH> {
    }
}
