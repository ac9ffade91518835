/*
 * Registered under an ARouter path, it returns the discovery fragment whenever a fragment is
 * requested, ignoring any arguments, and its init does nothing.
 */
package app.discover;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.discovery.DiscoveryFragment;

import module.api.HealthModuleApi;

@Route(path = "/discover/service/main")
public class DiscoveryService implements HealthModuleApi {


    @Override
    public Fragment createFragment(Object... args) {
        return DiscoveryFragment.newInatance();
    }

    @Override
    public void init(Context context) {

    }
}
