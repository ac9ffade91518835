/*
 * Shows a list of articles fetched from the network and opens the tapped one in
 * WebBrowserActivity. The list starts hidden behind a progress bar, and ArticleLoadThread fetches
 * the text off the main thread. It posts the result to mHandler as message 1, or posts message 0
 * when the fetch fails. On message 1 the handler parses the text with getBaziXuetangs, builds a
 * BookListAdapter and wires the item clicks. On message 0 it only shows a toast, so the progress
 * bar stays up. onDestroy clears both message kinds still queued.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import model.ArticleItem;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.WebBrowserActivity;
import oms.mmc.app.eightcharacters.adapter.BookListAdapter;
import oms.mmc.app.eightcharacters.utils.HttpUtils;
import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 八字学堂 -- 专业文档
 */
public class BaziXuetangProfessionalFragment extends BaseMMCFragment {
    /**
     * Set in getFragmentView before initViews runs, because initViews finds its children through
     * it.
     */
    private View mRootView;

    private ListView mZixunListView;
    private BookListAdapter mBaziXuetangAdapter;
    private ProgressBar mProgressBar;

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.eightcharacters_bazi_xuetang_professional_fragment_layout, null);
        // Order matters: initDatas changes the visibility of the views that initViews looks up.
        initViews();
        initDatas();
        return mRootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTopView(false);
        super.onCreate(savedInstanceState);
    }


    private void initViews() {
        mZixunListView = mRootView.findViewById(R.id.zixun_listView_bazi_xuetang_professional);
        mProgressBar = mRootView.findViewById(R.id.zixun_progressBar_bazi_xuetang_professional);
    }

    private void initDatas() {
        // The list stays hidden and the progress bar stays visible until message 1 arrives.
        // Message 0 does not change them.
        mZixunListView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        new ArticleLoadThread().start();
    }


    /**
     * Message codes: 0 means the fetch returned null, and 1 means obj holds the response text.
     * Both cases return early when the fragment has no activity, since the toast, adapter and
     * click handling need one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(BaziXuetangProfessionalFragment.this.getActivity(), R.string.oms_mmc_network_error, Toast.LENGTH_LONG)
                            .show();
                    break;
                case 1:
                    if (getActivity() == null) {
                        return;
                    }
                    mZixunListView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    String result = msg.obj.toString();
                    // 获取详细查看页面的标题和链接
                    List<ArticleItem> baziXuetangs = getBaziXuetangs(result);

                    new StringBuilder().append("baziXuetangs=").append(baziXuetangs);

                    // A new adapter is built for each success message. When parsing fails, the
                    // list it gets may be empty or partial.
                    mBaziXuetangAdapter = new BookListAdapter(getActivity(), baziXuetangs);
                    mZixunListView.setAdapter(mBaziXuetangAdapter);
                    mZixunListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The item comes from the adapter through parent, so the position
                            // lines up with the parsed list.
                            ArticleItem zixunItem = (ArticleItem) parent.getItemAtPosition(position);
                            WebBrowserActivity.goBrowser(BaziXuetangProfessionalFragment.this.getActivity(), zixunItem.getUrl());
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Inner class, so run() reaches the fragment's mHandler directly. The blocking request runs
     * here, off the main thread.
     */
    class ArticleLoadThread extends Thread {
        @Override
        public void run() {
            // 这个地址是：八字学堂-专业文档
            String result = HttpUtils.sendGet(com.velviria.almanac.base.api.ApiClient.toHttpsUrl("wap.content.example") + "/wallpaper/admin_zx/wallpaper/newwap/data.php?softid=getarticle_ml&channel=lingjimiaosuan", null, "utf-8");

            // Only null counts as failure. Any other text, even one that is not JSON, goes to
            // message 1.
            if (result == null) {
                LogUtil.log("info", "网络链接异常");
                mHandler.sendEmptyMessage(0);
                return;
            }

            Message message = mHandler.obtainMessage();
            message.obj = result;
            message.what = 1;
            mHandler.sendMessage(message);
        }
    }

    /**
     * Expects a top-level JSON array of objects, each with id, title and url. A missing key or bad
     * JSON throws, the catch logs it, and the items built before the error are kept. For example,
     * if the second of three objects lacks url, one item is returned. Each item gets type 1. An id
     * of 0 is not set, so the item keeps its default id.
     */
    private List<ArticleItem> getBaziXuetangs(String result) {
        List<ArticleItem> baziXuetangs = new ArrayList<ArticleItem>();
        try {
            JSONArray jsonArray = new JSONArray(result);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                int id = jsonObject.getInt("id");
                String title = jsonObject.getString("title");
                String url = jsonObject.getString("url");

                ArticleItem baziXuetang = new ArticleItem();

                if (id != 0) {
                    baziXuetang.setId(id);
                }
                baziXuetang.setTitle(title);
                baziXuetang.setUrl(url);
                baziXuetang.setType(1);

                baziXuetangs.add(baziXuetang);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logMessage(e.getMessage());
        }
        return baziXuetangs;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops messages still in the queue. A message posted after this is still guarded by the
        // getActivity() checks.
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
    }
}
