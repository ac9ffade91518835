package app.bridge;

import android.content.Context;

import app.provider.FragmentProvider;

import java.io.Serializable;

/**
 * 页面控制协议，封装具体页面的相关方法
 */
public interface PageBridge extends FragmentProvider {
    /**
     * 获取具体的Class
     */
    Class<?> getTargetClass();

    /**
     * 打开具体的页面
     *
     * @param context
     * @param data
     * @param newTask
     */
    void openPage(Context context, String data, boolean newTask);

    /**
     * 关闭页面
     *
     * @param context 具体页面的上下文
     */
    void closePage(Context context);

    /**
     * 显示Message
     *
     * @param context
     * @param msg
     */
    void showMessage(Context context, String msg);

    /**
     * 对不同页面进行初始化工作
     *
     * @param context 具体页面的上下文
     */
    void initPage(Context context);

    /**
     * 根据上下文，读取参数
     *
     * @param activity 具体页面的上下文
     * @param <T>      读取需要，传递一个Serializable类型
     */
    <T extends Serializable> T readPayload(Context activity);

    /**
     * 根据上下文，设置参数
     *
     * @param activity 具体页面的上下文
     * @param serializable 需要序列化保存的参数
     */
    void writePayload(Context activity, Serializable serializable);

    /**
     * 加载参数
     *
     * @param activity 具体页面的上下文
     */
    Object loadData(Context activity);

    /**
     * 页面刷新
     *
     * @param activity 具体页面的上下文
     */
    void refreshPage(Context activity);

}
