/*
 * Provides shared setup for note list fragments. Subclasses supply a StickTypeAdapter and say
 * whether the last divider line is drawn, and onViewCreated wires that adapter into the
 * RecyclerView with sticky headers, a divider and a line decoration. The fragment registers with
 * EventBus in onAttach and unregisters in onDetach, so its event handlers only run while it is
 * attached. showEditWindow builds a popup whose edit and delete buttons carry the row position as
 * their tag. onClick reads that tag back and dispatches to the abstract editNote or delNote, while
 * a click on the empty view posts a NoteTabEvent instead.
 */
package com.velviria.almanac.note.fragment.base;

import item.ItemClickListener;
import item.ItemLongClickListener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.fragment.AlcBaseFragment;
import com.velviria.almanac.note.R;
import com.velviria.almanac.note.view.LineItemDecoration;

import oms.mmc.adapter.StickTypeAdapter;
import oms.mmc.decoration.DividerDecoration;
import oms.mmc.decoration.stick.StickyRecyclerHeadersDecoration;

import r9.NoteTabEvent;
import selection.SelectedPosition;

/**
 * C is the item type passed to item clicks and L the item type passed to long clicks, so a
 * subclass can use different row models for each.
 */
public abstract class NoteBaseFragment<C, L> extends AlcBaseFragment implements ItemClickListener<C>,
        ItemLongClickListener<L>, View.OnClickListener {

    /**
     * A new popup replaces this on every showEditWindow call, so it only ever refers to the most
     * recently shown one.
     */
    public PopupWindow mEditWindow;

    /**
     * Assigned in onViewCreated, so it is null before the view has been created.
     */
    public RecyclerView mRecyclecVew;

    /**
     * 是否绘制最后一行底部 线
     */
    public abstract boolean isDrawlastLine();

    /**
     * Called several times in onViewCreated and again in onDestroy, so it must keep returning the
     * same instance; otherwise the RecyclerView, the header decoration and the data observer would
     * each hold a different adapter.
     */
    public abstract StickTypeAdapter getAdpter();

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onItemClick(View view, C t, int pos) {

    }

    @Override
    public void onItemLongClick(View v, L l, int pos) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The empty view carries no position tag, so it is handled before the tag is read.
        if (id == R.id.alc_note_empty_view) {
            de.greenrobot.event.EventBus.getDefault().post(new NoteTabEvent(3));
        } else {
            // Only the popup buttons tagged in showEditWindow should reach this branch; a view
            // with no Integer tag would fail this unboxing cast.
            int position = (int) v.getTag();
            if (id == R.id.alc_yueli_notes_edit_text) {
                // 编辑
                editNote(position);
            } else if (id == R.id.alc_yueli_notes_del_text) {
                // 删除
                delNote(position);
            }
        }
    }

    public abstract void editNote(int position);

    public abstract void delNote(int position);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with unregister in onDetach, so the fragment receives events only between attach
        // and detach.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // getAdpter may return null at this point, so it is checked before the adapter is
        // released.
        if (getAdpter() != null) {
            getAdpter().onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * An empty handler for SelectedPosition, which JishiDBUtils posts after it adds or deletes an
     * entry; subclasses can override it to reload their list.
     */
    public void onEventMainThread(SelectedPosition selectedPosition) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflated layout must contain this id, because the lines below dereference the result
        // without a null check.
        mRecyclecVew = view.findViewById(R.id.alc_note_recycleview);

        mRecyclecVew.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclecVew.setAdapter(getAdpter());

        // The same header decoration instance is handed to DividerDecoration and to the data
        // observer below, so all three act on one set of headers.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(getAdpter());
        mRecyclecVew.addItemDecoration(headersDecoration);
        mRecyclecVew.addItemDecoration(new DividerDecoration(getActivity(), isDrawlastLine(), headersDecoration));
        mRecyclecVew.addItemDecoration(new LineItemDecoration(getContext(), RecyclerView.VERTICAL));
        // The header decoration keeps its own cached headers, so they are invalidated after a full
        // data change. Only onChanged is overridden, which means range notifications such as item
        // inserts do not reset them.
        getAdpter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecoration.invalidateHeaders();
            }
        });
    }

    /**
     * 显示编辑窗口
     *
     * @param contentView 弹窗锚点 view
     * @param px          条目位置
     * @param isShowEdit  是否显示编辑
     */
    public void showEditWindow(View contentView, int px, boolean isShowEdit) {
        // Each call creates a fresh PopupWindow and does not dismiss an earlier one.
        mEditWindow = new PopupWindow(getActivity());
        mEditWindow.setOutsideTouchable(true);
        // A background drawable is set so that, together with the outside-touchable and focusable
        // flags, a touch outside the popup dismisses it.
        mEditWindow.setBackgroundDrawable(new BitmapDrawable());
        mEditWindow.setFocusable(true);
        mEditWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mEditWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout mPopLayout = (LinearLayout) mLayoutInflater.inflate(R.layout.alc_layout_yueli_notes_edit_dialog, null);

        TextView editText = mPopLayout.findViewById(R.id.alc_yueli_notes_edit_text);
        TextView delText = mPopLayout.findViewById(R.id.alc_yueli_notes_del_text);
        // The delete button is always visible; only the edit button depends on isShowEdit.
        editText.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);

        // Both buttons carry the row position so onClick can pass it to editNote or delNote.
        editText.setTag(px);
        delText.setTag(px);
        editText.setOnClickListener(this);
        delText.setOnClickListener(this);

        try {
            mEditWindow.setContentView(mPopLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The x offset is half the display width and the y offset is the negative anchor height,
        // so the popup opens over the anchor row rather than below it. For example, a 1080 px wide
        // display and a 150 px tall row give showAsDropDown(anchor, 540, -150).
        int xoff = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 2;
        int h = contentView.getHeight();
        mEditWindow.showAsDropDown(contentView, xoff, -h);
    }
}
