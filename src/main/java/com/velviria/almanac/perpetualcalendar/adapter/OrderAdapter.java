/*
 * Feeds a RecyclerView with payment order rows, showing at most nine. onCreateViewHolder inflates
 * the row layout without attaching it, and the holder looks up its three text views once.
 * onBindViewHolder then fills them from the PayOrderModel at the bound position: the subject as it
 * is, and the order id and update time each after a localized label. The caller's list is kept by
 * reference, so changes to it show only after the caller notifies the adapter.
 */
package com.velviria.almanac.perpetualcalendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.pay.model.PayOrderModel;
import com.velviria.almanac.perpetualcalendar.R;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private Context mContext;
    private List<PayOrderModel> mDatas;

    public OrderAdapter(Context context, List<PayOrderModel> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        // Caps the row count. With 12 orders only indexes 0 to 8 are ever bound; with 4 orders all
        // 4 show.
        if(mDatas.size() > 9) {
            return 9;
        }
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.serviceNameView.setText(mDatas.get(position).getSubject());
        try {
            // Label and value are joined with no separator added here, so any spacing must come
            // from the string resource.
            holder.orderIdView.setText(mContext.getString(R.string.alc_order_orderid) + mDatas.get(position).getOrderId());
            holder.buyTimeView.setText(mContext.getString(R.string.alc_order_date) + mDatas.get(position).getUpdatedAt());
        }catch (Exception e){}
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alc_order_listview_item, parent, false));
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView serviceNameView;
        private TextView orderIdView;
        private TextView buyTimeView;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            serviceNameView = itemView.findViewById(R.id.alc_order_item_service_name);
            orderIdView = itemView.findViewById(R.id.lingji_order_item_orderid);
            buyTimeView = itemView.findViewById(R.id.alc_order_item_buytime);
        }
    }

}
