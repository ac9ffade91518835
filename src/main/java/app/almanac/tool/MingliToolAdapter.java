/*
 * Feeds a list of tool entries to an adapter view, showing each as an icon and a title. An entry
 * with an image URL first shows a default icon, then loads the bitmap asynchronously and swaps it
 * in. An entry without one shows its local drawable. The owner sets the destroyed flag on teardown
 * so that late image callbacks leave the views alone.
 */
package app.almanac.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import image.loader.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 明理工具列表适配器
 */

public class MingliToolAdapter extends BaseAdapter {

    private Context context;
    private List<MingliTool> tools;
    /**
     * Once this is true, pending image loads stop touching row views.
     */
    private boolean destroyed = false;

    public MingliToolAdapter(Context context, List<MingliTool> tools) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getItem never dereference null.
        this.tools = tools != null ? tools : new ArrayList<MingliTool>();
    }

    public void setDestroyed(boolean destroyed) {
        this.destroyed = destroyed;
    }

    @Override
    public int getCount() {
        return tools.size();
    }

    @Override
    public MingliTool getItem(int position) {
        return tools.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. A new row gets a ViewHolder stored as its tag, and a reused row reads
        // the holder back instead of calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.alc_fragment_mingli_tool_item, null);
            convertView.setTag(holder);
            holder.iconView = convertView.findViewById(R.id.almanac_mingli_tool_item_icon);
            holder.titleView = convertView.findViewById(R.id.almanac_mingli_tool_item_text);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MingliTool item = getItem(position);
        if (!TextUtils.isEmpty(item.imageUrl)) {
            // The placeholder is drawn CENTER_INSIDE. The loaded bitmap switches the view to
            // CENTER_CROP so it fills the cell.
            holder.iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.iconView.setImageResource(R.drawable.alc_default_icon);
            final ViewHolder finalHolder = holder;
            ImageLoader2.getInstance().loadImage(item.imageUrl, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The destroyed flag is read when the callback fires, not when the load
                    // starts, so dismissing after the request still suppresses the update.
                    if (destroyed) {
                        return;
                    }
                    finalHolder.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    finalHolder.iconView.setImageBitmap(loadedImage);
                }
            });
        } else {
            // Entries without an image show iconRes, which loadTools in the dialog fills from its
            // icon array.
            holder.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.iconView.setImageResource(item.iconRes);
        }
        holder.titleView.setText(item.title);
        return convertView;
    }

    static class ViewHolder {
        ImageView iconView;
        TextView titleView;
    }
}
