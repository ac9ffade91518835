/*
 * Hosts BaZiOrderFragment as the content of a BaseCommonActivity screen.
 */
package oms.mmc.app.eightcharacters.activity

import oms.mmc.app.eightcharacters.fragment.BaZiOrderFragment
import oms.mmc.fast.base.BaseCommonActivity

class BaZiOrderActivity : BaseCommonActivity() {
    override val fragmentClass: Class<*>
        get() = BaZiOrderFragment::class.java
}
