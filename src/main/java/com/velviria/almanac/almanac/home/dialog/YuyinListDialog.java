/*
 * Shows a paged list of voice entries in a dialog sized to the screen. onViewCreated builds the
 * list (a multi-type adapter for VoiceBean, wrapped in a LoadMoreWrapper inside a load-more
 * container) and requests the first page. reqData takes the total and current page from each
 * response, then setDataToList replaces or appends items. Failures go to setError, which rolls
 * back the page counter after a failed load-more or shows the reload view after a failed first
 * load. Item callbacks arrive in call: the dialog keeps track of the playing position, and when it
 * is dismissed it resets the player if anything was played and cancels requests made under TAG.
 */
package com.velviria.almanac.almanac.home.dialog;

import item.ItemConfig;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.yiqiwenvoice.model.DailyVoiceModel;
import com.velviria.almanac.almanac.calravio.yiqiwenvoice.model.VoiceListResponse;
import com.velviria.almanac.base.view.SubscribeRecyclerView;
import com.velviria.almanac.base.view.recyclerview.LoadMoreRecyclerViewContainer;
import com.velviria.almanac.base.view.recyclerview.LoadMoreWrapper;
import com.velviria.almanac.base.view.recyclerview.recyclerview.manager.RFLinearLayoutManager;
import com.velviria.almanac.util.res.ResourceUtils;

import almanac.voice.VoiceListAdapter;
import almanac.voice.VoicePlayer;
import almanac.voice.VoiceApi;
import almanac.voice.VoiceStatistics;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.adapter.MultiTypeAdapter;
import oms.mmc.decoration.MMCRecycleViewDivider;

import net.jalvovia.HttpCallback;

import net.sydalor.WeatherError;

import app.listener.refresh.LoadMoreEvent;
import app.listener.refresh.OnLoadMoreListener2;

public class YuyinListDialog extends DialogFragment implements View.OnClickListener, OnLoadMoreListener2, ItemConfig {

    /**
     * TAG marks the list requests and is the key used to cancel them in onDismiss.
     */
    private static final String TAG = "YuyinListDialog";

    private LoadMoreRecyclerViewContainer mContainer;
    private SubscribeRecyclerView mRecyclerView;
    private View mLoadFailView;
    public static final int FIRST_PAGE_NUM = 1;

    private volatile int mCurrentPage = FIRST_PAGE_NUM;//当前页码
    /**
     * This starts equal to the first page, so the first request passes the mCurrentPage >
     * mTotalPage check in reqData.
     */
    private volatile int mTotalPage = mCurrentPage;//页数

    private List<Object> mDatas = new ArrayList<>();
    private LoadMoreWrapper mMoreWrapper;
    /**
     * -1 means nothing has been played from this dialog yet; call and onDismiss both rely on this
     * value.
     */
    private int oldPos = -1;

    private DailyVoiceModel mVoiceModel;
    private boolean voicePlayed;

    private OnVoicePlayListener mOnVoicePlay;


    /**
     * The model is stored under "ext_data" and read back in onViewCreated; onLoadMore uses it for
     * its statistics title.
     */
    public static YuyinListDialog newInstance(DailyVoiceModel dailyVoiceModel) {
        YuyinListDialog fragment = new YuyinListDialog();
        Bundle args = new Bundle();
        args.putSerializable("ext_data", dailyVoiceModel);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//无title
        return inflater.inflate(R.layout.almanac_yuyin_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mContainer = view.findViewById(R.id.almanac_yuyin_load_more_container);
        mRecyclerView = view.findViewById(R.id.almanac_yuyin_load_more_recyclerview);
        mLoadFailView = view.findViewById(R.id.almanac_yuyin_load_more_reload_lay);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mVoiceModel = (DailyVoiceModel) bundle.getSerializable("ext_data");
        }

        // The reload view starts hidden; it appears only after a failed first load, and tapping it
        // requests the first page again.
        mLoadFailView.setVisibility(View.GONE);
        mLoadFailView.setOnClickListener(this);

        mContainer.setAutoLoadMore(true);
        mContainer.setLoadMoreHandler(this);

        RFLinearLayoutManager linearLayoutManager = new RFLinearLayoutManager(getActivity());
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        Drawable divider = ResourceUtils.getDrawable2(R.drawable.almanac_yuyin_list_divider);
        mRecyclerView.addItemDecoration(new MMCRecycleViewDivider(getActivity(), linearLayoutManager.getOrientation(), divider));

        // Only VoiceBean is registered, so mDatas should hold only VoiceBean objects.
        // VoiceListAdapter gets this dialog as its ItemConfig, which is how play events reach
        // call.
        MultiTypeAdapter adapter = new MultiTypeAdapter<Object>(mDatas);
        adapter.register(DailyVoiceModel.VoiceBean.class, new VoiceListAdapter(this));

        // The wrapper adds the load-more footer, so every change notification goes through
        // mMoreWrapper rather than the inner adapter.
        mMoreWrapper = new LoadMoreWrapper<Object>(adapter);

        mRecyclerView.setAdapter(mMoreWrapper);
        mContainer.setRecyclerViewAdapter(mMoreWrapper);
        mContainer.initLoadMoreView();
        requestFirstPageData();

    }

    private void reqData(final boolean isLoadMore) {
        // If the page counter has passed the known total, no request is sent.
        if (mCurrentPage > mTotalPage) return;
        VoiceApi.requestVoiceList(getActivity(), TAG, new HttpCallback<VoiceListResponse>() {
            @Override
            public void onSuccess(VoiceListResponse response) {
                // A null or empty list is handled the same way as a network error.
                if (response != null && response.getList() != null && response.getList().size() > 0) {
                    //总页数
                    if (response.getTotal() > 0) {
                        mTotalPage = response.getTotal();
                    }

                    //当前页码
                    if (response.getPage() > 0) {
                        mCurrentPage = response.getPage();
                    }

                    setDataToList(response.getList(), isLoadMore);
                } else {
                    setError(isLoadMore);
                }
            }

            @Override
            public void onError(WeatherError weatherError) {
                setError(isLoadMore);
            }

        });
    }

    private void requestFirstPageData() {
        mCurrentPage = FIRST_PAGE_NUM;
        reqData(false);
    }

    private void setDataToList(List<DailyVoiceModel.VoiceBean> list, boolean isLoadMore) {
        // The list is replaced only for a first-page load that is not a load-more, such as the
        // initial load or a reload from the fail view.
        if (mCurrentPage == FIRST_PAGE_NUM && !isLoadMore) {
            mDatas.clear();
            mDatas.addAll(list);
            mMoreWrapper.notifyDataSetChanged();
        } else {
            mDatas.addAll(list);
            // The count is read after adding the new items, so the new range starts that many
            // items before it.
            int positionStart = mMoreWrapper.getRealItemCount() - list.size();
            mMoreWrapper.notifyItemRangeInserted(positionStart, list.size());
        }

        //是否有下一页
        boolean hasMore = (mTotalPage > mCurrentPage);
        mContainer.setHasMore(hasMore);
        mContainer.setVisibility(View.VISIBLE);
        mLoadFailView.setVisibility(View.GONE);
    }

    private void setError(boolean isLoadMore) {
        if (isLoadMore) {
            // This undoes the increment from onLoadMore, so the next retry asks for the same page.
            mCurrentPage--;
            mContainer.onLoadMoreError();
        } else {
            mContainer.setVisibility(View.GONE);
            mLoadFailView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoadMore(LoadMoreEvent event) {
        // The statistics title comes from mVoiceModel, so the dialog needs to be created through
        // newInstance with a model.
        VoiceStatistics.trackListMore(getActivity(), mVoiceModel.getVoice().getTitle());
        mCurrentPage++;
        reqData(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.almanac_yuyin_load_more_reload_lay) {
            requestFirstPageData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is set in onResume, when the dialog window exists, and again on each resume. On
        // a 1080x1920 screen the dialog becomes 1026x1344, which is 95% of the width and 70% of
        // the height.
        final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        int width = (int) (dm.widthPixels * 0.95);
        int height = (int) (dm.heightPixels * 0.7);
        params.height = height;
        params.width = width;
        window.setAttributes(params);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The shared player is reset only if playback was started from this dialog; oldPos returns
        // to -1 along with it.
        if (voicePlayed) {
            VoicePlayer.getInstance().reset();
            voicePlayed = false;
            oldPos = -1;
        }
        // Pending list requests are cancelled so their callbacks do not update the views after the
        // dialog is dismissed.
        VoiceApi.cancel(getActivity(), TAG);
    }

    @Override
    public void call(int type, View view, Object obj) {
        // For type 0, obj is the adapter position of the tapped item, cast to int.
        if (type == 0) {
            int newPos = (int) obj;
            // When switching from an earlier item, the old item's playing flag is cleared, the new
            // one is set, and both rows are redrawn. The first play changes no flags here; it only
            // records voicePlayed and tells the listener.
            if (oldPos != -1) {
                DailyVoiceModel.VoiceBean oldVoice = (DailyVoiceModel.VoiceBean) mDatas.get(oldPos);
                DailyVoiceModel.VoiceBean newVoice = (DailyVoiceModel.VoiceBean) mDatas.get(newPos);
                oldVoice.setPlaying(false);
                newVoice.setPlaying(true);
                mMoreWrapper.notifyItemChanged(oldPos);
                mMoreWrapper.notifyItemChanged(newPos);
            } else {
                voicePlayed = true;
                if (mOnVoicePlay != null) {
                    mOnVoicePlay.onVoicePlay();
                }
            }
            oldPos = newPos;
        }
    }

    public interface OnVoicePlayListener {

        void onVoicePlay();

    }

    /**
     * The listener is set only through this overload. The plain show leaves it null, which call
     * checks before using it.
     */
    public void show(FragmentManager fragmentManager, OnVoicePlayListener listener) {
        mOnVoicePlay = listener;
        show(fragmentManager, "YuyinListDialog");
    }
}
