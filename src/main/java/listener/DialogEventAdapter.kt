/*
 * Every override is empty, so a subclass that overrides only onClick leaves show and dismiss
 * events ignored.
 */
package listener

import obtaren.DialogEventListener
import oms.mmc.repository.dto.model.BCData

/**
 * 广告事件回调的空实现，只需重写关心的事件
 */
open class DialogEventAdapter : DialogEventListener {
    override fun onShow(data: BCData) {
    }

    override fun onClick(data: BCData) {
    }

    override fun onDismiss(data: BCData) {
    }
}
