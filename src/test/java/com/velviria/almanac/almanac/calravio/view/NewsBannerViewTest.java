/*
 * Binds the news banner card into a fresh activity's ViewHolder and checks it straight after
 * binding, while the local API server answers the comment path. The first test keeps the raw query
 * and answers two comments, and expects a visible banner with two indicator points and a query
 * that begins with the channel. The second answers status 500 with an empty body and expects the
 * banner to be gone.
 */
package com.velviria.almanac.almanac.calravio.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;

/** The almanac's news banner shows the comment list that the API host answers for the app's channel, and hides when the host refuses. */
@RunWith(RobolectricTestRunner.class)
public class NewsBannerViewTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    /**
     * A new activity per call, so each test binds a card with nothing left from another test.
     */
    private ViewHolder bind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewHolder holder = ViewHolder.getViewHolder(activity, new FrameLayout(activity), R.layout.alc_card_banner_view);
        new NewsBannerView(activity).bind(holder, null, 0);
        return holder;
    }

    @Test
    public void showsTheCommentsTheServerAnswers() {
        StringBuilder query = new StringBuilder();
        server.answer("/app/information/comment", ex -> {
            query.append(ex.getRequestURI().getRawQuery());
            return "{\"code\":\"200\",\"data\":{\"commentList\":[{\"userName\":\"a\",\"content\":\"立春吃春饼\"},"
                    + "{\"userName\":\"b\",\"content\":\"今日宜出行\"}],\"hasMore\":false}}";
        });

        // Visibility is checked as soon as bind returns, without idling the looper.
        View banner = bind().getView(R.id.alc_hl_news_banner);

        assertEquals(View.VISIBLE, banner.getVisibility());
        // The point container holds one child per comment: two comments give two points.
        assertEquals(2, ((ViewGroup) banner.findViewById(R.id.alc_huangli_news_point_contain)).getChildCount());
        // The channel must be the first query parameter; the raw query is the failure message.
        assertTrue(query.toString(), query.toString().startsWith("channel="));
    }

    @Test
    public void aRefusedRequestHidesTheBanner() {
        // A 500 status with an empty body is the refused case.
        server.answer("/app/information/comment", 500, "");

        assertEquals(View.GONE, bind().getView(R.id.alc_hl_news_banner).getVisibility());
    }
}
