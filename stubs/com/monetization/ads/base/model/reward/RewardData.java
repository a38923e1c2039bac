// Stand-in for the Yandex ads SDK's RewardData class (the project only names it).
package com.monetization.ads.base.model.reward;

public class RewardData {
}
