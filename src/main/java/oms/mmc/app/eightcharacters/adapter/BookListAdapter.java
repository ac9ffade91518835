/*
 * Feeds a ListView with ArticleItem rows; each row is a recycled or newly inflated item view whose
 * name text shows the item's title.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import model.ArticleItem;
import oms.mmc.app.eightcharacters.R;

/**
 * 八字学堂-书目/文章列表
 */
public class BookListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<ArticleItem> mData;

    public BookListAdapter(Context context, List<ArticleItem> data) {
        mInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so later changes to it show after
        // notifyDataSetChanged. A null list makes getCount throw.
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ArticleItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.eightcharacters_bazi_xuetang_listview_item, parent, false);
        }
        TextView nameTv = convertView.findViewById(R.id.bookName_textView_bazi_xuetang_item);
        nameTv.setText(getItem(position).getTitle());
        return convertView;
    }
}
