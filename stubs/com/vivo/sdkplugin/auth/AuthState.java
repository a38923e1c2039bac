// Stand-in for the vivo union SDK's AuthState.
package com.vivo.sdkplugin.auth;

public class AuthState {
}
