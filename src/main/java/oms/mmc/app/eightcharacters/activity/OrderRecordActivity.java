/*
 * Shows the user's order history, fetched over HTTP one page at a time. onCreate builds the list
 * and then calls getDatas for page 1; the scroll listener calls getDatas with the next page when
 * the list comes to rest on its last row. getDatas and the listener share mCurrentPage, mLoading
 * and the adapter's isHideFoot flag. A page shorter than PerPage, or a failure after page 1, sets
 * isHideFoot and stops further paging, while mLoading blocks a second request while one is in
 * flight. Page 1 covers the window with a progress view, and with a refresh view if it fails.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.request.GetRequest;

import fh.OrderRecordData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import callback.ResponseCallback;

import oms.mmc.app.eightcharacters.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.OrderRecordDataAdapter;
import oms.mmc.app.eightcharacters.base.BaziBaseAdActivity;
import feature.AppFeatures;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.LoadingHelper;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;

import org.json.JSONException;
import org.json.JSONObject;

import net.alvatec.HttpResponse;

import com.lzy.okgo.OkGo;

public class OrderRecordActivity extends BaziBaseAdActivity {

    private RecyclerView mOrderList;
    private LinearLayout mNoOrderLayout;
    private List<OrderRecordData> mOrderRecordDatas = new ArrayList<>();
    private OrderRecordDataAdapter mAdapter;
    /**
     * Page that the scroll listener requests. It is incremented before each later-page request and
     * reused by the refresh button.
     */
    private int mCurrentPage = 1;//默认第一页
    /**
     * Page size sent as per_page; a response with fewer items than this is treated as the last
     * page.
     */
    public static int PerPage=10;//每页大小
    /**
     * Stays -1 until the first successful response, then holds the server's last_page; it is
     * assigned only that once.
     */
    private int lastPage = -1;//总页数
    private View loadingView;
    /**
     * The window's decor view, assigned in startLoadingAnim and reused by showRefresh and onFinish
     * as the container for the progress and refresh views.
     */
    private ViewGroup loadingViewBg;
    private View mRefreshView;
    private PersonMap mPersonMap;
    /**
     * True from the start of getDatas until the request's onFinish, so the scroll listener cannot
     * start an overlapping request.
     */
    private boolean mLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
        setupTitle(getString(R.string.bazi_jiehuo_order_record_title));
        String prefsIdForDetail = BaZiPrefs.getDefaultPersonId(getActivity());
        mPersonMap = PersonMapCodec.getPersonById(getActivity(), prefsIdForDetail);
        initView();
        getDatas(mCurrentPage );

    }

    /**
     * Needs initView to have run first, because it uses mOrderList and mAdapter.
     */
    private void getDatas(final int pageNum){
        mLoading = true;
        // Only the first page hides the list behind the full-window progress view; later pages
        // rely on the adapter footer instead.
        if(pageNum == 1){
            startLoadingAnim();
            mOrderList.setVisibility(View.INVISIBLE);
        }
        // The request is tagged with this activity so that onDestroy can cancel it. fanti carries
        // the AppFeatures.isTraditional flag.
        GetRequest getRequest=(GetRequest)((GetRequest)((GetRequest)((GetRequest) OkGo.get(api.FuOrderApi.host + "/zxcs/v1/order").tag(this))
                .params("current_page", pageNum, new boolean[0])).params("per_page", PerPage, new boolean[0]))
                .params("fanti", AppFeatures.isTraditional(getActivity()), new boolean[0]);

        getRequest.execute(new ResponseCallback(){
            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // On the first page a refresh view is shown. On later pages the footer is hidden,
                // which also stops any further scroll loads.
                if(mCurrentPage ==1){
                    //第一页网络失败显示刷新按钮
                    showRefresh();
                }else{
                    mAdapter.isHideFoot = true;
                    mAdapter.notifyDataSetChanged();
                }
                Toast.makeText(getActivity(), BaseApplication.getInstance().getString(R.string.bazi_jieyi_toast_net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // Runs after both success and error: it clears mLoading so the next scroll can
                // load, and removes the progress view.
                super.onFinish();
                mLoading = false;
                LoadingHelper.removeViewWithAnimation(loadingViewBg,loadingView);
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                String body = response.getData();
                // An empty body leaves the list as it is; only onFinish runs afterwards.
                if(!TextUtils.isEmpty(body)){
                    try {
                        JSONObject object = new JSONObject(body);
                        int code = object.optInt("code");
                        if(code == 200){
                            JSONObject data = object.optJSONObject("data");
                            if(lastPage == -1){
                                lastPage = data.optInt("last_page");
                            }
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<OrderRecordData>>() {}.getType();
                            // The field holds only this page's items, and addDatas then hands them
                            // to the adapter.
                            mOrderRecordDatas = gson.fromJson(data.optString("data"), type);
                            // Example: with PerPage at 10, a page of 7 orders hides the footer,
                            // and the scroll listener then requests no further page.
                            if(mOrderRecordDatas.size() <PerPage){
                                mAdapter.isHideFoot = true;
                            }
                            if(pageNum == 1){
                                mAdapter.addDatas(mOrderRecordDatas);
                                mOrderList.setVisibility(View.VISIBLE);
                                // An empty first page shows the no-orders layout while the list
                                // stays visible and empty.
                                if(mOrderRecordDatas.size() == 0){
                                    mNoOrderLayout.setVisibility(View.VISIBLE);
                                }else{
                                    mNoOrderLayout.setVisibility(View.GONE);
                                }
                                stopLoadingAnim();
                                mAdapter.notifyDataSetChanged();
                            }else {
                                mAdapter.addDatas(mOrderRecordDatas);
                                mAdapter.notifyDataSetChanged();
                            }
                        }else {
                            // A response code other than 200 is handled exactly like a network
                            // error.
                            if(mCurrentPage ==1){
                                //第一页网络失败显示刷新按钮
                                showRefresh();
                            }else{
                                mAdapter.isHideFoot = true;
                                mAdapter.notifyDataSetChanged();
                            }
                            Toast.makeText(getActivity(), BaseApplication.getInstance().getString(R.string.bazi_jieyi_toast_net_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A malformed body is only logged; the list and footer stay unchanged.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initView() {
        mOrderList = findViewById(R.id.ziwei_jiehuo_order_list);
        mNoOrderLayout = findViewById(R.id.jiehuo_no_order_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mOrderList.setLayoutManager(layoutManager);
        mAdapter = new OrderRecordDataAdapter(mOrderRecordDatas, this);
        mOrderList.setAdapter(mAdapter);
        mOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so that the idle check below sees the last visible
                // position.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //List滑动到最底部时加载下一页
                    if(newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()){
                        if(mAdapter.isHideFoot || mLoading){
                            return;
                        }else{
                            recyclerView.smoothScrollToPosition(mAdapter.getItemCount()-1);
                            mAdapter.changeMoreStatus(1);
                            mCurrentPage++;
                            getDatas(mCurrentPage);
                        }
                    }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity销毁生命周期中取消请求
        OkGo.getInstance().cancelTag(OrderRecordActivity.this);
    }

    private void showRefresh() {
        // loadingViewBg was set by startLoadingAnim during the page-1 request, which is the only
        // case that reaches this. A click removes the refresh view and retries the same page.
        mRefreshView = LoadingHelper.addRefreshView(getActivity(), loadingViewBg , 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingHelper.removeView(loadingViewBg, mRefreshView);
                getDatas(mCurrentPage);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setupTopLeftBottom(Button topLeftBottom) {
        super.setupTopLeftBottom(topLeftBottom);
        topLeftBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderRecordActivity.this.finish();
            }
        });
    }

    @Override
    protected void setupTopRightBottom(Button topRightBottom) {
        super.setupTopRightBottom(topRightBottom);
        // The right-hand title button is hidden on this screen.
        topRightBottom.setVisibility(View.GONE);
    }

    /**
     * 开始加载动画
     */
    public void startLoadingAnim() {
        // Clicks on the decor view are turned off, and a progress bar is added over it.
        loadingViewBg = (ViewGroup) getWindow().getDecorView();
        getWindow().getDecorView().setClickable(false);
        loadingView = LoadingHelper.addProgressBar(this, loadingViewBg);
    }

    /**
     * 停止加载动画
     */
    public void stopLoadingAnim() {
        // 恢复可点击
        getWindow().getDecorView().setClickable(true);
        ViewGroup vGroup = (ViewGroup) getWindow().getDecorView();
        // Called from a successful first page, before onFinish runs.
        LoadingHelper.removeViewWithAnimation(vGroup, loadingView);
    }

}
