/*
 * Three states a load can report: running, done or failed.
 */
package com.velviria.almanac.base.enum_

/**
 * <b>加载状态</b>
 */
enum class LoadingState {

    LOADING,
    SUCCESS,
    ERROR

}
