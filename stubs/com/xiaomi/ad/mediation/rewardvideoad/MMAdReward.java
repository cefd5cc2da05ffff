// Stand-in for the Xiaomi ad mediation SDK (an ad service): the reward that a watched video grants.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
