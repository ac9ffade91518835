package com.talvavan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.almanac.util.res.GsonUtils;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import dao.ContactDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    private static final String RECORD_JSON = "{\"id\":\"r1\",\"name\":\"A\",\"gender\":\"male\",\"calendar_type\":\"lunar\","
            + "\"birthday\":\"19900102030000\",\"services\":{\"list\":["
            + "{\"name\":\"bazi_year\",\"order_id\":\"o1\",\"params\":{\"year\":\"2024\"}},"
            + "{\"name\":\"fortune\",\"order_id\":\"o2\",\"params\":{}}]}}";

    @Test
    public void orderParamsCarryTheirProductsThroughTheIntent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PayParams.Products year = new PayParams.Products();
        year.setId("p1");
        JsonObject parameters = new JsonObject();
        parameters.addProperty("year", "2024");
        year.setParameters(parameters);
        PayParams.Products chart = new PayParams.Products();
        chart.setId("p2");
        RecordModel newRecord = new RecordModel();
        newRecord.setName("B");

        PayParams params = PayParams.genPayParams(context, "10207", "bazi", "contact", newRecord, Arrays.asList(year, chart));
        // A record the server has not stored yet goes whole, as the entity.
        assertNull(params.getRecordId());
        assertSame(newRecord, params.getEntityAttributes());
        assertEquals("contact", params.getEntityName());

        // The pay page gets the params as a Serializable extra: the products arrive as their JSON.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(params);
        PayParams received = (PayParams) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        List<PayParams.Products> products = GsonUtils.fromJson(received.getProductString(),
                new TypeToken<List<PayParams.Products>>() {
                }.getType());
        assertEquals(2, products.size());
        assertEquals("p1", products.get(0).getId());
        assertEquals("2024", products.get(0).getParameters().get("year").getAsString());
        assertEquals("p2", products.get(1).getId());
        assertEquals("10207", received.getAppId());
        assertEquals("bazi", received.getModule());

        // A stored record is referred to by its id.
        RecordModel stored = GsonUtils.fromJson(RECORD_JSON, RecordModel.class);
        assertEquals("r1", PayParams.genPayParams(context, "10207", "bazi", "contact", stored, Collections.singletonList(chart)).getRecordId());
    }

    @Test
    public void anOrderIsPaidOnlyInStatusPaid() {
        PayOrderModel paid = GsonUtils.fromJson("{\"order_id\":\"o1\",\"status\":\"paid\","
                + "\"pay_urls\":{\"paypal_app\":\"https://pay.example/o1\"}}", PayOrderModel.class);
        assertTrue(paid.isPay());
        assertEquals("https://pay.example/o1", paid.getPayUrlByPayMethod("paypal_app"));
        assertNull(paid.getPayUrlByPayMethod("chinatrust"));
        assertFalse(GsonUtils.fromJson("{\"order_id\":\"o1\",\"status\":\"created\"}", PayOrderModel.class).isPay());
        assertFalse(GsonUtils.fromJson("{\"order_id\":\"o1\"}", PayOrderModel.class).isPay());
    }

    @Test
    public void recordServicesAreKeptAsTheContactsOrders() {
        Context context = RuntimeEnvironment.getApplication();
        RecordModel record = GsonUtils.fromJson(RECORD_JSON, RecordModel.class);
        assertTrue(record.isMale());
        assertFalse(record.isSolar());

        PayContactHelper.saveContacts(context, Collections.singletonList(record), "10207", true);
        // Synced twice: the same orders are not kept twice.
        PayContactHelper.saveContacts(context, Collections.singletonList(record), "10207", true);
        ContactWrapper contact = PayContactHelper.getContact(context, "r1", false);
        assertEquals(2, contact.getOrders().size());
        OrderWrapper first = contact.getOrders().get(0);
        assertEquals("o1", first.getOrderId());
        assertEquals("bazi_year", first.getService());
        assertNull(PayContactHelper.getContact(context, "r1", true));
        assertNull(PayContactHelper.getContact(context, "r2", false));

        // A payment made on the device gives all its services the payment's order id.
        ServiceModel extra = new ServiceModel();
        extra.setName("tongsheng2023");
        PayContactHelper.saveOrders(context, Collections.singletonList(extra), "o9", "r1", "bazi");
        List<OrderWrapper> orders = ContactDao.getInstance(context).getContact("r1").getOrders();
        assertEquals(3, orders.size());
        assertEquals("o9", orders.get(2).getOrderId());
        assertEquals("tongsheng2023", orders.get(2).getService());
    }
}
