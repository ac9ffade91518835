/*
 * Splits setup over two lifecycle steps: onCreate makes the presenter and reads the start data
 * once per fragment instance, while onCreateView inflates and sets up the layout, which can run
 * again when the view is rebuilt, reusing the same presenter and data.
 */
package com.velviria.callerel.writewish.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the shop's fragments: the presenter and the start data come in onCreate, before the
 * views; the layout is inflated and set up in onCreateView.
 */
public abstract class CbgBaseFragment<P extends BasePresenter2> extends Fragment {

    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = setupPresenter();
        initDataOnCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setupContentView(), container, false);
        initView(view);
        return view;
    }

    protected abstract P setupPresenter();

    protected abstract int setupContentView();

    protected abstract void initView(View view);

    protected abstract void initDataOnCreate();
}
