/*
 * Fills one result row of a date-picking list from a ResultData.Item, covering the detail rows, a
 * score grade, a date block, an optional ad button and a collect button. The ad block is read when
 * binding, while the time range is read only when the row is clicked. A single click listener
 * serves both the row and the collect button. Clicking the row opens a detail or almanac screen.
 * Clicking the button adds to the local collection or reports on it. Results go out through
 * CollectResultListener and AdClickListener.
 */
package almanac.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.zeri.bean.ResultData;
import com.velviria.almanac.almanac.zeri.view.ZeriItemDateView;
import com.velviria.almanac.modelnterface.module.almanac.data.ZeriType;

import app.almanac.collect.CollectStore;
import app.calendar.CalendarUtils;
import almanac.navigation.AlmanacJumper;

import java.util.List;

import oms.mmc.repository.dto.model.AdBlockModel;
import oms.mmc.repository.dto.model.AdContentModel;

public class ZeriResultBinder {
    private Context context;
    /**
     * When true the row is shown as a saved entry: the button offers deletion, and a click reports
     * to the listener instead of inserting.
     */
    private boolean collected;
    private CollectListener collectListener;
    private ZeriType zeriType;
    /**
     * Passed to the detail screen only when a yi-type, zeri-type row is clicked.
     */
    private long endTimeStamp;
    private long startTimeStamp;
    private AdClickListener adClickListener;
    private AdBlockModel adBlock;

    public ZeriResultBinder(Context context, ZeriType zeriType, boolean collected) {
        this(context, zeriType, collected, null);
    }

    public ZeriResultBinder(Context context, ZeriType zeriType, CollectListener listener) {
        this(context, zeriType, false, listener);
    }

    public ZeriResultBinder(Context context, ZeriType zeriType, boolean collected, CollectListener listener) {
        this.context = context;
        this.zeriType = zeriType;
        this.collected = collected;
        this.collectListener = listener;
    }

    public void setAdBlock(AdBlockModel data) {
        adBlock = data;
    }

    public void setTimeRange(long startTimeStamp, long endTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        this.endTimeStamp = endTimeStamp;
    }

    public void setAdClickListener(AdClickListener l) {
        adClickListener = l;
    }

    /**
     * nResultId is handed back unchanged through CollectResultListener.onCollected; when mine is
     * false the collect button is hidden, and for non-yi types the info footer is hidden too.
     */
    public void bindView(final View rootView, int nResultId, final ResultData.Item item, final CollectResultListener listener, boolean mine) {
        ZeriItemDateView dateView = rootView.findViewById(R.id.alc_zeri_result_item_day_text);
        TextView huibiTextView = rootView.findViewById(R.id.alc_zeri_result_item_huibi);
        TextView huibiDescTextView = rootView.findViewById(R.id.alc_zeri_result_item_huibi_desc);
        TextView aboutMonthTextView = rootView.findViewById(R.id.alc_zeri_result_item_about_month);
        TextView aboutMonthDesTextView = rootView.findViewById(R.id.alc_zeri_result_item_about_month_desc);

        TextView jiTextView = rootView.findViewById(R.id.alc_zeri_result_item_ji);
        TextView jiDesTextView = rootView.findViewById(R.id.alc_zeri_result_item_ji_desc);

        Button commitBtn = rootView.findViewById(R.id.almanac_zeri_item_commit);
        Button btnAsk = rootView.findViewById(R.id.almanac_zeri_item_marryask);
        // Only the first ad of a non-empty list is used; a null block, null list or empty list
        // hides the ask button.
        List<AdContentModel> askList = adBlock != null && adBlock.getAdList() != null && !adBlock.getAdList().isEmpty()
                ? adBlock.getAdList()
                : null;
        AdContentModel ask = askList != null ? askList.get(0) : null;
        btnAsk.setVisibility(ask != null ? View.VISIBLE : View.GONE);
        if (ask != null) {
            btnAsk.setText(ask.getTitle());
            btnAsk.setOnClickListener(view -> onAdClick(ask, view));
        } else {
            // Clearing the handler keeps a view bound earlier with an ad from still firing that
            // ad's click.
            btnAsk.setOnClickListener(null);
        }

        View infoLayout = rootView.findViewById(R.id.bottom_line);

        // All three detail rows start hidden and are shown below only when matching data arrives,
        // so a reused view does not keep a previous item's rows.
        hideViews(((View) huibiTextView.getParent()),
                ((View) aboutMonthTextView.getParent()),
                ((View) jiTextView.getParent()));
        List<ResultData.Ext> details = item.detail;
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                ResultData.Ext ext = details.get(i);
                if (!TextUtils.isEmpty(ext.title)) {
                    String title = ext.title;
                    // Titles are matched by substring, and only for yi types. A title containing
                    // the month character goes to the month row. Otherwise, a title containing
                    // either the simplified or traditional form of the avoid word goes to the
                    // avoid row. Other titles are ignored, and a later match overwrites an earlier
                    // one.
                    if (zeriType.isYi && title.contains("月")) {
                        aboutMonthTextView.setText(title);
                        // An empty description leaves whatever text the description view already
                        // held.
                        if (!TextUtils.isEmpty(ext.description)) {
                            aboutMonthDesTextView.setText(ext.description);
                        }
                        ((View) aboutMonthTextView.getParent()).setVisibility(View.VISIBLE);
                    } else if (zeriType.isYi && (title.contains("回避") || title.contains("迴避"))) {
                        huibiTextView.setText(title);
                        if (!TextUtils.isEmpty(ext.description)) {
                            huibiDescTextView.setText(ext.description);
                        }
                        ((View) huibiTextView.getParent()).setVisibility(View.VISIBLE);
                    }
                }
            }
        }


        if (zeriType.isYi) {
            String score = null;
            // Thresholds are inclusive: a score of 30 gives 上吉, 25 gives 中吉, and anything below
            // 10, including negatives, gives 平吉.
            if (item.score >= 30) {
                score = "上吉";
            } else if (item.score >= 10) {
                score = "中吉";
            } else {
                score = "平吉";
            }
            jiTextView.setText(score);
            SpannableString span = new SpannableString(getString(R.string.alc_almanac_zeri_item_score_desc, score));
            // Colors the formatted text from index 4 to its end, so the formatted resource string
            // must be at least four characters long.
            span.setSpan(new ForegroundColorSpan(0xffbb353e), 4, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            jiDesTextView.setText(span);
            ((View) jiTextView.getParent()).setVisibility(View.VISIBLE);
        }

        // The footer shows for yi-type results or rows flagged as mine, and hides only when both
        // are false.
        if (!mine && !zeriType.isYi) {
            infoLayout.setVisibility(View.GONE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
        }

        boolean isYi = zeriType.isYi;
        boolean isDouble = zeriType.isDouble;

        // The item is stamped with this binder's type, so the collect store and the detail screen
        // receive it carrying that type.
        item.zeriType = zeriType;

        // A week text containing 六 or 日 counts as weekend; a null or empty week counts as a
        // weekday.
        boolean isWeekend = !TextUtils.isEmpty(item.week) && (item.week.contains("六") || item.week.contains("日"));

        dateView.setDayInfo(item.day,
                item.solar,
                formatDayLabel(item),
                item.lunar,
                item.week,
                item.noAnaimal,
                item.jia_zi,
                getString(R.string.alc_zeri_xingshen, item.xing_chen),
                getString(R.string.alc_zeri_jianchu, item.jian_chu),
                isWeekend ? 1 : 0,
                mine,
                getString(R.string.alc_zeri_xingxiu, item.xing_xiu),
                zeriType.isYi,
                !TextUtils.isEmpty(zeriType.shownName) ? zeriType.shownName : zeriType.name);

        // The row counts as already saved when any stored entry for the same date has the same
        // isYi flag as this binder's type.
        List<ResultData.Item> values = CollectStore.getInstance(context).queryByDate(item);
        boolean isFound = false;
        if (values != null && values.size() > 0) {
            for (ResultData.Item v : values) {
                ZeriType zt = v.zeriType;
                try {
                    if (isYi == zt.isYi) {
                        isFound = true;
                    }
                } catch (Exception e) {

                }
            }
        }
        // The button reads delete when showing saved entries; otherwise it reads already-saved or
        // save, depending on the lookup above.
        commitBtn.setText(collected ? R.string.alc_zeri_result_del : (isFound ? R.string.alc_zeri_result_collect_already : R.string.alc_almanac_zeri_item_collect_ok));
        // Captured at bind time so the click handler can read it.
        final boolean alreadyCollected = isFound;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row and the button share this listener, so the identity of the clicked view
                // decides the action.
                if (v == rootView) {
                    if (zeriType.isYi) {
                        if (zeriType.isZeri) {
                            AlmanacJumper.openZeriDetail(context, item, startTimeStamp, endTimeStamp);
                        } else {
                            AlmanacJumper.openZeshiSpecial(context, zeriType, item.timeStamp);
                        }
                    } else {
                        AlmanacJumper.openHuangli(context, item.timeStamp);
                    }
                } else if (v == commitBtn) {
                    // In this branch the store itself is not changed; the listener receives
                    // nResultId and the toast reports the deletion.
                    if (collected) {
                        if (listener != null) {
                            listener.onCollected(nResultId);
                        }
                        Toast.makeText(context, R.string.alc_zeri_collect_del_success_text, Toast.LENGTH_SHORT).show();
                    } else {
                        if (!alreadyCollected) {
                            // insertItem runs before the listener, so the listener sees the item
                            // already stored.
                            CollectStore.getInstance(context).insertItem(item, zeriType);
                            if (listener != null) {
                                listener.onCollected(nResultId);
                            }
                            Toast.makeText(context, R.string.alc_zeri_result_collect_success_text, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, R.string.alc_zeri_result_collect_success_text_already, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        };
        commitBtn.setOnClickListener(clickListener);
        if (!mine) {
            commitBtn.setVisibility(View.GONE);
        }
        rootView.setOnClickListener(clickListener);
    }

    /**
     * Example: a timestamp for today gives 今天. Otherwise a getDaysUntil result of 0 gives 明天, 3
     * gives 3天后, and a negative count gives an empty label. The today check comes first, so it
     * wins even when the day count is also 0.
     */
    private String formatDayLabel(ResultData.Item item) {
        final long timeStamp = item.timeStamp;
        final long du = CalendarUtils.getDaysUntil(timeStamp);
        if (CalendarUtils.isTodayMillis(timeStamp)) {
            return "今天";
        } else if (du == 0) {
            return "明天";
        } else if (du > 0) {
            return "" + du + "天后";
        } else {
            return "";
        }
    }

    /**
     * Formats a string resource with the given arguments through the bound context.
     */
    private String getString(int resId, Object... objects) {
        return context.getString(resId, objects);
    }

    private void onAdClick(AdContentModel item, View view) {
        if (adClickListener != null) {
            // The whole ad block is passed along with the chosen ad, so the handler can tell which
            // block the ad came from.
            adClickListener.onAdClick(adBlock, item);
        }
    }

    private void hideViews(View... views) {
        for (int i = 0; i < views.length; i++) {
            views[i].setVisibility(View.GONE);
        }
    }

    public interface CollectListener {

    }

    public interface AdClickListener {
        void onAdClick(AdBlockModel block, AdContentModel item);
    }

    public interface CollectResultListener {

        void onCollected(int total);
    }

}
