/*
 * Result screen base. It takes qian_index from the arguments, loads that row of a CSV data file
 * off the main thread, converts each column to traditional or simplified Chinese by the language
 * setting, and fills the title, poem and explanation views. The ResultAdapter supplies the app id,
 * the column count and how columns map to text. After binding it hides the loader, calls
 * onDataLoadComplete and posts an EventMessage(true). Top and bottom views are hidden on create.
 */
package com.velviria.almanac.almanac.garratix.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velviria.almanac.almanac.R;

import java.io.IOException;

import app.urls.CsvReader;

import app.tracking2.Logger;

import oms.mmc.util.ChineseConverter;

import de.greenrobot.event.EventBus;

import events.EventMessage;

import app.util4.AppConfig;

/**
 * Shows one garratix result read from a CSV row on a background thread; subclasses must return a
 * non-null ResultAdapter.
 */
public abstract class ResultFragment extends BaseGarraTixFragment {

    private final static int ruleId = 6;
    private ImageView mEntryImage;
    protected CardView mTuiJianLayout;

    /**
     * Seconds since the epoch, captured when the fragment object is constructed.
     */
    private long nowTime = System.currentTimeMillis() / 1000;
    private int qianIndex;
    private String url;

    private void notifyUserInfoChange() {

    }

    /**
     * 用内置网页打开指定链接
     */
    private void openNewAndHotPlug(String name) {

        // Class.forName throws when the web activity class is absent, which skips building the
        // intent and only logs the message.
        try {
            Class.forName("oms.mmc.fortunetelling.corelibrary.activity.WebActivity");
            Intent intent = new Intent();
            intent.putExtra("web_url", name);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName(getActivity(), "oms.mmc.fortunetelling.corelibrary.activity.WebActivity");
            getActivity().startActivity(intent);

        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.garratix_fragment_result, null);
    }

    protected ResultAdapter getResultAdapter() {
        return null;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must be set; a missing qian_index key reads as 0 through Bundle.getInt.
        qianIndex = getArguments().getInt("qian_index");
        String result = "第：" + qianIndex + "签";
        // executeOnExecutor with the thread pool runs this task in parallel instead of queuing it
        // behind other AsyncTasks on the default serial executor.
        new AsyncTask<String, String, String[]>() {

            private ResultAdapter resultAdapter;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The adapter is fetched and prepared on the main thread before the background
                // work starts, and the title is shown at once from it.
                resultAdapter = ResultFragment.this.getResultAdapter();
                resultAdapter.prepare();
                ((TextView) findViewById(R.id.garratix_title)).setText(resultAdapter.getTitle());
            }

            @Override
            protected String[] doInBackground(String... params) {
                int lineCount = resultAdapter.getLineCount();
                // Sized from getLineCount. If reading throws an IOException, the columns not yet
                // reached stay null, and that partly filled array is still returned and bound.
                String[] result = new String[lineCount];
                CsvReader csvReader = null;
                try {
                    csvReader = new CsvReader(getMMCApplication(), resultAdapter.getAppId());
                    // Row and column indexes are shifted by one; for example, qianIndex 3 with
                    // lineCount 5 reads row 4, columns 1 through 5, into result[0] to result[4].
                    csvReader.moveToRow(qianIndex + 1);
                    for (int i = 0; i < lineCount; i++) {
                        result[i] = csvReader.getColumn(i + 1);

                        // Language mode 1 selects traditional characters and any other value
                        // selects simplified. The setting is read again for every column.
                        if (AppConfig.getLanguageMode(getContext()) == 1) {
                            result[i] = ChineseConverter.toTraditional(result[i]);
                        } else {
                            result[i] = ChineseConverter.toSimplified(result[i]);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closed in finally so the reader is released whether the read succeeds or
                    // fails.
                    if (csvReader != null) {
                        csvReader.close();
                    }
                }

                return result;
            }

            @Override
            protected void onPostExecute(String[] result) {
                super.onPostExecute(result);
                resultAdapter.bindResult(result);
                // The poem group is read by position: the title at child 0, the subtitle at child
                // 1, and four line views at children 2 to 5, so getPoemLines must return at least
                // four entries.
                ViewGroup viewGroup = (ViewGroup) findViewById(R.id.garratix_group_poem);
                ((TextView) viewGroup.getChildAt(0)).setText(resultAdapter.getPoemTitle(result));
                ((TextView) viewGroup.getChildAt(1)).setText(resultAdapter.getPoemSubtitle(result));
                CharSequence[] poemLines = resultAdapter.getPoemLines(result);
                for (int i = 0; i < 4; i++) {
                    ((TextView) viewGroup.getChildAt(i + 2)).setText(poemLines[i]);
                }
                TextView explainTV = (TextView) findViewById(R.id.txv_explain);
                explainTV.setText(resultAdapter.getExplain(result));
                // LinkMovementMethod makes clickable spans in the explanation text respond to
                // taps.
                explainTV.setMovementMethod(LinkMovementMethod.getInstance());
                ((LinearLayout) findViewById(R.id.garratix_lnl_loading)).setVisibility(View.GONE);
                // The loading panel is hidden before subclasses are notified and before the event
                // is posted.
                onDataLoadComplete();
                EventBus.getDefault().post(new EventMessage(true));
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestBottomView(false);
        requestTopView(false);


    }

    protected abstract String getGarraTixAppId();

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The animation is cleared only when an entry image has been set.
        if (mEntryImage != null) {
            mEntryImage.clearAnimation();
        }
        EventBus.getDefault().unregister(getActivity());
    }

    protected abstract void onDataLoadComplete();

    /**
     * Inner, non-static class, so implementations can reach the enclosing fragment. prepare and
     * bindResult are optional hooks; the abstract methods say where the data comes from and how
     * the row's columns become displayed text.
     */
    public abstract class ResultAdapter {

        public void prepare() {

        }

        public abstract String getAppId();

        public abstract CharSequence getTitle();

        public abstract int getLineCount();

        public void bindResult(String[] result) {

        }

        public abstract CharSequence getPoemTitle(String[] result);

        public abstract CharSequence getPoemSubtitle(String[] result);

        public abstract CharSequence[] getPoemLines(String[] result);

        public abstract CharSequence getExplain(String[] result);
    }


}
