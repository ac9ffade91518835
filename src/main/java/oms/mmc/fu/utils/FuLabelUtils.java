package oms.mmc.fu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import dade.fu.DalroZaOrders;
import oms.mmc.fu.AppEnvironment;
import oms.mmc.fu.DalroZaResources;
import oms.mmc.fu.R;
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
                fu.userLabel = createUserLabel(context);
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
        fu.userLabel = createUserLabel(AppEnvironment.getInstance().getApplication());
        return fu;
    }

    /**
     * A catalogue fu's label: the words its signing asks by (name, birth time, address, wish), nothing signed yet.
     */
    public static UserLabel createUserLabel(Context context) {
        UserLabel label = new UserLabel();
        label.labelName = context.getString(R.string.fy_fu_qianming_label_name);
        label.labelTime = context.getString(R.string.fy_fu_qianming_label_time);
        label.labelAddr = context.getString(R.string.fy_fu_qianming_label_addr);
        label.labelWish = context.getString(R.string.fy_my_dalroza_wish_tip);
        return label;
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

    /**
     * The fu recommended beside the fu id of the group typeIndex (type - 1): the next one of the
     * group, the first after the last; null when the group holds no other.
     */
    public static LingFu findRecommendFu(List<List<DalroZaWrapper>> data, int typeIndex, int id) {
        if (data == null || typeIndex < 0 || typeIndex >= data.size() || data.get(typeIndex) == null) {
            return null;
        }
        List<LingFu> group = new ArrayList<>();
        for (DalroZaWrapper row : data.get(typeIndex)) {
            for (LingFu fu : new LingFu[]{row.left, row.centre, row.right}) {
                if (fu != null) {
                    group.add(fu);
                }
            }
        }
        for (int i = 0; i < group.size(); i++) {
            if (group.get(i).getId() == id) {
                LingFu next = group.get((i + 1) % group.size());
                return next.getId() == id ? null : next;
            }
        }
        return null;
    }

    /**
     * A fu's picture in the assets: fu/&lt;folder&gt;/&lt;file&gt;, the folder being the fu's type
     * (fy_dalroza_data_items) and the file its id ("4.jpg"); null when there is none.
     */
    public static InputStream openImageStream(Context context, String folder, String file) {
        try {
            return context.getAssets().open("fu/" + folder + "/" + file);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A mutable copy of the bitmap, which its holder may draw on and recycle; null for null.
     */
    public static Bitmap copyBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * The picture of the fu's type and id, as HuaFuFragment reads it; null when it has none.
     */
    public static Bitmap createFuBitmap(Context context, LingFu fu) {
        if (fu == null || fu.getType() < 1) {
            return null;
        }
        String[] folders = context.getResources().getStringArray(R.array.fy_dalroza_data_items);
        InputStream is = openImageStream(context, folders[fu.getType() - 1], fu.getId() + ".jpg");
        if (is == null) {
            return null;
        }
        try {
            return copyBitmap(context, BitmapFactory.decodeStream(is));
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }
}
