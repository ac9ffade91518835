/*
 * Base for list cards: each card keeps the Context it was built with and is bound again every time
 * its row is shown. bind hands off to bindData, which hands off to onBindView. A subclass that
 * overrides a stage must call super, or the later stages stop running.
 */
package card;

import android.content.Context;
import android.view.View;

import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

/**
 * 列表中的一张卡片：由适配器缓存，每次绑定时把数据填进条目的 ViewHolder。
 * 绑定从 {@link #bind} 进入，依次经过 {@link #bindData} 与 {@link #onBindView}，子类覆写其中任意一步。
 */
public abstract class BaseCardView implements View.OnClickListener {

    private final Context context;

    public BaseCardView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void bind(ViewHolder holder, Object data, int position) {
        bindData(holder, data, position);
    }

    public void bindData(ViewHolder holder, Object data, int position) {
        onBindView(holder, data, position);
    }

    /**
     * 最后一步；卡片没有要填的内容时什么也不做
     */
    public void onBindView(ViewHolder holder, Object data, int position) {
    }

    /**
     * 卡片上没有点击动作时忽略点击
     */
    @Override
    public void onClick(View v) {
    }
}
