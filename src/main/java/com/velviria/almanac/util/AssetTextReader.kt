/*
 * Reads an asset text file into one string, joining lines with no separators and trimming leading
 * and trailing characters up to space.
 */
package com.velviria.almanac.util

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AssetTextReader {

    /**
     * 读取asset里的文本文件
     */
    fun readAssetText(mContext: Context, fileName: String): String {
        val sb = StringBuilder()
        val `is` = mContext.assets
        try {
            val br = BufferedReader(InputStreamReader(`is`.open(fileName)))
            var str: String?
            while (br.readLine().also { str = it } != null) {
                sb.append(str)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed read returns an empty string, not a partial file.
            sb.delete(0, sb.length)
        }
        return sb.toString().trim { it <= ' ' }
    }
}
