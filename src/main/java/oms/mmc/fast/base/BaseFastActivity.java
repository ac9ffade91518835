/*
 * Sets a view binding built by the subclass as the activity's content, then calls initView, so
 * subclasses reach their views through getViewBinding.
 */
package oms.mmc.fast.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * An activity whose content is the view binding that the subclass sets up; initView runs once
 * the content is set.
 */
public abstract class BaseFastActivity<T extends ViewBinding> extends AppCompatActivity {

    private T viewBinding;

    protected abstract T setupViewBinding();

    protected abstract void initView();

    public T getViewBinding() {
        return viewBinding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = setupViewBinding();
        // initView runs after setContentView, so the binding's views are attached when it starts;
        // getViewBinding is null before onCreate.
        setContentView(viewBinding.getRoot());
        initView();
    }
}
