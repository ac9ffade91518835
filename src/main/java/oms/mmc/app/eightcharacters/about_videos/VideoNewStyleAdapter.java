/*
 * Binds a list of video analysis entries to RecyclerView rows, each with a cover image, a title
 * and a play or lock icon. For each row, the entry's type code (0–3) picks a title string and a
 * privilege category, and that category is checked against the OrderPrivileges object. An online
 * parameter holding JSON can then mark a category as free, which overrides the icon and the
 * foreground overlay. Clicks go to the listener given through setOnItemClickListener, together
 * with the position, entry and title captured when the row was bound.
 */
package oms.mmc.app.eightcharacters.about_videos;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sdk.OnlineParams;

import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.bean.network.VideoBean;
import ph.ItemClickListener;
import app.imageload.ImageLoader2;
import app.fortune.OrderPrivileges;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新视频列表
 */
public class VideoNewStyleAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    /**
     * Type codes compared with DecBean.getType(); the bind code uses ganqing in one check and the
     * literal numbers in the others.
     */
    public static final int caiyun=0;
    public static final int gongming=1;
    public static final int ganqing=2;
    public static final int xueguang=3;

    private Activity mActivity;
    private List <VideoBean.VideoAnalysesBean.DecBean> mList;
    private OrderPrivileges personOrderMap;
    private ItemClickListener itemClickListener;

    /**
     * The list reference is kept as given, so later changes to it appear only after the adapter is
     * notified.
     */
    public VideoNewStyleAdapter(Activity activity, List <VideoBean.VideoAnalysesBean.DecBean> list, OrderPrivileges orderMap){
        mActivity = activity;
        mList = list;
        personOrderMap = orderMap;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bazi_kaiyunshixun_videoview_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final VideoBean.VideoAnalysesBean.DecBean decBean = mList.get(position);
            String imgUrl = decBean.getImageUrl();
            String title = "";
            boolean isPayed = false;
            // Type 2 uses the "taohua" title and category even though its constant is named
            // ganqing. A type outside 0–3 leaves the title empty and isPayed false.
            if (decBean.getType() == 0) {
                title = mActivity.getResources().getString(R.string.video_caiyun);
                isPayed = personOrderMap.hasCategory("caiyun");
            } else if (decBean.getType() == 1) {
                title = mActivity.getResources().getString(R.string.video_gongming);
                isPayed = personOrderMap.hasCategory("gongming");
            } else if (decBean.getType() == 2) {
                title = mActivity.getResources().getString(R.string.video_taohua);
                isPayed = personOrderMap.hasCategory("taohua");
            } else if (decBean.getType() == 3) {
                title = mActivity.getResources().getString(R.string.video_xueguang);
                isPayed = personOrderMap.hasCategory("xueguang");
            }

            // 根据链接显示对应的图片
            ImageLoader2.getInstance().display(mActivity, imgUrl, viewHolder.typeImg, R.drawable.video_load_waiting);
            // An empty title only arises from an unknown type, and such a row then shows no title
            // view.
            if (TextUtils.isEmpty(title)) {
                viewHolder.titleTv.setVisibility(View.GONE);
            } else {
                viewHolder.titleTv.setVisibility(View.VISIBLE);
                viewHolder.titleTv.setText(title);
            }
            // Paid rows get the play icon and have the foreground overlay removed. Unpaid rows
            // only get the lock icon, and their foreground is whatever the view already holds.
            if (isPayed) {
                viewHolder.isPayImg.setImageResource(R.drawable.video_activity_webview_play_btn);
                viewHolder.foregroundLayout.setForeground(null);
            } else {
                viewHolder.isPayImg.setImageResource(R.drawable.video_activity_webview_lock_btn);
            }
            viewHolder.itemView.setTag(position);
            final String finalTitle = title;
            // The listener captures this bind's position and entry, and each rebind replaces it
            // with a new one.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, decBean, finalTitle);
                    }
                }
            });

            // 显示免费的相关
            String freeInfo = OnlineParams.getInstance().getParamLegacy(mActivity, "video_xianshi_free", "{ \"caiyun\": 1, \"guiren\": 1, \"taohua\": 1, \"pocai\": 1, \"weiji\": 1, \"renmai\": 1, \"xueguang\": 1, \"gongming\": 1 }");
            viewHolder.xianshiFreeLayout.setVisibility(View.GONE);
            try {
                JSONObject caiyunObj = new JSONObject(freeInfo);
                // optInt returns 0 for a missing key, so a category left out of the JSON counts as
                // free. With only {"caiyun":1}, the taohua, xueguang and gongming rows all show
                // the free badge.
                int caiyun = caiyunObj.optInt("caiyun");
                int taohua = caiyunObj.optInt("taohua");
                int xueguang = caiyunObj.optInt("xueguang");
                int gongming = caiyunObj.optInt("gongming");
                // A free row gets the play icon and the lock foreground drawable. These checks run
                // after the paid check, so a paid row in a free category also ends up with that
                // foreground.
                if (caiyun == 0 && decBean.getType() == 0) {
                    // The free badge is made visible here; it is hidden before these checks so a
                    // recycled row does not keep a badge from an earlier free row.
                    viewHolder.xianshiFreeLayout.setVisibility(View.VISIBLE);
                    viewHolder.isPayImg.setImageResource(R.drawable.video_activity_webview_play_btn);
                    viewHolder.foregroundLayout.setForeground(mActivity.getResources().getDrawable(R.drawable.bazi_shixun_item_foreground_lock));
                }
                if (taohua == 0 && decBean.getType() == ganqing) {
                    viewHolder.xianshiFreeLayout.setVisibility(View.VISIBLE);
                    viewHolder.isPayImg.setImageResource(R.drawable.video_activity_webview_play_btn);
                    viewHolder.foregroundLayout.setForeground(mActivity.getResources().getDrawable(R.drawable.bazi_shixun_item_foreground_lock));
                }
                if (xueguang == 0 && decBean.getType() == 3) {
                    viewHolder.xianshiFreeLayout.setVisibility(View.VISIBLE);
                    viewHolder.isPayImg.setImageResource(R.drawable.video_activity_webview_play_btn);
                    viewHolder.foregroundLayout.setForeground(mActivity.getResources().getDrawable(R.drawable.bazi_shixun_item_foreground_lock));
                }
                if (gongming == 0 && decBean.getType() == 1) {
                    viewHolder.xianshiFreeLayout.setVisibility(View.VISIBLE);
                    viewHolder.isPayImg.setImageResource(R.drawable.video_activity_webview_play_btn);
                    viewHolder.foregroundLayout.setForeground(mActivity.getResources().getDrawable(R.drawable.bazi_shixun_item_foreground_lock));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                viewHolder.isPayImg.setImageResource(R.drawable.video_activity_webview_lock_btn);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor.
        return mList.size();
    }

    /**
     * Finds the row's views once for each inflated row, so binding does not repeat the
     * findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout foregroundLayout;
        ImageView typeImg;
        TextView titleTv;
        ImageView isPayImg;
        LinearLayout xianshiFreeLayout;  // 免费标识

        public ViewHolder(View view) {
            super(view);
            foregroundLayout = (FrameLayout) view.findViewById(R.id.item_foreground_layout);
            typeImg = (ImageView) view.findViewById(R.id.item_type_img);
            isPayImg = (ImageView) view.findViewById(R.id.item_ispay_img);
            titleTv = (TextView) view.findViewById(R.id.item_title_tv);
            xianshiFreeLayout = (LinearLayout) view.findViewById(R.id.item_xianshi_free_layout);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OrderPrivileges getPersonOrderMap() {
        return personOrderMap;
    }

    /**
     * Replaces the privileges object without notifying the adapter, so rows only use it the next
     * time they are bound.
     */
    public void setPersonOrderMap(OrderPrivileges personAllPrivilegeMap) {
        this.personOrderMap = personAllPrivilegeMap;
    }
}
