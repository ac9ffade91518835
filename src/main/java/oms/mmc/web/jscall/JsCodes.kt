/*
 * Holds the result code that JsCallJava sends with every answered info call.
 */
package oms.mmc.web.jscall

/**
 * Result codes sent back to web pages.
 */
object JsCodes {
    @JvmStatic
    fun successCode(): String = "100"
}
