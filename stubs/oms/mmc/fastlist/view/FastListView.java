// Stand-in for the fast-list library's FastListView (oms.mmc.fastlist, not served): a vertical
// RecyclerView over an RAdapter whose item types the config registers; a request asks the config's
// listener for page 1 and the caller hands the items back through handleData or handleError.
package oms.mmc.fastlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listconfig.FastListConfig;
import oms.mmc.fast.multitype.RAdapter;

public class FastListView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final RAdapter adapter = new RAdapter();
    private FastListConfig config;

    public FastListView(Context context) {
        this(context, null);
    }

    public FastListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initView(FastListConfig config) {
        this.config = config;
        if (config.getItemRegister() != null) {
            config.getItemRegister().invoke(adapter);
        }
        recyclerView.setAdapter(adapter);
    }

    public void onRequest() {
        if (config != null && config.getOnRequestListener() != null) {
            config.getOnRequestListener().invoke(this, 1);
        }
    }

    /** Shows the items; totalPage is how many pages there are (no more are asked for here). */
    @SuppressWarnings("unchecked")
    public void handleData(List<?> data, int totalPage) {
        adapter.swapData((List<Object>) data);
    }

    public void handleError() {
        adapter.swapData(new ArrayList<>());
    }
}
