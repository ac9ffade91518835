/*
 * Shows the book titles from a string-array resource in a ListView and opens ZixunActicity with
 * the tapped book's index. getFragmentView inflates the layout and then calls initViews to bind
 * the list, then initDatas to wrap each title in an ArticleItem with its index and attach the
 * adapter and click handler. The order matters because initDatas uses the list that initViews
 * binds.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import model.ArticleItem;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.ZixunActicity;
import oms.mmc.app.eightcharacters.adapter.BookListAdapter;
import oms.mmc.app.fragment.BaseMMCFragment;

public class BaziXuetangNormalFragment extends BaseMMCFragment {

    private View mRootView;
    private ListView mZixunListView;
    private BookListAdapter mBaziXuetangAdapter;

    private void initDatas() {
        String[] articles = getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_books);
        List<ArticleItem> mData = new ArrayList<ArticleItem>();
        // Stores the array index on each item, so the first title sends 0 and the last sends
        // articles.length minus 1.
        for (int i=0; i<articles.length;i++) {
            ArticleItem item = new ArticleItem();
            item.setTitle(articles[i]);
            item.setPosition(i);
            mData.add(item);
        }
        mBaziXuetangAdapter = new BookListAdapter(getActivity(), mData);
        mZixunListView.setAdapter(mBaziXuetangAdapter);
        mZixunListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index carried in the intent comes from the item, not from the row position
                // passed in.
                ArticleItem item = (ArticleItem) parent.getItemAtPosition(position);
                Intent i = new Intent(getActivity(), ZixunActicity.class);
                i.putExtra("key_book_position", item.getPosition());
                startActivity(i);
            }
        });
    }

    private void initViews() {
        mZixunListView = (ListView) mRootView.findViewById(R.id.zixun_listView_bazi_xuetang_normal);
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.eightcharacters_bazi_xuetang_normal_fragment_layout, null);
        //设置UI
        initViews();
        initDatas();
        return mRootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestTopView(false) is called before super.onCreate, so the setting is made before the
        // base class's onCreate runs.
        requestTopView(false);
        super.onCreate(savedInstanceState);
    }

}
