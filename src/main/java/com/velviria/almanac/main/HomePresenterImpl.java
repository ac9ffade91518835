/*
 * Presenter that hands itself to the view on construction. loadData builds a HomeActionQueue of
 * action codes, and handleIntent runs that queue against the activity's intent. loadData must come
 * first; otherwise helper is null and handleIntent does nothing. clearCache deletes large files
 * from the cache directory's volley folder.
 */
package com.velviria.almanac.main;

import java.io.File;

import com.velviria.almanac.main.home.HomeActionQueue;
import oms.mmc.util.LogUtil;

public class HomePresenterImpl implements HomePresenter {


    private HomeCopyActivity activity;
    private HomeView view;
    private HomeActionQueue helper;//操作队列

    public HomePresenterImpl(HomeView view, HomeCopyActivity activity) {
        this.activity = activity;
        this.view = view;
        // Both fields are assigned first, so they are set if the view calls back into this
        // presenter.
        view.setPresenter(this);
    }

    @Override
    public void handleIntent() {
        if (helper != null) {
            helper.runActions(activity, activity.getIntent());
        }
    }


    @Override
    public void onDestroy() {
    }

    @Override
    public void loadData() {

        // Each call replaces any earlier queue with a new one holding these four codes in this
        // order.
        helper = new HomeActionQueue();
        helper.addAction(203);
        helper.addAction(201);
        helper.addAction(202);
        helper.addAction(204);
    }

    @Override
    public void clearCache() {
        File volley = new File(activity.getCacheDir(), "volley");
        File[] files;
        // listFiles returns null when the path is not a readable directory, so the loop is
        // skipped.
        if (volley.exists() && (files = volley.listFiles()) != null) {
            long length;
            for (File file : files) {
                length = file.length();
                // Only regular files larger than 5120 bytes are removed: an 8000-byte file goes, a
                // 4096-byte file or a subdirectory stays.
                if (file.isFile() && length > 5120) {
                    file.delete();
                    LogUtil.log("Tobin", "delete volley cache，file size==" + length);
                }
            }
        }
    }
}
