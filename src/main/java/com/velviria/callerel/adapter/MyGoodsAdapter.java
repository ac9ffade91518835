/*
 * Lists the user's owned items in a RecyclerView. Each owned record (ShengPin) is joined with its
 * catalogue entry, looked up in GoodsDatabase by goods id. setUserData drops records that have no
 * catalogue entry, sorts the rest and refreshes the list. setDaXianList then builds a per-row
 * label list aligned by index with that data, so it must be called after setUserData.
 * onBindViewHolder picks between an active layout (days remaining plus a view button) and an
 * expired layout (rebuy buttons), while onViewAttachedToWindow starts a falling-dot animation on
 * active rows and clicks go out through two listener interfaces set by the host.
 */
package com.velviria.callerel.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.callerel.R;
import com.velviria.callerel.activity.CbgMyGoodsActivity;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.view.ShapeFlowView;

import app.sdk.UmengAnalytics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oms.mmc.util.CancelConfirmDialog;

import data.GoodsDatabase;

import app.callerel.core.ActivityNavigator;
import app.callerel.core.AccountManager;
import app.callerel.core.AppPreferences;

import app.ui.Particle;
import app.ui.FallingDot;

import login.UserSession;

import app.imageload.ImageLoader2;

public class MyGoodsAdapter extends RecyclerView.Adapter<MyGoodsAdapter.MyGoodsViewHolder> {

    /**
     * Host activity, used for database, preference and string lookups, image loading and
     * analytics.
     */
    private Activity mContext;
    /**
     * Owned records in display order, null until setUserData runs, in which case getItemCount
     * reports 0; daxianList and adapter positions use the same index.
     */
    private List<ShengPin> mUserShengPinsData;
    private OnGongQingDaoJiaListener mOnGongQingDaoJiaListener;
    private OnLookAtShengPinListener mOnLookAtShengPinListener;
    private String accessToken;
    /**
     * One dot list shared by all rows: it is filled with seven FallingDot objects on the first
     * attach of an active row, then handed unchanged to every later row's ShapeFlowView.
     */
    private List<Particle> shapeEntities1 = new ArrayList<>();
    /**
     * One label per row, same index as mUserShengPinsData; an empty string means no matching item
     * was found.
     */
    private List<String> daxianList;

    public MyGoodsAdapter(Activity context) {
        this.mContext = context;
    }

    /**
     * Builds one label per current record by comparing its user_goods_id, turned into a string,
     * with each item's list id. When several items match, the last one wins, and with no match the
     * label is "". Example: a record with user_goods_id 12 takes the name of an item whose list id
     * is "12". It walks mUserShengPinsData directly, so setUserData must already have run with a
     * non-null list.
     */
    public void setDaXianList(List<CbgMyGoodsActivity.DaxianItem> daxianItem) {
        List<String> daxianList = new ArrayList<>();
        for (ShengPin item : mUserShengPinsData) {
            String daxianName = "";
            for (CbgMyGoodsActivity.DaxianItem dxItem : daxianItem) {
                if (String.valueOf(item.getUser_goods_id()).equals(dxItem.getListId())) {
                    daxianName = dxItem.getName();
                }
            }
            daxianList.add(daxianName);
        }
        this.daxianList = daxianList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mUserShengPinsData == null ? 0 : mUserShengPinsData.size();

    }

    public void setOnGongQingDaoJiaListener(OnGongQingDaoJiaListener onGongQingDaoJiaListener) {
        this.mOnGongQingDaoJiaListener = onGongQingDaoJiaListener;
    }

    /**
     * Binds a click on v to the GongQing listener with the catalogue info; with no listener set
     * the click does nothing.
     */
    private void setGoToGongQing(View v, final ShengPinBaseInfo info) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnGongQingDaoJiaListener != null) {
                    mOnGongQingDaoJiaListener.onGongQingDaoJia(info);
                }
            }
        });
    }

    public void setOnLookAtShengPinListener(OnLookAtShengPinListener onLookAtShengPinListener) {
        this.mOnLookAtShengPinListener = onLookAtShengPinListener;
    }

    /**
     * Routes a click on v to the look-at listener with both the catalogue info and the owned
     * record; info is whatever the database lookup returned at bind time.
     */
    private void setLookAtShengPin(View v, final ShengPinBaseInfo info, final ShengPin item) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnLookAtShengPinListener.onLookAtShengPin(info,item);
            }
        });
    }

    /**
     * Every row uses the same layout, as the adapter has a single view type.
     */
    @Override
    public MyGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cbg_mygoods_rv_item_layout, parent, false);
        return new MyGoodsViewHolder(view);
    }


    /**
     * Starts the falling-dot animation for rows that are not "expired". getAdapterPosition can be
     * NO_POSITION (-1) while a row is being removed, and such rows are skipped.
     */
    private void setupViewAnimation(MyGoodsViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (!mUserShengPinsData.get(position).getUser_goods_status().equals("expired")) {
            // The shared dots are built only once; each gets a random first value in [0, 15) and a
            // second value of 50 * 0.006 = 0.3, and each is tied to the view of the row that
            // triggered the build.
            if (shapeEntities1.size() < 1) {
                for (int i = 0; i < 7; i++) {
                    shapeEntities1.add(new FallingDot(
                            Math.random() * 15,50 * 0.006f,holder.shapeFlowView));
                }
            }
            holder.shapeFlowView.setShapeEntity(shapeEntities1);
            holder.shapeFlowView.start();
        }
    }

    /**
     * The animation starts on attach rather than on bind, so a row scrolled back into view gets
     * start called again; expired rows are filtered out inside setupViewAnimation.
     */
    @Override
        public void onViewAttachedToWindow(MyGoodsViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            setupViewAnimation(holder);
        }

    /**
     * Keeps the caller's list object and edits it in place: records with no catalogue entry are
     * removed, and the rest are sorted so the latest expire_time comes first. A null list leaves
     * the adapter empty. Labels from setDaXianList are kept; if the removal changes the size they
     * stop matching, and onBindViewHolder then skips them.
     */
    public void setUserData(List<ShengPin> userShengPins) {
        this.mUserShengPinsData = userShengPins;
        // 获取accessToken
        accessToken = AppPreferences.getAccessToken(mContext);
        if (mUserShengPinsData != null) {
            // Misses are collected first and removed after the loop, since removing inside the
            // for-each would throw ConcurrentModificationException.
            List<ShengPin> maodList = new ArrayList<>();
            for (ShengPin item : mUserShengPinsData) {
                if (GoodsDatabase.getInstance(mContext).getGoodsById(item.getGoods_id()) == null) {
                    maodList.add(item);
                }
            }

            mUserShengPinsData.removeAll(maodList);

            Collections.sort(mUserShengPinsData, new Comparator<ShengPin>() {
                @Override
                public int compare(ShengPin o1, ShengPin o2) {
                    // Subtracting o1 from o2 gives descending order: expire times 100 and 300 sort
                    // as 300, 100.
                    return o2.getExpire_time() - o1.getExpire_time();
                }
            });
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyGoodsViewHolder holder, int position) {
        // A recycled holder may still show the rebuy buttons from an expired row, so they are
        // hidden here; only showExpiredHolder turns them on again.
        holder.mReBuyBtn.setVisibility(View.GONE);
        holder.mNewBuyBtn.setVisibility(View.GONE);
        final ShengPin pin = mUserShengPinsData.get(position);
        int productId = pin.getGoods_id();
        final ShengPinBaseInfo goods = GoodsDatabase.getInstance(mContext).getGoodsById(productId);

        holder.itemView.setTag(pin);

        holder.shapeFlowView.setVisibility(View.VISIBLE);
        String bg = "";
        String goodsThumpUrl = "";
        if (goods != null) {
            bg = String.valueOf(goods.getGoods_shop_id());
            goodsThumpUrl = goods.getGoods_expire_pic();
        }

        String yuanzhuName = pin.getWish_name();

        // A null or empty wish name clears the text, so a recycled row does not keep the previous
        // row's name.
        if (yuanzhuName != null && !yuanzhuName.equals("")) {
            holder.mYuanzhuName.setText(String.format(mContext.getString(R.string.cbg_mygoods_yuanzhu_name),
                    String.valueOf(pin.getWish_name())));
        } else {
            holder.mYuanzhuName.setText("");
        }

        // A status of "expired" goes straight to the expired layout with the goods' distinct
        // picture; any other status lets the expiry time decide.
        if (pin.getUser_goods_status().equals("expired")) {
            String imgUrl1 = "";
            if (goods != null) {
                imgUrl1 = goods.getGoods_distinct_pic();
            }
            ImageLoader2.getInstance().load(mContext, imgUrl1, holder.mGoodsImg, R.drawable.cbg_sp_list_default);
            showExpiredHolder(holder);
        } else {
            long expirDate = pin.getExpire_time();
            long timeSurplus = 0;

            Calendar c = Calendar.getInstance();
            // expire_time is in seconds, so the current time is cut from milliseconds to seconds
            // before subtracting.
            timeSurplus = expirDate - System.currentTimeMillis() / 1000;
            if (timeSurplus > 0) {
                // Whole days left, rounded down: 200000 s gives 2, and anything under 86400 s
                // shows 0 while the row still counts as active.
                long TIME_SUPPLUS = timeSurplus / DAY_STYLE;
                holder.mOutTimeTv.setVisibility(View.VISIBLE);
                holder.mOutTimeTv.setText(String.format(mContext.getString(R.string.cbg_expire_time_surplus), String.valueOf(TIME_SUPPLUS)));
                holder.mOutTimeTv.setTextColor(Color.parseColor("#e6c994"));
                holder.shapeFlowView.setVisibility(View.VISIBLE);

                holder.mLookAtBtn.setVisibility(View.VISIBLE);
                String imgUrl = "";
                if (goods != null) {
                    imgUrl = goods.getGoods_thump_pic();
                }
                // A fully transparent filter clears the dim that showExpiredHolder may have left
                // on a recycled image view.
                holder.mGoodsImg.setColorFilter(Color.parseColor("#00000000"));
                ImageLoader2.getInstance().load(mContext, imgUrl, holder.mGoodsImg, R.drawable.cbg_sp_list_default);
            } else {
                // The status is not "expired" but the time has run out, so the row gets the same
                // expired styling.
                showExpiredHolder(holder);
            }
        }

        String goodsName = "";
        if (goods != null) {
            goodsName = goods.getGoods_name();
        }
        holder.mGoodName.setText(goodsName);

        setLookAtShengPin(holder.mLookAtBtn, goods,pin);
        setLookAtShengPin(holder.itemView, goods, pin);
        // Labels are applied only when the label list lines up one-to-one with the records;
        // otherwise the text view keeps whatever it showed before.
        if (daxianList != null && daxianList.size() == mUserShengPinsData.size()) {
            if (TextUtils.isEmpty(daxianList.get(position))) {
                holder.mDaxiannameTv.setText("");
            } else {
                holder.mDaxiannameTv.setText("供奉神像：" + daxianList.get(position));
            }
        }

        // The gongfeng button needs both the global flag and a logged-in session.
        if (AccountManager.gongfengEnabled && UserSession.getInstance().isLoggedIn()) {
            // mNewBuyBtn is visible only after showExpiredHolder, which also hid this button, so
            // expired rows do not get it back here.
            if (holder.mNewBuyBtn.getVisibility() != View.VISIBLE) {
                holder.mGongfengBtn.setVisibility(View.VISIBLE);
            }
            holder.mGongfengBtn.setOnClickListener(new CancelConfirmDialog() {
                @Override
                protected void onSingleClick(View v) {
                    // Clicks are ignored when the catalogue entry was missing at bind time.
                    if (pin == null || goods == null) {
                        return ;
                    }
                    UmengAnalytics.onEvent(mContext, "V1014_callerel_gongfeng_click");
                    AccountManager.getInstance(mContext).getCallback();
                    throw new NullPointerException();
                }
            });

        } else {
            holder.mGongfengBtn.setVisibility(View.GONE);
        }

        // Both purchase buttons open the same pay screen for this goods and record, differing only
        // in the source string, and do nothing when the catalogue entry is missing.
        holder.mReBuyBtn.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                if (goods == null) return;
                ActivityNavigator.startProductPay((Activity) v.getContext(), goods, pin,"pay_re_buy");
            }
        });
        holder.mNewBuyBtn.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                if (goods == null) return;
                ActivityNavigator.startProductPay((Activity) v.getContext(), goods, pin,"pay_new_buy");
            }
        });
    }

    /**
     * Applies the expired styling. It hides the animation view and the look-at and gongfeng
     * buttons, shows the expired text in red and both purchase buttons, and dims the image with
     * black at alpha 0x66 (102 of 255, about 40%).
     */
    private void showExpiredHolder(MyGoodsViewHolder holder) {
        holder.mOutTimeTv.setVisibility(View.VISIBLE);
        holder.shapeFlowView.setVisibility(View.GONE);
        holder.mLookAtBtn.setVisibility(View.GONE);
        holder.mGongfengBtn.setVisibility(View.GONE);
        holder.mOutTimeTv.setText("已过期");
        holder.mReBuyBtn.setVisibility(View.VISIBLE);
        holder.mNewBuyBtn.setVisibility(View.VISIBLE);
        holder.mOutTimeTv.setTextColor(Color.parseColor("#FF4F3B"));
        holder.mGoodsImg.setColorFilter(Color.parseColor("#66000000"));
    }


    /**
     * Holds the row's views, looked up once per inflated row.
     */
    public class MyGoodsViewHolder extends RecyclerView.ViewHolder {
        ImageView mGoodsImg;
        TextView mGoodName;
        TextView mYuanzhuName;
        TextView mDaxiannameTv;
        Button mLookAtBtn;
        Button mDaoJiaBtn;
        Button mGongfengBtn;
        Button mReBuyBtn;
        Button mNewBuyBtn;
        TextView mOutTimeTv;
        ShapeFlowView shapeFlowView;

        public MyGoodsViewHolder(View itemView) {
            super(itemView);
            mGoodsImg = (ImageView) itemView.findViewById(R.ViewIds.cbg_item_goods_img);

            mGoodName = (TextView) itemView.findViewById(R.ViewIds.cbg_item_good_name);
            shapeFlowView = (ShapeFlowView) itemView.findViewById(R.ViewIds.cbg_item_lightview);
            mYuanzhuName = (TextView) itemView.findViewById(R.ViewIds.cbg_goods_yuanzhu_name);
            mLookAtBtn = (Button) itemView.findViewById(R.ViewIds.cbg_mygoods_lookat_btn);
            mDaoJiaBtn = (Button) itemView.findViewById(R.ViewIds.cbg_mygoods_daojia_btn);
            mGongfengBtn = (Button) itemView.findViewById(R.ViewIds.cbg_mygoods_gongfeng_btn);
            mReBuyBtn = (Button) itemView.findViewById(R.ViewIds.cbg_mygoods_rebuy_btn);
            mNewBuyBtn = (Button) itemView.findViewById(R.ViewIds.cbg_mygoods_newbuy_btn);
            mOutTimeTv = (TextView) itemView.findViewById(R.ViewIds.cbg_mygoods_outtime_tv);
            mDaxiannameTv = (TextView) itemView.findViewById(R.ViewIds.cbg_goods_yuanzhu_daxian);
        }
    }


    /**
     * Receives the catalogue info when a view bound through setGoToGongQing is clicked.
     */
    public interface OnGongQingDaoJiaListener {
        void onGongQingDaoJia(ShengPinBaseInfo info);
    }

    /**
     * Receives both the catalogue info and the owned record when a row or its look-at button is
     * clicked.
     */
    public interface OnLookAtShengPinListener {
        void onLookAtShengPin(ShengPinBaseInfo info, ShengPin item);
    }


    /**
     * Seconds in a day, 24 * 3600 = 86400, used to turn remaining seconds into whole days.
     */
    private final long DAY_STYLE = (long) 24 * 3600;


}
