/*
 * Covers a content area with one of three states: loading with a frame animation, failure with a
 * retry click, or empty with a message and image. The constructor inflates the layout into this
 * frame and looks up the three state groups. Each show method makes the frame visible, shows one
 * group, hides the other two, and starts or stops the animation to match. applyState maps a
 * numeric status onto these methods and hides or shows the real content view in step. reinflate
 * swaps in a second layout and looks up the views again.
 */
package com.talvavan.pay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 加载状态View
 */
public class LoadStateView extends FrameLayout {

    private ViewGroup loadingLayout;
    private ViewGroup failLayout;
    private ViewGroup noneLayout;

    private TextView emptyText;
    private ImageView emptyImage;
    private AnimationDrawable loadingAnim;

    public LoadStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.pay_loadstatus_view, this);
        initViews(false);
    }

    /**
     * Must run after a layout has been inflated into this frame, since every field comes from
     * findViewById. The loading image's background has to be an AnimationDrawable, or the cast
     * fails.
     */
    private void initViews(boolean skipLoadingAnim) {
        setBackgroundColor(Color.WHITE);
        loadingLayout = findViewById(R.id.pay_wait_loading_layout);
        if (!skipLoadingAnim) {
            ImageView ivLoading = findViewById(R.id.pay_wait_loading_img);
            loadingAnim = (AnimationDrawable) ivLoading.getBackground();
        }

        failLayout = findViewById(R.id.pay_wait_fail_layout);
        noneLayout = findViewById(R.id.pay_wait_none_layout);
        emptyImage = findViewById(R.id.pay_wait_empty_img);
        emptyText = findViewById(R.id.pay_wait_empty_text);
    }

    /**
     * Status 2 shows failure, 3 shows the empty state and 4 shows the content. Any other value,
     * such as 0 or 1, falls to default and shows loading, so the content view is hidden in every
     * case except 4.
     */
    public static void applyState(View container, LoadStateView loadStateView,
            int status, View.OnClickListener retry) {
        switch (status) {
            default:
                loadStateView.showLoading();
                container.setVisibility(View.GONE);
                break;
            case 2:
                loadStateView.setFail(retry);
                container.setVisibility(View.GONE);
                break;
            case 3:
                loadStateView.showNone();
                container.setVisibility(View.GONE);
                break;
            case 4:
                loadStateView.hide();
                container.setVisibility(View.VISIBLE);
                break;
        }
    }
    
    public void showLoading() {
        setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        if (loadingAnim != null && !loadingAnim.isRunning()) {
            loadingAnim.start();
        }

        failLayout.setVisibility(View.GONE);
        noneLayout.setVisibility(View.GONE);
    }

    public void showNone() {
        setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.stop();
        }

        failLayout.setVisibility(View.GONE);
        noneLayout.setVisibility(View.VISIBLE);
    }

    /**
     * content is a string resource id and imgResId is a drawable resource id. They change only the
     * empty-state group, which is visible only while showNone is in effect.
     */
    public void setEmptyContent(int content, int imgResId) {
        emptyText.setText(content);
        emptyImage.setImageResource(imgResId);
    }

    /**
     * Only this frame is hidden; the child groups and the animation are left as they are, and the
     * next show call sets them again.
     */
    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * All current children are dropped before the second layout is inflated. initViews is told to
     * skip the animation lookup, so loadingAnim still refers to the drawable found in the first
     * layout.
     */
    public void reinflate() {
        removeAllViews();
        View.inflate(getContext(), R.layout.pay_loadstatus_view2, this);
        initViews(true);
    }

    public void setFail(View.OnClickListener retry) {
        setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        if (loadingAnim != null && loadingAnim.isRunning()) {
            loadingAnim.stop();
        }

        failLayout.setVisibility(View.VISIBLE);
        // Each call replaces the earlier retry listener; passing null leaves the failure layout
        // with no click handler.
        failLayout.setOnClickListener(retry);
        noneLayout.setVisibility(View.GONE);
    }
}
