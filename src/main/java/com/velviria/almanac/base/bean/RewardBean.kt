package com.velviria.almanac.base.bean

/**
 * 完成奖励
 */
data class RewardBean(var task: TaskBean?,
                      var finishResult: FinishReward?)
