/*
 * Shows the pay modes in a list and tracks one selected position. getView marks the row at that
 * position; onItemClick, once set as the list's click listener, moves the selection, redraws and
 * tells the listener. The modes list is held as given, not copied.
 */
package oms.mmc.pay;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import oms.mmc.R;

/**
 * The ways to pay on the pay screen; a tap selects one.
 */
public class PayModeAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public interface OnModeSelectedListener {
        void onModeSelected(int position);
    }

    private final Context context;
    private final List<MMCPayOnLineParams> modes;
    private OnModeSelectedListener listener;
    /**
     * Starts at 0, so the first mode shows as selected before any tap.
     */
    private int selected = 0;

    public PayModeAdapter(Context context, List<MMCPayOnLineParams> modes) {
        this.context = context;
        this.modes = modes;
    }

    public void setListener(OnModeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return modes.size();
    }

    @Override
    public MMCPayOnLineParams getItem(int position) {
        return modes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view below is set each time to clear a reused row's old
        // state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pay_list_item, parent, false);
        }
        MMCPayOnLineParams mode = getItem(position);
        ((TextView) convertView.findViewById(R.id.pay_mode_name)).setText(mode.payModeName);
        ((TextView) convertView.findViewById(R.id.pay_mode_description)).setText(mode.description);
        TextView recommend = convertView.findViewById(R.id.pay_mode_recommend);
        recommend.setText(mode.recommendText);
        // Rows with no recommend text hide the label entirely.
        recommend.setVisibility(TextUtils.isEmpty(mode.recommendText) ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.pay_mode_rbtn).setSelected(position == selected);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selected = position;
        // Redraws all rows so the previous selection loses its mark.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onModeSelected(position);
        }
    }
}
