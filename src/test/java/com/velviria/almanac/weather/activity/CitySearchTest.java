/*
 * Drives CityChoiceActivity, started for a result from a plain activity, through its search
 * dialog. LocalApiServer answers the search path with one city, and the query typed into the
 * SearchView must fill the dialog's list with that city's path. Tapping the row must dismiss the
 * dialog and finish the page with RESULT_OK and the city's id.
 */
package com.velviria.almanac.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.weather.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;

/** The city choice's search box opens the search dialog: a typed name is looked up, the cities found are listed, and the one tapped is chosen. */
@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @Test
    public void aSearchedCityIsListedAndTheTappedOneChosen() throws Exception {
        // One match comes back; the row below is expected to show its path field, not its name.
        server.answer("/app_component/weather/location/search",
                "{\"data\":[{\"id\":\"WS0E9D8WN298\",\"name\":\"广州\",\"path\":\"广州,广东,中国\"}]}");
        server.forgetWeather();
        Activity manager = Robolectric.setupActivity(Activity.class);
        manager.startActivityForResult(new Intent(manager, CityChoiceActivity.class), 1);
        CityChoiceActivity page = Robolectric.buildActivity(CityChoiceActivity.class,
                shadowOf(manager).getNextStartedActivityForResult().intent).setup().get();

        // The search area opens a dialog rather than a new screen, so the test fetches it as the
        // most recently shown dialog.
        page.findViewById(R.id.alc_city_search_layout).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("广州", false);
        ListView cities = search.findViewById(R.id.alc_city_choice_list);
        // The query is not submitted, so the lookup has to follow from the text change alone; the
        // answer arrives asynchronously, so the list is polled until it holds one row.
        assertTrue(MainThread.idleUntil(() -> cities.getAdapter().getCount() == 1));
        View row = cities.getAdapter().getView(0, null, cities);
        assertEquals("广州,广东,中国", ((TextView) row.findViewById(R.id.list_item_select_textview)).getText().toString());

        // The list has not been laid out, so the row view taken from the adapter is passed in with
        // position 0 and id 0.
        cities.performItemClick(row, 0, 0);
        assertFalse(search.isShowing());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The chosen city comes back under KEY_DATA, carrying the id from the search answer.
        assertEquals("WS0E9D8WN298", ((CityInfo) shadowOf(page).getResultIntent().getSerializableExtra(CityChoiceActivity.KEY_DATA)).cityId);
    }
}
