package com.velviria.almanac.almanac.zeri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.fragment.ZeriCollectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import almanac.navigation.AlmanacJumper;

/** 我的收藏 opens the saved chosen days as a list in a pull-to-refresh page. */
@RunWith(RobolectricTestRunner.class)
public class ZeriCollectActivityTest {

    @Test
    public void showsTheCollectionList() {
        Application app = RuntimeEnvironment.getApplication();
        AlmanacJumper.openZeriCollect(Robolectric.buildActivity(FragmentActivity.class).get());
        ZeriCollectActivity activity = Robolectric.buildActivity(ZeriCollectActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        ZeriCollectFragment page = (ZeriCollectFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home);
        assertTrue(page.isVisible());
        View list = page.requireView().findViewById(R.id.alc_base_listview);
        assertSame(page.getListView(), list);
        assertEquals(R.id.alc_base_swipelayout, ((View) list.getParent()).getId());
    }
}
