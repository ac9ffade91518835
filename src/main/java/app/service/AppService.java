/*
 * ARouter provider contract that receives a context, supplies a token and a device id, and takes
 * an enable switch.
 */
package app.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AppService extends IProvider {
    void attachContext(final Context context);

    String getToken(Context context);

    void setEnabled(Context context, boolean other);

    String getDeviceId(Context context);
}
