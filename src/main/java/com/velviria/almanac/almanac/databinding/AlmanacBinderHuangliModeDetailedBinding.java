/*
 * Binds the views of the almanac_binder_huangli_mode_detailed layout to typed final fields, so
 * callers can reach each panel, text view, hour list and hour button without their own lookups.
 * Control runs from either inflate overload into bind. bind finds every required child by id, and
 * only when all of them are present does it call the private constructor that stores them. inflate
 * never attaches during inflation and adds the root to the parent afterwards when asked, so bind
 * receives the layout's own root and not the parent. The first absent id stops bind and raises a
 * NullPointerException naming that id's resource, so no instance with a null field is ever built.
 */
package com.velviria.almanac.almanac.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.R.ViewIds;

/**
 * Description 带时辰面板
 */
public final class AlmanacBinderHuangliModeDetailedBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and handed out only through getRoot. bind casts the
     * passed root to ConstraintLayout, so the layout's top element must be that class or binding
     * fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and is set once by the constructor from a view that bind has
     * already checked is non-null. Callers may therefore read any field without a null check.
     */
    @NonNull
    public final LinearLayoutCompat blockBadZodiac;

    @NonNull
    public final LinearLayoutCompat blockDate;

    @NonNull
    public final LinearLayoutCompat blockDirection;

    @NonNull
    public final LinearLayoutCompat blockFeiXing;

    /**
     * blockHour is the only block typed FrameLayout; the other blocks are LinearLayoutCompat. bind
     * casts each lookup to exactly these types, so changing a block's class in the layout also
     * requires changing its field type and the cast in bind.
     */
    @NonNull
    public final FrameLayout blockHour;

    @NonNull
    public final LinearLayoutCompat blockJi;

    @NonNull
    public final LinearLayoutCompat blockJinFuJing;

    @NonNull
    public final LinearLayoutCompat blockLiuYao;

    @NonNull
    public final LinearLayoutCompat blockLuckStar;

    @NonNull
    public final LinearLayoutCompat blockNaYin;

    @NonNull
    public final LinearLayoutCompat blockPengZu;

    @NonNull
    public final LinearLayoutCompat blockRiLu;

    @NonNull
    public final LinearLayoutCompat blockShiErShen;

    @NonNull
    public final LinearLayoutCompat blockSiZhu;

    @NonNull
    public final LinearLayoutCompat blockSixZodiac;

    @NonNull
    public final LinearLayoutCompat blockTaiShen;

    @NonNull
    public final LinearLayoutCompat blockWuHo;

    @NonNull
    public final LinearLayoutCompat blockWuXing;

    @NonNull
    public final LinearLayoutCompat blockXingXiu;

    @NonNull
    public final LinearLayoutCompat blockYi;

    @NonNull
    public final LinearLayoutCompat blockZodiacThree;

    /**
     * btnHours is typed as a plain View and bind does not cast it, so whatever view class the
     * layout uses for this id is accepted.
     */
    @NonNull
    public final View btnHours;

    @NonNull
    public final AppCompatTextView cai;

    /**
     * divider, like btnHours, is a plain View with no cast, so its class in the layout can change
     * without touching this binding.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView gui;

    /**
     * A ConstraintLayout Guideline is bound like any other child, so removing it from the layout
     * makes bind fail even if no caller reads this field.
     */
    @NonNull
    public final Guideline guideHorizontalCenter;

    /**
     * The hour list is only looked up here; this binding sets no adapter or layout manager, so
     * callers must supply both before the list shows anything.
     */
    @NonNull
    public final RecyclerView rvHours;

    @NonNull
    public final AppCompatTextView sheng;

    @NonNull
    public final AppCompatTextView tvBadZodiac;

    @NonNull
    public final AppCompatTextView tvBadZodiacTitle;

    @NonNull
    public final AppCompatTextView tvCai;

    @NonNull
    public final AppCompatTextView tvFeiXing;

    @NonNull
    public final AppCompatTextView tvGui;

    @NonNull
    public final AppCompatTextView tvHuangDao;

    @NonNull
    public final AppCompatTextView tvJi;

    @NonNull
    public final AppCompatTextView tvJinFuJing;

    @NonNull
    public final AppCompatTextView tvLiuYao;

    @NonNull
    public final AppCompatTextView tvLuckStar;

    @NonNull
    public final AppCompatTextView tvNaYin;

    @NonNull
    public final AppCompatTextView tvPengZu;

    @NonNull
    public final AppCompatTextView tvRiLu;

    @NonNull
    public final AppCompatTextView tvSheng;

    @NonNull
    public final AppCompatTextView tvShiErShen;

    @NonNull
    public final AppCompatTextView tvSiZhu;

    @NonNull
    public final AppCompatTextView tvSolarDate;

    @NonNull
    public final AppCompatTextView tvSolarDay;

    @NonNull
    public final AppCompatTextView tvTaiShen;

    @NonNull
    public final AppCompatTextView tvWeek;

    @NonNull
    public final AppCompatTextView tvWuHo;

    @NonNull
    public final AppCompatTextView tvWuXing;

    @NonNull
    public final AppCompatTextView tvXi;

    @NonNull
    public final AppCompatTextView tvXingXiu;

    @NonNull
    public final AppCompatTextView tvYi;

    @NonNull
    public final AppCompatTextView tvZodiacSix;

    @NonNull
    public final AppCompatTextView tvZodiacThree;

    /**
     * Fields run in alphabetical order of their ids, which is also the order of bind's lookups and
     * of the constructor's parameters. Keeping the three in step makes a missing or mistyped entry
     * easy to spot.
     */
    @NonNull
    public final AppCompatTextView xi;

    private AlmanacBinderHuangliModeDetailedBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat blockBadZodiac, @NonNull LinearLayoutCompat blockDate,
            @NonNull LinearLayoutCompat blockDirection, @NonNull LinearLayoutCompat blockFeiXing,
            @NonNull FrameLayout blockHour, @NonNull LinearLayoutCompat blockJi,
            @NonNull LinearLayoutCompat blockJinFuJing, @NonNull LinearLayoutCompat blockLiuYao,
            @NonNull LinearLayoutCompat blockLuckStar, @NonNull LinearLayoutCompat blockNaYin,
            @NonNull LinearLayoutCompat blockPengZu, @NonNull LinearLayoutCompat blockRiLu,
            @NonNull LinearLayoutCompat blockShiErShen, @NonNull LinearLayoutCompat blockSiZhu,
            @NonNull LinearLayoutCompat blockSixZodiac, @NonNull LinearLayoutCompat blockTaiShen,
            @NonNull LinearLayoutCompat blockWuHo, @NonNull LinearLayoutCompat blockWuXing,
            @NonNull LinearLayoutCompat blockXingXiu, @NonNull LinearLayoutCompat blockYi,
            @NonNull LinearLayoutCompat blockZodiacThree, @NonNull View btnHours,
            @NonNull AppCompatTextView cai, @NonNull View divider, @NonNull AppCompatTextView gui,
            @NonNull Guideline guideHorizontalCenter, @NonNull RecyclerView rvHours,
            @NonNull AppCompatTextView sheng, @NonNull AppCompatTextView tvBadZodiac,
            @NonNull AppCompatTextView tvBadZodiacTitle, @NonNull AppCompatTextView tvCai,
            @NonNull AppCompatTextView tvFeiXing, @NonNull AppCompatTextView tvGui,
            @NonNull AppCompatTextView tvHuangDao, @NonNull AppCompatTextView tvJi,
            @NonNull AppCompatTextView tvJinFuJing, @NonNull AppCompatTextView tvLiuYao,
            @NonNull AppCompatTextView tvLuckStar, @NonNull AppCompatTextView tvNaYin,
            @NonNull AppCompatTextView tvPengZu, @NonNull AppCompatTextView tvRiLu,
            @NonNull AppCompatTextView tvSheng, @NonNull AppCompatTextView tvShiErShen,
            @NonNull AppCompatTextView tvSiZhu, @NonNull AppCompatTextView tvSolarDate,
            @NonNull AppCompatTextView tvSolarDay, @NonNull AppCompatTextView tvTaiShen,
            @NonNull AppCompatTextView tvWeek, @NonNull AppCompatTextView tvWuHo,
            @NonNull AppCompatTextView tvWuXing, @NonNull AppCompatTextView tvXi,
            @NonNull AppCompatTextView tvXingXiu, @NonNull AppCompatTextView tvYi,
            @NonNull AppCompatTextView tvZodiacSix, @NonNull AppCompatTextView tvZodiacThree,
            @NonNull AppCompatTextView xi) {
        // Plain assignments with no checks or side effects; any validation must already have
        // happened in bind.
        this.rootView = rootView;
        this.blockBadZodiac = blockBadZodiac;
        this.blockDate = blockDate;
        this.blockDirection = blockDirection;
        this.blockFeiXing = blockFeiXing;
        this.blockHour = blockHour;
        this.blockJi = blockJi;
        this.blockJinFuJing = blockJinFuJing;
        this.blockLiuYao = blockLiuYao;
        this.blockLuckStar = blockLuckStar;
        this.blockNaYin = blockNaYin;
        this.blockPengZu = blockPengZu;
        this.blockRiLu = blockRiLu;
        this.blockShiErShen = blockShiErShen;
        this.blockSiZhu = blockSiZhu;
        this.blockSixZodiac = blockSixZodiac;
        this.blockTaiShen = blockTaiShen;
        this.blockWuHo = blockWuHo;
        this.blockWuXing = blockWuXing;
        this.blockXingXiu = blockXingXiu;
        this.blockYi = blockYi;
        this.blockZodiacThree = blockZodiacThree;
        this.btnHours = btnHours;
        this.cai = cai;
        this.divider = divider;
        this.gui = gui;
        this.guideHorizontalCenter = guideHorizontalCenter;
        this.rvHours = rvHours;
        this.sheng = sheng;
        this.tvBadZodiac = tvBadZodiac;
        this.tvBadZodiacTitle = tvBadZodiacTitle;
        this.tvCai = tvCai;
        this.tvFeiXing = tvFeiXing;
        this.tvGui = tvGui;
        this.tvHuangDao = tvHuangDao;
        this.tvJi = tvJi;
        this.tvJinFuJing = tvJinFuJing;
        this.tvLiuYao = tvLiuYao;
        this.tvLuckStar = tvLuckStar;
        this.tvNaYin = tvNaYin;
        this.tvPengZu = tvPengZu;
        this.tvRiLu = tvRiLu;
        this.tvSheng = tvSheng;
        this.tvShiErShen = tvShiErShen;
        this.tvSiZhu = tvSiZhu;
        this.tvSolarDate = tvSolarDate;
        this.tvSolarDay = tvSolarDay;
        this.tvTaiShen = tvTaiShen;
        this.tvWeek = tvWeek;
        this.tvWuHo = tvWuHo;
        this.tvWuXing = tvWuXing;
        this.tvXi = tvXi;
        this.tvXingXiu = tvXingXiu;
        this.tvYi = tvYi;
        this.tvZodiacSix = tvZodiacSix;
        this.tvZodiacThree = tvZodiacThree;
        this.xi = xi;
    }

    /**
     * Returns the same root view that bind received, typed as ConstraintLayout, which satisfies
     * the ViewBinding contract used by callers that only know the interface.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. With a null parent, LayoutInflater has no container to
     * build layout params from, so the layout_ attributes on the root element are not applied
     * until the caller adds the view somewhere.
     */
    @NonNull
    public static AlmanacBinderHuangliModeDetailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the root's layout_ attributes be turned into layout params for that
     * parent type. If attachToParent is true, parent must be non-null because addView is called on
     * it directly.
     */
    @NonNull
    public static AlmanacBinderHuangliModeDetailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When it does attach, LayoutInflater returns
        // the parent instead of the inflated root, and bind would then search and cast the wrong
        // view.
        View root = inflater.inflate(R.layout.almanac_binder_huangli_mode_detailed, parent, false);
        // Attaching is done by hand after inflation, so the returned binding's root is the
        // inflated view whether or not it was added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every instance from either inflate overload goes through the same lookups as a direct
        // bind call, so inflate can fail with the same missing-id exception.
        return bind(root);
    }

    /**
     * Use this for a view that was already inflated elsewhere, such as an included layout.
     * rootView must be the layout's ConstraintLayout root, because its children are searched and
     * the root itself is cast at the end.
     */
    @NonNull
    public static AlmanacBinderHuangliModeDetailedBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the view that was
        // not found, which the error message below relies on.
        int id;
        // Labeled block used as a single exit. Any failed lookup breaks out to the error path
        // below, and reaching the end of the block returns the finished binding, so there is no
        // nested if-chain and no partially built object.
        missingId: {
            // ViewBindings.findChildViewById searches the children of rootView, so the root's own
            // id is never matched here. A null result means no descendant carries this id.
            id = ViewIds.blockBadZodiac;
            // The cast happens before the null check. A view that has this id but a different
            // class throws a ClassCastException, not the missing-id error.
            LinearLayoutCompat blockBadZodiac = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockBadZodiac == null) {
                break missingId;
            }

            id = ViewIds.blockDate;
            LinearLayoutCompat blockDate = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockDate == null) {
                break missingId;
            }

            id = ViewIds.blockDirection;
            LinearLayoutCompat blockDirection = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockDirection == null) {
                break missingId;
            }

            id = ViewIds.blockFeiXing;
            LinearLayoutCompat blockFeiXing = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockFeiXing == null) {
                break missingId;
            }

            // blockHour is cast to FrameLayout, unlike the surrounding LinearLayoutCompat blocks.
            id = ViewIds.blockHour;
            FrameLayout blockHour = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (blockHour == null) {
                break missingId;
            }

            id = ViewIds.blockJi;
            LinearLayoutCompat blockJi = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockJi == null) {
                break missingId;
            }

            id = ViewIds.blockJinFuJing;
            LinearLayoutCompat blockJinFuJing = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockJinFuJing == null) {
                break missingId;
            }

            id = ViewIds.blockLiuYao;
            LinearLayoutCompat blockLiuYao = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockLiuYao == null) {
                break missingId;
            }

            id = ViewIds.blockLuckStar;
            LinearLayoutCompat blockLuckStar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockLuckStar == null) {
                break missingId;
            }

            id = ViewIds.blockNaYin;
            LinearLayoutCompat blockNaYin = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockNaYin == null) {
                break missingId;
            }

            id = ViewIds.blockPengZu;
            LinearLayoutCompat blockPengZu = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockPengZu == null) {
                break missingId;
            }

            id = ViewIds.blockRiLu;
            LinearLayoutCompat blockRiLu = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockRiLu == null) {
                break missingId;
            }

            id = ViewIds.blockShiErShen;
            LinearLayoutCompat blockShiErShen = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockShiErShen == null) {
                break missingId;
            }

            id = ViewIds.blockSiZhu;
            LinearLayoutCompat blockSiZhu = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockSiZhu == null) {
                break missingId;
            }

            id = ViewIds.blockSixZodiac;
            LinearLayoutCompat blockSixZodiac = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockSixZodiac == null) {
                break missingId;
            }

            id = ViewIds.blockTaiShen;
            LinearLayoutCompat blockTaiShen = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockTaiShen == null) {
                break missingId;
            }

            id = ViewIds.blockWuHo;
            LinearLayoutCompat blockWuHo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockWuHo == null) {
                break missingId;
            }

            id = ViewIds.blockWuXing;
            LinearLayoutCompat blockWuXing = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockWuXing == null) {
                break missingId;
            }

            id = ViewIds.blockXingXiu;
            LinearLayoutCompat blockXingXiu = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockXingXiu == null) {
                break missingId;
            }

            id = ViewIds.blockYi;
            LinearLayoutCompat blockYi = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockYi == null) {
                break missingId;
            }

            id = ViewIds.blockZodiacThree;
            LinearLayoutCompat blockZodiacThree = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (blockZodiacThree == null) {
                break missingId;
            }

            // Kept uncast because the field is a plain View.
            id = ViewIds.btnHours;
            View btnHours = ViewBindings.findChildViewById(rootView, id);
            if (btnHours == null) {
                break missingId;
            }

            id = ViewIds.cai;
            AppCompatTextView cai = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (cai == null) {
                break missingId;
            }

            // divider is uncast for the same reason as btnHours; only its presence is checked.
            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.gui;
            AppCompatTextView gui = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (gui == null) {
                break missingId;
            }

            // The Guideline must exist as a real child. The layout cannot drop it even though it
            // has no visible content.
            id = ViewIds.guideHorizontalCenter;
            Guideline guideHorizontalCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideHorizontalCenter == null) {
                break missingId;
            }

            // The RecyclerView is only located here; the caller configures it later through
            // rvHours.
            id = ViewIds.rvHours;
            RecyclerView rvHours = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvHours == null) {
                break missingId;
            }

            id = ViewIds.sheng;
            AppCompatTextView sheng = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (sheng == null) {
                break missingId;
            }

            // From here on the text views are all checked against AppCompatTextView. A plain
            // TextView in the layout would pass the id lookup but fail the cast.
            id = ViewIds.tvBadZodiac;
            AppCompatTextView tvBadZodiac = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBadZodiac == null) {
                break missingId;
            }

            id = ViewIds.tvBadZodiacTitle;
            AppCompatTextView tvBadZodiacTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBadZodiacTitle == null) {
                break missingId;
            }

            id = ViewIds.tvCai;
            AppCompatTextView tvCai = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCai == null) {
                break missingId;
            }

            id = ViewIds.tvFeiXing;
            AppCompatTextView tvFeiXing = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFeiXing == null) {
                break missingId;
            }

            id = ViewIds.tvGui;
            AppCompatTextView tvGui = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGui == null) {
                break missingId;
            }

            id = ViewIds.tvHuangDao;
            AppCompatTextView tvHuangDao = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHuangDao == null) {
                break missingId;
            }

            id = ViewIds.tvJi;
            AppCompatTextView tvJi = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvJi == null) {
                break missingId;
            }

            id = ViewIds.tvJinFuJing;
            AppCompatTextView tvJinFuJing = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvJinFuJing == null) {
                break missingId;
            }

            id = ViewIds.tvLiuYao;
            AppCompatTextView tvLiuYao = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLiuYao == null) {
                break missingId;
            }

            id = ViewIds.tvLuckStar;
            AppCompatTextView tvLuckStar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLuckStar == null) {
                break missingId;
            }

            id = ViewIds.tvNaYin;
            AppCompatTextView tvNaYin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNaYin == null) {
                break missingId;
            }

            id = ViewIds.tvPengZu;
            AppCompatTextView tvPengZu = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPengZu == null) {
                break missingId;
            }

            id = ViewIds.tvRiLu;
            AppCompatTextView tvRiLu = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRiLu == null) {
                break missingId;
            }

            id = ViewIds.tvSheng;
            AppCompatTextView tvSheng = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSheng == null) {
                break missingId;
            }

            id = ViewIds.tvShiErShen;
            AppCompatTextView tvShiErShen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShiErShen == null) {
                break missingId;
            }

            id = ViewIds.tvSiZhu;
            AppCompatTextView tvSiZhu = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSiZhu == null) {
                break missingId;
            }

            // Lookup order decides which id is reported. For example, if both tvSolarDate and xi
            // are missing, the exception names tvSolarDate's resource because its check runs first
            // and breaks out.
            id = ViewIds.tvSolarDate;
            AppCompatTextView tvSolarDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSolarDate == null) {
                break missingId;
            }

            id = ViewIds.tvSolarDay;
            AppCompatTextView tvSolarDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSolarDay == null) {
                break missingId;
            }

            id = ViewIds.tvTaiShen;
            AppCompatTextView tvTaiShen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaiShen == null) {
                break missingId;
            }

            id = ViewIds.tvWeek;
            AppCompatTextView tvWeek = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = ViewIds.tvWuHo;
            AppCompatTextView tvWuHo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWuHo == null) {
                break missingId;
            }

            id = ViewIds.tvWuXing;
            AppCompatTextView tvWuXing = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWuXing == null) {
                break missingId;
            }

            id = ViewIds.tvXi;
            AppCompatTextView tvXi = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvXi == null) {
                break missingId;
            }

            id = ViewIds.tvXingXiu;
            AppCompatTextView tvXingXiu = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvXingXiu == null) {
                break missingId;
            }

            id = ViewIds.tvYi;
            AppCompatTextView tvYi = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYi == null) {
                break missingId;
            }

            id = ViewIds.tvZodiacSix;
            AppCompatTextView tvZodiacSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvZodiacSix == null) {
                break missingId;
            }

            id = ViewIds.tvZodiacThree;
            AppCompatTextView tvZodiacThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvZodiacThree == null) {
                break missingId;
            }

            // Last required view. Only after this check succeeds has every field been proven
            // non-null.
            id = ViewIds.xi;
            AppCompatTextView xi = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (xi == null) {
                break missingId;
            }

            // The root cast happens only after all children were found, so a wrong root class
            // shows up as a ClassCastException here. The argument order must match the private
            // constructor exactly.
            return new AlmanacBinderHuangliModeDetailedBinding((ConstraintLayout) rootView,
                    blockBadZodiac, blockDate, blockDirection, blockFeiXing, blockHour, blockJi,
                    blockJinFuJing, blockLiuYao, blockLuckStar, blockNaYin, blockPengZu, blockRiLu,
                    blockShiErShen, blockSiZhu, blockSixZodiac, blockTaiShen, blockWuHo,
                    blockWuXing, blockXingXiu, blockYi, blockZodiacThree, btnHours, cai, divider,
                    gui, guideHorizontalCenter, rvHours, sheng, tvBadZodiac, tvBadZodiacTitle,
                    tvCai, tvFeiXing, tvGui, tvHuangDao, tvJi, tvJinFuJing, tvLiuYao, tvLuckStar,
                    tvNaYin, tvPengZu, tvRiLu, tvSheng, tvShiErShen, tvSiZhu, tvSolarDate,
                    tvSolarDay, tvTaiShen, tvWeek, tvWuHo, tvWuXing, tvXi, tvXingXiu, tvYi,
                    tvZodiacSix, tvZodiacThree, xi);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // it into the resource name, which is more useful in a log than the raw integer; an id
        // unknown to these resources would throw Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception signals a mismatch between the layout file and this binding. Adding or
        // renaming a view in the layout without updating bind ends here at runtime.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
