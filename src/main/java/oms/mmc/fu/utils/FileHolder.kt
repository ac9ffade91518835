/*
 * Holds one optional File reference, null until set, visible only inside this file.
 */
package oms.mmc.fu.utils

import java.io.File

private class FileHolder(
    var file: File? = null
)
