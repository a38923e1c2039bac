package app.device.storage;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

/**
 * Looks resources and views up by name in the app's own package, for code that has no generated R.
 */
public class ResUtil {

    /**
     * Returns 0 when the name is not found under that type.
     */
    public static int getResIdentifier(Context context, String name, String type) {
        // The lookup is by name at runtime, so a resource renamed or removed by shrinking makes
        // this return 0.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getViewId(Context context, String name) {
        return getResIdentifier(context, name, "id");
    }

    public static View findActivityView(Activity activity, String name) {
        // Null when no view has the id found for that name.
        return activity.findViewById(getViewId(activity, name));
    }

    public static View findWindowView(Window window, String name) {
        return window.findViewById(getViewId(window.getContext(), name));
    }

    /**
     * Returns null when no drawable has that name.
     */
    public static Drawable getDrawableByName(Context context, String name) {
        int id = getResIdentifier(context, name, "drawable");
        // The theme-aware getDrawable needs API 21 or later.
        return id == 0 ? null : context.getResources().getDrawable(id, context.getTheme());
    }

    public static void showToast(Context context, String text) {
        // Needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastByName(Context context, String name) {
        int id = getResIdentifier(context, name, "string");
        // An unknown name shows nothing.
        if (id != 0) {
            showToast(context, context.getString(id));
        }
    }
}
