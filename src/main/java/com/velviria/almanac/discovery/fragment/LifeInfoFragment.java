/*
 * Shows the Baishitong list as a full screen of cards with a close button and a back button. Both
 * buttons finish the host activity. It reuses DicoveryAdapter with itself as MultiTypeSupport, and
 * fills it directly from CardDataProvider's tool list with the flag set to true. Unlike
 * DiscoveryFragment, it does not pass that list through DiscoverItemManager.buildItems. Pulling is
 * disabled, so the list is loaded once when the view is created.
 */
package com.velviria.almanac.discovery.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.ListItem;

import com.velviria.almanac.base.fragment.AlcBaseFragment;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.MultiTypeSupport;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.PageResult;
import com.velviria.almanac.base.view.recyclerview.recyclerview.manager.RFLinearLayoutManager;
import com.velviria.almanac.base.view.recyclerview.recyclerview.ui.PullToRefreshLayout;
import com.velviria.almanac.base.view.recyclerview.recyclerview.ui.PullableRecyclerView;
import com.velviria.almanac.discovery.R;
import com.velviria.almanac.discovery.adapter.DicoveryAdapter;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.decoration.MMCRecycleViewDivider;

import discovery2.CardDataProvider;

/***
 * 百事通
 **/
public class LifeInfoFragment extends AlcBaseFragment implements MultiTypeSupport<PageResult<ListItem>> {

    /**
     * Created in onCreate, which runs before onViewCreated attaches it to the list.
     */
    private DicoveryAdapter mDicoveryAdapter;
    private PullableRecyclerView mPullableRecyclerView;
    private PullToRefreshLayout mPullToRefreshLayout;
    /**
     * Must stay the same list given to the adapter, since getLayoutId reads it by adapter
     * position.
     */
    private List<PageResult<ListItem>> mAllData = new ArrayList<>();

    @Override public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.alc_fragment_discovery_baishitong, null);

    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPullableRecyclerView = (PullableRecyclerView) view.findViewById(R.id.alc_hl_pull_recycleview);
        mPullToRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.alc_hl_pulllayout);
        // Both pull directions are off; nothing in this screen reloads the list.
        mPullToRefreshLayout.setPullDownEnable(false);
        mPullToRefreshLayout.setPullUpEnable(false);
        // 设置recyclerView
        RecyclerView.LayoutManager linearLayoutManager = new RFLinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mPullableRecyclerView.setLayoutManager(linearLayoutManager);
        final Drawable drawable = ResourceUtils.getDrawable2(R.drawable.alc_home_list_divider_gray_line_1dp);
        // A single dimension is used for the padding on both sides of the divider.
        final int paddingLR = ResourceUtils.getDimensionPixelSize2(R.dimen.mmc_text_size_16);

        MMCRecycleViewDivider mmcRecycleViewDivider =
            new MMCRecycleViewDivider(getActivity(), 1, drawable);

        mmcRecycleViewDivider.setRbPadding(paddingLR);
        mmcRecycleViewDivider.setTlPadding(paddingLR);
        mPullableRecyclerView.addItemDecoration(mmcRecycleViewDivider);
        mPullableRecyclerView.setAdapter(mDicoveryAdapter);
        // The list is taken directly from the provider, unlike the Discovery tab, which first
        // passes it through buildItems.
        mAllData = CardDataProvider.loadToolList(getActivity(), true);
        mDicoveryAdapter.setDatas(mAllData);
        final View btnClose = view.findViewById(R.id.alc_home_hl_bst_imag_btn);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Closing finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        final ImageView imageBack = (ImageView) view.findViewById(R.id.alc_bst_back_img);
        // The back arrow is tinted with a color filter at runtime rather than through its
        // drawable.
        imageBack.setColorFilter(ResourceUtils.getColor2(R.color.alc_hl_color_red_first));
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getActivity().finish();
            }
        });

    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public int getItemViewType(int position, PageResult<ListItem> bean) {
        // One view type per position, so getLayoutId can resolve each row's layout by position.
        return position;
    }

    @Override public int getLayoutId(int position) {
        // The PageResult's getPageSize value serves as the layout resource id for that row.
        int itemLayoutId = mAllData.get(position).getPageSize();
        return itemLayoutId;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDicoveryAdapter = new DicoveryAdapter(getActivity(), this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void onDetach() {
        super.onDetach();
    }
}
