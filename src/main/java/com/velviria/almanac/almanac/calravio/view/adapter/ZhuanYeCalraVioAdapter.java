/*
 * Binds a list of ReplyItem objects to RecyclerView rows built from a caller-supplied layout, each
 * row showing an image, a title and a content text. onCreateViewHolder registers the adapter
 * itself as the click listener on both the row and its more view. onBindViewHolder tags both views
 * with the row's item and writes the row position into that item. onClick reads the tag back and
 * reports the view, position and item to the single listener set through setOnItemClickListener.
 */
package com.velviria.almanac.almanac.calravio.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.modelnterface.comment.ReplyItem;

import java.util.List;

import app.imageload.ImageLoader2;

public class ZhuanYeCalraVioAdapter extends RecyclerView.Adapter<ZhuanYeCalraVioAdapter.ViewHolder>
        implements View.OnClickListener
{
    private Context mContext;
    /**
     * Layout resource inflated for every row; it must contain the four view ids the ViewHolder
     * looks up.
     */
    private int itemLayout;

    private String mMoreUrl;
    private List<ReplyItem> mData;
    private OnItemClickListener<ReplyItem> onItemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView;
        public TextView title;
        public TextView content;
        public TextView more;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView)view.findViewById(R.id.alc_hl_zhuanye_calravio_img);
            title =  (TextView)view.findViewById(R.id.alc_hl_zhuanye_calravio_title);
            content =  (TextView)view.findViewById(R.id.alc_hl_zhuanye_calravio_content);
            more =  (TextView)view.findViewById(R.id.alc_hl_zhuanye_calravio_more);
        }
    }

    public ZhuanYeCalraVioAdapter(Context mContext, List<ReplyItem> mData,int itemLayout) {
        this.mContext = mContext;
        this.mData = mData;
        this.itemLayout = itemLayout;
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View v)
    {
        if (onItemClickListener != null) {
            // The tag is the item bound to this row, and its reply count holds the bound position,
            // which is passed on as the position argument. Clicks that arrive before a listener is
            // set are dropped.
            ReplyItem extra = (ReplyItem) v.getTag();
            //注意这里使用getTag方法获取数据
            onItemClickListener.onItemClick(v, extra.getReplyCount(), extra);
        }
    }

    public interface OnItemClickListener<Model> {
        void onItemClick(View view, int position, Model model);
    }

    public void setOnItemClickListener(OnItemClickListener<ReplyItem> listener) {
        this.onItemClickListener = listener;
    }



    //绑定view
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReplyItem item = mData.get(position);
        // Overwrites the item's reply count with its position (for example, the third row gets 2)
        // so onClick can recover the position from the tag alone. The item is the same object held
        // in mData, so the caller's list sees the change.
        item.setReplyCount(position);
        holder.itemView.setTag(item);
        holder.more.setTag(item);
        holder.title.setText(item.getReplyContent());
        holder.content.setText(item.getReplyUserName());
        // The image address is taken from the item's reply time field.
        ImageLoader2.getInstance().loadImage(item.getReplyTime(),holder.mImageView);
    }

    //创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建视图
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        ViewHolder holder = new ViewHolder(view);
        holder.more.setOnClickListener(this);
        return holder;
    }
}
