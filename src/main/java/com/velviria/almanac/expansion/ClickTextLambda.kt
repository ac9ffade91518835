/*
 * Wraps a (String) -> Unit listener as Function1, passing clicked text straight through.
 */
package com.velviria.almanac.expansion

import kotlin.jvm.internal.Lambda

// 点击文字时把文字内容转交给监听
internal class ClickTextLambda(val clickListener: ((String) -> Unit))
	: Lambda<Unit>(1), Function1<String, Unit> {
	override fun invoke(it: String) {
		clickListener(it)
	}
}
