// Stand-in for the Unity engine's holder of the running player.
package com.unity3d.player;

public class UnityPlayerHolder {
    public UnityPlayer unityPlayer;

    public UnityPlayerHolder(UnityPlayer unityPlayer) {
        this.unityPlayer = unityPlayer;
    }
}
