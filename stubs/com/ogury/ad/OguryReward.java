// Stand-in for the Ogury SDK's OguryReward class (the project only names it).
package com.ogury.ad;

public class OguryReward {
}
