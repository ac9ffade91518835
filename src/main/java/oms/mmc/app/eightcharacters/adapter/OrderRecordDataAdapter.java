/*
 * Shows a list of order records in a RecyclerView, followed by one footer row whose text follows a
 * load-more status unless isHideFoot is set. Each record row shows the question title and time,
 * colors the title by status, and hides the second-user block for single-user records. Tapping a
 * row opens ResultTabActivity with the record's order and question ids. A long press opens a
 * DeleteOrderDialog that reports its button taps to this adapter's onClick, which posts a delete
 * request and, on a 200 code, removes the record remembered from that long press. deleteOrder
 * casts mContext to OrderRecordActivity, so this adapter must be given that activity as its
 * context.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.request.PostRequest;

import fh.OrderRecordData;
import fh.OrderUserInfo;

import java.util.Collections;
import java.util.List;

import com.lzy.okgo.OkGo;
import jh.DeleteOrderDialog;
import callback.ResponseCallback;
import oms.mmc.app.eightcharacters.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.OrderRecordActivity;
import oms.mmc.app.eightcharacters.activity.ResultTabActivity;
import oms.mmc.app.eightcharacters.utils.AppEnvironment;
import device.id.DeviceIdentity;
import net.alvatec.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单记录item 适配器
 */
public class OrderRecordDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * View types returned by getItemViewType; onCreateViewHolder inflates a record row or the
     * footer from them.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * 正在加载
     */
    public static final int LOADING_MORE = 1;
    /**
     * 上拉加载更多
     */
    public static final int PULLUP_LOAD_MORE = 0;
    /**
     * 没有数据
     */
    public static final int NO_MORE_DATA = 2;
    /**
     * Used for inflating, starting activities, showing toasts and the dialog, and as the request
     * tag; deleteOrder also casts it to OrderRecordActivity.
     */
    private Context mContext;
    /**
     * The caller's list, held by reference, so clearDatas, addDatas, reverseData and a successful
     * delete all change the caller's list as well.
     */
    private List<OrderRecordData> mOrderRecordDatas;
    /**
     * Starts at 0, which equals PULLUP_LOAD_MORE; only changeMoreStatus changes it, and the footer
     * binding reads it.
     */
    private int load_more_status = 0;
    /**
     * When true the list has no footer row; setting it directly does not refresh the list, so a
     * notify must follow.
     */
    public boolean isHideFoot;
    private RecyclerView mRecyclerView;

    /**
     * Record picked by the latest long press; the delete button branch of onClick and the success
     * callback of deleteOrder both read it.
     */
    private OrderRecordData wantToDeleteOrderRecordData;
    private DeleteOrderDialog mDeleteOrderDialog;

    /**
     * Calls changeMoreStatus, which also issues an initial notifyDataSetChanged.
     */
    public OrderRecordDataAdapter(List<OrderRecordData> orderRecordDatas,Context context) {
        this.mOrderRecordDatas = orderRecordDatas;
        mContext = context;
        isHideFoot = false;
        changeMoreStatus(PULLUP_LOAD_MORE);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);

        if (viewType == TYPE_ITEM) {

            View view = inflater.inflate(R.layout.bazi_jiehuo_orderrecord_list_item, parent, false);
            holder = new OrderRecordViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.bazi_jiehuo_order_record_item_footview, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    /**
     * Looks up every record-row view once per inflated row, so binding only sets values.
     */
    private class OrderRecordViewHolder extends RecyclerView.ViewHolder {

        ImageView pairedPictures;
        TextView questionTitle;
        TextView questionTime;
        TextView nameOne;
        TextView genderOne;
        TextView dateOne;
        TextView nameTwo;
        TextView genderTwo;
        TextView dateTwo;
        RelativeLayout userTwoInfo;
        View listItem;

        public OrderRecordViewHolder(View itemView) {
            super(itemView);
            pairedPictures = (ImageView) itemView.findViewById(R.id.paired_pictures);
            questionTitle = (TextView) itemView.findViewById(R.id.question_title);
            questionTime = (TextView) itemView.findViewById(R.id.question_time);
            nameOne = (TextView) itemView.findViewById(R.id.neme_one);
            genderOne = (TextView) itemView.findViewById(R.id.gender_one);
            dateOne = (TextView) itemView.findViewById(R.id.date_one);
            nameTwo = (TextView) itemView.findViewById(R.id.neme_two);
            genderTwo = (TextView) itemView.findViewById(R.id.gender_two);
            dateTwo = (TextView) itemView.findViewById(R.id.date_two);
            userTwoInfo = (RelativeLayout) itemView.findViewById(R.id.user_two_info);
            listItem = itemView.findViewById(R.id.bazi_jieyi_record_list_item);

        }
    }

    /**
     * Holds the footer's icon and text, which the binding fills according to load_more_status.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        ImageView footIcon;
        TextView footText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footIcon = (ImageView) itemView.findViewById(R.id.ranking_item_footview_iv);
            footText = (TextView) itemView.findViewById(R.id.ranking_item_footview_tv);
        }


    }

    /**
     * The footer can only be the last position. With 3 records and the footer shown, the count is
     * 4 and position 3 is the footer; with isHideFoot true, the count is 3 and position 2 is a
     * normal row.
     */
    @Override
    public int getItemViewType(int position) {
        if ((position + 1) == getItemCount()) {
            return isHideFoot?TYPE_ITEM:TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer unless it is hidden.
        return isHideFoot?mOrderRecordDatas.size():mOrderRecordDatas.size() + 1;
    }

    /**
     * Does not notify; the screen updates only on a later notify such as changeMoreStatus.
     */
    public void clearDatas() {
        mOrderRecordDatas.clear();
    }

    /**
     * Appends in the given order without notifying.
     */
    public void addDatas(List<OrderRecordData> moreDatas) {
        for (OrderRecordData data : moreDatas) {
            mOrderRecordDatas.add(data);
        }
    }

    /**
     * Reverses the shared list in place, without notifying.
     */
    public void reverseData() {
        Collections.reverse(mOrderRecordDatas);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderRecordViewHolder) {
            // The second-user block and paired picture are made visible again first, because a
            // recycled holder may still have them hidden from a single-user record.
            final OrderRecordViewHolder orderRecordViewHolder = (OrderRecordViewHolder) holder;
            ((OrderRecordViewHolder) holder).userTwoInfo.setVisibility(View.VISIBLE);
            ((OrderRecordViewHolder) holder).pairedPictures.setVisibility(View.VISIBLE);

            // position is below the list size here, since the only extra slot is the footer, which
            // gets a FooterViewHolder.
            final OrderRecordData record = mOrderRecordDatas.get(position);
            orderRecordViewHolder.questionTitle.setText(record.getQuestionTitle());
            orderRecordViewHolder.questionTime.setText(record.getQuestionTime());
            OrderUserInfo[] orderUserInfo = record.getUserInfos();
            if (orderUserInfo.length != 0){
                OrderUserInfo userInfoOne = orderUserInfo[0];
                throw null;
            }

            // Statuses 1, 2 and 3 each pick a fixed ARGB title color; any other status leaves
            // whatever color the recycled holder last had.
            int status = record.getStatus();
            switch (status) {
                case 1:
                    orderRecordViewHolder.questionTitle.setTextColor(0xFFFE3A5D);
                    break;
                case 2:
                    orderRecordViewHolder.questionTitle.setTextColor(0xFFFFCF29);
                    break;
                case 3:
                    orderRecordViewHolder.questionTitle.setTextColor(0xFF298EFF);
                    break;
            }

            // Single-user records hide the second-user block and the paired picture.
            if (record.isTwoUsers()) {
                OrderUserInfo orderUserTwoInfo = orderUserInfo[1];
                throw null;
            } else {
                ((OrderRecordViewHolder) holder).userTwoInfo.setVisibility(View.GONE);
                ((OrderRecordViewHolder) holder).pairedPictures.setVisibility(View.GONE);
            }

            //正常 -- 最终跳转结果页
            ((OrderRecordViewHolder) holder).listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These static flags are set before the activity starts, so the result screen
                    // sees them when it is created.
                    ResultTabActivity.ShowTipDialog = false;
                    ResultTabActivity.HasSaveUserInformation = true;
                    Intent intent1 = new Intent(mContext, ResultTabActivity.class);
                    // The result screen receives the record's ids under the "_OrderId" and
                    // "_QuestionId" keys.
                    intent1.putExtra("_OrderId", record.getOrderId());
                    intent1.putExtra("_QuestionId", record.getQuestionId());
                    mContext.startActivity(intent1);


                }
            });

            //正常 -- 每个item长按弹出删除对话框
            ((OrderRecordViewHolder) holder).listItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                        //item长按弹出删除对话框
                        mDeleteOrderDialog = new DeleteOrderDialog(mContext, OrderRecordDataAdapter.this);
                        // The dialog gets this adapter as its click listener, so its buttons land
                        // in onClick below. show() returns at once, and the record is stored
                        // before any button can be tapped.
                        mDeleteOrderDialog.show();
                        //为删除dialog事件传的参
                        wantToDeleteOrderRecordData = record;
                    // Returning true marks the long press as handled, so the row's tap listener
                    // does not also fire.
                    return true;
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            // Each status clears the footer icon and sets the matching string; an unknown status
            // leaves the footer unchanged.
            switch (load_more_status) {
                case PULLUP_LOAD_MORE:
                    ((FooterViewHolder) holder).footIcon.setImageBitmap(null);
                    ((FooterViewHolder) holder).footText.setText(BaseApplication.getInstance().getString(R.string.bazi_jieyi_list_load_more));
                    break;
                case LOADING_MORE:
                    ((FooterViewHolder) holder).footIcon.setImageBitmap(null);
                    ((FooterViewHolder) holder).footText.setText(BaseApplication.getInstance().getString(R.string.bazi_jieyi_list_loading));
                    break;
                case NO_MORE_DATA:
                    ((FooterViewHolder) holder).footIcon.setImageBitmap(null);
                    ((FooterViewHolder) holder).footText.setText(BaseApplication.getInstance().getString(R.string.bazi_jieyi_list_no_data));
                    break;
            }
        }
    }

    /**
     * Rebinds the whole list, not just the footer, so any pending data changes appear at the same
     * time.
     */
    public void changeMoreStatus(int status) {
        load_more_status = status;
        notifyDataSetChanged();
    }

    //删除信息，交给网络请求处理
    public void deleteOrder(String orderId){
        ((OrderRecordActivity)mContext).startLoadingAnim();

        // Posts to the FuOrderApi host with the order id appended to the path, sending the device
        // id and the overseas flag. Tagging the request with the context groups it under that
        // screen in OkGo.
        PostRequest postRequest = OkGo.post(api.FuOrderApi.host + "/zxcs/v1/delete_order/" + orderId)
                .tag(mContext)
                .params("device_id", DeviceIdentity.getOrCreateId(mContext))
                .params("fanti", AppEnvironment.isOverseas());


        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> t) {
                // An empty body is treated like a network error, and nothing is removed.
                String result = t.getData();
                try {
                    if (TextUtils.isEmpty(result)){
                        Toast.makeText(mContext,BaseApplication.getInstance().getString(R.string.bazi_jieyi_toast_net_error),Toast.LENGTH_SHORT).show();

                    }else {
                        JSONObject data = new JSONObject(result);
                        // optInt yields 0 when "code" is missing, so only an explicit 200 removes
                        // the record.
                        int code = data.optInt("code");
                        //请求到数据的时候 --> 删除当前被点击之后当前item
                        if (code == 200) {
                            // Removes the record by equals from the shared list; if it is no
                            // longer there, nothing is removed, but the list is still refreshed.
                            mOrderRecordDatas.remove(wantToDeleteOrderRecordData);
                            notifyDataSetChanged();

                            Toast.makeText(mContext,BaseApplication.getInstance().getString(R.string.bazi_jieyi_list_delete_successfully),Toast.LENGTH_SHORT).show();
                        }

                    }

                } catch (JSONException e) {
                    // A malformed body is only logged, with no toast and no removal.
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // Transport failures show the same network-error toast as an empty body.
                Toast.makeText(mContext,BaseApplication.getInstance().getString(R.string.bazi_jieyi_toast_net_error),Toast.LENGTH_SHORT).show();

            }
            @Override
            public void onFinish() {
                // Runs after either outcome, so the loading animation started in deleteOrder stops
                // in every case.
                super.onFinish();
                ((OrderRecordActivity)mContext).stopLoadingAnim();
            }

        });
    }


    /**
     * Receives the DeleteOrderDialog's buttons. Both buttons close the dialog, and Delete then
     * sends the order id of the record from the last long press.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_Delete) {
            mDeleteOrderDialog.dismiss();
            deleteOrder(wantToDeleteOrderRecordData.getOrderId());
        }else if (v.getId() == R.id.btn_Cancel){
            mDeleteOrderDialog.dismiss();
        }
    }
}
