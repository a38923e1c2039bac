// Stand-in for the vivo ad SDK's list item holder base (context, bound item, view creation and binding).
package com.vivo.ad.b;

import android.content.Context;
import android.view.View;

public abstract class a<T> {
    protected Context c;
    private T item;

    public a(Context context) {
        this.c = context;
    }

    public T c() {
        return item;
    }

    public abstract void a();

    public abstract View d();
}
