/*
 * A singleton holds the application context for the process. Until setContext is called,
 * getContext falls back to ApplicationHolder's application. setContext stores the application
 * context, not the context passed in.
 */
package app.util2;

import android.content.Context;

import com.velviria.almanac.util.ApplicationHolder;

public class AppContextHolder {
    private static AppContextHolder INSTANCE = new AppContextHolder();

    private Context appContext;

    private AppContextHolder(){ }

    public static AppContextHolder getInstance(){
        return INSTANCE;
    }

    public Context getContext(){
        return appContext != null ? appContext : ApplicationHolder.getApplication();
    }

    public void setContext(Context context){
        this.appContext = context.getApplicationContext();
    }
}
