/*
 * Defines a callback type that takes an Exception, plus a default that ignores it.
 */
package oms.mmc.app.eightcharacters.utils

typealias PreDownLoadErrorCallback = (Exception) -> Unit
val PreDownLoadErrorCallback: PreDownLoadErrorCallback = { exception -> }
