/*
 * Lets the user choose and order the home cards in a drag-sortable list. The list shows the cards
 * in use, then a divider row, then the home cards not in use. makeAdapterDdatas rebuilds the list
 * from mEditCards after each add or remove. Add, remove and drop each write the chosen cards to
 * CardStore at once. handleFinish compares the stored string with the one captured in
 * onViewCreated to decide on RESULT_OK. onViewCreated runs before onActivityCreated in the
 * fragment lifecycle, which matters because the first list is built from the cards it loads.
 */
package com.velviria.almanac.perpetualcalendar.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velviria.almanac.base.card.bean.Card;
import com.velviria.almanac.base.fragment.AlcBaseListFragment;
import com.velviria.almanac.perpetualcalendar.R;
import com.mobeta.android.dslv.DragSortListView;
import com.velviria.almanac.util.res.ConnectionUtil;
import dragsort.DragSortController;
import app.guide.GuideCardView;
import cards.CardStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块管理
 */
public class CardsManageFragment extends AlcBaseListFragment<CardsManageFragment.CardEntry> {

    /**
     * Guide key passed to ConnectionUtil.consumeFirstFlag; the drag guide is shown only when that
     * call returns true.
     */
    private static final String TAG_GUIDE = "guide_cardmanage";

    /**
     * DragSortListView 实例
     */
    private DragSortListView mDragSortListView = null;
    /**
     * 处理 DragSortListView 的 Controller
     */
    private DragSortController mDragSortController = null;
    /**
     * 是否允许拖动
     */
    public boolean dragEnabled = true;
    /**
     * 是否需要显示引导浮层
     */
    private boolean isNeedShowGuide = false;

    /**
     * Cards in use, in display order; loaded in onViewCreated and rebuilt by dataSetChanged from
     * the rows that are selected or of type TODAY.
     */
    private List<Card> mEditCards;
    /**
     * Home cards not in use, refilled on each makeAdapterDdatas call and shown below the divider.
     */
    private List<Card> mUnusedCards;
    /**
     * Stored card string at view creation, with null or empty turned into an empty string, so
     * handleFinish can compare against it.
     */
    private String mLastCardSavedString;

    /**
     * 创建模块管理的 Controller
     *
     * @param dslv DragSortListView
     * @return DragSortController
     */
    public DragSortController buildController(DragSortListView dslv) {
        // Rows are found by the item layout id and dragged by the handle view id; removal by
        // gesture is turned off, so only reordering happens through the controller.
        DragSortController controller = new DragSortController(dslv);
        controller.setItemLayoutId(R.id.alc_card_manager_item_layout);
        controller.setDragHandleId(R.id.alc_card_manager_item_drag_image);
        controller.setRemoveEnabled(false);
        controller.setSortEnabled(true);
        controller.setDragInitMode(2);
        controller.setRemoveMode(1);
        controller.setBackgroundColor(0xffffecba);
        return controller;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The DragSortListView is only kept here; it is configured later in onViewCreated, where
        // the controller is built.
        View view = inflater.inflate(R.layout.alc_layout_dragsort_listview, null);
        mDragSortListView = (DragSortListView) view.findViewById(R.id.alc_base_listview);
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a card row and type 1 the divider, which matches the count of 2 below.
        return getDataSet().get(position).viewType;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public void handleFinish() {
        // Null or empty loads become an empty string, the same normalisation used for
        // mLastCardSavedString, so an empty store before and after counts as unchanged. Only a
        // change sets RESULT_OK; otherwise the result is left as it was.
        final String newCards = CardStore.loadCardsString(getActivity());
        final String lastCards = TextUtils.isEmpty(newCards) ? "" : newCards;
        if (mLastCardSavedString.equals(lastCards)) {
            return;
        }
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (ConnectionUtil.consumeFirstFlag(getActivity(), TAG_GUIDE)) {
            isNeedShowGuide = true;
        }
        // Builds the rows from mEditCards, which onViewCreated has already filled.
        updateData(makeAdapterDdatas());
        if (isNeedShowGuide) {
            isNeedShowGuide = false;
            // The 500 ms delay lets the list rows exist before showTips points at one; the flag is
            // cleared first, so the guide runs once per creation.
            getListView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTips();
                }
            }, 500);
        }
    }

    @Override
    public void onReleaseView(View view, CardEntry itemData) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLastCardSavedString = CardStore.loadCardsString(getActivity());
        if (TextUtils.isEmpty(mLastCardSavedString)) {
            mLastCardSavedString = "";
        }
        mEditCards = CardStore.loadCards(getActivity());

        // One controller serves as both float view manager and touch listener, so it both tracks
        // and draws drags begun on the handle. dragEnabled is read only here, so changing it later
        // does not affect this list.
        mDragSortController = buildController(mDragSortListView);
        mDragSortListView.setFloatViewManager(mDragSortController);
        mDragSortListView.setOnTouchListener(mDragSortController);
        mDragSortListView.setDragEnabled(dragEnabled);
        mDragSortListView.setDropListener(onDrop);
    }

    /**
     * 显示拖动功能提示
     */
    public void showTips() {
        GuideCardView guideCardView = new GuideCardView(getActivity());
        // Index 3 is a position among the rows currently laid out, not an index into the data set.
        guideCardView.addItem(getListView().getChildAt(3), 2);
        guideCardView.showAtBottomAnimated(getListView(), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int position, CardEntry itemData) {
        // Divider rows get their own layout; all other rows use the editable card row.
        if (getItemViewType(position) == 0) {
            return inflater.inflate(R.layout.alc_card_manager_item_editable, null);
        } else {
            return inflater.inflate(R.layout.alc_card_manager_item_divider, null);
        }
    }

    @Override
    public void onUpdateView(View view, int position, final CardEntry itemData) {
        if (getItemViewType(position) == 0) {
            TextView mModuleNameText = (TextView) view.findViewById(R.id.alc_card_manager_item_name_text);
            ImageView mDragImage = (ImageView) view.findViewById(R.id.alc_card_manager_item_drag_image);
            ImageView mAddImage = (ImageView) view.findViewById(R.id.alc_card_manager_item_add_image);
            ImageView mIconImage = (ImageView) view.findViewById(R.id.alc_card_manager_item_icon_image);
            ImageView mRemoveImage = (ImageView) view.findViewById(R.id.alc_card_manager_item_delete_image);

            final Card card = itemData.card;
            // The lower-cased enum name picks both the title string and the icon drawable by
            // resource name; for example, type TODAY looks up alc_card_title_today and
            // alc_card_icon_today.
            String cardName = card.type.name().toLowerCase();
            String name = getString(getResources().getIdentifier(
                    "alc_card_title_" + cardName, "string", getActivity().getPackageName()));
            mModuleNameText.setText(name);
            int iconResId = getResources().getIdentifier(
                    "alc_card_icon_" + cardName, "drawable", getActivity().getPackageName());
            mIconImage.setImageResource(iconResId);
            // Selected rows can be removed and dragged, and unselected rows can be added. TODAY is
            // the exception: it shows neither button, and its handle is INVISIBLE, which still
            // takes up its space.
            if (itemData.selected) {
                mAddImage.setVisibility(View.GONE);
                mRemoveImage.setVisibility(View.VISIBLE);
                mDragImage.setVisibility(View.VISIBLE);
            } else {
                mRemoveImage.setVisibility(View.GONE);
                if (itemData.card.type != Card.CType.TODAY) {
                    mAddImage.setVisibility(View.VISIBLE);
                    mDragImage.setVisibility(View.GONE);
                } else {
                    mAddImage.setVisibility(View.GONE);
                    mDragImage.setVisibility(View.INVISIBLE);
                }
            }

            mRemoveImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removing only clears the flag; dataSetChanged then saves and rebuilds the
                    // rows, which moves the card below the divider.
                    itemData.selected = false;
                    dataSetChanged();
                    onEvent("管理卡片", "删除-" + name);
                }
            });
            mAddImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Added cards sit below the divider, and dataSetChanged walks the rows in
                    // order, so the card is appended to the end of mEditCards. For example, with A
                    // and B in use and C unused, adding C gives A, B, C.
                    itemData.selected = true;
                    dataSetChanged();
                    onEvent("管理卡片", "添加-" + name);
                }
            });
        }
    }

    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // 位置不合法时还原列表，否则更新数据集并保存
            if (to == 0 || getItemViewType(to) == 1 || !getDataSet().get(to).selected) {
                notifyDataSetInvalidated();
                return;
            }
            if (from != to) {
                // Moves the row within the current data, then hands a copy to updateData and saves
                // the resulting rows.
                final List<CardEntry> mAdapterDatas = getDataSet();
                CardEntry item = mAdapterDatas.get(from);
                mAdapterDatas.remove(item);
                mAdapterDatas.add(to, item);
                updateData(new ArrayList<>(mAdapterDatas));
                saveResutl(getDataSet());
                logMessage("after drag sort = " + mAdapterDatas.toString());
            }
        }
    };

    private void logMessage(String msg) {
        final String tag = "[CityManager] " + msg;
    }

    private void dataSetChanged() {
        // Rebuilds mEditCards from the rows in on-screen order. TODAY is always kept, even though
        // its row is never marked selected.
        mEditCards.clear();
        final List<CardEntry> mSelectedDatas = new ArrayList<>();
        for (CardEntry data : getDataSet()) {
            if (data.card != null && (data.selected || data.card.type == Card.CType.TODAY)) {
                mEditCards.add(data.card);
                mSelectedDatas.add(data);
            }
        }
        // Saves first, then rebuilds every row from the new mEditCards, so the toggled card lands
        // in the right section.
        saveResutl(mSelectedDatas);
        updateData(makeAdapterDdatas());
    }

    /**
     * 保存修改的数据
     *
     * @param data 要保存的数据集
     */
    private void saveResutl(List<CardEntry> data) {
        // 筛选出要保存的卡片
        final List<Card> cardList = new ArrayList<>();
        for (CardEntry entry : data) {
            // Uses the same filter as dataSetChanged: rows with a card that are selected or of
            // type TODAY. The divider has no card and is skipped.
            if (entry.card != null && (entry.selected || entry.card.type == Card.CType.TODAY)) {
                cardList.add(entry.card);
            }
        }
        CardStore.saveCards(getActivity(), cardList);
    }

    /**
     * 制作适配器的数据集
     *
     * @return 适配器列表中的数据
     */
    private List<CardEntry> makeAdapterDdatas() {
        final List<CardEntry> mAdapterDatas = new ArrayList<>();
        if (mUnusedCards == null) {
            mUnusedCards = new ArrayList<>();
        }
        mUnusedCards.clear();
        for (Card card : mEditCards) {
            CardEntry data = new CardEntry();
            // TODAY rows are built unselected, so they show no remove button and cannot be a drop
            // target, yet the save filters still keep them by type.
            data.selected = card.type != Card.CType.TODAY;
            data.card = card;
            data.viewType = 0;
            mAdapterDatas.add(data);
        }

        CardEntry divideItem = new CardEntry();
        divideItem.selected = false;
        divideItem.viewType = 1;
        mAdapterDatas.add(divideItem);

        // For each card in use, removes the first home card of the same type, and whatever remains
        // is unused; for example, all cards A, B, C with A and C in use leaves B. Breaking right
        // after a removal stops the loop from iterating the changed list.
        List<Card> cardList = Card.getHomeCards(getActivity());
        for (Card selectCard : mEditCards) {
            for (Card allCard : cardList) {
                if (allCard != null && allCard.type == selectCard.type) {
                    cardList.remove(allCard);
                    break;
                }
            }
        }

        // 将不使用的模块添加进集合中
        for (Card card : cardList) {
            // Null entries from the home card list are dropped here.
            if (card != null) {
                mUnusedCards.add(card);
            }
        }

        for (Card card : mUnusedCards) {
            CardEntry data = new CardEntry();
            data.selected = false;
            data.card = card;
            data.viewType = 0;
            mAdapterDatas.add(data);
        }

        return mAdapterDatas;
    }

    /**
     * One list row. card is null for the divider; viewType is 0 for cards and 1 for the divider;
     * selected marks a card in use other than TODAY.
     */
    static class CardEntry {
        boolean selected;
        Card card;
        int viewType;
    }
}
