/*
 * Loads the current user's paid orders and shows them as a vertical list. startLoadData reads the
 * user-centre id (null when no user info is held) and requests the first page of up to 1000 orders
 * with the filter value "paid". The callback then installs a LinearLayoutManager and a new
 * OrderAdapter over the returned list. Nothing is shown until that callback delivers a non-null
 * result with a non-null list.
 */
package com.velviria.almanac.perpetualcalendar.view;

import login.UserSession;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.ResultCallback;
import com.velviria.almanac.base.bean.BaseBean;
import com.velviria.almanac.perpetualcalendar.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.StringUtils;

public class OrderRecyclerView extends RecyclerView {
    private Context mContext;
    private OrderAdapter mAdapter;
    private BaseBean mData;

    public OrderRecyclerView(Context context) {
        this(context, null);
    }

    public OrderRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);


    }


    /*****************************************
     * 调用startLoadData()加载已支付的订单数据
     ***************************************** */
    public void startLoadData(Context context) {
        // The context passed in is kept and also captured by the callback, which uses it to build
        // the layout manager and the adapter.
        mContext = context;

        String userId = null;
        if(UserSession.getInstance().getUserInfo() != null) {
            userId = UserSession.getInstance().getUserInfo().getUserCenterId();
        }
        String filter_field = "";
        String sort_field = null;
        // Page 1 of size 1000 is fetched in a single request; no further pages are requested.
        int page_index = 1;
        int page_size = 1000;
        String channel = StringUtils.getAppChannel(context);

        String applicationId = "order";
        String filter_values[] = new String[1];
        filter_values[0] = "paid";


        PayHttpApi.fetchOrders(context, applicationId, null, userId,
                filter_field, filter_values, null, page_index,
                page_size, new ResultCallback<ResultModel<PayOrderModel>>() {
                    @Override
                    public void onResult(@Nullable ResultModel<PayOrderModel> result) {

                        // A null result or a null list leaves the current adapter and layout
                        // manager as they were.
                        List<String> messageData = new ArrayList<String>();
                        if (result != null) {
                            if(result.getList() != null) {
                                List<PayOrderModel> list = result.getList();
                                // Each successful load replaces both the layout manager and the
                                // adapter, so calling startLoadData again rebuilds the list from
                                // scratch.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                setLayoutManager(layoutManager);
                                mAdapter = new OrderAdapter(context, list);
                                setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }

                        }

                    }
                });

    }
}
