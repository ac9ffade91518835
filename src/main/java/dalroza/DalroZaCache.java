/*
 * requestReload posts message 1 to a Handler, which starts a LoadTask. The task builds the list
 * through FuLabelUtils off the main thread and persists a non-null result in the KeyValueStore. It
 * then tells every registered listener, even when the result is null. loadList reads the stored
 * copy synchronously.
 */
package dalroza;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velviria.almanac.util.res.GsonUtils;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;

import oms.mmc.fu.ui.creator.DadeFuyunItemsCreator.DalroZaWrapper;
import oms.mmc.fu.utils.FuLabelUtils;
import android.os.AsyncTask;
import oms.mmc.util.LogUtil;

/**
 * Process-wide cache of the ling fu list, backed by KeyValueStore under the key "dalroza_key", with
 * listeners told when a reload finishes.
 */
public class DalroZaCache {
    private Context context;
    private static DalroZaCache instance;

    /**
     * Zero-length array used only as the monitor for getInstance.
     */
    private static volatile int[] lock = new int[0];

    private KeyValueStore store = null;
    private HashSet<DalroZaListener> listeners = null;

    private Handler handler = null;

    private DalroZaCache(Context context) {
        this.context = context;
        store = KeyValueStore.getInstance(context);
        listeners = new HashSet<>();
        // A Handler created without a Looper argument binds to the Looper of the constructing
        // thread, so the first getInstance call must come from a thread that has one.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        new LoadTask().execute();

                        break;
                }
            }
        };
    }

    /**
     * The first call creates the singleton. Later calls only replace the context, so LoadTask
     * always uses the most recently passed one.
     */
    public static DalroZaCache getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new DalroZaCache(context);
            } else {
                instance.context = context;
            }
        }
        return instance;
    }

    /**
     * Synchronized on the instance, so saves from overlapping tasks happen one at a time.
     */
    private synchronized void saveList(List<List<DalroZaWrapper>> list) {
        store.putObject("dalroza_key", (Serializable) list);
    }

    public void addListener(DalroZaListener listener) {
        listeners.add(listener);
    }

    /**
     * Returns null when nothing is stored or when reading or casting throws, since the exception
     * is only printed.
     */
    public List<List<DalroZaWrapper>> loadList() {
        List<List<DalroZaWrapper>> list = null;
        try {
            list = (List<List<DalroZaWrapper>>) store.getObject("dalroza_key");
            if (LogUtil.debug)
                GsonUtils.toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void requestReload() {
        // Each call starts its own LoadTask, so two quick calls mean two full loads and two rounds
        // of notifications.
        handler.sendEmptyMessage(1);
    }

    private class LoadTask extends AsyncTask<Void, Void, List<List<DalroZaWrapper>>> {
        @Override
        protected List<List<DalroZaWrapper>> doInBackground(Void... voids) {
            List<List<DalroZaWrapper>> list = FuLabelUtils.loadDalroZaList(context);
            if (list != null) {
                // A null result keeps the previously stored list, but listeners below still
                // receive null.
                saveList(list);
            }

            return list;
        }

        @Override
        protected void onPostExecute(List<List<DalroZaWrapper>> lists) {
            super.onPostExecute(lists);
            // Runs on the main thread after the load. Adding or removing listeners from inside a
            // callback would modify the set during iteration.
            for (DalroZaListener listener : listeners) {
                listener.onDalroZaDataChanged(lists);
            }
        }
    }

    public void removeListener(DalroZaListener listener) {
        listeners.remove(listener);
    }

}
