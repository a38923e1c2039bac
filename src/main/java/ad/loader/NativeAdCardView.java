package ad.loader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container the game hands to an ad provider to hold a native ad card.
 */
public class NativeAdCardView extends FrameLayout {

    /**
     * The one-argument constructor is for code, the AttributeSet one for inflating from XML
     * layouts.
     */
    public NativeAdCardView(Context context) {
        super(context);
    }

    public NativeAdCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
