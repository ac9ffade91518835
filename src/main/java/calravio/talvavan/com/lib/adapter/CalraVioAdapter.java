/*
 * Binds a list of CalraVioEntity sections into a RecyclerView, picking each row's layout from the
 * entity's getType() value. convert fills the row in two steps. First it shows or hides the shared
 * iv_title image from the entity's own img_url. Then a switch on the view type fills the rest from
 * the entity's getMaterial() list: a banner, a nested grid or list with its own adapter, a flipper
 * of news views, fixed AdLayout slots, or eight icons. The Activity and MaterialAction passed in
 * are shared by every row and handed to each nested adapter. Material clicks handled in this file
 * go to show2 with that Activity.
 */
package calravio.talvavan.com.lib.adapter;

import calravio.ui.MaterialAction;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageLoader2;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.talvavan.com.lib.weight.AdLayout;
import calravio.talvavan.com.lib.weight.BannerImageLoader;
import calravio.talvavan.com.lib.weight.DividerGridItemDecoration;
import calravio.talvavan.com.lib.weight.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import multitype.ItemTypeDelegate;

/**
 * 内容适配器，按数据类型使用不同的布局
 *
 */
public class CalraVioAdapter extends BaseQuickAdapter<CalraVioEntity, BaseViewHolder> {


    /**
     * Serves as the context for image loading, view inflation, layout managers and dp conversion.
     * It is also the first argument to show2 for every click handled here.
     */
    private Activity activity;
    private MaterialAction clickItemInterface;

    public CalraVioAdapter(Activity context, List<CalraVioEntity> data, MaterialAction clickItemInterface) {
        super(data);
        this.activity = context;
        this.clickItemInterface = clickItemInterface;
        // The view type of a row is the entity's getType() value, so the registrations below key
        // on that same number.
        setMultiTypeDelegate(new ItemTypeDelegate<CalraVioEntity>() {
            @Override
            protected int getItemType(CalraVioEntity item) {
                return item.getType();
            }
        });
        // Only these thirteen type values get a layout. Types 4, 5, 8 and 10 share one layout, and
        // 2 and 11 share another, so those rows differ only by what convert does for their view
        // type.
        getMultiTypeDelegate().registerItemType(1, R.layout.lingji_ce_suan_item_1)
                .registerItemType(2, R.layout.lingji_ce_suan_item_2_11)
                .registerItemType(3, R.layout.lingji_ce_suan_item_3)
                .registerItemType(4, R.layout.lingji_ce_suan_item_4_5_8_10)
                .registerItemType(5, R.layout.lingji_ce_suan_item_4_5_8_10)
                .registerItemType(6, R.layout.lingji_ce_suan_item_6)
                .registerItemType(7, R.layout.lingji_ce_suan_item_7)
                .registerItemType(8, R.layout.lingji_ce_suan_item_4_5_8_10)
                .registerItemType(10, R.layout.lingji_ce_suan_item_4_5_8_10)
                .registerItemType(11, R.layout.lingji_ce_suan_item_2_11)
                .registerItemType(15, R.layout.lingji_ce_suan_item_15)
                .registerItemType(16, R.layout.lingji_ce_suan_item_custom_view)
                .registerItemType(17, R.layout.lingji_ce_suan_item_17)
        ;
    }

    /**
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before the int
     * cast truncates, which rounds to nearest. For example, 8dp at density 2.75 gives 22.0 + 0.5 =
     * 22.5, so 22; 1dp gives 2.75 + 0.5 = 3.25, so 3.
     */
    private int dp2px(Context context, float dpval) {
        return (int) (dpval * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Called by the base adapter each time a row is bound. A recycled holder still carries views
     * set up for an earlier row. That is why case 3 empties its flipper first, and why cases 4, 5
     * and 11 add a divider only when none is attached.
     */
    @Override
    protected void convert(BaseViewHolder helper, CalraVioEntity item) {
        ImageView iv_title = helper.getView(R.id.iv_title);
        // TextUtils.isEmpty treats both null and "" as empty, so either hides the title image
        // instead of loading it.
        if (TextUtils.isEmpty(item.getImg_url())) {
            iv_title.setVisibility(View.GONE);
        } else {
            iv_title.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().loadImage(activity, item.getImg_url(), iv_title, 0);
        }

        // The view type equals item.getType(). Type 16 has a registered layout but no case, so for
        // it only iv_title is bound.
        switch (helper.getItemViewType()) {
            case 1: {
                // Collects one image URL per material, in list order, as the banner's page data.
                List<String> images = new ArrayList<>();
                for (int i = 0; i < item.getMaterial().size(); i++) {
                    images.add(item.getMaterial().get(i).getImg_url());
                }
                Banner banner = helper.getView(R.id.banner);
                // An empty material list hides the banner instead of starting it with no pages.
                if (images.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setAdapter(new BannerImageLoader());
                    banner.setDatas(images);
                    // Pages advance every 3000 ms once start() is called.
                    banner.setLoopTime(3000);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                        }
                    });
                    banner.start();
                } else {
                    banner.setVisibility(View.GONE);
                }
            }
            break;
            case 2:
                RecyclerView recycleView2 = helper.getView(R.id.recycleView);
                // Four-column icon grid. A new GridIconAdapter over the entity's material list is
                // set on every bind.
                recycleView2.setLayoutManager(new GridLayoutManager(activity, 4));
                recycleView2.setAdapter(new GridIconAdapter(activity, R.layout.lingji_ce_suan_icon_item, item.getMaterial(), clickItemInterface));
                break;
            case 3: {
                ViewFlipper flipper = helper.getView(R.id.flipper);
                // Removing the old children first stops the views of a previously shown row from
                // piling up in the flipper when the holder is reused.
                flipper.removeAllViews();
                // Inflates one news view per material, in list order. Each view gets that
                // material's title and image, and a click passes that material to show2.
                for (int i = 0; i < item.getMaterial().size(); i++) {
                    View view = View.inflate(activity, R.layout.lingji_ce_suan_news_layout, null);
                    // Declared final per iteration so each click listener captures its own
                    // material, not the loop index.
                    final CalraVioEntity.MaterialBean material = item.getMaterial().get(i);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickItemInterface.show2(activity, material);
                        }
                    });
                    TextView textView = view.findViewById(R.id.tv_content);
                    ImageView iv_news = view.findViewById(R.id.iv_news);
                    textView.setText(item.getMaterial().get(i).getTitle());
                    ImageLoader2.getInstance().loadImage(activity, item.getMaterial().get(i).getImg_url(), iv_news, R.drawable.lingji_loading_icon);
                    flipper.addView(view);
                }
            }
            break;
            case 4: {
                RecyclerView recycleView4 = helper.getView(R.id.recycleView4);
                recycleView4.setLayoutManager(new GridLayoutManager(this.activity, 2));
                // Two-column ad grid with a 1dp divider in the lineView color. The divider is
                // added only when the RecyclerView has none, so rebinding a recycled row does not
                // stack dividers.
                if (recycleView4.getItemDecorationCount() == 0) recycleView4.addItemDecoration(new DividerGridItemDecoration(activity,  dp2px(activity,1.0f),R.color.lineView));
                recycleView4.setAdapter(new GridAdAdapter(this.activity, R.layout.lingji_ce_suan_icon_ad_item, item.getMaterial(), clickItemInterface));
            }
            break;
            case 5: {
                RecyclerView recycleView4 = helper.getView(R.id.recycleView4);
                // Same as type 4 except the grid has three columns.
                recycleView4.setLayoutManager(new GridLayoutManager(this.activity, 3));
                if (recycleView4.getItemDecorationCount() == 0) recycleView4.addItemDecoration(new DividerGridItemDecoration(activity, dp2px(activity,1.0f),R.color.lineView));
                recycleView4.setAdapter(new GridAdAdapter(this.activity, R.layout.lingji_ce_suan_icon_ad_item, item.getMaterial(), clickItemInterface));
            }
            break;
            case 6: {
                AdLayout adLayout6_1 = helper.getView(R.id.adLayout6_1);
                AdLayout adLayout6_2 = helper.getView(R.id.adLayout6_2);
                AdLayout adLayout6_3 = helper.getView(R.id.adLayout6_3);

                // Each material goes to the slot whose number matches its getSort() value, 1 to 3,
                // whatever its position in the list. Materials with any other sort are skipped,
                // and a slot with no matching material is left untouched.
                for (int i = 0; i < item.getMaterial().size(); i++) {
                    final CalraVioEntity.MaterialBean material = item.getMaterial().get(i);
                    if (item.getMaterial().get(i).getSort() == 1) {
                        setAdLayout(adLayout6_1, material);
                    } else if (item.getMaterial().get(i).getSort() == 2) {
                        setAdLayout(adLayout6_2, material);
                    } else if (item.getMaterial().get(i).getSort() == 3) {
                        setAdLayout(adLayout6_3, material);
                    }
                }
            }
            break;
            case 7: {
                AdLayout adLayout7_1 = helper.getView(R.id.adLayout7_1);
                AdLayout adLayout7_2 = helper.getView(R.id.adLayout7_2);
                AdLayout adLayout7_3 = helper.getView(R.id.adLayout7_3);
                AdLayout adLayout7_4 = helper.getView(R.id.adLayout7_4);
                AdLayout adLayout7_5 = helper.getView(R.id.adLayout7_5);

                // Same slotting as type 6 with five slots. For example, a material with sort 4
                // goes to adLayout7_4 even if it is first in the list.
                for (int i = 0; i < item.getMaterial().size(); i++) {
                    final CalraVioEntity.MaterialBean material = item.getMaterial().get(i);
                    if (item.getMaterial().get(i).getSort() == 1) {
                        setAdLayout(adLayout7_1, material);
                    } else if (item.getMaterial().get(i).getSort() == 2) {
                        setAdLayout(adLayout7_2, material);
                    } else if (item.getMaterial().get(i).getSort() == 3) {
                        setAdLayout(adLayout7_3, material);
                    } else if (item.getMaterial().get(i).getSort() == 4) {
                        setAdLayout(adLayout7_4, material);
                    } else if (item.getMaterial().get(i).getSort() == 5) {
                        setAdLayout(adLayout7_5, material);
                    }
                }
            }
            break;
            case 8: {
                RecyclerView recycleView4 = helper.getView(R.id.recycleView4);
                // A single horizontal row of icons, reusing recycleView4 from the shared 4/5/8/10
                // layout with a linear manager instead of a grid.
                recycleView4.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false));
                recycleView4.setAdapter(new GridIconMoreAdapter(this.activity, R.layout.lingji_ce_suan_icon_more_item, item.getMaterial(), clickItemInterface));
            }
            break;
            case 10: {
                RecyclerView recycleView4 = helper.getView(R.id.recycleView4);
                recycleView4.setLayoutManager(new GridLayoutManager(this.activity, 2));
                // Two-column grid like type 4, but with 8dp padding on every side, a layout
                // variant with margins, and no divider.
                int padding = dp2px(activity,8);
                recycleView4.setPadding(padding,padding,padding,padding);
                recycleView4.setAdapter(new GridAdAdapter(this.activity, R.layout.lingji_ce_suan_icon_ad_item_margin, item.getMaterial(), clickItemInterface));
            }
            break;
            case 11:
                RecyclerView recycleView = helper.getView(R.id.recycleView);
                recycleView.setLayoutManager(new LinearLayoutManager(activity));
                // Vertical list with a 1dp divider in the lineView color, added only when none is
                // attached yet.
                if (recycleView.getItemDecorationCount() == 0) recycleView.addItemDecoration(new DividerItemDecoration(activity, 1,dp2px(activity,1.0f), R.color.lineView));
                recycleView.setAdapter(new ListAdapter(activity, R.layout.item_list_kaiyun_shengpin_view, item.getMaterial(), clickItemInterface));
                break;
            case 15: {
                // For this type, img_url carries two URLs separated by ';'. For example, "a;b"
                // sends split[0] to iv_title1 and split[1] to iv_title2. Any other piece count
                // leaves both views untouched. The whole string was already passed to iv_title
                // above.
                String[] split = item.getImg_url().split(";");
                if (split.length == 2) {
                    ImageView iv_title1 = helper.getView(R.id.iv_title1);
                    ImageView iv_title2 = helper.getView(R.id.iv_title2);
                    ImageLoader2.getInstance().loadImage(activity, split[0], iv_title1, 0);
                    ImageLoader2.getInstance().loadImage(activity, split[1], iv_title2, 0);
                }
                // The layout's eight icon views, in order. Material i is shown in iv_icon(i+1),
                // and a click on that icon passes material i to show2.
                List<ImageView> iv_icons = new ArrayList<>();
                iv_icons.add((ImageView) helper.getView(R.id.iv_icon1));
                iv_icons.add((ImageView) helper.getView(R.id.iv_icon2));
                iv_icons.add((ImageView) helper.getView(R.id.iv_icon3));
                iv_icons.add((ImageView) helper.getView(R.id.iv_icon4));
                iv_icons.add((ImageView) helper.getView(R.id.iv_icon5));
                iv_icons.add((ImageView) helper.getView(R.id.iv_icon6));
                iv_icons.add((ImageView) helper.getView(R.id.iv_icon7));
                iv_icons.add((ImageView) helper.getView(R.id.iv_icon8));
                for (int i = 0; i < item.getMaterial().size(); i++) {
                    ImageLoader2.getInstance().loadImage(activity, item.getMaterial().get(i).getImg_url(), iv_icons.get(i), 0);
                    final CalraVioEntity.MaterialBean material = item.getMaterial().get(i);
                    iv_icons.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickItemInterface.show2(activity, material);
                        }
                    });
                }
            }

            break;
            case 17: {

                RecyclerView recycleView17 = helper.getView(R.id.recycleView);
                recycleView17.setLayoutManager(new LinearLayoutManager(activity));
                // Vertical list of material rows through ListImageAdapter, with no divider.
                recycleView17.setAdapter(new ListImageAdapter(activity, R.layout.lingji_ce_suan_item_list, item.getMaterial(), clickItemInterface));
            }
            break;
        }


    }

    /**
     * Shows one material in an ad slot and makes a click on the slot pass that material to show2.
     * Setting the listener replaces any earlier one, so a reused slot reports the material it
     * shows now.
     */
    private void setAdLayout(AdLayout adLayout, CalraVioEntity.MaterialBean material) {
        adLayout.showAd(activity, material);
        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemInterface.show2(activity, material);
            }
        });
    }

}
