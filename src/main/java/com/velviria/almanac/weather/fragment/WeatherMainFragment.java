/*
 * Shows the user's saved cities as swipeable weather detail pages, with a dot indicator, a toolbar
 * whose color and mode follow the current page, and a summary box with the current weather of the
 * first city in WeatherService's list. Views are not bound in onViewCreated but on the first
 * global layout after onResume, guarded by isFirst, so click handling, paging and toolbar methods
 * only work after that pass. setFragmentList rebuilds the page list and dots, reusing page
 * fragments by city name. City manager results and location results clear the lists and go through
 * setWeatherPager, which saves the city, reloads the list, reselects a page and fetches weather.
 * Detail pages call back into setStatusColor, setToolbarStatus and setWebFragment.
 */
package com.velviria.almanac.weather.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.velviria.almanac.base.fragment.AlcBaseFragment;
import com.velviria.almanac.base.view.MyViewPager;
import com.velviria.almanac.expansion.ToastUtils;
import com.velviria.almanac.expansion.ViewExtKt;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocationClient;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;
import com.velviria.almanac.system.MultiplePermissionsLauncher;
import com.velviria.almanac.utils.Utils;
import com.velviria.almanac.weather.R;
import com.velviria.almanac.weather.activity.CityManagerActivity;
import com.velviria.almanac.weather.adapter.ViewPagerAdapter;
import com.velviria.almanac.weather.util.WeatherLocationHelper;
import com.velviria.almanac.weather.vm.WeatherViewModel;
import com.velviria.core.uit.service.UITService;

import app.router.WeatherRouter;
import app.router.WeatherService;
import app.weather2.WethUtils;
import weather.CityCacheManager;
import services.AppServices;
import de.greenrobot.event.EventBus;
import event.PageSelectedEvent;
import callback.LocationListener;
import callback.WeatherCallback2;
import display.DensityUtil;
import app.widget2.WidgetProvider;
import net.sydalor.WeatherError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One onClick serves every clickable view and picks the action by comparing the clicked view with
 * the bound fields by identity.
 */
public class WeatherMainFragment extends AlcBaseFragment implements View.OnClickListener {

    /**
     * Request code used when opening CityManagerActivity; onActivityResult matches it to rebuild
     * the pages from WeatherService's city list.
     */
    private static final int REQUEST_CITY_MANAGER_CODE = 595;
    /**
     * Set only when weather is not cached at the first layout pass; it is registered as an
     * observer there and unbound in onDestroy.
     */
    WeatherLocationHelper mWeatherHelper;
    /**
     * Root view stored in onViewCreated; onResume attaches the layout listener only once this is
     * set.
     */
    private View view;
    private CityInfo cityInfo;
    private AlmanacData data;
    // 定位用
    private MultiplePermissionsLauncher launcher;
    private ImageView alcWeatherShareImg;
    private TextView alcWeatherBackTv;
    private TextView alcWeatherCityNameTv;
    private ConstraintLayout alcWeatherAddCl;
    private ImageView alcAddCityImg;
    private View alcWealtherToolbar;
    private LinearLayout alcWeatherIndicatorLl;
    private ConstraintLayout alcWeatherBox;
    private TextView aclWeatherNameTv;
    private TextView aclWeatherCityNameTv;
    private ImageView alcImg;
    private MyViewPager alcContentPager;
    /**
     * Loaded from CityCacheManager on the first layout pass and null before that, which is why
     * onActivityResult returns early while it is null.
     */
    private List<CityInfo> cityInfoList;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Kept index-aligned with cityInfoList; pager positions index into it and every entry is cast
     * to WeatherDetailFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Maps city name to its page fragment. It is replaced on each rebuild, so only cities in the
     * latest list keep a cached page; with duplicate names the later page wins.
     */
    private HashMap<String, Fragment> fragmentCacheMap = new HashMap<>();
    /**
     * Page registered through setWebFragment; the back text calls backToTop on it and does nothing
     * while it is null.
     */
    private WeatherDetailFragment weatherDetailFragment;
    /**
     * Mirrors the pager's selected index and is written only in onPageSelected.
     */
    private int position = 0;
    private int oldIndex = 0;
    /**
     * The global layout listener fires on every layout, so this flag makes the one-time view
     * binding run only once.
     */
    private boolean isFirst = true;
    /**
     * Taken from the activity's ViewModelStore in onAttach, so it is shared with other fragments
     * of the same activity; the toolbar height is published through it.
     */
    private WeatherViewModel weatherViewModel;

    /**
     * Only an Activity context can deliver a result for REQUEST_CITY_MANAGER_CODE; with any other
     * context the manager is started plainly and no result code comes back.
     */
    private void launchCityManagerActivity(Context context) {
        Intent intent = new Intent(context, CityManagerActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CITY_MANAGER_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 菜单栏选中的Index
     */
    private int setFragmentList(List<CityInfo> cityInfos, CityInfo cityInfo) {
        if (cityInfos == null) {
            return 0;
        }
        fragmentList.clear();
        HashMap<String, Fragment> fragmentHashMap = new HashMap<>();

        // Dots are cleared and re-added one per city, so the indicator count always equals the
        // page count.
        alcWeatherIndicatorLl.removeAllViews();
        int selectedIndex = -1;
        for (int i = 0; i < cityInfos.size(); i++) {
            CityInfo item = cityInfos.get(i);
            // An entry with a null city is never selected. With duplicate names, the last match
            // wins.
            if (item.city != null && cityInfo.city != null) {
                if (item.city.equals(cityInfo.city)) {
                    selectedIndex = i;
                }
            }
            View view = new View(getContext());
            // The selector swaps drawables on the selected state, which onPageSelected toggles to
            // move the highlight.
            Drawable d = ToastUtils.createSelector(view.getContext(), R.drawable.corner_5_99white_shape, R.drawable.corner_5_white_solid_shape);
            view.setBackground(d);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each dot is a 5dp square with a 5dp right margin, converted to pixels for the screen
            // density.
            layoutParams.width = DensityUtil.dp2px(getContext(), 5);
            layoutParams.height = DensityUtil.dp2px(getContext(), 5);
            layoutParams.rightMargin = DensityUtil.dp2px(getContext(), 5);
            view.setLayoutParams(layoutParams);
            alcWeatherIndicatorLl.addView(view);
            view.setSelected(selectedIndex == i);

            // A reused page keeps its state and also the arguments, including the index, it was
            // given when first created.
            Fragment fragmentCache = fragmentCacheMap.get(item.city);
            if (fragmentCache != null) {
                fragmentList.add(fragmentCache);
                fragmentHashMap.put(item.city, fragmentCache);
            } else {
                WeatherDetailFragment weatherDetailFragment = new WeatherDetailFragment();
                // Gives the new page a reference to this fragment, whose public methods below take
                // a WeatherDetailFragment.
                weatherDetailFragment.setWeatherMainFragment(this);
                weatherDetailFragment.setArguments(WeatherDetailFragment.getArgument(item, i));
                fragmentList.add(weatherDetailFragment);
                fragmentHashMap.put(item.city, weatherDetailFragment);
            }
        }

        // Swapping in the new map drops cached pages for cities no longer in the list.
        fragmentCacheMap = fragmentHashMap;
        return selectedIndex;
    }

    /**
     * 设置布局
     */
    private void setWeatherPager(CityInfo cityInfo) {
        if (cityInfo == null) return;
        CityCacheManager.saveCity(Utils.getApp(), cityInfo);
        cityInfoList.addAll(CityCacheManager.getCityList(Utils.getApp()));
        // The field takes the first saved city while selection uses the argument. Example: saved
        // list [A, B] and argument B set the field to A and select page 1.
        this.cityInfo = cityInfoList.get(0);
        int selectedIndex = setFragmentList(cityInfoList, cityInfo);
        viewPagerAdapter.notifyDataSetChanged();
        // Math.max turns -1 (no match) into the first page; false switches pages without
        // animation.
        alcContentPager.setCurrentItem(Math.max(0, selectedIndex), false);
        alcWeatherCityNameTv.setText(cityInfo.city);

        // A fetch is made only when WeatherService has at least one city; it is for the argument
        // city, and a failure leaves the summary views as they were.
        List<CityInfo> list = WeatherService.getCityList(getContext());
        if (list != null && list.size() != 0) {
            WeatherService.fetchWeather(cityInfo.city, WeatherService.getCityAlias(), new WeatherCallback2() {
                @Override
                public void onFailure(WeatherError error) {

                }

                @Override
                public void onSuccess(WeatherNowData.Results data) {
                    if (data.now == null) {
                        return;
                    }
                    // Integer.parseInt throws NumberFormatException if the code is not a decimal
                    // integer.
                    int resId = WethUtils.getWeatherIconRes(getContext(), Integer.parseInt(data.now.code));
                    alcImg.setImageResource(resId);
                    // The summary reads the temperature, the degree Celsius sign, a space and the
                    // weather text; for example 23 and the text X give "23℃ X".
                    aclWeatherNameTv.setText(data.now.temperature + "\u2103 " + data.now.text);
                    aclWeatherCityNameTv.setText(cityInfo.city);
                }
            });
        }
        // Names the widget class to refresh, then asks UITService to update it for this activity.
        UITService.setClassNames(new String[]{"com.velviria.almanac.widget.AlcWidgetWeather4x2"});
        UITService.requestUpdate(getActivity());
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_fragment_weather_main, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before the first layout pass, or with no Intent, are ignored, even
        // with RESULT_OK.
        if (cityInfoList == null) {
            return;
        }
        if (data == null) return;
        if (REQUEST_CITY_MANAGER_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            cityInfoList.clear();
            // When not cached, the pages are cleared too, so an empty city list below leaves the
            // pager empty after notifyDataSetChanged.
            if (!AppServices.getInstance().getWeatherService().isCached()) {
                fragmentList.clear();
            }
            List<CityInfo> citySelectedList = WeatherService.getCityList(getContext());
            if (citySelectedList == null || citySelectedList.isEmpty()) {
                viewPagerAdapter.notifyDataSetChanged();
                return;
            }
            // The first city in the service list becomes the selected page.
            setWeatherPager(citySelectedList.get(0));
        } else if (requestCode == 596 && Activity.RESULT_OK == resultCode) {
            cityInfoList.clear();
            if (!AppServices.getInstance().getWeatherService().isCached()) {
                fragmentList.clear();
            }
            CityInfo cityInfo = (CityInfo) data.getSerializableExtra("cityinfo");
            setWeatherPager(cityInfo);
            WidgetProvider widgetProvider = AppServices.getInstance().getWidgetProvider();
            if (widgetProvider != null) {
                widgetProvider.updateWidgets(Utils.getApp());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        weatherViewModel = new ViewModelProvider(requireActivity().getViewModelStore(), requireActivity().getDefaultViewModelProviderFactory())
                .get(WeatherViewModel.class);
    }

    @Override
    public void onClick(View v) {
        if (v == alcWeatherBackTv) {
            if (weatherDetailFragment == null) {
                return;
            }
            weatherDetailFragment.backToTop();
        } else if (v == alcWeatherCityNameTv) {
            launchCityManagerActivity(v.getContext());
        } else if (v == alcWeatherShareImg) {
            int currentItem = alcContentPager.getCurrentItem();
            EventBus.getDefault().post(new PageSelectedEvent(currentItem));
        } else if (v == alcWeatherBox) {
            // Uses the current pager page rather than the weatherDetailFragment field; this relies
            // on every entry being a WeatherDetailFragment, as setFragmentList creates them.
            WeatherDetailFragment weatherDetailFragment = (WeatherDetailFragment) fragmentList.get(alcContentPager.getCurrentItem());
            weatherDetailFragment.backToTop();
        } else if (v == alcAddCityImg) {
            launchCityManagerActivity(v.getContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate and passed to requestWeather on the first layout pass for the
        // location request.
        launcher = new MultiplePermissionsLauncher(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper exists only if the location-based request was made, so there is nothing to
        // unbind otherwise.
        if (mWeatherHelper != null) {
            WeatherService.unbindObserver(mWeatherHelper);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible with an empty summary name, the summary is filled from cached
        // results for the first city; no fetch is made.
        if (!hidden) {
            if (aclWeatherCityNameTv != null && aclWeatherCityNameTv.getText().toString().isEmpty()) {
                List<CityInfo> list = WeatherService.getCityList(getContext());
                if (list != null && list.size() != 0) {
                    WeatherNowData.Results data = WeatherService.getWeatherResults(list.get(0).city);
                    if (data != null && data.now != null) {
                        // data.now is null-checked here, as in the fetch callback.
                        int resId = WethUtils.getWeatherIconRes(getContext(), Integer.parseInt(data.now.code));
                        alcImg.setImageResource(resId);
                        aclWeatherNameTv.setText(data.now.temperature + "\u2103 " + data.now.text);
                        aclWeatherCityNameTv.setText(list.get(0).city);
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Forwards keys to the current page only once the pager has child views; if the page
        // consumes the key, true is returned, otherwise the base class handles it.
        if ((getView() != null) && (this.alcContentPager != null) && (this.alcContentPager.getChildCount() > 0)) {
            WeatherDetailFragment currentFragment = (WeatherDetailFragment) fragmentList.get(this.alcContentPager.getCurrentItem());
            if (currentFragment.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume adds another listener; after the first binding, isFirst makes every later
        // callback return without work.
        if (view != null)
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isFirst) {
                        isFirst = false;

                        // Until this runs, every view field is null, so onClick, setToolbarStatus
                        // and setStatusColor depend on this pass.
                        alcWealtherToolbar = findViewById(R.id.alcWealtherToolbar);
                        alcWeatherShareImg = (ImageView) findViewById(R.id.alcWeatherShareImg);
                        alcWeatherBackTv = (TextView) findViewById(R.id.alcWeatherBackTv);
                        alcWeatherCityNameTv = (TextView) findViewById(R.id.alcWeatherCityNameTv);
                        alcWeatherIndicatorLl = (LinearLayout) findViewById(R.id.alcWeatherIndicatorLl);
                        alcWeatherAddCl = (ConstraintLayout) findViewById(R.id.alcWeatherAddCl);
                        alcAddCityImg = (ImageView) findViewById(R.id.alcAddCityImg);
                        alcWeatherBox = (ConstraintLayout) findViewById(R.id.alcWeatherBox);
                        aclWeatherNameTv = (TextView) findViewById(R.id.aclWeatherNameTv);
                        aclWeatherCityNameTv = (TextView) findViewById(R.id.aclWeatherCityNameTv);
                        alcImg = (ImageView) findViewById(R.id.aclWeatherImg);
                        alcWeatherBox.setOnClickListener(WeatherMainFragment.this);
                        alcAddCityImg.setOnClickListener(WeatherMainFragment.this);
                        List<CityInfo> list = WeatherService.getCityList(getContext());
                        if (list != null && list.size() != 0) {
                            WeatherNowData.Results data = WeatherService.getWeatherResults(list.get(0).city);
                            if (data != null && data.now != null) {
                                int resId = WethUtils.getWeatherIconRes(getContext(), Integer.parseInt(data.now.code));
                                alcImg.setImageResource(resId);
                                aclWeatherNameTv.setText(data.now.temperature + "\u2103 " + data.now.text);
                                aclWeatherCityNameTv.setText(list.get(0).city);
                            }
                        }
                        alcWeatherBackTv.setOnClickListener(WeatherMainFragment.this);
                        alcWeatherCityNameTv.setOnClickListener(WeatherMainFragment.this);
                        alcWeatherShareImg.setOnClickListener(WeatherMainFragment.this);

                        // Sliding starts enabled and setToolbarStatus later toggles it. An
                        // offscreen limit of 5 keeps up to five pages on each side alive.
                        alcContentPager = (MyViewPager) findViewById(R.id.alc_weather_content);
                        alcContentPager.setEnableSlide(true);
                        alcContentPager.setOffscreenPageLimit(5);

                        // With no saved cities the city chooser is opened and the adapter is still
                        // built over the lists. Otherwise the first city is shown, and the
                        // returned index is ignored because the pager starts at 0.
                        cityInfoList = CityCacheManager.getCityList(getActivity());
                        if (cityInfoList == null || cityInfoList.size() == 0) {
                            WeatherRouter.openCityChoice(getActivity());
                        } else {
                            alcWeatherCityNameTv.setText(cityInfoList.get(0).getCity());
                            setFragmentList(cityInfoList, cityInfoList.get(0));
                        }
                        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList, cityInfoList);
                        alcContentPager.setAdapter(viewPagerAdapter);
                        alcContentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int index) {
                                // The index must be valid in both lists, which holds while
                                // cityInfoList and fragmentList stay aligned. Title, toolbar
                                // color, toolbar mode, position and dots are all updated from it.
                                cityInfo = cityInfoList.get(index);
                                // 修改当前toolbar背景色
                                alcWealtherToolbar.setBackgroundColor(((WeatherDetailFragment) fragmentList.get(index)).getStatusColor());
                                // 根据fragment是否为详情页修改toolbar样式
                                setToolbarStatus(((WeatherDetailFragment) fragmentList.get(index)).getIsHiddenBackBtn());
                                position = index;
                                alcWeatherCityNameTv.setText(cityInfo.getCity());
                                // 设置指示器
                                for (int i = 0; i < alcWeatherIndicatorLl.getChildCount(); i++) {
                                    View view = alcWeatherIndicatorLl.getChildAt(i);
                                    view.setSelected(index == i);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int i) {
                            }
                        });
                        // Only when weather is not cached, a location-based request is made. On
                        // its result both lists are cleared and rebuilt from the first city in the
                        // service list, or the pager is just notified if that list is empty.
                        if (!AppServices.getInstance().getWeatherService().isCached()) {
                            mWeatherHelper = (WeatherLocationHelper) WeatherService.getWeatherData(getContext());
                            WeatherService.bindObserver(mWeatherHelper);
                            WeatherService.requestWeather(mWeatherHelper, launcher, new LocationListener() {
                                @Override
                                public void onLocationResult(ILocation location, ILocationClient.RESULT result) {
                                    if (cityInfoList != null) {
                                        cityInfoList.clear();
                                        fragmentList.clear();
                                    }
                                    List<CityInfo> list = WeatherService.getCityList(getContext());
                                    if (list == null || list.size() == 0) {
                                        viewPagerAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                    CityInfo cityInfo = list.get(0);
                                    setWeatherPager(cityInfo);
                                }
                            });
                        }

                    }
                }
            });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar's height is measured after layout and pushed into the shared ViewModel.
        this.view = view;
        View toolbar = findViewById(R.id.alcWealtherToolbar);
        ViewExtKt.afterLayout(toolbar, () -> {
            Integer height = toolbar.getHeight();
            weatherViewModel.getToolbarHeight().setValue(height);
            return null;
        });
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 设置当前toolbar的背景色
     */
    public void setStatusColor(WeatherDetailFragment weatherDetailFragment) {
        if (fragmentList == null) {
            return;
        }
        if (fragmentList.size() == 0 || fragmentList.get(alcContentPager.getCurrentItem()) == null) {
            return;
        }
        if (fragmentList.indexOf(weatherDetailFragment) != alcContentPager.getCurrentItem()) {
            return;
        }
        // 如果当前为新闻页则设置为白色，否则按天气背景
        if (weatherDetailFragment.isCurrentNews()) {
            alcWealtherToolbar.setBackgroundColor(Color.WHITE);
        } else {
            alcWealtherToolbar.setBackgroundColor(weatherDetailFragment.getStatusColor());
        }
    }

    /**
     * 根据fragment是否为详情页修改toolbar样式
     */
    public void setToolbarStatus(boolean isHidden) {
        if (isHidden) {
            alcWeatherShareImg.setVisibility(View.VISIBLE);
            alcWeatherBackTv.setVisibility(View.GONE);
            alcWeatherAddCl.setVisibility(View.VISIBLE);
            alcWeatherBox.setVisibility(View.GONE);
        } else {
            alcWeatherShareImg.setVisibility(View.GONE);
            alcWeatherBackTv.setVisibility(View.VISIBLE);
            alcWealtherToolbar.setBackgroundColor(Color.WHITE);
            alcWeatherAddCl.setVisibility(View.GONE);
            alcWeatherBox.setVisibility(View.VISIBLE);
        }
        // Sliding follows box visibility, so the detail view cannot be swiped away to another
        // city.
        if ((alcWeatherBox.getVisibility() == View.GONE)) {
            alcContentPager.setEnableSlide(true);
        } else {
            alcContentPager.setEnableSlide(false);
        }
        AppServices.getInstance().getMainService().setBottomBarHidden(getActivity(), !isHidden);
    }

    /**
     * 更改当前fragment
     */
    public void setWebFragment(WeatherDetailFragment weatherDetailFragment) {
        this.weatherDetailFragment = weatherDetailFragment;
    }
}
