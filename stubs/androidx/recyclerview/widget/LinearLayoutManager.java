// Stand-in for androidx RecyclerView's LinearLayoutManager (AAR-only): holds the orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        // No check here; AndroidX throws for other values.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
