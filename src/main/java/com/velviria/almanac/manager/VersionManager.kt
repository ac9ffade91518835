/*
 * Decides whether the installed app's major version reaches a given number, using one lazily
 * created shared instance.
 */
package com.velviria.almanac.manager

import app.tracking2.DeviceInfo

/**
 * Compares the major number of the installed app's version name; an unreadable version counts as 0.
 */
class VersionManager private constructor() {

    fun isVersionAtLeast(major: Int): Boolean {
        val name = DeviceInfo.getAppVersion() ?: ""
        // For example, a name of "12.3" yields 12, while a missing or non-numeric name yields 0.
        return (name.substringBefore('.').trim().toIntOrNull() ?: 0) >= major
    }

    companion object {
        val instance by lazy { VersionManager() }

        fun isAtLeast(major: Int) = instance.isVersionAtLeast(major)
    }
}
