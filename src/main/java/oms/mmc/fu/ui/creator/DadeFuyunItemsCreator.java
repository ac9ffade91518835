/*
 * Binds one list row of up to three LingFu cards, taken from the left, centre and right fields of
 * a DalroZaWrapper, and sends taps back to an ItemActionListener. onUpdateView finds each slot's
 * box image, name, marker, request text and connector line, then calls bindItem once per slot.
 * bindItem shows or hides the slot, styles the name, picks the box image and marker, and stores
 * the LingFu as a view tag. onClick reads that tag back and dispatches by view id, so the tag must
 * be set before a click arrives. A one-time tip is coordinated through the static
 * FuLabelUtils.tipFuId, which is cleared after its first match.
 */
package oms.mmc.fu.ui.creator;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

import oms.mmc.fu.R;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.utils.AppVersionHelper;
import oms.mmc.fu.utils.FuLabelUtils;
import oms.mmc.util.ViewUtils;

import ui.adapter.BaseViewHolder2;

public class DadeFuyunItemsCreator extends BaseViewHolder2<DadeFuyunItemsCreator.DalroZaWrapper> implements View.OnClickListener {
    /**
     * Not null-checked, so it must be non-null before any row is bound with a tip target or any
     * card is tapped.
     */
    private ItemActionListener listener;

    public DadeFuyunItemsCreator(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int position, DalroZaWrapper entity) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against a
        // container.
        return inflater.inflate(R.layout.fy_layout_dadefuyun_items, null);
    }

    @Override
    public void onUpdateView(View view, int position, DalroZaWrapper entity) {
        super.onUpdateView(view, position, entity);

        ImageView imgLeft = (ImageView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_item_box_left);
        ImageView imgCentre = (ImageView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_item_box_centre);
        ImageView imgRight = (ImageView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_item_box_right);

        TextView tvNameLeft = (TextView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_item_box_name_left);
        TextView tvNameCentre = (TextView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_item_box_name_centre);
        TextView tvNameRight = (TextView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_item_box_name_right);

        ImageView ivMarksLeft = (ImageView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_marks_left);
        ImageView ivMarksCentre = (ImageView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_marks_centre);
        ImageView ivMarksRight = (ImageView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_marks_right);

        TextView tvQingLeft = (TextView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_item_qing_left_text);
        TextView tvQingCentre = (TextView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_item_qing_centre_text);
        TextView tvQingRight = (TextView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_item_qing_right_text);

        /** 连接线 */
        ImageView imgLine1 = (ImageView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_xianmain_left);
        ImageView imgLine2 = (ImageView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_xianmain_center);
        ImageView imgLine3 = (ImageView) ViewUtils.findView(view, R.ViewIds.fy_dadefuyun_xianmain_right);

        // Each slot is bound on its own, and a null LingFu hides only that slot.
        bindItem(imgLeft, imgLine1, tvNameLeft, ivMarksLeft, tvQingLeft, entity.left);
        bindItem(imgCentre, imgLine2, tvNameCentre, ivMarksCentre, tvQingCentre, entity.centre);
        bindItem(imgRight, imgLine3, tvNameRight, ivMarksRight, tvQingRight, entity.right);
    }

    private void bindItem(ImageView box,
                          ImageView line,
                          TextView name,
                          ImageView marks,
                          TextView info,
                          LingFu dalroZa) {
        // The listener is cleared for an empty slot, so a recycled view that once showed a card no
        // longer forwards clicks carrying its old tag.
        box.setOnClickListener(dalroZa == null ? null : this);
        info.setOnClickListener(dalroZa == null ? null : this);

        if (dalroZa != null) {
            box.setVisibility(View.VISIBLE);
            name.setVisibility(View.VISIBLE);
            info.setVisibility(View.VISIBLE);
            marks.setVisibility(View.VISIBLE);

            // onClick casts these tags back to LingFu; the name tag is set but the name view gets
            // no click listener here.
            box.setTag(dalroZa);
            info.setTag(dalroZa);
            name.setTag(dalroZa);

            // String.valueOf turns a null fuName into the text "null" rather than throwing.
            name.setText(String.valueOf(dalroZa.fuName));

            // Assumes the name's layout params are FrameLayout params; when none are set yet,
            // wrap-content params are created so the margin below can still be applied.
            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) name.getLayoutParams();

            if (params1 == null) {
                params1 = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            }

            // Only type 7 with id 3, 4, 6, 7 or 9 gets the fff700 text colour; for example, type 7
            // id 16 or any other type falls to the ffd4b1 branch. Background, bottom margin and
            // padding are the same in both branches.
            if (dalroZa.getType() == 7
                    && (dalroZa.getId() == 3
                    || dalroZa.getId() == 4
                    || dalroZa.getId() == 6
                    || dalroZa.getId() == 7
                    || dalroZa.getId() == 9)) {
                name.setBackgroundResource(0);
                name.setTextColor(AppVersionHelper.instance.getColor(R.color.lj_base_color_fff700));
                // getDimension returns pixels as a float, and the cast truncates it toward zero.
                params1.bottomMargin = (int) name.getContext().getResources().getDimension(oms.mmc.R.dimen.oms_mmc_dp5);
                // The bottom padding of 10 is in raw pixels, not dp.
                box.setPadding(0, 0, 0, 10);
            } else {
                name.setBackgroundResource(0);
                name.setTextColor(AppVersionHelper.instance.getColor(R.color.lj_base_color_ffd4b1));
                params1.bottomMargin = (int) name.getContext().getResources().getDimension(oms.mmc.R.dimen.oms_mmc_dp5);
                box.setPadding(0, 0, 0, 10);
            }

            name.setLayoutParams(params1);

            // 灵符卡带有子灵符卡
            if (dalroZa.list != null && dalroZa.list.size() != 0) {
                // 仅对待提示的灵符展示一次提示
                if (dalroZa.getId() == FuLabelUtils.tipFuId) {
                    // The tip fires only when the matching card has exactly one child card.
                    // tipFuId is reset either way, so only the first bind of that id can trigger
                    // it, and later rebinds of the same card show nothing.
                    if (dalroZa.list.size() == 1) {
                        listener.showTip(info, dalroZa);
                    }
                    // -1 is used as the cleared value; a card whose id equals -1 would match it
                    // again.
                    FuLabelUtils.tipFuId = -1;
                }

                // Size is set in sp in both branches, so the text follows the user's font scale.
                info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                info.setText(R.string.fy_dade_qing_more);
            } else {
                info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                info.setText(R.string.fy_dade_qing);
            }

            // Each of the four status branches (jiachi, kaiguang, minetia, other) maps ids the
            // same way, so the box image is decided by type and id. For example, type 7 id 16
            // gives the tiger box, and type 7 id 5 gives the plain qing box.
            if (dalroZa.isJiachi()) {
                if (dalroZa.getType() == 7 && dalroZa.getId() == 4) {// 4是合家
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_hejia);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 3) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_geren);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 6) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_cy);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 7) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_ll);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 9) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_fubao);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 16) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_tiger);
                } else {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing);
                }
            } else if (dalroZa.isKaiguang()) {
                if (dalroZa.getType() == 7 && dalroZa.getId() == 4) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_hejia);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 3) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_geren);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 6) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_cy);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 7) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_ll);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 9) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_fubao);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 16) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_tiger);
                } else {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing);
                }
            } else if (dalroZa.isMinetia()) {
                if (dalroZa.getType() == 7 && dalroZa.getId() == 4) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_hejia);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 3) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_geren);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 6) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_cy);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 7) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_ll);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 9) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_fubao);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 16) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_tiger);
                } else {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing);
                }
            } else {
                if (dalroZa.getType() == 7 && dalroZa.getId() == 4) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_hejia);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 3) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_geren);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 6) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_cy);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 7) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_ll);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 9) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_fubao);
                } else if (dalroZa.getType() == 7 && dalroZa.getId() == 16) {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing_tiger);
                } else {
                    box.setImageResource(R.drawable.fy_dade_box_status_qing);
                }
            }

            // The markers are checked in order new, free, hot, and each later match overwrites the
            // image. A card that is both new and free therefore shows the free marker, and any hot
            // card shows hot.
            boolean hide = true;

            // 新
            if (dalroZa.isNew()) {
                hide = false;
                marks.setImageResource(R.drawable.fy_dade_new);
            }

            // 免费
            if (dalroZa.isFree()) {
                hide = false;
                marks.setImageResource(R.drawable.fy_dade_mian);
            }

            // 热门
            if (dalroZa.getMaskHot()) {
                hide = false;
                marks.setImageResource(R.drawable.fy_dade_hot);
            }

            // INVISIBLE rather than GONE keeps the marker's space so the layout does not shift
            // between cards.
            if (hide) marks.setVisibility(View.INVISIBLE);

        } else {
            // The box and connector line collapse, while the name, marker and text stay INVISIBLE
            // and keep their space, so the row's remaining slots stay in place.
            box.setVisibility(View.GONE);
            name.setVisibility(View.INVISIBLE);
            marks.setVisibility(View.INVISIBLE);
            info.setVisibility(View.INVISIBLE);
            line.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the three box ids and the three request-text ids are handled; clicks from any other
        // view do nothing.
        int id = v.getId();
        if (id == R.ViewIds.fy_dadefuyun_item_box_left
                || id == R.ViewIds.fy_dadefuyun_item_box_centre
                || id == R.ViewIds.fy_dadefuyun_item_box_right) { // 灵符卡
            // The tag was stored by bindItem; views of empty slots have no listener, so they never
            // reach this cast.
            listener.onClick(v, (LingFu) v.getTag());
        } else if (id == R.ViewIds.fy_dadefuyun_item_qing_left_text
                || id == R.ViewIds.fy_dadefuyun_item_qing_centre_text
                || id == R.ViewIds.fy_dadefuyun_item_qing_right_text) { // 求灵符
            listener.onQing(v, (LingFu) v.getTag());
        }
    }

    /**
     * Any of the three slots may be null, and bindItem hides a null slot.
     */
    public static class DalroZaWrapper implements Serializable {
        private static final long serialVersionUID = -7337211965015140861L;
        /**
         * 左侧  中间 右侧
         */
        public LingFu left, centre, right;

        @Override
        public String toString() {
            // Relies on LingFu.toString for each slot, and null slots print as "null".
            return "DalroZaWrapper [left=" + left + ", centre=" + centre + ", right=" + right + "]";
        }

    }

    /**
     * 处理其他事件的回调
     *
     */
    public interface ItemActionListener {

        /**
         * 展示提示
         *
         * @param view {@link View}
         * @param tag  {@link LingFu}
         */
        public void showTip(View view, LingFu tag);

        /**
         * Called when a card's box image is tapped, with the card taken from the view tag.
         */
        public void onClick(View view, LingFu tag);

        /**
         * Called when a card's request text is tapped.
         */
        public void onQing(View view, LingFu tag);
    }
}
