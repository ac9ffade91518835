package com.velviria.almanac.base.pay;

import oms.mmc.pay.MMCPayController;
import pay.core.PayVersion;

/**
 * Joins PayVersion with the order pay listener so subclasses supply the listener callbacks.
 */
public abstract class BasePayCallback extends PayVersion implements MMCPayController.OrderPayListener {

}
