/*
 * Lists the time periods of one day inside a card, one row per entry in the day's shichenxiongji
 * array. bindData takes the AlmanacData from the bound HuangLiItem and builds the rows once with
 * buildShichenItems, caching them in the item's extra field. It then hands them to a nested
 * ShichenAdapter, which it creates the first time it sees the card's RecyclerView.
 * buildShichenItems reads mAlmanacData, so it relies on bindData having set that field first.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter;
import com.velviria.almanac.base.adapter.RecyclerHolder;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.bus.divider.LinearDecoration;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.AlmanacTextUtils;

import java.util.ArrayList;
import java.util.Calendar;

import app.model.HuangLiItem;
import card.BaseCardView;

/**
 * 十二时辰
 */

public class ShichenCardBinder extends BaseCardView {
    /**
     * Created once per binder and passed to Lunar when the nayin element of each period is looked
     * up.
     */
    private com.velviria.almanac.base.algorithmic.AlmanacAlgorithm mAlgorithm;
    private AlmanacData mAlmanacData;

    public ShichenCardBinder(Context context) {
        super(context);
        mAlgorithm = new com.velviria.almanac.base.algorithmic.AlmanacAlgorithm(context);
    }

    /**
     * Builds one row per period index i. cyclicTimes and the chuxing, qiguan, yi and ji resource
     * arrays must each have at least as many entries as shichenxiongji.
     */
    private ArrayList<ShichenItem> buildShichenItems() {
        ArrayList<ShichenItem> items = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(mAlmanacData.solarYear, mAlmanacData.solarMonth, mAlmanacData.solarDay);
        Lunar lc = LunarCalendarUtils.getLunar(calendar);

        String[] cyclicTimes = com.velviria.almanac.base.algorithmic.AlmanacCalendar.getCyclicalTimes(mAlmanacData.solarYear, mAlmanacData
                .solarMonth, mAlmanacData.solarDay);

        ShichenItem bean;
        int[] jipeis = mAlmanacData.shichenxiongji;
        for (int i = 0; i < jipeis.length; i++) {
            bean = new ShichenItem();
            bean.title = getContext().getString(R.string.alc_shichen_label_shichen, cyclicTimes[i]);
            // Period i covers hours 2i-1 to 2i, except i = 0, which starts at 23: i = 0 gives
            // 23:00－00:59, i = 1 gives 01:00－02:59, i = 11 gives 21:00－22:59. Single-digit hours
            // get their leading zero from the ternaries below.
            int h1 = i == 0 ? 23 : i * 2 - 1;
            int h2 = i * 2;
            bean.time = String.format("%s:00－%s:59", h1 < 10 ? "0" + h1 : h1, h2 < 10 ? "0" + h2 : h2);
            // The raw flag is kept alongside the text so the adapter can choose the background
            // without parsing strings.
            bean.jiXiong = getContext().getString(jipeis[i] == 1 ? R.string.alc_ji : R.string.alc_xiong);
            bean.jiXiongType = jipeis[i];

            // The element text may contain # separators, which are turned into spaces before the
            // label is prefixed.
            String wx = Lunar.getNaYingWuXingFromCyclica(Lunar.getCyclicalTime(lc, i), mAlgorithm);
            if (wx.contains("#")) {
                wx = wx.replaceAll("#", " ");
            }
            bean.wuXing = String.format("%s%s", getContext().getString(R.string.alc_hl_home_shichen_wuxing), wx);

            bean.xingShen = String.format("%s%s", getContext().getString(R.string.alc_hl_home_shichen_xingshen),
                    AlmanacTextUtils.getZhiRiXingShen(getContext(), mAlmanacData.cyclicalDay, i));

            bean.direction = String.format("%s%s", getContext().getString(R.string.alc_hl_home_shichen_chuxing),
                    getContext().getResources().getStringArray(R.array.alc_shichen_chuxing)[i]);

            bean.organ = String.format("%s%s", getContext().getString(R.string.alc_hl_home_shichen_qiguan),
                    getContext().getResources().getStringArray(R.array.alc_ys_qiguan)[i]);

            bean.yi = getContext().getResources().getStringArray(R.array.alc_ys_yi)[i];
            bean.ji = getContext().getResources().getStringArray(R.array.alc_ys_ji)[i];
            items.add(bean);
        }
        return items;
    }

    @Override
    public void bindData(ViewHolder holder, Object data, int position) {
        super.bindData(holder, data, position);
        holder.itemView.getResources();

        HuangLiItem item = (HuangLiItem) data;
        mAlmanacData = item.data;
        ArrayList<ShichenItem> shichens;
        // The built rows are cached on the item, so rebinding the same HuangLiItem skips
        // recomputing them. The cast assumes extra holds only this list.
        if (item.extra == null) {
            shichens = buildShichenItems();
            item.extra = shichens;
        } else {
            shichens = (ArrayList<ShichenItem>) item.extra;
        }

        RecyclerView shichenRv = (RecyclerView) holder.getView(R.id.alc_shichen_rv);
        ShichenAdapter adapter = (ShichenAdapter) shichenRv.getAdapter();
        // Setup runs only when the RecyclerView has no adapter yet. Repeating it on every bind
        // would add another 10 dp decoration each time and stack the spacing.
        if (adapter == null) {
            shichenRv.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            LinearDecoration decoration = new LinearDecoration().setSizeDp(10);
            shichenRv.addItemDecoration(decoration);
            shichenRv.setNestedScrollingEnabled(false);
            adapter = new ShichenAdapter();
            shichenRv.setAdapter(adapter);

        }
        adapter.resetNotify(shichens);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    private class ShichenItem {
        public String title;
        /**
         * 时间段
         */
        public String time;
        /**
         * 吉/凶
         */
        public String jiXiong;
        /**
         * 1吉，其余凶
         */
        public int jiXiongType;
        public String wuXing;
        public String xingShen;
        public String direction;
        public String organ;
        public String yi;
        public String ji;
    }

    /**
     * Binds each ShichenItem's prepared strings into alc_hl_shichen_card_item; all formatting
     * happens in buildShichenItems.
     */
    private class ShichenAdapter extends BaseRecyclerAdapter<ShichenItem> {
        @Override
        public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.alc_hl_shichen_card_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerHolder holder, ShichenItem item) {
            holder.setText(R.id.tvName, item.title);
            holder.setText(R.id.tvJiXiong, item.jiXiong);
            // Flag 1 gets the red gradient circle behind the ji/xiong text, any other value the
            // green one.
            holder.setBackground(R.id.tvJiXiong, item.jiXiongType == 1 ? R.drawable.alc_hl_gradient_circle_red : R.drawable.alc_hl_gradient_circle_green);
            holder.setText(R.id.tvTime, item.time);
            holder.setText(R.id.tvWuXing, item.wuXing);
            holder.setText(R.id.tvXingShen, item.xingShen);
            holder.setText(R.id.tvDirection, item.direction);
            holder.setText(R.id.tvOrgan, item.organ);
            holder.setText(R.id.tvYi, item.yi);
            holder.setText(R.id.tvJi, item.ji);
        }
    }
}
