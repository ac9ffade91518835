// Stand-in for the fast-list library's FastListView (oms.mmc.fastlist, not served): a top bar (hidden
// until a page gives it a title) over a vertical RecyclerView in a SmartRefreshLayout, with an RAdapter
// whose item types the config registers; a request, a pull or a load-more asks the config's listener
// for a page and the caller hands the items back through handleData or handleError.
package oms.mmc.fastlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import listconfig.FastListConfig;
import oms.mmc.fast.multitype.RAdapter;

public class FastListView extends FrameLayout {

    private final TextView vTopBarView;
    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final RAdapter adapter = new RAdapter();
    private final List<Object> items = new ArrayList<>();
    private FastListConfig config;
    private int page = 1;

    public FastListView(Context context) {
        this(context, null);
    }

    public FastListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        vTopBarView = new TextView(context);
        vTopBarView.setVisibility(View.GONE);
        column.addView(vTopBarView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refreshLayout = new SmartRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        column.addView(refreshLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initView(FastListConfig config) {
        this.config = config;
        if (config.getItemRegister() != null) {
            config.getItemRegister().invoke(adapter);
        }
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableRefresh(config.isEnableRefresh());
        refreshLayout.setEnableLoadMore(config.isEnableLoadMore());
        refreshLayout.setOnRefreshListener(layout -> onRequest());
        refreshLayout.setOnLoadMoreListener(layout -> request(page + 1));
    }

    public TextView getVTopBarView() {
        return vTopBarView;
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void onRequest() {
        request(1);
    }

    private void request(int page) {
        this.page = page;
        if (config != null && config.getOnRequestListener() != null) {
            config.getOnRequestListener().invoke(this, page);
        }
    }

    /** Shows the items of the page last asked for; totalPage is how many pages there are. */
    public void handleData(List<?> data, int totalPage) {
        if (page == 1) {
            items.clear();
        }
        items.addAll(data);
        adapter.swapData(new ArrayList<>(items));
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        if (page >= totalPage || data.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void handleError() {
        if (page == 1) {
            items.clear();
            adapter.swapData(new ArrayList<>());
        } else {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }
}
