package com.velviria.almanac.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.velviria.almanac.discovery.DiscoveryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** Tapping a tab of the bottom bar shows that tab's page, made by its module; the page left is hidden. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void tappingATabShowsItsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvTab3).performClick();
        Fragment discover = home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_DISCOVER);
        assertTrue(discover instanceof DiscoveryFragment);
        assertTrue(discover.isVisible());
        home.findViewById(R.id.tvTab1).performClick();
        assertFalse(discover.isVisible());
        home.findViewById(R.id.tvTab3).performClick();
        assertTrue(discover == home.getSupportFragmentManager().findFragmentByTag(HomeActivity.KEY_DISCOVER) && discover.isVisible());
    }
}
