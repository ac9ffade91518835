/*
 * Shows four online items, each an image with a title, and sends a tap on an image to the web page
 * linked to it. Items come from the config value under hl_online_calravio when it parses to
 * exactly four entries. Otherwise they come from buildItems, which combines resource titles with
 * the fixed image and link arrays. bindData stores each link as the tag of its ImageView, and
 * onClick opens whatever tag the tapped ImageView holds.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import card.BaseCardView;
import app.navigation.AppNavigator;
import oms.mmc.util.ChineseConverter;
import oms.mmc.util.PreferenceUtils;
import app.imageload.ImageLoader2;
import app.util4.AppConfig;
import app.almanac.tool.MingliTool;

/**
 * 在线测算 -- 连接
 */

public class OnlineCalravioLinkBinder extends BaseCardView {

    private String[] imageUrls = {
        "https://images.example/upload/17/06/c9/00c9a4fbcb_96x96.jpg",
        "https://images.example/upload/17/06/99/993e148812_96x96.jpg",
        "https://images.example/upload/17/06/73/a6b1706202_96x96.jpg",
        "https://media.example/image/backend/9a8f872002ecfb-96x96.png"
    };
    private String[] linkUrls = {
            "https://forecast.example/forecastbazijingpibundle/index.html",
            "https://forecast.example/baziyunshi",
            "https://forecast.example/forecastganqingyunshibundle/index.html",
            "https://forecast.example/forecastlunhuishubundle/index.html"
    };

    public OnlineCalravioLinkBinder(Context context) {
        super(context);
    }

    /**
     * Builds fallback items by index: title i from the resource array, image i and link i from the
     * arrays above, so the resource array may not be longer than four entries.
     */
    private List<MingliTool> buildItems() {
        List<MingliTool> tools = new ArrayList<>();
        String[] names = getContext().getResources().getStringArray(R.array.alc_almanac_calravio_online_title);
        MingliTool tool;
        for (int i = 0; i < names.length; i++) {
            tool = new MingliTool();
            tool.title = names[i];
            tool.imageUrl = imageUrls[i];
            tool.url = linkUrls[i];
            tools.add(tool);
        }
        return tools;
    }

    @Override
    public void bindData(ViewHolder holder, Object data, int position) {
        super.bindData(holder, data, position);

        List<MingliTool> tools = MingliTool.parseTools(PreferenceUtils.getConfigValue2(getContext(), "hl_online_calravio"));
        // A null result or any count other than four switches to the built-in list as a whole
        // rather than mixing the two.
        if (tools == null || tools.size() != 4) {
            tools = buildItems();
        }
        ImageView imageView;
        TextView textView;
        String title;
        for (int i = 0; i < 4; i++) {

            imageView = (ImageView) holder.getView(ResourceUtils.getIdId(getContext(), "almanac_online_content_iv" + i));
            textView = (TextView) holder.getView(ResourceUtils.getIdId(getContext(), "almanac_online_content_tv" + i));
            title = tools.get(i).title;
            // When AppConfig reports language type 0, the title goes through
            // ChineseConverter.convert before it is shown.
            if (AppConfig.getLanguageType(getContext()) == 0) {
                title = ChineseConverter.convert(title);
            }
            textView.setText(title);
            imageView.setTag(tools.get(i).url);
            imageView.setOnClickListener(this);

            ImageLoader2.getInstance().display(tools.get(i).imageUrl, imageView);

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only ImageViews respond, and their tag is the link set during binding.
        if (v instanceof ImageView) {
            String url = (String) v.getTag();
            AppNavigator.openWebPage(getContext(), url);
        }
    }
}
