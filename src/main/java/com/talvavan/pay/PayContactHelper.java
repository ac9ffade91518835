/*
 * Converts server record and service models into the database wrappers for contacts and their
 * orders, and saves them through the contact and order DAOs. buildOrders turns each service into
 * one order tied to a contact and an app. buildContact copies a record's fields and can attach
 * those orders. saveContacts and saveOrders build their lists this way and hand each list to the
 * DAO in one call. getContact reads one contact back, choosing between the example store and the
 * regular store.
 */
package com.talvavan.pay;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.ArrayList;
import java.util.List;

import dao.ContactDao;
import dao.OrderDao;

public class PayContactHelper {

    /**
     * isExample picks getExampleContact over getContact for the same appID.
     */
    public static ContactWrapper getContact(Context context, String appID, boolean isExample) {
        ContactDao contactDao = ContactDao.getInstance(context);

        return isExample ? contactDao.getExampleContact(appID) : contactDao.getContact(appID);
    }

    public static ContactWrapper buildContact(String appId, RecordModel recordModel
            , boolean isExample, boolean withOrders) {
        ContactWrapper wrapper = new ContactWrapper();

        wrapper.setContactId(recordModel.getId());
        wrapper.setAppId(appId);
        wrapper.setName(recordModel.getName());
        // Gender is stored as 1 for male and 0 for anything else.
        wrapper.setGender(recordModel.isMale() ? 1 : 0);
        wrapper.setBirthday(recordModel.getBirthday());
        wrapper.setCalendarType(recordModel.getCalendarType());
        wrapper.setDefaultHour(recordModel.getDefaultHour());

        // A null timezone leaves the wrapper's own default in place rather than overwriting it.
        if (recordModel.getTimezone() != null) {
            wrapper.setTimeZone(recordModel.getTimezone());
        }
        if (isExample) {
            wrapper.setIsExample(true);
        } else {
            wrapper.setIsExample(false);
        }

        if (withOrders) {
            ResultModel<ServiceModel> resultModel = recordModel.getServices();
            if (resultModel != null) {
                // orderId is passed as null so that every order takes its id from its own service
                // model.
                List<OrderWrapper> orders = buildOrders(null, recordModel.getId()
                        , appId, resultModel.getList());
                // With no services, the wrapper gets no order list at all rather than an empty
                // one.
                if (!orders.isEmpty()) {
                    wrapper.setOrders(orders);
                }
            }
        }

        return wrapper;
    }

    public static void saveOrders(Context context, List<ServiceModel> serviceModels, String orderId
            , String contactId, String appId) {
        OrderDao orderDao = OrderDao.getInstance(context);
        List<OrderWrapper> orderWrappers = buildOrders(orderId, contactId, appId, serviceModels);
        // An empty result skips the DAO call, so a null or empty service list saves nothing.
        if (!orderWrappers.isEmpty()) {
            orderDao.saveOrders(orderWrappers);
        }
    }

    public static void saveContacts(Context context, List<RecordModel> recordModels
            , String appId, boolean withOrders) {
        ContactDao contactDao = ContactDao.getInstance(context);

        // Each record becomes a non-example contact. A null recordModels list throws in the loop,
        // and an empty one passes an empty list to the DAO.
        List<ContactWrapper> list = new ArrayList<>();
        for (RecordModel model : recordModels) {
            list.add(buildContact(appId, model, false, withOrders));
        }

        // The DAO method is picked to match withOrders, the same flag that decided whether orders
        // were built for each contact.
        if (withOrders) {
            contactDao.saveContactsWithOrders(list);
        } else {
            contactDao.saveContacts(list);
        }
    }

    /**
     * Returns a new list in every case, empty for a null or empty serviceModels, so callers can
     * test isEmpty without a null check.
     */
    public static List<OrderWrapper> buildOrders(String orderId, String recordId
            , String appId, List<ServiceModel> serviceModels) {
        List<OrderWrapper> orders = new ArrayList<>();

        if (serviceModels == null || serviceModels.isEmpty()) {
            return orders;
        }

        for (int i = 0; i < serviceModels.size(); i++) {
            ServiceModel serviceModel = serviceModels.get(i);
            OrderWrapper orderWrapper = new OrderWrapper();
            orderWrapper.setContactId(recordId);
            orderWrapper.setAppId(appId);
            // A non-empty orderId overrides every service's own id. For example, orderId "A1"
            // gives all orders "A1", while null or "" gives each order its service's orderId.
            orderWrapper.setOrderId(TextUtils.isEmpty(orderId)
                    ? serviceModel.getOrderId() : orderId);
            orderWrapper.setService(serviceModel.getName());

            JsonObject params = serviceModel.getParams();
            // params are stored as JSON text only when the object has at least one member;
            // otherwise the extend info is left unset.
            if (params != null && params.size() > 0) {
                orderWrapper.setExtendInfo(params.toString());
            }
            orders.add(orderWrapper);
        }

        return orders;
    }
}
