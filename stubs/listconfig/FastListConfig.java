// Stand-in for the fast-list library's FastListConfig (not served): the settings a FastListView is
// set up with; the item registration, the request listener and whether pull-to-refresh and
// load-more are on are what the list reads.
package listconfig;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import oms.mmc.fast.multitype.RAdapter;
import oms.mmc.fastlist.view.FastListView;

public class FastListConfig {

    final Context context;
    boolean enableRefresh;
    boolean enableLoadMore;
    boolean enableEmptyView;
    int layoutType;
    private Function1<RAdapter, Unit> itemRegister;
    private Function2<FastListView, Integer, Unit> onRequestListener;

    public FastListConfig(Context context) {
        this.context = context;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setEnableEmptyView(boolean enableEmptyView) {
        this.enableEmptyView = enableEmptyView;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setItemRegister(Function1<RAdapter, Unit> itemRegister) {
        this.itemRegister = itemRegister;
    }

    /** Called with the list and the page to load (1 for the first). */
    public void setOnRequestListener(Function2<FastListView, Integer, Unit> onRequestListener) {
        this.onRequestListener = onRequestListener;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public Function1<RAdapter, Unit> getItemRegister() {
        return itemRegister;
    }

    public Function2<FastListView, Integer, Unit> getOnRequestListener() {
        return onRequestListener;
    }
}
