/*
 * Fills a card of day-specific deity and star data from the AlmanacData passed as the bound
 * object, and routes clicks on four rows to detail screens for that day. Most fields are indexes
 * into string-array resources, so each must lie inside its array's range or the lookup throws.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.util.res.ResourceUtils;

import card.BaseCardView;
import almanac.navigation.AlmanacJumper;

/**
 * 吉神凶煞
 */
public class JishenMingsuCard extends BaseCardView {

    /**
     * Kept from the last bind so that onClick can read the day's solar timestamp.
     */
    AlmanacData almanacData;

    public JishenMingsuCard(Context context) {
        super(context);
    }


    @Override
    public void onBindView(ViewHolder holder, Object object, int index) {
        // The bound object must be an AlmanacData; any other type fails the cast.
        almanacData = (AlmanacData) object;

        holder.getView(R.id.alc_home_hl_mingsu_jishen_yi_ll).setOnClickListener(this);
        holder.getView(R.id.alc_home_hl_mingsu_jishen_ji_ll).setOnClickListener(this);
        holder.getView(R.id.alc_home_hl_mingsu_xingyao2_ll).setOnClickListener(this);
        holder.getView(R.id.alc_home_hl_mingsu_xingyao1_ll).setOnClickListener(this);

        TextView jishen = (TextView) holder.getView(R.id.alc_home_hl_mingsu_jishen_tv);
        TextView xiongsha = (TextView) holder.getView(R.id.alc_home_hl_mingsu_xiongsha_tv);
        TextView rilu = (TextView) holder.getView(R.id.alc_home_hl_mingsu_rilu_tv);
        TextView liuyao = (TextView) holder.getView(R.id.alc_home_hl_mingsu_liuyao_tv);
        TextView jingfu = (TextView) holder.getView(R.id.alc_home_hl_mingsu_jingfu_tv);
        TextView wuhou = (TextView) holder.getView(R.id.alc_home_hl_mingsu_wuhou_tv);

        // Hash characters in the stored lists are replaced with spaces before display.
        jishen.setText(AlmanacTextUtils.replaceHashWithSpace(almanacData.jishen));
        xiongsha.setText(AlmanacTextUtils.replaceHashWithSpace(almanacData.xiongshen));
        StringBuffer luhuBuffer = new StringBuffer();
        // luHu indexes the di zhi array, and that entry is formatted into the first line; for
        // example, luHu 0 picks the array's first entry.
        luhuBuffer.append(ResourceUtils.getFormattedString(R.string.alc_card_feixing_hulu, ResourceUtils.getStringArray4(R.array.oms_mmc_di_zhi)[almanacData.luHu]));
        // A luJin of -1 means there is no second line. Any other value indexes the tian gan array,
        // and the formatted text is appended after a newline.
        if (-1 != almanacData.luJin) {
            luhuBuffer.append("\n");
            String luJinText = ResourceUtils.getFormattedString(R.string.alc_card_feixing_jinlu, ResourceUtils.getStringArray4(R.array.oms_mmc_tian_gan)[almanacData.luJin]);
            luhuBuffer.append(luJinText);
        }
        rilu.setText(luhuBuffer);

        // Each of these three fields indexes its own resource array directly, with no range check.
        liuyao.setText(ResourceUtils.getStringArray4(R.array.alc_data_liuyao)[almanacData.liuyao]);
        jingfu.setText(ResourceUtils.getStringArray4(R.array.alc_data_jinfujing)[almanacData.jinfujing]);
        wuhou.setText(ResourceUtils.getStringArray4(R.array.alc_data_wuhou)[almanacData.wuhou]);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.alc_home_hl_mingsu_jishen_yi_ll
                || view.getId() == R.id.alc_home_hl_mingsu_jishen_ji_ll) {
            // The yi and ji rows open the same detail screen for this day. The last argument is 0
            // for the yi row and 1 for the ji row.
            AlmanacJumper.openTabCardDetail(getContext(), false, this.almanacData.solar.getTimeInMillis(), view.getId() == R.id.alc_home_hl_mingsu_jishen_yi_ll ? 0 : 1);
        } else if (view.getId() == R.id.alc_home_hl_mingsu_xingyao2_ll || view.getId() == R.id.alc_home_hl_mingsu_xingyao1_ll) {
            // Either xingyao row opens the xingyao screen at the same day's timestamp.
            AlmanacJumper.openXingyao(getContext(), almanacData.solar.getTimeInMillis());
        }
    }
}
