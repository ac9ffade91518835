/*
 * Network callback for String responses that only passes success on to the parent class and
 * ignores errors.
 */
package com.velviria.almanac.main

import callback.NetworkCallback
import net.alvatec.HttpResponse

class ResultCallback : NetworkCallback<String>() {

    override fun onSuccess(response: HttpResponse<String>?) {
        super.onSuccess(response)
    }

    override fun onError(response: HttpResponse<String>?) {
    }

}
