package com.velviria.almanac.base.bean

/**
 * 进入老黄历详情页
 *
 * @property timeInMillis 时间
 * @property newPage 目标页面
 */
data class ModuleAlmanacDetails(val timeInMillis: String?=null, val newPage: String?=null) :
    ActionContent()
