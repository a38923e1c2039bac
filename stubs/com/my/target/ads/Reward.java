// Stand-in for the myTarget SDK's reward: holds its type.
package com.my.target.ads;

public final class Reward {
    public final String type;

    public Reward(String type) {
        this.type = type;
    }
}
