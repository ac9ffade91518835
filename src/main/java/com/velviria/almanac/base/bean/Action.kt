/*
 * Lists the two kinds of jump action, each with its string type.
 */
package com.velviria.almanac.base.bean

/**
 *    Des: 点击跳转事件action动作类型
 */
enum class Action(val type: String) {
    MODULE("module"), WEB("web")
}
