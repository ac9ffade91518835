/*
 * Shows four direction values for a day, taken from the AlmanacData inside a HuangLiItem. The
 * label backgrounds are coloured by the kind of day, and a click opens the compass screen at that
 * date.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.algorithmic.AlmanacCalendar;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import app.urls.EventTracker2;
import app.model.HuangLiItem;
import card.BaseCardView;
import app.push.VipHelper;

public class LuopanCard extends BaseCardView {
    /**
     * Holds the bound day's data between onBindView and onClick.
     */
    private AlmanacData mAlmanacData;

    public LuopanCard(Context context) {
        super(context);
    }

    @Override
    public void onBindView(ViewHolder holder, Object object, int index) {
        super.onBindView(holder, object, index);
        // The bound object must be a HuangLiItem; its data field supplies both the texts and the
        // date used on click.
        mAlmanacData = ((HuangLiItem) object).data;
        holder.itemView.getResources();

        //节假日（非调休）、公众假期或特殊日显示红色，否则显示绿色
        boolean showRed = (mAlmanacData.isHoliday && !mAlmanacData.isTiaoXiu) || mAlmanacData.isPublicHoliday || AlmanacCalendar.isSpecialDay(mAlmanacData.caiTuId);

        Drawable drawable = null;
        if (showRed) {
            drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.alc_hl_gradient_circle_red);
        }else {
            drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.alc_hl_gradient_circle_green);

        }
        // One drawable instance is set on all four labels.
        holder.setBackground(R.id.alc_card_luopan_xi_label, drawable);
        holder.setBackground(R.id.alc_card_luopan_cai_label, drawable);
        holder.setBackground(R.id.alc_card_luopan_gui_label, drawable);
        holder.setBackground(R.id.alc_card_luopan_sheng_label, drawable);

        holder.setText(R.id.alc_card_luopan_xi, mAlmanacData.xishenfwStr);
        holder.setText(R.id.alc_card_luopan_cai, mAlmanacData.caishenfwStr);
        holder.setText(R.id.alc_card_luopan_gui, mAlmanacData.guishenfwStr);
        holder.setText(R.id.alc_card_luopan_sheng, mAlmanacData.shengmenfwStr);

        // The click target is the card root, matched by its id in onClick.
        holder.setOnClickListener(R.id.alc_luopan_card, this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.alc_luopan_card) {
            EventTracker2.onLuopanCardClick(v.getContext());
            // The compass screen opens at the bound day's solar date, through VipHelper.
            VipHelper.INSTANCE.openLuoPanAt(v.getContext(), mAlmanacData.solar);
        }
    }
}
