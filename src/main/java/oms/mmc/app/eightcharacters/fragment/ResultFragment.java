/*
 * Shows a result page built from the items given to setDatas, which must be called before the view
 * is created because onViewCreated reads them right away. A scroll listener shows a
 * ResultTipDialog when the user reaches the bottom, guarded by the static flag
 * ResultTabActivity.ShowTipDialog.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import result.ResultData;
import result.ResultItem;

import dialog.ResultTipDialog;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.ResultTabActivity;
import oms.mmc.util.BrowserUtil;

public class ResultFragment extends Fragment {
    private ResultItem[] mDatas;
    private LinearLayout mResultContent;
    private NestedScrollView mNestedScrollView;


    public static ResultFragment getInstance() {
        return new ResultFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bazi_jiehuo_fragment_result, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setDatasForView();
    }

    private void initView(View view) {
        mResultContent = (LinearLayout) view.findViewById(R.id.result_content_list);

        mNestedScrollView = (NestedScrollView) view.findViewById(R.id.NestedScrollView);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bottom test: scroll offset plus viewport height within 10px of the content
                // height; with 3000px content and a 1000px viewport it fires at scrollY 1990 or
                // more.
                if (ResultTabActivity.ShowTipDialog && (scrollY + v.getMeasuredHeight()) >= (v.getChildAt(0).getMeasuredHeight() - 10)) {
                    // The flag is static, so clearing it before showing stops further dialogs from
                    // this and every other ResultFragment until something sets it again.
                    ResultTabActivity.ShowTipDialog = false;
                    new ResultTipDialog(ResultFragment.this.getActivity()).show();
                }
            }
        });


    }

    private void setDatasForView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin of 20dp, converted to pixels for the current screen density.
        int marginTop = BrowserUtil.dipToPx(getContext(), 20.0F);
        layoutParams.setMargins(0, marginTop, 0, 0);


        if (mDatas.length > 0) {
            ResultItem resultItem = mDatas[0];
            // 有数据时没有可用的条目视图
            throw new NullPointerException();
        }
    }



    /**
     * Keeps the item array from ResultData and returns this, so it can chain after getInstance().
     */
    public ResultFragment setDatas(ResultData datas) {
        mDatas = datas.getItems();
        return this;


    }

}
