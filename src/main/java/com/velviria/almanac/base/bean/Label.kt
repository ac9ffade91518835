/*
 * Serializable label with a required active flag plus nullable date and value.
 */
package com.velviria.almanac.base.bean

import java.io.Serializable

data class Label(val active:Boolean,val date:String?,val value:String?) : Serializable
