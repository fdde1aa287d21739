/*
 * Callback for rewarded ads: either the reward is earned or the ad fails to show.
 */
package com.torvaren.wallpaper.callback

interface RewardCallback
{
    fun onUserEarnedReward()

    fun onRewardedAdFailedToShow()
}
