/*
 * Only declares the listener that the popup's item selection calls back through.
 */
package app.popup2;

import android.view.View;

/**
 * 设置项弹窗
 */
public class SettingPopup {

    /**
     * 选中一项时回调：弹窗的锚点 view 与选中的位置
     */
    public interface OnPopItemClickListener {
        void onYueLiPopItemClick(View anchor, int selectedPos);
    }
}
