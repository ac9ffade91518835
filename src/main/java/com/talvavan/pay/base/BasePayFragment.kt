/*
 * BaseFragment subclass with three private nullable fields, each starting null: an activity, a pay
 * order model and pay parameters.
 */
package com.talvavan.pay.base

import android.app.Activity
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import oms.mmc.app.fragment.BaseFragment

class BasePayFragment : BaseFragment() {
    private var mActivity: Activity? = null
    private var mPayInfoModel: PayOrderModel? = null
    private var payParams: PayParams? = null

}
