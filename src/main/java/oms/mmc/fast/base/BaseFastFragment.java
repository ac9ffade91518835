/*
 * Lets a subclass build its view binding and then set up its views in initView once the fragment's
 * view exists.
 */
package oms.mmc.fast.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment whose view is the view binding that the subclass sets up; initView runs once the
 * view is created.
 */
public abstract class BaseFastFragment<T extends ViewBinding> extends Fragment {

    private T viewBinding;

    protected abstract T setupViewBinding();

    protected abstract void initView();

    public T getViewBinding() {
        return viewBinding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new binding is made each time the view is created, so getViewBinding returns the
        // latest one, and null before the first onCreateView. setupViewBinding gets no inflater or
        // container and must inflate on its own.
        viewBinding = setupViewBinding();
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
