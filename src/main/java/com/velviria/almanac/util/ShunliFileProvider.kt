/*
 * Subclasses FileProvider unchanged so the app has its own provider class.
 */
package com.velviria.almanac.util

import androidx.core.content.FileProvider

class ShunliFileProvider : FileProvider()
