/*
 * Provides a default callback that accepts an InputStream and does nothing.
 */
package oms.mmc.app.eightcharacters.utils

import java.io.InputStream

val PreDownLoadInputStreamCallback: (InputStream) -> Unit = { }
