/*
 * Checks how PayContactHelper turns a server record into a stored contact with orders. The record
 * JSON is parsed with GsonUtils, saved twice through saveContacts and read back with getContact.
 * It is then extended by saveOrders, and the final step reads through ContactDao directly to see
 * the stored order list.
 */
package com.talvavan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.almanac.util.res.GsonUtils;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.Collections;
import java.util.List;

import dao.ContactDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    /**
     * A lunar, male record with two services, each with its own order id; the first carries a year
     * parameter, the second empty params.
     */
    private static final String RECORD_JSON = "{\"id\":\"r1\",\"name\":\"A\",\"gender\":\"male\",\"calendar_type\":\"lunar\","
            + "\"birthday\":\"19900102030000\",\"services\":{\"list\":["
            + "{\"name\":\"bazi_year\",\"order_id\":\"o1\",\"params\":{\"year\":\"2024\"}},"
            + "{\"name\":\"fortune\",\"order_id\":\"o2\",\"params\":{}}]}}";

    @Test
    public void recordServicesAreKeptAsTheContactsOrders() {
        Context context = RuntimeEnvironment.getApplication();
        RecordModel record = GsonUtils.fromJson(RECORD_JSON, RecordModel.class);
        // gender male gives isMale, and calendar_type lunar makes isSolar false.
        assertTrue(record.isMale());
        assertFalse(record.isSolar());

        PayContactHelper.saveContacts(context, Collections.singletonList(record), "10207", true);
        // Synced twice: the same orders are not kept twice.
        PayContactHelper.saveContacts(context, Collections.singletonList(record), "10207", true);
        ContactWrapper contact = PayContactHelper.getContact(context, "r1", false);
        // Orders follow the services' list order, so o1 for bazi_year comes first.
        assertEquals(2, contact.getOrders().size());
        OrderWrapper first = contact.getOrders().get(0);
        assertEquals("o1", first.getOrderId());
        assertEquals("bazi_year", first.getService());
        // With true as the last argument, the same id finds nothing, and an unknown id returns
        // null as well.
        assertNull(PayContactHelper.getContact(context, "r1", true));
        assertNull(PayContactHelper.getContact(context, "r2", false));

        // A payment made on the device gives all its services the payment's order id.
        ServiceModel extra = new ServiceModel();
        extra.setName("tongsheng2023");
        PayContactHelper.saveOrders(context, Collections.singletonList(extra), "o9", "r1", "bazi");
        List<OrderWrapper> orders = ContactDao.getInstance(context).getContact("r1").getOrders();
        // The new order is appended after the two synced ones at index 2, carrying the payment's
        // id o9 because the service set none of its own.
        assertEquals(3, orders.size());
        assertEquals("o9", orders.get(2).getOrderId());
        assertEquals("tongsheng2023", orders.get(2).getService());
    }
}
