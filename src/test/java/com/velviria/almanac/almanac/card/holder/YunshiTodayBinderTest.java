/*
 * Writes kept scores and the logged-in user's id into the binder's private fields by reflection.
 * It then binds a fresh item and checks that the fate layout still gets a click listener.
 */
package com.velviria.almanac.almanac.card.holder;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.bean.NewYunshiBean;
import com.velviria.almanac.base.adapter.RecyclerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.user.UserSession;

/** The almanac page's 今日运势 card. */
@RunWith(RobolectricTestRunner.class)
public class YunshiTodayBinderTest {

    @Test
    public void aCardBoundFromKeptScoresStillAnswersATap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YunshiTodayBinder binder = new YunshiTodayBinder();
        // the scores kept for the user logged in
        set(binder, "yunshiBean", new NewYunshiBean(null, null, null, null, null));
        set(binder, "lastUserId", UserSession.INSTANCE.getDefaultUser().getFile_user_id());
        RecyclerHolder holder = binder.onCreateViewHolder(LayoutInflater.from(app), new FrameLayout(app));

        // A newly made YunshiItem is bound, so whatever the click listener needs has to come from
        // the fields set above.
        binder.onBindViewHolder(holder, new YunshiTodayBinder.YunshiItem());

        assertTrue(holder.itemView.findViewById(R.id.fate_layout).hasOnClickListeners());
    }

    /**
     * Sets a field declared on the target's own class by name and bypasses private access. A field
     * inherited from a superclass is not found, and getDeclaredField then throws.
     */
    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
