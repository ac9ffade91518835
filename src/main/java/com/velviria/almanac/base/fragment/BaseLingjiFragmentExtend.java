/*
 * Adds to the base fragment a context captured in onCreate, abstract hooks for inflating the root,
 * finding views and binding content, and a typed view lookup helper.
 */
package com.velviria.almanac.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLingjiFragmentExtend extends BaseLingjiFragment {

    protected Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the host activity, so it is null if read before onCreate.
        mContext = getActivity();
    }



    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 进行view初始化操作 (initial widget)
     */
    protected abstract void onFindViews(View rootView);


    /**
     * 填充数据
     */
    protected abstract void onBindContent();

    /**
     * 开始填充视图
     */
    protected abstract View onInflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    @SuppressWarnings("unchecked")
    protected static <T extends View> T findView(View v, int id) {
        try {
            return (T) v.findViewById(id);
        } catch (ClassCastException ex) {
            throw new ClassCastException(ex.getMessage());
        }
    }

}
