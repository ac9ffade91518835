/*
 * A ResultLauncher built on AndroidX StartActivityForResult; the callback receives the started
 * activity's result code and data Intent.
 */
package com.velviria.almanac.system

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

class StartActivityLauncher(caller: ActivityResultCaller) : ResultLauncher<Intent, ActivityResult>(caller, ActivityResultContracts.StartActivityForResult())
