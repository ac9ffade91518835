/*
 * Builds BaziPerson objects for callers. It looks up a stored person by id, or falls back to a
 * fixed example person. For a stored person it resolves each recorded order's paycode into item
 * keys and adds them to that person. The example person gets no pay codes.
 */
package oms.mmc.lib_bazi_core.provider;

import android.content.Context;

import java.util.Calendar;
import java.util.List;

import oms.mmc.order.OrderMap;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import order.PayOrderRecorder;

public class PersonProvider {

    public static BaziPerson getExamplePerson() {
        final Calendar bazi_example_calendar = Calendar.getInstance();
        // Calendar months are zero-based, so 6 is July. Clearing seconds and milliseconds makes
        // every call yield the same timestamp.
        bazi_example_calendar.set(1989, 6, 25, 0, 0, 0);
        bazi_example_calendar.set(Calendar.MILLISECOND, 0);

        final long timeInMills = bazi_example_calendar.getTimeInMillis();

        PersonMap personMap = PersonMap.newInstance("李四", 1, timeInMills, 0, "EightCharacters_Zhan");

        BaziPerson person = new BaziPerson(
                "example_person_id",
                personMap.getFingerPrint2(),
                true,
                personMap.getName(),
                personMap.getGender(),
                personMap.getType(),
                personMap.getDateTime(),
                false
        );

        return person;
    }

    public static BaziPerson getPerson(Context context, String _id) {
        // The example id never reaches the store lookup.
        if ("example_person_id".equals(_id)) {
            return getExamplePerson();
        }

        PersonMap personMap = PersonMapCodec.getPersonById(context, _id);

        // A missing record or an empty id also falls back to the example person, so callers always
        // get a person back and never null.
        if (personMap == null || _id == null || _id.equals("")) {
            return getExamplePerson();
        }

        BaziPerson person = new BaziPerson(
                personMap.getID(),
                personMap.getFingerPrint2(),
                false,
                personMap.getName(),
                personMap.getGender(),
                personMap.getType(),
                personMap.getDateTime(),
                personMap.getBoolean("isUnknownTime")
        );
        //获取购买记录
        List<OrderMap> orders = PayOrderRecorder.getOrders(context, person.getFingerPrint());
        // Orders are looked up by fingerprint rather than id. An unrecognised paycode resolves to
        // an empty array and adds nothing, and the HashSet merges keys repeated across orders.
        for (OrderMap order : orders) {
            String paycode = order.getString("paycode");
            String[] tmps = ProductItemResolver.getItemsByProductCode(paycode);

            for (int i = 0; i < tmps.length; i++) {
                person.addPayCode(tmps[i]);
            }
        }

        return person;
    }

}
