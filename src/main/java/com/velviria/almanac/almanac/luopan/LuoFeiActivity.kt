/*
 * Builds the screen in code: a FrameLayout with the id R.id.home holds one NewLuoPanFragment.
 */
package com.velviria.almanac.almanac.luopan

import android.os.Bundle
import android.widget.FrameLayout
import com.velviria.almanac.almanac.R
import com.velviria.almanac.base.activity.AlcBaseAdActivity

/**
 * 罗盘: hosts NewLuoPanFragment, the compass page that no other screen holds.
 */
class LuoFeiActivity : AlcBaseAdActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.home }
        setContentView(container)
        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores it into the container, which has the same id again.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, NewLuoPanFragment()).commit()
        }
    }
}
