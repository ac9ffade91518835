package com.velviria.almanac.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.CompoundButton;

import com.velviria.almanac.util.res.AlmanacPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.R;

/** A switch of the settings screen, tapped by its label, is stored and shows so when the screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void freshFestivalDatabase() throws Exception {
        festival.FreshFestivals.forget();
    }

    @Test
    public void tappedSwitchPersists() {
        SettingActivity first = Robolectric.buildActivity(SettingActivity.class).setup().get();
        boolean before = AlmanacPreferences.isNotifyVoiceEnable(first);
        assertEquals(before, ((CompoundButton) first.findViewById(R.id.setting_voice_enable)).isChecked());

        first.findViewById(R.id.setting_voice_enable_tv).performClick();
        assertNotEquals(before, AlmanacPreferences.isNotifyVoiceEnable(first));

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(!before, ((CompoundButton) again.findViewById(R.id.setting_voice_enable)).isChecked());
    }
}
