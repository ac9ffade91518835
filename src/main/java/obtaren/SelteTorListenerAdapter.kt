/*
 * Implements every DialogEventListener callback as a no-op; because the class is open, subclasses
 * override only the events they need.
 */
package obtaren

import oms.mmc.repository.dto.model.BCData

/**
 * ----------------------------------
 * function: 广告事件回调
 * ---------------------------------
 */
open class SelteTorListenerAdapter : DialogEventListener {
    override fun onShow(data: BCData) {
    }

    override fun onClick(data: BCData) {
    }

    override fun onDismiss(data: BCData) {
    }

}
