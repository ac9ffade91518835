package statusview.api

import android.content.Context
import android.view.View

import com.galravan.widget.multiple.MultipleStatusView

/**
 * 定义一个相同功效的状态提供者
 * */
interface StatusViewProvider {

    /**
     * 创建视图
     * */
    fun createView(context: Context, statusView: MultipleStatusView): View
    /**
     * 如果有文本则设置
     * */
    fun showMessage(message: String)

    /**
     * 重试
     * */
    fun setRetryListener(listener: View.OnClickListener?) {
    }
}
