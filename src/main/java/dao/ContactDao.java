/*
 * Keeps all contacts as one JSON array under the key contacts, and passes orders to OrderDao,
 * which uses the same preferences file under its own key. Every save reads the whole array,
 * replaces the entries that match by id and example flag, and writes everything back. Every lookup
 * parses the whole array and attaches that contact's orders from OrderDao. The methods synchronize
 * on the single instance, so two read-modify-write cycles do not interleave.
 */
package dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.velviria.almanac.util.res.GsonUtils;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The contacts on the device, kept as JSON in the preferences file "talvavan_database"; an
 * example contact is kept apart from a real one of the same id. A contact is read with its orders.
 */
public class ContactDao {

    /**
     * Single instance bound to the application context, made on first use.
     */
    private static ContactDao instance;
    private final SharedPreferences preferences;
    private final OrderDao orderDao;

    private ContactDao(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("talvavan_database", Context.MODE_PRIVATE);
        orderDao = OrderDao.getInstance(context);
    }

    public static synchronized ContactDao getInstance(Context context) {
        if (instance == null) {
            instance = new ContactDao(context);
        }
        return instance;
    }

    public ContactWrapper getContact(String contactId) {
        return find(contactId, false);
    }

    public ContactWrapper getExampleContact(String contactId) {
        return find(contactId, true);
    }

    /**
     * Keeps the contacts, each replacing the one of the same id and kind.
     */
    public synchronized void saveContacts(List<ContactWrapper> contacts) {
        List<ContactWrapper> all = loadAll();
        for (ContactWrapper contact : contacts) {
            // Removes every earlier entry with the same id and example flag, including one added
            // earlier in this same call, so a duplicate in the input leaves only its last copy.
            Iterator<ContactWrapper> it = all.iterator();
            while (it.hasNext()) {
                ContactWrapper old = it.next();
                if (OrderDao.same(old.getContactId(), contact.getContactId()) && old.getIsExample() == contact.getIsExample()) {
                    it.remove();
                }
            }
            // New and replacing entries go to the end, so the stored list is ordered by last save.
            all.add(contact);
        }
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value, so a following read sees it.
        preferences.edit().putString("contacts", GsonUtils.toJson(all)).apply();
    }

    public synchronized void saveContactsWithOrders(List<ContactWrapper> contacts) {
        // Contacts are saved first, then each contact's orders; a contact with null orders leaves
        // its stored orders untouched.
        saveContacts(contacts);
        for (ContactWrapper contact : contacts) {
            if (contact.getOrders() != null) {
                orderDao.saveOrders(contact.getOrders());
            }
        }
    }

    private synchronized ContactWrapper find(String contactId, boolean isExample) {
        for (ContactWrapper contact : loadAll()) {
            if (OrderDao.same(contact.getContactId(), contactId) && contact.getIsExample() == isExample) {
                // Orders are looked up by id alone, so an example contact and a real contact with
                // the same id get the same orders. The returned object is a fresh parse, and
                // changing it changes nothing stored until it is saved again.
                contact.setOrders(orderDao.getOrders(contactId));
                return contact;
            }
        }
        return null;
    }

    private List<ContactWrapper> loadAll() {
        List<ContactWrapper> all = GsonUtils.fromJson(preferences.getString("contacts", null),
                new TypeToken<List<ContactWrapper>>() {
                }.getType());
        // A missing value, or JSON that parses to null, gives an empty mutable list that a save
        // can add to.
        return all == null ? new ArrayList<>() : all;
    }
}
