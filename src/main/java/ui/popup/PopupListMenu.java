/*
 * Shows a string array as a full-screen popup list at the bottom of a parent view, marks one row
 * as selected and reports taps to a listener. The constructor inflates the layout, wires the list
 * to the inner adapter with this class as its click handler, and wraps the layout in a focusable
 * PopupWindow. showAt displays the window, sets the selected row and plays the show animation. A
 * row tap calls the listener with its position and then dismisses, and a tap on the root layout
 * also dismisses.
 */
package ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velviria.almanac.settings.R;

/**
 * 通用的下拉菜单相关界面
 */
public class PopupListMenu implements AdapterView.OnItemClickListener {
    private PopupListAdapter adapter;
    private PopupWindow popupWindow;
    private Animation showAnimation;
    private Animation hideAnimation;
    private ListView listView;
    private OnItemSelectListener listener;

    /**
     * 拿到统一布局文件
     */
    public PopupListMenu(Context context, String[] arr, OnItemSelectListener listener) {
        this.listener = listener;
        adapter = new PopupListAdapter(context, arr);
        View view = LayoutInflater.from(context).inflate(R.layout.alc_setting_popup_layout, null);

        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        listView = (ListView) view.findViewById(R.id.listview);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.oms_mmc_popup_in);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.oms_mmc_popup_out);
        listView.setVisibility(View.VISIBLE);
        listView.setOnItemClickListener(this); // 设置点击事件
        listView.setAdapter(adapter);
        // Width and height of -1 both mean MATCH_PARENT, and true makes the window focusable; the
        // transparent background drawable lets the layout's own look show through.
        popupWindow = new PopupWindow(view, -1, -1, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void dismiss() {
        popupWindow.dismiss();
        listView.startAnimation(hideAnimation);
    }

    /**
     * With no listener, a tap only dismisses the menu.
     */
    protected void onItemClicked(int position) {
        if (null != listener) {
            listener.onClick(this, position);
        }
    }

    /**
     * The selection is applied after showing, and the adapter's notifyDataSetChanged redraws the
     * check mark; a position outside the array marks no row.
     */
    public void showAt(View parent, int selectPosition) {
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        adapter.setSelectedPosition(selectPosition);
        listView.startAnimation(showAnimation);
    }

    /**
     * 响应点击Item事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener is notified before the popup is dismissed.
        onItemClicked(position);
        dismiss();
    }

    public interface OnItemSelectListener {
        void onClick(PopupListMenu menu, int position);
    }

    /**
     * Adapter
     */
    class PopupListAdapter extends BaseAdapter {
        final LayoutInflater inflater;
        final String[] items;
        /**
         * Starts at the first row until setSelectedPosition is called, which showAt does every
         * time.
         */
        int selectedPosition = 0;

        public PopupListAdapter(Context context, String[] arr) {
            items = arr;
            inflater = LayoutInflater.from(context);
        }

        /**
         * 获得列表的Item
         */
        @Override
        public String getItem(int position) {
            // Indexes the array directly, so a position outside it throws
            // ArrayIndexOutOfBoundsException.
            return items[position];
        }

        public void setSelectedPosition(int p) {
            selectedPosition = p;
            notifyDataSetChanged();
        }

        /**
         * 获得列表长度
         */
        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 获得每一项详细信息
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows inflate the item layout and store a ViewHolder2 as the view's tag; recycled
            // rows read that tag back instead of calling findViewById again.
            ViewHolder2 holder = null;
            View view = null;
            if (convertView == null) {
                holder = new ViewHolder2();
                view = inflater.inflate(R.layout.alc_setting_list_item, null);
                holder.textView = (TextView) view.findViewById(R.id.list_item_select_textview);
                holder.imageView = (ImageView) view.findViewById(R.id.list_item_select_imageview);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder2) convertView.getTag();
            }
            holder.textView.setText(getItem(position));
            // Both branches set the image, so a recycled row never keeps a stale check mark.
            if (position == selectedPosition) {
                holder.imageView.setImageResource(R.drawable.almanac_selected);
            } else {
                holder.imageView.setImageDrawable(null);
            }
            return view;
        }
    }

    class ViewHolder2 {
        TextView textView;
        ImageView imageView;
    }

}
