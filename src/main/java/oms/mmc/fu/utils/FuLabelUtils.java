package oms.mmc.fu.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dade.fu.DalroZaOrders;
import oms.mmc.fu.AppEnvironment;
import oms.mmc.fu.DalroZaResources;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.fu.order.DaDeOrderData;
import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.DalroZaWrapper;

/**
 * Builds the ling fu lists from the catalogue and the user's orders.
 */
public class FuLabelUtils {

    /**
     * Id of the fu whose tip is still to be shown once; -1 when none.
     */
    public static int tipFuId = -1;

    /**
     * Dade id of the fu last signed.
     */
    public static String lastFuId;

    /**
     * One list per type (type - 1 is the index), each split into rows of three. Every catalogue fu
     * carries in its list the copies the user holds of it.
     */
    public static List<List<DalroZaWrapper>> loadDalroZaList(Context context) {
        List<DaDeOrderData> orders = DalroZaOrders.getOrders(context);
        List<List<DalroZaWrapper>> lists = new ArrayList<>();
        for (int t = 0; t < DalroZaResources.nameResIds.length; t++) {
            String[] names = context.getResources().getStringArray(DalroZaResources.nameResIds[t]);
            List<DalroZaWrapper> rows = new ArrayList<>();
            DalroZaWrapper row = null;
            for (int id = 0; id < names.length; id++) {
                LingFu fu = new LingFu();
                fu.setType(t + 1);
                fu.setId(id);
                fu.fuName = names[id];
                fu.list = DalroZaOrders.mergeOrders(context, fu, orders);
                if (id % 3 == 0) {
                    row = new DalroZaWrapper();
                    rows.add(row);
                }
                if (id % 3 == 0) {
                    row.left = fu;
                } else if (id % 3 == 1) {
                    row.centre = fu;
                } else {
                    row.right = fu;
                }
            }
            lists.add(rows);
        }
        return lists;
    }

    /**
     * The labels the user has signed on his fu, read from the local store.
     */
    public static List<UserLabel> getLabels(Context context) {
        List<UserLabel> labels = new ArrayList<>();
        for (String key : context.getSharedPreferences("dade_user_label", Context.MODE_PRIVATE).getAll().keySet()) {
            UserLabel label = DalroZaOrders.getUserLabel(context, key);
            if (label != null) {
                labels.add(label);
            }
        }
        return labels;
    }

    /**
     * The fu's number on the server: its type times 100 plus its id.
     */
    public static int getAmuletId(int type, int id) {
        return type * 100 + id;
    }

    /**
     * The fu's kind on the server: its type.
     */
    public static int getAmuletType(int type, int id) {
        return type;
    }

    /**
     * The catalogue fu with the server number amuletId, or null when the catalogue holds none.
     */
    public static LingFu getDalroZaById(int amuletId) {
        int type = amuletId / 100;
        int id = amuletId % 100;
        if (type < 1 || type > DalroZaResources.nameResIds.length) {
            return null;
        }
        String[] names = AppEnvironment.getInstance().getApplication().getResources()
                .getStringArray(DalroZaResources.nameResIds[type - 1]);
        if (id >= names.length) {
            return null;
        }
        LingFu fu = new LingFu();
        fu.setType(type);
        fu.setId(id);
        fu.fuName = names[id];
        return fu;
    }

    /**
     * The fu with the given id in the group typeIndex (type - 1), or null.
     */
    public static LingFu findDalroZaInList(List<List<DalroZaWrapper>> data, int typeIndex, int id) {
        if (data == null || typeIndex < 0 || typeIndex >= data.size() || data.get(typeIndex) == null) {
            return null;
        }
        for (DalroZaWrapper row : data.get(typeIndex)) {
            for (LingFu fu : new LingFu[]{row.left, row.centre, row.right}) {
                if (fu != null && fu.getId() == id) {
                    return fu;
                }
            }
        }
        return null;
    }

    /**
     * Every copy of a fu that the user holds.
     */
    public static List<LingFu> loadLingFus(Context context) {
        List<LingFu> fus = new ArrayList<>();
        for (List<DalroZaWrapper> rows : loadDalroZaList(context)) {
            for (DalroZaWrapper row : rows) {
                for (LingFu fu : new LingFu[]{row.left, row.centre, row.right}) {
                    if (fu != null && fu.list != null) {
                        fus.addAll(fu.list);
                    }
                }
            }
        }
        return fus;
    }
}
