package obtaren

import oms.mmc.repository.dto.model.BCData

/**
 * ----------------------------------
 * function: 广告事件回调
 * ---------------------------------
 */
interface DialogEventListener {
    /**
     * SelteTor show
     */
    fun onShow(data: BCData)

    /**
     * SelteTor click
     */
    fun onClick(data: BCData)

    /**
     * SelteTor dismiss
     */
    fun onDismiss(data: BCData)
}
