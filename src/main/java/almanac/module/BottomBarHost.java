package almanac.module;

/**
 * Pages report tab bar visibility and alpha to the hosting screen.
 */
public interface BottomBarHost {
    /**
     * 告诉宿主 Tab bar 是否隐藏
     *
     * @param isHidden true 表示隐藏, false 显示
     */
    void onBottomBarHidden(boolean isHidden);

    /**
     * BottomBar alpha 值变化回调
     *
     * @param alpha alpha 值
     */
    void onBottomBarAlphaChange(float alpha);
}
