/*
 * Binds a list of LingFu records to RecyclerView rows, showing each one's name, label, box image,
 * purchase date, status text and expiry notice. The list is handed in through setDalroZaSource,
 * which sorts it newest-first by first purchase time and keeps it as the backing data.
 * getItemCount and onBindViewHolder then read that list by position. Each row's views are found
 * once in DalroZaViewHolder and reached through small static getters. Clicks on the status text,
 * the huafu button and the whole row are forwarded to the ItemClickListener, while the wish button
 * opens one dialog that the adapter creates lazily and reuses.
 */
package oms.mmc.fu.mylingfu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oms.mmc.fu.R;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.widget.BaseDialog;

/**
 * 封装RecyclerView的Adapter
 */
public class MyLingFySourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list set by setDalroZaSource; it is null until then, so that call must come before
     * the RecyclerView asks for the item count.
     */
    private List<LingFu> dalroZaSource;
    /**
     * Receives row clicks; it is checked for null only when a click happens, so it may be set or
     * replaced after rows are bound.
     */
    private ItemClickListener listener;
    /**
     * Built on the first wish click with that click's Context and reused for every later wish
     * click.
     */
    private BaseDialog mWishDialog;

    @Override
    public DalroZaViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated with attachToRoot false because RecyclerView attaches the row to its parent
        // itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fy_my_dalroza_item, parent, false);
        return new DalroZaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DalroZaViewHolder h = (DalroZaViewHolder) holder;
        final LingFu fu = dalroZaSource.get(position);

        //now update all views
        final Context context = h.itemView.getContext();
        // The bound item is stored as the row tag, which the margin checks below compare against.
        h.itemView.setTag(fu);
        // Row spacing: the first row gets a top margin of 75 and the last row a bottom margin of
        // 30, while other rows get top 30 and bottom 0. A one-item list gets both 75 and 30. Both
        // margins are written on every bind, so a recycled row does not keep the spacing of its
        // previous position.
        int top = 30, bottom = 0;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) h.itemView.getLayoutParams();
        // A row not yet attached may have no layout params, so a wrap-content set is made to let
        // the margins still be applied.
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        if (position == 0 && h.itemView.getTag() == fu) {
            top = 75;
        }
        if (position == dalroZaSource.size() - 1 && h.itemView.getTag() == fu) {
            bottom = 30;
        }
        lp.topMargin = top;
        lp.bottomMargin = bottom;

        h.itemView.setLayoutParams(lp);
        // Non-type-7 items, and type 7 items with id 8, 0, 1, 2 or 5, get a box top margin of 45;
        // other type 7 ids leave the box params as they are.
        if ((fu.getType() == 7 && (fu.getId() == 8 || fu.getId() == 0 || fu.getId() == 1 || fu.getId() == 2 || fu.getId() == 5)) || fu.getType() != 7) {
            RelativeLayout.LayoutParams boxlp = (RelativeLayout.LayoutParams) getBox(h).getLayoutParams();
            if (boxlp != null) {
                boxlp.topMargin = 45;
                getBox(h).setLayoutParams(boxlp);
            }
        }
        getName(h).setText(fu.fuName);
        // The label line appears only when there is a non-empty user label name, shown after a
        // prefix string; otherwise it is removed from the layout with GONE.
        if (fu.userLabel != null && fu.userLabel.name != null && !fu.userLabel.name.isEmpty()) {
            getLabelName(h).setVisibility(View.VISIBLE);
            getLabelName(h).setText(context.getString(R.string.fy_my_dalroza_gengming).concat(fu.userLabel.name));
        } else {
            getLabelName(h).setVisibility(View.GONE);
        }
        setupDalroZaImage(h, fu);

        // With no wish the view is made INVISIBLE rather than GONE, so it keeps its space in the
        // row layout.
        if (fu.userLabel != null && fu.userLabel.wish != null && !fu.userLabel.wish.isEmpty()) {
            getWish(h).setVisibility(View.VISIBLE);
            getWish(h).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWishDialog(context, fu);
                }
            });
        } else {
            getWish(h).setVisibility(View.INVISIBLE);
        }

        // Status text order matters: kaiguang without jiachi shows the "jia now" text, minetia
        // without kaiguang shows "kai now", and any jiachi shows "jia more". If none match, the
        // text from the recycled row stays, unless the item is expired below.
        if (fu.isKaiguang() && !fu.isJiachi()) {
            getStatus(h).setText(context.getString(R.string.fy_my_dalroza_jia_now));
        } else if (fu.isMinetia() && !fu.isKaiguang()) {
            getStatus(h).setText(context.getString(R.string.fy_my_dalroza_kai_now));
        } else if (fu.isJiachi()) {
            getStatus(h).setText(context.getString(R.string.fy_my_dalroza_jia_more));
        }

        // A new formatter is made on each bind, using the device locale; the chosen millisecond
        // time is shown as year-month-day.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        //首次购买时间，没有则用最后购买时间
        getDate(h).setText(format.format(new Date(fu.firstBuyTime != 0 ? fu.firstBuyTime : fu.lastTime)));
        // For expired items the status text becomes the huafu tip, overriding whatever the block
        // above set, and the huafu button is hidden.
        if (LingFu.isExpired(fu)) {
            getGuoqi(h).setVisibility(View.VISIBLE);
            getGuoqi(h).setText(context.getString(R.string.fy_my_dalroza_guoqi_tip));
            getStatus(h).setText(context.getString(R.string.fy_my_dalroza_huafu_tip));
            getHuafu(h).setVisibility(View.INVISIBLE);
        } else {
            getHuafu(h).setVisibility(View.VISIBLE);

            // The remaining time is read as a fractional day count, and its floor decides the
            // case. Values from 0 to 30 show a notice; negative values and values above 30 hide
            // it. Under one day the notice shows whole hours rounded up, e.g. 0.3 days gives
            // ceil(7.2) = 8 hours. Otherwise days are rounded to the nearest whole number, e.g.
            // 5.6 floors to 5 for the check but displays 6.
            float invalidBegin = LingFu.getInvalidDayFromToday(fu);
            int dayLeft = (int) (Math.floor(invalidBegin));
            if (dayLeft <= 30 && dayLeft >= 0) {
                if (dayLeft == 0) {
                    int hour = (int) Math.ceil(invalidBegin * 24);
                    getGuoqi(h).setVisibility(View.VISIBLE);
                    getGuoqi(h).setText(String.format(context.getString(R.string.fy_my_dalroza_guoqi_tip2), hour));
                } else {
                    getGuoqi(h).setVisibility(View.VISIBLE);
                    getGuoqi(h).setText(String.format(context.getString(R.string.fy_my_dalroza_guoqi_tip1), (int) (Math.rint(invalidBegin))));
                }
            } else {
                getGuoqi(h).setVisibility(View.INVISIBLE);
            }
        }
        //开光状态切换
        getStatus(h).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row listener reads the adapter's listener when the click happens and passes
                // on the item captured at bind time.
                if (listener != null) {
                    listener.onStatusButtonClick(fu);
                }
            }
        });
        //整个item点击
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFuItemClick(fu);
                }
            }
        });

        //花符
        getHuafu(h).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHuaFuButtonClick(fu);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return dalroZaSource.size();
    }

    /**
     * Sorts the given list in place, newest first: a larger firstBuyTime comes earlier, and equal
     * times or null entries compare as equal. The adapter then keeps that same list object as its
     * data.
     */
    public void setDalroZaSource(List<LingFu> list) {
        Collections.sort(list, new Comparator<LingFu>() {
            @Override
            public int compare(LingFu lhs, LingFu rhs) {
                if (lhs == null || rhs == null) {
                    return 0;
                }
                if (lhs.firstBuyTime == rhs.firstBuyTime) {
                    return 0;
                }
                // E.g. for times 100 and 200, compare(100, 200) returns 1, so the item with 200 is
                // placed first.
                return lhs.firstBuyTime < rhs.firstBuyTime ? 1 : -1;
            }
        });
        dalroZaSource = list;
    }

    public void setDalroZaStatusClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reached only from a row whose wish is non-empty. The message view is looked up in the reused
     * dialog each time, and its text is set to the wish prefix followed by the wish text.
     */
    private void showWishDialog(Context context, final LingFu fu) {
        if (mWishDialog == null) {
            mWishDialog = new BaseDialog(context, R.style.FyGongXiaoDialog);
            mWishDialog.setContentLayout(R.layout.fy_layout_fu_dialog_gongxiao);
            mWishDialog.setCanceledOnTouchOutside(true);

        }
        String message = context.getString(R.string.fy_my_dalroza_wish_tip).concat(fu.userLabel.wish);
        // A missing or empty wish falls back to a separate tip string.
        if (fu.userLabel.wish == null || fu.userLabel.wish.isEmpty()) {
            message = context.getString(R.string.fy_my_dalroza_wish_tip1);
        }
        TextView tv = (TextView) mWishDialog.getContentView().findViewById(R.id.fy_dialog_gongxiao_message);
        tv.setText(message);
        mWishDialog.show();
    }

    /**
     * Picks the box image by id for type 7 items. Every id branch uses the same drawable for
     * jiachi, kaiguang and minetia states; ids 13, other type 7 ids and other types keep the
     * default image.
     */
    private void setupDalroZaImage(DalroZaViewHolder holder, LingFu dalroZa) {
        // Default image, kept for every case that does not assign its own.
        int res = R.drawable.fy_dade_box_status_qing;
        if (dalroZa != null && dalroZa.getType() == 7) {
            if (dalroZa.getId() == 3) {
                if (dalroZa.isJiachi()) {//加持
                    res = R.drawable.fy_dade_box_status_qing_geren;
                } else if (dalroZa.isKaiguang()) {//开光
                    res = R.drawable.fy_dade_box_status_qing_geren;
                } else {//清符
                    res = R.drawable.fy_dade_box_status_qing_geren;
                }
            } else if (dalroZa.getId() == 4) {
                if (dalroZa.isJiachi()) {//加持
                    res = R.drawable.fy_dade_box_status_qing_hejia;
                } else if (dalroZa.isKaiguang()) {//开光
                    res = R.drawable.fy_dade_box_status_qing_hejia;
                } else {//清符
                    res = R.drawable.fy_dade_box_status_qing_hejia;
                }
            } else if (dalroZa.getId() == 6) {
                if (dalroZa.isJiachi()) {//加持
                    res = R.drawable.fy_dade_box_status_qing_cy;
                } else if (dalroZa.isKaiguang()) {//开光
                    res = R.drawable.fy_dade_box_status_qing_cy;
                } else {//清符
                    res = R.drawable.fy_dade_box_status_qing_cy;
                }
            } else if (dalroZa.getId() == 7) {
                if (dalroZa.isJiachi()) {//加持
                    res = R.drawable.fy_dade_box_status_qing_ll;
                } else if (dalroZa.isKaiguang()) {//开光
                    res = R.drawable.fy_dade_box_status_qing_ll;
                } else {//清符
                    res = R.drawable.fy_dade_box_status_qing_ll;
                }
            } else if (dalroZa.getId() == 13) {
                // 使用默认底盒图片
                if (!dalroZa.isJiachi()) {
                    dalroZa.isKaiguang();
                }
            } else if (dalroZa.getId() == 16) {
                if (dalroZa.isJiachi()) {//加持
                    res = R.drawable.fy_dade_box_status_qing_tiger;
                } else if (dalroZa.isKaiguang()) {//开光
                    res = R.drawable.fy_dade_box_status_qing_tiger;
                } else {//清符
                    res = R.drawable.fy_dade_box_status_qing_tiger;
                }
            } else {
                if (!dalroZa.isJiachi()) {
                    dalroZa.isKaiguang();
                }
            }
        } else if (dalroZa != null) {
            if (!dalroZa.isJiachi()) {
                dalroZa.isKaiguang();
            }
        }
        // Set on every bind so a recycled row does not keep the previous item's image.
        getBox(holder).setImageResource(res);
    }

    /**
     * Callbacks for row actions; each method receives the item bound to the clicked row.
     */
    public interface ItemClickListener {
        void onStatusButtonClick(LingFu fu);

        void onHuaFuButtonClick(LingFu fu);

        void onFuItemClick(LingFu fu);
    }

    /**
     * Looks up each child view once per inflated row, so binds do not search the view tree again.
     */
    private static class DalroZaViewHolder extends RecyclerView.ViewHolder {
        private ImageView boxView;
        private TextView nameView;
        private TextView labelNameView;
        private TextView dateView;
        private TextView statusView;
        private TextView guoqiView;
        private TextView huafuView;
        private View wishView;

        public DalroZaViewHolder(View itemView) {
            super(itemView);
            boxView = (ImageView) itemView.findViewById(R.id.fy_my_dalroza_box);
            nameView = (TextView) itemView.findViewById(R.id.fy_my_dalroza_name);

            labelNameView = (TextView) itemView.findViewById(R.id.fy_my_dalroza_labelName);
            dateView = (TextView) itemView.findViewById(R.id.fy_my_dalroza_date);
            statusView = (TextView) itemView.findViewById(R.id.fy_my_dalroza_status);
            guoqiView = (TextView) itemView.findViewById(R.id.fy_my_dalroza_guoqi);
            huafuView = (TextView) itemView.findViewById(R.id.fy_my_dalroza_huafu);
            wishView = itemView.findViewById(R.id.fy_my_dalroza_wish);
        }
    }

    private static ImageView getBox(DalroZaViewHolder holder) {
        return holder.boxView;
    }

    private static TextView getDate(DalroZaViewHolder holder) {
        return holder.dateView;
    }

    private static TextView getLabelName(DalroZaViewHolder holder) {
        return holder.labelNameView;
    }

    private static TextView getName(DalroZaViewHolder holder) {
        return holder.nameView;
    }

    private static TextView getStatus(DalroZaViewHolder holder) {
        return holder.statusView;
    }

    private static TextView getGuoqi(DalroZaViewHolder holder) {
        return holder.guoqiView;
    }

    private static TextView getHuafu(DalroZaViewHolder holder) {
        return holder.huafuView;
    }

    private static View getWish(DalroZaViewHolder holder) {
        return holder.wishView;
    }

}
