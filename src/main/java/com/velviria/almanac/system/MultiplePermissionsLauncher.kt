/*
 * A ResultLauncher for permission requests; its callback receives null whenever
 * MultiplePermissionsCheck could not parse the reply.
 */
package com.velviria.almanac.system

import androidx.activity.result.ActivityResultCaller
import com.velviria.almanac.system.MultiplePermissionsCheck.PermissionResult

class MultiplePermissionsLauncher(caller: ActivityResultCaller) :
    ResultLauncher<Array<String>, PermissionResult?>(
        caller,
        MultiplePermissionsCheck()
    )
