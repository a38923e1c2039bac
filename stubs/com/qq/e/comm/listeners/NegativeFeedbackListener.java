// Stand-in for the GDT SDK's public listener of a user's negative feedback on an ad.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {

    void onComplainSuccess();
}
