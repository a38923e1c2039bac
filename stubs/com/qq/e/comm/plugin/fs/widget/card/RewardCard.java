// Stand-in for the GDT SDK's full-screen reward card (a landing page that takes the ad's reward).
package com.qq.e.comm.plugin.fs.widget.card;

import com.qq.e.comm.plugin.fs.view.controller.AdViewController;
import com.qq.e.comm.plugin.listener.LandingPage;
import com.qq.e.comm.plugin.util.reward.RewardListener;

public abstract class RewardCard extends AdViewController implements LandingPage, RewardListener {
}
