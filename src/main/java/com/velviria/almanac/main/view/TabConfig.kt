/*
 * Holds one tab's name, tag, icon strings and colour strings; being Serializable, it can be placed
 * in a Bundle or Intent, and toString prints every field in quotes.
 */
package com.velviria.almanac.main.view

import java.io.Serializable

data class TabConfig(
  var tabName: String,
  var tabTag: String,
  var iconNormal: String,
  var iconSelected: String,
  var textColorNormal: String,
  var textColorSelected: String
) : Serializable {

  override fun toString(): String {
    return "TabConfig(tabName='" + tabName + "', tabTag='" + tabTag + "', iconNormal='" + iconNormal +
      "', iconSelected='" + iconSelected + "', textColorNormal='" + textColorNormal +
      "', textColorSelected='" + textColorSelected + "')"
  }
}
