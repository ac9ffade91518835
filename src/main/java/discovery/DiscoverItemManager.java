/*
 * Builds the ordered list of rows for the discovery screen and creates the card view for each row
 * type. Every row is a PageResult whose total field carries the item type (0 to 8) and whose
 * pageSize field carries the layout resource looked up through typeToLayout. getInstance lazily
 * creates the single instance. buildItems produces the rows, and createView turns each row into a
 * BaseCardView that is cached per type until clearCache empties the cache.
 */
package discovery;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.velviria.almanac.base.AlmanacApplication;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.PageResult;
import com.velviria.almanac.discovery.R;
import com.velviria.almanac.discovery.view.DiscoveryFlaggedView;
import com.velviria.almanac.discovery.view.DiscoveryNewsBanner;
import com.velviria.almanac.discovery.view.DiscoveryBaiShiTongMore;
import com.velviria.almanac.discovery.view.DiscoveryBaiShiTongPager;
import com.velviria.almanac.discovery.view.DiscoveryPage;
import com.velviria.almanac.discovery.view.DiscoveryPlainView;
import com.velviria.almanac.discovery.view.DiscoverFortuneItem;
import com.velviria.almanac.discovery.view.DiscoverTopCardItem;

import java.util.ArrayList;
import java.util.List;

import app.model2.ListItem;
import app.rate.RateDialogProvider;
import app.route2.ServiceViewFactory;
import app.util2.AppContextHolder;
import card.BaseCardView;
import feature.AppFeatures;

public class DiscoverItemManager {
    /**
     * Holds one view per item type, so createView returns the same instance for every row of that
     * type until clearCache runs.
     */
    private SparseArray<BaseCardView> viewCache = new SparseArray<>();
    /**
     * Types are the values 0 to 8 and also serve as indices into itemLayouts, which the
     * constructor relies on.
     */
    private final int[] itemTypes = new int[]{
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8
    };

    /**
     * Indexed by item type. Types 3 and 7 share a layout, and the type 6 entry is whatever
     * ServiceViewFactory.getServiceStatus returns when the instance is built.
     */
    private final int[] itemLayouts = new int[]{
            R.layout.alc_home_discover_item_top,
            R.layout.alc_home_discover_item_ad,
            R.layout.alc_home_discover_item_banner,
            R.layout.alc_home_discover_item_baishitong,
            R.layout.alc_home_discover_item_online_calravio,
            R.layout.alc_home_discover_item_more,
            ServiceViewFactory.getServiceStatus(),
            R.layout.alc_home_discover_item_baishitong,
            R.layout.alc_discovery_item_new_baishitong
    };

    private SparseIntArray typeToLayout;

    private static DiscoverItemManager impl;

    private DiscoverItemManager() {
        typeToLayout = new SparseIntArray();
        for (int i = 0, size = itemTypes.length; i < size; i++) {
            // Maps each type to the itemLayouts entry at the same index, so type 5 maps to
            // alc_home_discover_item_more.
            typeToLayout.put(itemTypes[i], itemLayouts[itemTypes[i]]);
        }

    }

    public static DiscoverItemManager getInstance() {
        if (impl == null) {
            impl = new DiscoverItemManager();
        }
        return impl;
    }

    public void clearCache() {
        viewCache.clear();
    }

    /**
     * 构建展示的Item数据
     *
     * @param context 上下文 判断当前不同的渠道
     * @param lists   服务接口返回的数据
     */
    public List<PageResult<ListItem>> buildItems(Context context, List<PageResult<ListItem>> lists) {
        List<PageResult<ListItem>> items = new ArrayList<>();
        List<PageResult<ListItem>> topItems = createTopItems(context);
        // Only the emptiness of lists is checked; when it is null or empty, the result is just the
        // top items.
        if (lists == null || lists.isEmpty()) {
            return topItems;
        }
        // add top card items
        items.addAll(topItems);

        // 白事通
        PageResult<ListItem> listItem = new PageResult<>();
        listItem.setTotal(itemTypes[8]);
                listItem.setPageSize(getLayout(listItem.getTotal()));
        items.add(listItem);

        // 在线测算
        if (AppFeatures.isSpecialChannel(context)) {
            // Type 4 is added only when the channel is special and the package name does not
            // contain this string.
            if (!context.getPackageName().contains("com.tunshing.farmer")){
                listItem = new PageResult<>();
                listItem.setTotal(itemTypes[4]);
                listItem.setPageSize(getLayout(listItem.getTotal()));
                items.add(listItem);
            }
        }

        // add discover item
        listItem = new PageResult<>();
        listItem.setTotal(itemTypes[5]);
        listItem.setPageSize(getLayout(listItem.getTotal()));
        items.add(listItem);
        // For a non-special channel the row types are 0, 1, 8, 5; for a special channel whose
        // package name lacks the checked string they are 0, 8, 4, 5.
        return items;
    }

    /**
     * 创建自定义View
     */
    public BaseCardView createView(Context context, PageResult<ListItem> model) {
        // SparseArray.get gives null for a type not yet cached, which falls through to
        // construction below.
        BaseCardView view = viewCache.get(model.getTotal());
        if (view != null) {
            return view;
        }

        if (itemTypes[0] == model.getTotal()) {
            view = new DiscoverTopCardItem(context);
        } else if (itemTypes[1] == model.getTotal()) {
            view = new DiscoveryPage(context);
        } else if (itemTypes[2] == model.getTotal()) {
            view = new DiscoveryNewsBanner(context);
        } else if (itemTypes[3] == model.getTotal()) {
            view = new DiscoveryPlainView(context);
        } else if (itemTypes[4] == model.getTotal()) {
            view = new DiscoverFortuneItem(context);
        } else if (itemTypes[5] == model.getTotal()) {
            view = new DiscoveryBaiShiTongMore(context);
        } else if (itemTypes[6] == model.getTotal()) {
            // Type 6 is not built directly: the application's version helper creates a provider,
            // cast to RateDialogProvider, whose createPrimaryDialog supplies the view.
            AlmanacApplication app = (AlmanacApplication) AppContextHolder.getInstance().getContext();
            view = ((RateDialogProvider) app.getVersionHelper().createPayVersion(context, "version_key_gm_card")).createPrimaryDialog(context);
        } else if (itemTypes[7] == model.getTotal()) {
            view = new DiscoveryFlaggedView(context);
        } else if (itemTypes[8] == model.getTotal()) {
            view = new DiscoveryBaiShiTongPager(context);
        }

        viewCache.put(model.getTotal(), view);

        return view;
    }

    /**
     * 获取当前的类型
     */
    public int getItemType(int viewType) {
        // Returns the same number as viewType because itemTypes holds 0 to 8 in order; values
        // outside that range throw ArrayIndexOutOfBoundsException.
        return itemTypes[viewType];
    }

    /**
     * 获取当前要展示的布局
     */
    public int getLayout(int type) {
        // SparseIntArray.get returns 0 for a type with no mapping.
        return typeToLayout.get(type);
    }

    private List<PageResult<ListItem>> createTopItems(Context context) {
        List<PageResult<ListItem>> items = new ArrayList<>();
        PageResult<ListItem> listItem = new PageResult<>();
        listItem.setTotal(itemTypes[0]);
        listItem.setPageSize(getLayout(listItem.getTotal()));
        items.add(listItem);

        // The type 1 row is added only outside special channels, so when present it sits right
        // after the type 0 row.
        if (!AppFeatures.isSpecialChannel(context)) {
            listItem = new PageResult<>();
            listItem.setTotal(itemTypes[1]);
            listItem.setPageSize(getLayout(listItem.getTotal()));
            items.add(listItem);
        }
        return items;
    }

}
