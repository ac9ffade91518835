/*
 * Hosts the fragments the bazi service hands out inside a bare FragmentActivity and checks what
 * they show and which activity their entries start. The main page test first stores a person and
 * makes it the default so the page has someone to show; the settings test needs no setup.
 */
package oms.mmc.app.eightcharacters.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.OrderRecordActivity;
import oms.mmc.app.eightcharacters.activity.YunShiFenXiActivity;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.ViewTexts;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import services.AppServices;

/** The pages the bazi route hands to the 运势 and settings tabs: the person's chart tiles, and the settings list. */
@RunWith(RobolectricTestRunner.class)
public class BaZiFragmentsTest {

    /**
     * commitNow adds the page to the content frame synchronously so its view exists on return,
     * then the looper is idled for posted work; the returned host is where started intents are
     * recorded.
     */
    private FragmentActivity host(Fragment page) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void theMainPageShowsThePersonAndItsTileOpensTheFortune() {
        // Only the year is asserted later, so the milliseconds Calendar keeps from the current
        // time don't matter.
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 6, 8, 0, 0);
        PersonMap person = PersonMap.newInstance("李明", 1, birth.getTimeInMillis(), 0, "EightCharacters_Zhan");
        PersonMapCodec.addPerson(RuntimeEnvironment.getApplication(), person);
        // Stored through the codec and made the default so the main fragment picks this person.
        BaZiPrefs.setDefaultPersonId(RuntimeEnvironment.getApplication(), person.getID());

        Fragment main = AppServices.getInstance().getBaZiService().getMainFragment();
        FragmentActivity host = host(main);
        String shown = ((TextView) main.getView().findViewById(R.id.bazi_person_list_name)).getText().toString();
        // Checks only the name prefix and the year, leaving the rest of the line's format free.
        assertTrue(shown, shown.startsWith("李明") && shown.contains("1990"));

        main.getView().findViewById(R.id.bazi_main_yunshifenxi).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(YunShiFenXiActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theSettingsListShowsItsEntriesAndTheFirstOpensTheOrders() {
        Fragment settings = AppServices.getInstance().getBaZiService().getSettingFragment();
        FragmentActivity host = host(settings);
        RecyclerView list = settings.getView().findViewById(R.id.baziMainMeRV);
        String[] titles = settings.getResources().getStringArray(R.array.bazi_person_center_titles2);
        assertEquals(titles.length, list.getAdapter().getItemCount());
        // The first title must be on screen, since that row is the one clicked below.
        assertTrue(ViewTexts.of(list).toString(), ViewTexts.of(list).contains(titles[0]));

        // Row 0 must start OrderRecordActivity from the host.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderRecordActivity.class.getName(), started.getComponent().getClassName());
    }
}
