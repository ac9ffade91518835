/*
 * Shows a tools panel as an overlay added straight into the activity's decor view, not as a real
 * Dialog. show stores the almanac data, sets showing, rebuilds the entry list and adapter, then
 * attaches the overlay with an enter animation. The list holds one built-in entry per title in a
 * string array, plus entries from a remote config value when ads are enabled. The first config
 * entry becomes a banner image. A grid tap logs an event, may request a full-screen ad, opens the
 * tool and removes the overlay at once. The close button or a backdrop tap plays an exit animation
 * instead.
 */
package app.almanac.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.pay.UnlockManager;
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.util.res.ResourceUtils;
import com.umeng.analytics.MobclickAgent;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import app.route2.ServiceViewFactory;
import app.navigation.AppNavigator;
import oms.mmc.util.PreferenceUtils;
import ad.AdCallback;
import image.loader.ImageLoader2;
import feature.AppFeatures;

import java.util.ArrayList;
import java.util.List;

/**
 * 明理工具-弹框管理类
 */

public class MingliToolDialog implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Parallel to urls and to the title string array by index. The title array must not be longer
     * than these four entries, or loadTools goes out of bounds.
     */
    private int[] iconIds = {
            R.drawable.almanac_mingli_tool_luopan,
            R.drawable.almanac_mingli_tool_feixing,
            R.drawable.almanac_mingli_tool_wuhou,
            R.drawable.almanac_mingli_tool_xiongsha,
    };

    /**
     * Route paths for the built-in entries. The first two entries open the same route.
     */
    private String[] urls = {
            "/almanac/activity/feixindetail",
            "/almanac/activity/feixindetail",
            "/almanac/activity/xingyao",
            "/almanac/activity/tabcarddetail"
    };

    private GridView toolGrid;
    private ImageView adImage;
    private View closeButton;
    private TextView dayText, weekText, monthText;

    private Activity activity;
    private ViewGroup dialogRoot, decorView;

    private List<MingliTool> tools;
    private MingliToolAdapter adapter;
    private AlmanacData almanacData;

    private boolean showing = false;
    private MingliTool adItem;

    /**
     * Views are inflated here, but the adapter and data exist only after show. dismiss relies on
     * the adapter, so show must run first.
     */
    public MingliToolDialog(Activity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * 打开工具及功能入口
     */
    private void openTool(MingliTool tool) {
        // Set just after onItemClick clears it, so the ad callback can see that a tool was opened.
        itemClicked = true;
        // Config entries carry an image URL and open as a titled web page. Built-in entries go
        // through the router with the almanac day's time in milliseconds plus two fixed extras.
        if (!TextUtils.isEmpty(tool.imageUrl)) {
            AppNavigator.openWebPageWithTitle(activity,
                    tool.url, tool.title);
        } else {
            ARouter.getInstance().build(tool.url)
                    .withLong("ext_data", almanacData.solar.getTimeInMillis())
                    .withBoolean("ext_data_1", false)
                    .withInt("ext_data_2", 0)
                    .navigation(activity);
        }
    }

    /**
     * 初始化所有view.
     */
    private void initViews() {
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The overlay is inflated with the decor view as parent so it gets matching layout params,
        // but it is not attached until showWithAnimation.
        dialogRoot = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.alc_almanac_dialog_layout, decorView, false);
        View view = LayoutInflater.from(activity).inflate(R.layout.alc_fragment_mingli_tool, dialogRoot, false);
        toolGrid = view.findViewById(R.id.alc_almanac_mingli_tool_grid);
        closeButton = view.findViewById(R.id.alc_almanac_mingli_tool_close);
        dayText = view.findViewById(R.id.alc_almanac_mingli_tool_day);
        weekText = view.findViewById(R.id.alc_almanac_mingli_tool_week);
        monthText = view.findViewById(R.id.alc_almanac_mingli_tool_month);
        adImage = view.findViewById(R.id.alc_almanac_mingli_tool_img);

        dialogRoot.addView(view);
        // A tap on the backdrop reaches onClick and dismisses the panel.
        dialogRoot.setOnClickListener(this);
    }

    /**
     * 加载数据
     */
    private void loadTools() {
        // The list is rebuilt on every show, so repeated shows do not pile up entries.
        tools = new ArrayList<>();
        String[] titles = ResourceUtils.getStringArray4(R.array.alc_almanac_mingli_tool_title);
        for (int i = 0, size = titles.length; i < size; i++) {
            MingliTool tool = new MingliTool();
            tool.iconRes = iconIds[i];
            tool.title = titles[i];
            tool.url = urls[i];
            tools.add(tool);
        }

        // With ads disabled, the string stays empty, parseTools returns an empty list and no
        // banner or extra entries appear.
        String adStr = "";
        if (!AppFeatures.isAdDisabled(activity)) {
            adStr = PreferenceUtils.getConfigValue2(activity, "hl_tools_ad");
        }
        List<MingliTool> adTools = MingliTool.parseTools(adStr);
        if (adTools != null && adTools.size() > 0) {
            // The first parsed entry drives the banner. Any remaining entries are appended to the
            // grid after the built-in ones.
            adItem = adTools.get(0);
            adImage.setVisibility(View.GONE);
            // The banner stays hidden until its image loads, and the callback skips the update
            // once dismiss has cleared showing.
            ImageLoader2.getInstance().loadImage(adItem.imageUrl, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (!showing) {
                        return;
                    }
                    adImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    adImage.setImageBitmap(loadedImage);
                    adImage.setVisibility(View.VISIBLE);
                }
            });
            // The banner tap is handled in onClick, which opens adItem's URL.
            adImage.setOnClickListener(this);

            adTools.remove(0);
            if (adTools.size() > 0) {
                tools.addAll(adTools);
            }
        }

        // A fresh adapter replaces the one from any earlier show, so the destroyed flag set by the
        // last dismiss does not carry over.
        adapter = new MingliToolAdapter(activity, tools);
        toolGrid.setAdapter(adapter);
        toolGrid.setOnItemClickListener(this);
        closeButton.setOnClickListener(this);

        dayText.setText(String.valueOf(almanacData.solarDay));
        weekText.setText(almanacData.weekCNStr);
        // solarMonth is zero-based, so solarMonth 4 shows as "5/" followed by the year.
        monthText.setText((almanacData.solarMonth + 1) + "/" + almanacData.solarYear);
    }

    private void showWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.almanac_mingli_tool_in);
        // Forces 300 ms regardless of the duration in the animation resource.
        animation.setDuration(300);
        // Removing first keeps addView from throwing IllegalStateException if the overlay is still
        // attached, for example during an unfinished exit animation.
        decorView.removeView(dialogRoot);
        decorView.addView(dialogRoot);
        dialogRoot.startAnimation(animation);
    }

    /**
     * 取消弹框
     */
    public void dismiss(boolean quick) {
        // Both flags are cleared first, so banner and row image callbacks that arrive during or
        // after the exit do nothing.
        showing = false;
        adapter.setDestroyed(true);
        // A quick dismiss detaches right away. Otherwise the overlay stays attached until the exit
        // animation ends.
        if (quick) {
            decorView.removeView(dialogRoot);
        } else {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.almanac_mingli_tool_out);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    decorView.removeView(dialogRoot);
                }
            });
            dialogRoot.startAnimation(animation);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * almanacData must be non-null, because loadTools reads its day fields and openTool reads its
     * solar calendar.
     */
    public void show(AlmanacData almanacData) {
        this.almanacData = almanacData;
        // Set before loadTools so a banner image already in the cache is shown.
        showing = true;
        loadTools();
        showWithAnimation();
    }

    @Override
    public void onClick(View view) {
        // The close button and the backdrop both play the exit animation.
        if (view == closeButton || view == dialogRoot) {
            dismiss(false);
        } else if (view == adImage) {
            AppNavigator.openWebPageWithTitle(activity, adItem.url, adItem.title);
        }
    }

    private boolean itemClicked = false;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any exception is swallowed. If it happens before dismiss, the panel stays open.
        try {
            MingliTool tool = tools.get(position);
            MobclickAgent.onEvent(activity, "huangli_tools", tool.title);

            // 显示广告
            itemClicked = false;
            // Users without ad VIP get a full-screen ad request, but the tool opens right after
            // the request without waiting on any ad callback.
            if (!UnlockManager.isAdVip(view.getContext())) {
                ServiceViewFactory.openFromActivity(activity, FbFullScreenAdInfo.FULL_LUOPAN_FUN.getFacebookId(),
                        FbFullScreenAdInfo.FULL_LUOPAN_FUN.getGoogleId(),
                        FbFullScreenAdInfo.FULL_LUOPAN_FUN.getAdTag(), new AdCallback() {

                            @Override
                            public void onAdClosed() {
                                if (!itemClicked) {
                                }
                            }

                            @Override
                            public void onAdShown() {
                            }

                            @Override
                            public void onAdFailed() {
                            }

                            @Override
                            public void onStillLoading() {
                                //do nothing
                            }
                        });
            }

            openTool(tool);
            // The overlay is removed without animation because a new screen is being opened.
            dismiss(true);
        } catch (Exception e) {
        }
    }
}
