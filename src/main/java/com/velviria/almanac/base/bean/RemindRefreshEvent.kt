/*
 * An empty class: its instances carry nothing but their type.
 */
package com.velviria.almanac.base.bean

class RemindRefreshEvent
