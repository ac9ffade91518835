/*
 * Generic ActivityResultCallback whose onActivityResult reads the result's resultCode and data but
 * neither stores, returns nor forwards either value.
 */
package oms.mmc.actresult.router

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class RouterNavigationResultCallback1511<O> : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result.resultCode
        result.data
    }
}
