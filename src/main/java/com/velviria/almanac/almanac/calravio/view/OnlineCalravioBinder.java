/*
 * Fills a four-cell card, each cell an image and a title, and opens a web page when an image is
 * tapped. bindData first tries the list parsed from the config value keyed hl_online_calravio.
 * Unless that yields exactly four entries, it falls back to buildItems, which pairs resource
 * titles with the built-in image and link arrays. Each cell's image carries its link as its view
 * tag, and onClick reads that tag back, so binding must run before a tap can open anything.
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
 * 在线测算
 */

public class OnlineCalravioBinder extends BaseCardView {
    /**
     * Image addresses for the fallback items, matched to titles and links by index.
     */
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

    public OnlineCalravioBinder(Context context) {
        super(context);
    }

    /**
     * Pairs the i-th title from the resource array with the i-th image and link. The resource
     * array must have no more entries than these two arrays, which hold four each, and bindData
     * reads four items from the result.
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
        if (tools == null || tools.size() != 4) {
            tools = buildItems();
        }
        ImageView imageView;
        TextView textView;
        String title;
        for (int i = 0; i < 4; i++) {

            // View ids are looked up by name, so i = 2 resolves almanac_online_content_iv2 and
            // almanac_online_content_tv2 in the layout.
            imageView = (ImageView) holder.getView(ResourceUtils.getIdId(getContext(),
                    "almanac_online_content_iv" + i));
            textView = (TextView) holder.getView(ResourceUtils.getIdId(getContext(), "almanac_online_content_tv" + i));
            title = tools.get(i).title;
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
        if (v instanceof ImageView) {
            String url = (String) v.getTag();
            AppNavigator.openWebPage(getContext(), url);
        }
    }
}
