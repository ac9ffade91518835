/*
 * Exposes the BaZi feature to other modules through ARouter under its route path. It hands out new
 * fragment instances for the main, learning and settings screens and names the launcher activity
 * class for callers to start. init and updateWidget have empty bodies, so this provider keeps no
 * state and performs no widget refresh.
 */
package bazi

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import oms.mmc.app.eightcharacters.activity.LauncherActivity
import oms.mmc.app.eightcharacters.fragment.BaZiMainFragment
import oms.mmc.app.eightcharacters.fragment.BaZiSettingFragment
import oms.mmc.app.eightcharacters.fragment.BaziXuetangFragment
import moduleservice.ProviderX

/**
 * Callers fetch this provider by this path, so it must match their lookup string.
 */
@Route(path = "/bazi/main")
class BaziProvider:ProviderX {
    /**
     * Nothing is prepared here, so the getters below work without any setup.
     */
    override fun init(context: Context?) {
    }

    override fun getXuetangFragment(): Fragment {
        // Each getter builds a fresh fragment, so repeated calls never share an instance.
        return BaziXuetangFragment()
    }

    override fun getMainFragment(): Fragment {
        return BaZiMainFragment()
    }

    /** BaZi's launch screen: it stores the example person on a first start, then opens BaZiMainActivity. */
    override fun getMainActivityClass(): Class<*> {
        return LauncherActivity::class.java
    }

    /**
     * Any widget update requested through this provider is ignored, whatever the id or force flag.
     */
    override fun updateWidget(context: Context?, appWidgetId: Int, needForceUpdate: Int) {
    }

    override fun getSettingFragment(): Fragment {
        return BaZiSettingFragment()
    }
}
