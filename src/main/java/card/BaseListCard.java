package card;

import android.content.Context;

/**
 * 列表卡片的基类：首页黄历列表里由服务提供或自行加载数据的卡片
 */
public abstract class BaseListCard extends BaseCardView {

    public BaseListCard(Context context) {
        super(context);
    }
}
