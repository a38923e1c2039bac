// Stand-in for the mediation SDK's core ContextIntentProvider (builds an explicit intent from a context).
package com.valnezo;

import android.content.Context;
import android.content.Intent;

public interface ContextIntentProvider {
    Intent createIntent(Context context);
}
