/*
 * Declared as a fun interface, so a Kotlin lambda can stand in for it.
 */
package listener

import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

/**
 * 广告区块点击：contentIndex为-1时点击的是区块本身，否则是区块里的第contentIndex个内容
 */
fun interface AdClickHandler {
    fun onClick(block: AdBlockModel, contentIndex: Int, content: AdContentModel?)
}
