package oms.mmc.fu.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dade.fu.DalroZaOrders;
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
}
