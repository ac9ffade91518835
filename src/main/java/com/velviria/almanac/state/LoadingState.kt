package com.velviria.almanac.state

// 定义状态类型
enum class LoadingState {
    /**
     * Three states of a load; callers switch on these to pick which view to show.
     */
    LOADING,   // 加载中
    SUCCESS,   // 加载成功
    ERROR      // 加载失败
}
