/*
 * Drives the restore row of SettingActivity against a local server that lists one paid order with
 * a person's details and three products. After the click, the test polls until PersonMapCodec
 * holds exactly one person of that name and PayOrderRecorder has two orders under the person's
 * fingerprint. It then checks the gender and the product types. The After step clears the
 * pay.server property and deletes every person of that name, so each run starts without one.
 */
package com.talvavan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import oms.mmc.app.eightcharacters.activity.SettingActivity;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.LocalApiServer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.MainThread;
import oms.mmc.order.OrderMap;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import order.PayOrderRecorder;

/** The bazi settings' "restore orders" row: the paid orders on the server become the person's local purchases. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRestoreTest {

    @Rule
    public final LocalApiServer server = new LocalApiServer();

    @After
    public void forgetPerson() {
        System.clearProperty("pay.server");
        Context context = RuntimeEnvironment.getApplication();
        for (PersonMap person : PersonMapCodec.getPersonsByName(context, "张小雨")) {
            PersonMapCodec.deletePerson(context, person);
        }
    }

    /**
     * Returns the person only when exactly one exists, so a duplicate made by the restore keeps
     * the poll waiting and the test fails.
     */
    private static PersonMap restored(Context context) {
        List<PersonMap> persons = PersonMapCodec.getPersonsByName(context, "张小雨");
        return persons.size() == 1 ? persons.get(0) : null;
    }

    @Test
    public void restoringOrdersKeepsEachKnownProductOnceForItsPerson() throws Exception {
        // the second, older recovery pass asks the pay server here; it has nothing
        System.setProperty("pay.server", server.url("/"));
        server.answer("/order_app/orders", "{\"list\":[{\"order_id\":\"o1\",\"status\":\"paid\","
                + "\"record_attributes\":{\"name\":\"张小雨\",\"gender\":\"female\",\"birthday\":\"19900102030000\",\"calendar_type\":\"solar\"},"
                + "\"products\":{\"list\":[{\"id\":\"102070016\"},{\"id\":\"102070014\",\"pivot\":{\"params\":\"{\\\"month\\\":\\\"202403\\\"}\"}},"
                + "{\"id\":\"999\"}]}}]}");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.baziMainMeRV);
        // Drains pending main-thread work so the settings rows are bound before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        // Adapter position 2 is the restore row in the settings list.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();

        Context context = RuntimeEnvironment.getApplication();
        // restored is re-read on every poll because the person exists only after the server answer
        // has been handled.
        assertTrue(MainThread.idleUntil(() -> restored(context) != null
                && PayOrderRecorder.getOrders(context, restored(context).getFingerPrint2()).size() == 2));
        PersonMap person = restored(context);
        // gender female in the record is stored as 0.
        assertEquals(0, person.getGender());
        List<OrderMap> orders = PayOrderRecorder.getOrders(context, person.getFingerPrint2());
        List<String> types = new ArrayList<>();
        for (OrderMap order : orders) {
            // The unknown product 999 produces no order, which leaves two types in stored order.
            types.add(order.getString("order_buy_item_type"));
        }
        // 102070016 is the wealth reading; 102070014 the single month, bought for March 2024; 999 is no bazi product
        assertEquals("[bzpp_caiyunfenxi, bzpp_liuyueyuncheng]", types.toString());
        // The month parameter's six digits become year and month, with the month's leading zero
        // dropped.
        assertEquals("2024-3", orders.get(1).getString("buyliuyue_time"));
    }
}
