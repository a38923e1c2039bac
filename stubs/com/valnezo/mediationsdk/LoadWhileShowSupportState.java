// Stand-in for the mediation SDK's core LoadWhileShowSupportState.
package com.valnezo.mediationsdk;

public enum LoadWhileShowSupportState {
    LOAD_WHILE_SHOW_BY_INSTANCE, LOAD_WHILE_SHOW_BY_NETWORK, NONE;
}
