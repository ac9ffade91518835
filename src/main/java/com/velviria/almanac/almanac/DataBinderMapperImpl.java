/*
 * Maps this module's fifty layout resources, and the tags on their root views, to the binding
 * classes that the data binding library inflates and binds. A resource id is first turned into a
 * dense local number from 1 to 50 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on
 * that number, checks the root view's tag against the expected "layout/<name>_0" string, and only
 * then builds the binding. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names through
 * BrIdNames. Unknown layouts yield null or 0, which lets the library fall back to the mappers that
 * collectDependencies returns.
 */
package com.velviria.almanac.almanac;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.almanac.databinding.AlmanacActivityCompassAiBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacActivityCompassBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacActivityCompassIntroBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacActivityCompassSkinBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacActivityDetailsTabBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacActivityFeixingBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacActivityHuangliCompareBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacActivityShichenDetailsBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacActivitySolarTermsDetailsBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriHighMonthDayBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriHighMonthHeaderBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriHighMonthPagerBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriRecordsBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriViewpagerBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacBlockHorizontalImageBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacBlockVipGiftBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacBlockVipWealBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacFeixingItemPictureBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacFmShichenDetailsBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacFragmentHuangliCompareBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacFragmentTabHuangliDetailsBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacFragmentZeriCommonBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacFragmentZeriHighBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacFragmentZeriHighResultBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemCardDreamBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemCardDreamLabelBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemCardHuangliModeBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemCardLikeBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemCardGarratixBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemCardGarratixLabelBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemCardOmenChildBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemCardZeriBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemCardZeriCategoryBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemCompassCompassBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemCompassHdBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemCompassInfoBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemFeixingAboutBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemHuangliDetailsBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemHuangliDetailsTextBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemHuangliDetailsYijiBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemShichenBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemShichenDetailsFolkloreBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemSolarTermsCardBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemSolarTermsDetailsBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemSolarTermsHealthBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemSolarTermsHealthChildBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacItemZeriOtherLuckDayBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacLayoutStatusLoadingZeriBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacZeriDetailFragmentBindingImpl;
import com.velviria.almanac.almanac.databinding.AlmanacZeriDialogOptionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static tables plus a switch are this mapper's whole state. Both lookup tables are filled by
 * static initializers and never change afterwards, so one instance holds no state of its own.
 * Adding a layout takes four matching edits: a new constant, a put into INTERNAL_LAYOUT_ID_LOOKUP,
 * a case in getDataBinder, and a key in InnerLayoutIdLookup. If any one is missing, that layout
 * gets no binding or no id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run densely from 1 to 50, and 0 is deliberately unused.
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value that is not
   * above 0 as "not this module's layout". A new constant has to take the next free number, which
   * is 51, and must not reuse 0.
   */
  private static final int LAYOUT_ALMANACACTIVITYCOMPASS = 1;

  private static final int LAYOUT_ALMANACACTIVITYCOMPASSAI = 2;

  private static final int LAYOUT_ALMANACACTIVITYCOMPASSINTRO = 3;

  private static final int LAYOUT_ALMANACACTIVITYCOMPASSSKIN = 4;

  private static final int LAYOUT_ALMANACACTIVITYDETAILSTAB = 5;

  private static final int LAYOUT_ALMANACACTIVITYFEIXING = 6;

  private static final int LAYOUT_ALMANACACTIVITYHUANGLICOMPARE = 7;

  private static final int LAYOUT_ALMANACACTIVITYSHICHENDETAILS = 8;

  private static final int LAYOUT_ALMANACACTIVITYSOLARTERMSDETAILS = 9;

  private static final int LAYOUT_ALMANACBINDERZERIHIGHMONTHDAY = 10;

  private static final int LAYOUT_ALMANACBINDERZERIHIGHMONTHHEADER = 11;

  private static final int LAYOUT_ALMANACBINDERZERIHIGHMONTHPAGER = 12;

  private static final int LAYOUT_ALMANACBINDERZERIRECORDS = 13;

  private static final int LAYOUT_ALMANACBINDERZERIVIEWPAGER = 14;

  private static final int LAYOUT_ALMANACBLOCKHORIZONTALIMAGE = 15;

  private static final int LAYOUT_ALMANACBLOCKVIPGIFT = 16;

  private static final int LAYOUT_ALMANACBLOCKVIPWEAL = 17;

  private static final int LAYOUT_ALMANACFEIXINGITEMPICTURE = 18;

  private static final int LAYOUT_ALMANACFMSHICHENDETAILS = 19;

  private static final int LAYOUT_ALMANACFRAGMENTHUANGLICOMPARE = 20;

  private static final int LAYOUT_ALMANACFRAGMENTTABHUANGLIDETAILS = 21;

  private static final int LAYOUT_ALMANACFRAGMENTZERICOMMON = 22;

  private static final int LAYOUT_ALMANACFRAGMENTZERIHIGH = 23;

  private static final int LAYOUT_ALMANACFRAGMENTZERIHIGHRESULT = 24;

  private static final int LAYOUT_ALMANACITEMCARDDREAM = 25;

  private static final int LAYOUT_ALMANACITEMCARDDREAMLABEL = 26;

  private static final int LAYOUT_ALMANACITEMCARDHUANGLIMODE = 27;

  private static final int LAYOUT_ALMANACITEMCARDLIKE = 28;

  /**
   * This constant is the number that the lookup table pairs with
   * R.layout.almanac_item_card_garratix, and getDataBinder builds
   * AlmanacItemCardGarratixBindingImpl for it. To find where that layout is handled, search by
   * this constant name rather than by the layout name.
   */
  private static final int LAYOUT_ALMANACITEMCARDLINGQIAN = 29;

  /**
   * This constant is paired with R.layout.almanac_item_card_garratix_label in the same way, and
   * selects AlmanacItemCardGarratixLabelBindingImpl in the switch.
   */
  private static final int LAYOUT_ALMANACITEMCARDLINGQIANLABEL = 30;

  private static final int LAYOUT_ALMANACITEMCARDOMENCHILD = 31;

  private static final int LAYOUT_ALMANACITEMCARDZERI = 32;

  private static final int LAYOUT_ALMANACITEMCARDZERICATEGORY = 33;

  private static final int LAYOUT_ALMANACITEMCOMPASSCOMPASS = 34;

  private static final int LAYOUT_ALMANACITEMCOMPASSHD = 35;

  private static final int LAYOUT_ALMANACITEMCOMPASSINFO = 36;

  private static final int LAYOUT_ALMANACITEMFEIXINGABOUT = 37;

  private static final int LAYOUT_ALMANACITEMHUANGLIDETAILS = 38;

  private static final int LAYOUT_ALMANACITEMHUANGLIDETAILSTEXT = 39;

  private static final int LAYOUT_ALMANACITEMHUANGLIDETAILSYIJI = 40;

  private static final int LAYOUT_ALMANACITEMSHICHEN = 41;

  private static final int LAYOUT_ALMANACITEMSHICHENDETAILSFOLKLORE = 42;

  private static final int LAYOUT_ALMANACITEMSOLARTERMSCARD = 43;

  private static final int LAYOUT_ALMANACITEMSOLARTERMSDETAILS = 44;

  private static final int LAYOUT_ALMANACITEMSOLARTERMSHEALTH = 45;

  private static final int LAYOUT_ALMANACITEMSOLARTERMSHEALTHCHILD = 46;

  private static final int LAYOUT_ALMANACITEMZERIOTHERLUCKDAY = 47;

  private static final int LAYOUT_ALMANACLAYOUTSTATUSLOADINGZERI = 48;

  private static final int LAYOUT_ALMANACZERIDETAILFRAGMENT = 49;

  /**
   * This is the highest local number in use. The initial capacities of INTERNAL_LAYOUT_ID_LOOKUP
   * and sKeys are both 50, which matches this count; going past it only lets the containers grow,
   * with no effect on correctness.
   */
  private static final int LAYOUT_ALMANACZERIDIALOGOPTIONS = 50;

  /**
   * Keyed by R.layout resource id, with the local constant as the value. The capacity argument is
   * only an initial size. A lookup of an unregistered id returns SparseIntArray's default of 0,
   * and that 0 is what the "> 0" guards in both getDataBinder overloads rely on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // instance method can read it. Each resource id appears once here. If the same R.layout key
    // were put twice, the later put would silently replace the earlier constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_activity_compass, LAYOUT_ALMANACACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_activity_compass_ai, LAYOUT_ALMANACACTIVITYCOMPASSAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_activity_compass_intro, LAYOUT_ALMANACACTIVITYCOMPASSINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_activity_compass_skin, LAYOUT_ALMANACACTIVITYCOMPASSSKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_activity_details_tab, LAYOUT_ALMANACACTIVITYDETAILSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_activity_feixing, LAYOUT_ALMANACACTIVITYFEIXING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_activity_huangli_compare, LAYOUT_ALMANACACTIVITYHUANGLICOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_activity_shichen_details, LAYOUT_ALMANACACTIVITYSHICHENDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_activity_solar_terms_details, LAYOUT_ALMANACACTIVITYSOLARTERMSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_binder_zeri_high_month_day, LAYOUT_ALMANACBINDERZERIHIGHMONTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_binder_zeri_high_month_header, LAYOUT_ALMANACBINDERZERIHIGHMONTHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_binder_zeri_high_month_pager, LAYOUT_ALMANACBINDERZERIHIGHMONTHPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_binder_zeri_records, LAYOUT_ALMANACBINDERZERIRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_binder_zeri_viewpager, LAYOUT_ALMANACBINDERZERIVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_block_horizontal_image, LAYOUT_ALMANACBLOCKHORIZONTALIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_block_vip_gift, LAYOUT_ALMANACBLOCKVIPGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_block_vip_weal, LAYOUT_ALMANACBLOCKVIPWEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_feixing_item_picture, LAYOUT_ALMANACFEIXINGITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_fm_shichen_details, LAYOUT_ALMANACFMSHICHENDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_fragment_huangli_compare, LAYOUT_ALMANACFRAGMENTHUANGLICOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_fragment_tab_huangli_details, LAYOUT_ALMANACFRAGMENTTABHUANGLIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_fragment_zeri_common, LAYOUT_ALMANACFRAGMENTZERICOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_fragment_zeri_high, LAYOUT_ALMANACFRAGMENTZERIHIGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_fragment_zeri_high_result, LAYOUT_ALMANACFRAGMENTZERIHIGHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_card_dream, LAYOUT_ALMANACITEMCARDDREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_card_dream_label, LAYOUT_ALMANACITEMCARDDREAMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_card_huangli_mode, LAYOUT_ALMANACITEMCARDHUANGLIMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_card_like, LAYOUT_ALMANACITEMCARDLIKE);
    // Here the garratix card layout is registered under the LINGQIAN-named constant, number 29. A
    // call with this layout id therefore reaches the case labelled LAYOUT_ALMANACITEMCARDLINGQIAN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_card_garratix, LAYOUT_ALMANACITEMCARDLINGQIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_card_garratix_label, LAYOUT_ALMANACITEMCARDLINGQIANLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_card_omen_child, LAYOUT_ALMANACITEMCARDOMENCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_card_zeri, LAYOUT_ALMANACITEMCARDZERI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_card_zeri_category, LAYOUT_ALMANACITEMCARDZERICATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_compass_compass, LAYOUT_ALMANACITEMCOMPASSCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_compass_hd, LAYOUT_ALMANACITEMCOMPASSHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_compass_info, LAYOUT_ALMANACITEMCOMPASSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_feixing_about, LAYOUT_ALMANACITEMFEIXINGABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_huangli_details, LAYOUT_ALMANACITEMHUANGLIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_huangli_details_text, LAYOUT_ALMANACITEMHUANGLIDETAILSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_huangli_details_yiji, LAYOUT_ALMANACITEMHUANGLIDETAILSYIJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_shichen, LAYOUT_ALMANACITEMSHICHEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_shichen_details_folklore, LAYOUT_ALMANACITEMSHICHENDETAILSFOLKLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_solar_terms_card, LAYOUT_ALMANACITEMSOLARTERMSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_solar_terms_details, LAYOUT_ALMANACITEMSOLARTERMSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_solar_terms_health, LAYOUT_ALMANACITEMSOLARTERMSHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_solar_terms_health_child, LAYOUT_ALMANACITEMSOLARTERMSHEALTHCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_item_zeri_other_luck_day, LAYOUT_ALMANACITEMZERIOTHERLUCKDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_layout_status_loading_zeri, LAYOUT_ALMANACLAYOUTSTATUSLOADINGZERI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_zeri_detail_fragment, LAYOUT_ALMANACZERIDETAILFRAGMENT);
    // Last of 50 registrations, one for each constant from 1 to 50. A layout id missing from this
    // block never reaches the switch, even if a case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_zeri_dialog_options, LAYOUT_ALMANACZERIDIALOGOPTIONS);
  }

  /**
   * Lists the mappers of the libraries and modules this module depends on. The data binding
   * library merges them, so layouts and variable ids defined outside this module can still be
   * resolved when this mapper returns null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven adds that follow. A new instance of each mapper is
    // created on every call, and the list is built fresh each time.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // This is the data binding library's own base-adapters mapper. The other six entries come from
    // the app's base module, the modelnterface module, and the oms.mmc packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.base.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.modelnterface.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fu.DataBinderMapperImpl());
    // The caller owns the returned ArrayList. Nothing here keeps a reference to it or reuses it
    // between calls.
    return result;
  }

  /**
   * Turns a numeric binding variable id, as used in the layouts' variable declarations, back into
   * its name. For example, 27 gives "vm" and 13 gives "item".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids missing from BrIdNames, so any id outside 0 to 29 comes
    // back as null rather than throwing. The first access to BrIdNames is what triggers its static
    // initializer.
    String localizedName = BrIdNames.namesById.get(localId);
    return localizedName;
  }

  /**
   * Builds the binding for a layout that inflates to a single root view. The result is null when
   * layoutId is not one of this module's layouts. An exception is thrown when the layout is known
   * but the view's tag is null or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.almanac_activity_compass looks up to 1, while a layout id from another
    // module looks up to the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids from other modules fail this test and fall through to return null. That is the signal
    // for the merged mapper to try the dependency mappers.
    if(localizedLayoutId > 0) {
      // The root view of an inflated binding layout carries a tag naming its layout. That tag is
      // the only thing checked to confirm the view really came from the expected layout.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is a hard failure, not a null result. Returning null
      // here would wrongly suggest the layout belongs to some other module.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The case list must cover every value stored in INTERNAL_LAYOUT_ID_LOOKUP. A registered
      // layout without a case would leave the switch silently and return null.
      switch(localizedLayoutId) {
        // Traced example: layoutId R.layout.almanac_activity_compass gives 1 and lands here. A tag
        // of "layout/almanac_activity_compass_0" builds AlmanacActivityCompassBindingImpl; any
        // other tag throws.
        case  LAYOUT_ALMANACACTIVITYCOMPASS: {
          // The tag is an Object, so equals is called on the constant string. A non-String tag
          // simply compares false, and no cast is needed. The "_0" suffix in this expected string
          // has to match the key used in sKeys for the same layout.
          if ("layout/almanac_activity_compass_0".equals(tag)) {
            return new AlmanacActivityCompassBindingImpl(bindingComponent, view);
          }
          // The message includes the tag that was actually received. This lets a mismatch between
          // the inflated layout and the requested layoutId be spotted at the point of failure.
          throw new IllegalArgumentException("The tag for almanac_activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACACTIVITYCOMPASSAI: {
          if ("layout/almanac_activity_compass_ai_0".equals(tag)) {
            return new AlmanacActivityCompassAiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_activity_compass_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACACTIVITYCOMPASSINTRO: {
          if ("layout/almanac_activity_compass_intro_0".equals(tag)) {
            return new AlmanacActivityCompassIntroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_activity_compass_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACACTIVITYCOMPASSSKIN: {
          if ("layout/almanac_activity_compass_skin_0".equals(tag)) {
            return new AlmanacActivityCompassSkinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_activity_compass_skin is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACACTIVITYDETAILSTAB: {
          if ("layout/almanac_activity_details_tab_0".equals(tag)) {
            return new AlmanacActivityDetailsTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_activity_details_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACACTIVITYFEIXING: {
          if ("layout/almanac_activity_feixing_0".equals(tag)) {
            return new AlmanacActivityFeixingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_activity_feixing is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACACTIVITYHUANGLICOMPARE: {
          if ("layout/almanac_activity_huangli_compare_0".equals(tag)) {
            return new AlmanacActivityHuangliCompareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_activity_huangli_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACACTIVITYSHICHENDETAILS: {
          if ("layout/almanac_activity_shichen_details_0".equals(tag)) {
            return new AlmanacActivityShichenDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_activity_shichen_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACACTIVITYSOLARTERMSDETAILS: {
          if ("layout/almanac_activity_solar_terms_details_0".equals(tag)) {
            return new AlmanacActivitySolarTermsDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_activity_solar_terms_details is invalid. Received: " + tag);
        }
        // The binder_zeri layouts follow the same pattern as the activity layouts. Local numbers
        // 10 to 14 each map to one binding class, with a tag check first.
        case  LAYOUT_ALMANACBINDERZERIHIGHMONTHDAY: {
          if ("layout/almanac_binder_zeri_high_month_day_0".equals(tag)) {
            return new AlmanacBinderZeriHighMonthDayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_binder_zeri_high_month_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACBINDERZERIHIGHMONTHHEADER: {
          if ("layout/almanac_binder_zeri_high_month_header_0".equals(tag)) {
            return new AlmanacBinderZeriHighMonthHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_binder_zeri_high_month_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACBINDERZERIHIGHMONTHPAGER: {
          if ("layout/almanac_binder_zeri_high_month_pager_0".equals(tag)) {
            return new AlmanacBinderZeriHighMonthPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_binder_zeri_high_month_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACBINDERZERIRECORDS: {
          if ("layout/almanac_binder_zeri_records_0".equals(tag)) {
            return new AlmanacBinderZeriRecordsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_binder_zeri_records is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACBINDERZERIVIEWPAGER: {
          if ("layout/almanac_binder_zeri_viewpager_0".equals(tag)) {
            return new AlmanacBinderZeriViewpagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_binder_zeri_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACBLOCKHORIZONTALIMAGE: {
          if ("layout/almanac_block_horizontal_image_0".equals(tag)) {
            return new AlmanacBlockHorizontalImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_block_horizontal_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACBLOCKVIPGIFT: {
          if ("layout/almanac_block_vip_gift_0".equals(tag)) {
            return new AlmanacBlockVipGiftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_block_vip_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACBLOCKVIPWEAL: {
          if ("layout/almanac_block_vip_weal_0".equals(tag)) {
            return new AlmanacBlockVipWealBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_block_vip_weal is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACFEIXINGITEMPICTURE: {
          if ("layout/almanac_feixing_item_picture_0".equals(tag)) {
            return new AlmanacFeixingItemPictureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_feixing_item_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACFMSHICHENDETAILS: {
          if ("layout/almanac_fm_shichen_details_0".equals(tag)) {
            return new AlmanacFmShichenDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_fm_shichen_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACFRAGMENTHUANGLICOMPARE: {
          if ("layout/almanac_fragment_huangli_compare_0".equals(tag)) {
            return new AlmanacFragmentHuangliCompareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_fragment_huangli_compare is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACFRAGMENTTABHUANGLIDETAILS: {
          if ("layout/almanac_fragment_tab_huangli_details_0".equals(tag)) {
            return new AlmanacFragmentTabHuangliDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_fragment_tab_huangli_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACFRAGMENTZERICOMMON: {
          if ("layout/almanac_fragment_zeri_common_0".equals(tag)) {
            return new AlmanacFragmentZeriCommonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_fragment_zeri_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACFRAGMENTZERIHIGH: {
          if ("layout/almanac_fragment_zeri_high_0".equals(tag)) {
            return new AlmanacFragmentZeriHighBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_fragment_zeri_high is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACFRAGMENTZERIHIGHRESULT: {
          if ("layout/almanac_fragment_zeri_high_result_0".equals(tag)) {
            return new AlmanacFragmentZeriHighResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_fragment_zeri_high_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMCARDDREAM: {
          if ("layout/almanac_item_card_dream_0".equals(tag)) {
            return new AlmanacItemCardDreamBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_card_dream is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMCARDDREAMLABEL: {
          if ("layout/almanac_item_card_dream_label_0".equals(tag)) {
            return new AlmanacItemCardDreamLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_card_dream_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMCARDHUANGLIMODE: {
          if ("layout/almanac_item_card_huangli_mode_0".equals(tag)) {
            return new AlmanacItemCardHuangliModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_card_huangli_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMCARDLIKE: {
          if ("layout/almanac_item_card_like_0".equals(tag)) {
            return new AlmanacItemCardLikeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_card_like is invalid. Received: " + tag);
        }
        // Local number 29 leads to the garratix card binding. Its expected tag, and the layout
        // name in the error message, use the garratix layout name, not the constant's name.
        case  LAYOUT_ALMANACITEMCARDLINGQIAN: {
          if ("layout/almanac_item_card_garratix_0".equals(tag)) {
            return new AlmanacItemCardGarratixBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_card_garratix is invalid. Received: " + tag);
        }
        // Local number 30 works the same way for the garratix label layout.
        case  LAYOUT_ALMANACITEMCARDLINGQIANLABEL: {
          if ("layout/almanac_item_card_garratix_label_0".equals(tag)) {
            return new AlmanacItemCardGarratixLabelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_card_garratix_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMCARDOMENCHILD: {
          if ("layout/almanac_item_card_omen_child_0".equals(tag)) {
            return new AlmanacItemCardOmenChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_card_omen_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMCARDZERI: {
          if ("layout/almanac_item_card_zeri_0".equals(tag)) {
            return new AlmanacItemCardZeriBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_card_zeri is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMCARDZERICATEGORY: {
          if ("layout/almanac_item_card_zeri_category_0".equals(tag)) {
            return new AlmanacItemCardZeriCategoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_card_zeri_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMCOMPASSCOMPASS: {
          if ("layout/almanac_item_compass_compass_0".equals(tag)) {
            return new AlmanacItemCompassCompassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_compass_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMCOMPASSHD: {
          if ("layout/almanac_item_compass_hd_0".equals(tag)) {
            return new AlmanacItemCompassHdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_compass_hd is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMCOMPASSINFO: {
          if ("layout/almanac_item_compass_info_0".equals(tag)) {
            return new AlmanacItemCompassInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_compass_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMFEIXINGABOUT: {
          if ("layout/almanac_item_feixing_about_0".equals(tag)) {
            return new AlmanacItemFeixingAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_feixing_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMHUANGLIDETAILS: {
          if ("layout/almanac_item_huangli_details_0".equals(tag)) {
            return new AlmanacItemHuangliDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_huangli_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMHUANGLIDETAILSTEXT: {
          if ("layout/almanac_item_huangli_details_text_0".equals(tag)) {
            return new AlmanacItemHuangliDetailsTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_huangli_details_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMHUANGLIDETAILSYIJI: {
          if ("layout/almanac_item_huangli_details_yiji_0".equals(tag)) {
            return new AlmanacItemHuangliDetailsYijiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_huangli_details_yiji is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMSHICHEN: {
          if ("layout/almanac_item_shichen_0".equals(tag)) {
            return new AlmanacItemShichenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_shichen is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMSHICHENDETAILSFOLKLORE: {
          if ("layout/almanac_item_shichen_details_folklore_0".equals(tag)) {
            return new AlmanacItemShichenDetailsFolkloreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_shichen_details_folklore is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMSOLARTERMSCARD: {
          if ("layout/almanac_item_solar_terms_card_0".equals(tag)) {
            return new AlmanacItemSolarTermsCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_solar_terms_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMSOLARTERMSDETAILS: {
          if ("layout/almanac_item_solar_terms_details_0".equals(tag)) {
            return new AlmanacItemSolarTermsDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_solar_terms_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMSOLARTERMSHEALTH: {
          if ("layout/almanac_item_solar_terms_health_0".equals(tag)) {
            return new AlmanacItemSolarTermsHealthBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_solar_terms_health is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMSOLARTERMSHEALTHCHILD: {
          if ("layout/almanac_item_solar_terms_health_child_0".equals(tag)) {
            return new AlmanacItemSolarTermsHealthChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_solar_terms_health_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACITEMZERIOTHERLUCKDAY: {
          if ("layout/almanac_item_zeri_other_luck_day_0".equals(tag)) {
            return new AlmanacItemZeriOtherLuckDayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_item_zeri_other_luck_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACLAYOUTSTATUSLOADINGZERI: {
          if ("layout/almanac_layout_status_loading_zeri_0".equals(tag)) {
            return new AlmanacLayoutStatusLoadingZeriBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_layout_status_loading_zeri is invalid. Received: " + tag);
        }
        case  LAYOUT_ALMANACZERIDETAILFRAGMENT: {
          if ("layout/almanac_zeri_detail_fragment_0".equals(tag)) {
            return new AlmanacZeriDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_zeri_detail_fragment is invalid. Received: " + tag);
        }
        // This is the highest case, number 50. Each of the 50 cases returns a new binding when the
        // tag matches, and throws IllegalArgumentException when it does not, so none of them falls
        // through to the next case.
        case  LAYOUT_ALMANACZERIDIALOGOPTIONS: {
          if ("layout/almanac_zeri_dialog_options_0".equals(tag)) {
            return new AlmanacZeriDialogOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for almanac_zeri_dialog_options is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not registered here, because every registered id either
    // returns or throws inside the switch.
    return null;
  }

  /**
   * The reverse of the lookup used by getDataBinder: turns a root view's tag string into its
   * R.layout id. Unknown or null tags give 0, which the merged mapper reads as "try another
   * module".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 early. This keeps the HashMap lookup from running on a null key.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so its HashMap is built the first time this line
    // runs, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check keeps a missing key from being auto-unboxed, which would throw
    // NullPointerException. For example, "layout/almanac_item_shichen_0" returns
    // R.layout.almanac_item_shichen, and an unknown string returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * An overload for layouts whose binding spans several root views, with views[0] carrying the
   * tag. It answers the same "is this module's layout" question as the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read. Without this check, an empty
    // array would throw ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    // The same translation is used as in the single-view overload: unregistered layout ids give 0
    // and skip straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is inspected. A missing tag there throws, just as in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so any registered layout that reaches it leaves without a
      // match.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unregistered layouts, and also after a registered layout passes through the
    // empty switch above.
    return null;
  }

  /**
   * Holds the tag-to-resource-id map for getLayoutId. Because it is a separate nested class, the
   * map is only built the first time getLayoutId reaches this lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 50 matches the 50 puts below. The values are R.layout ids, not the
     * local 1 to 50 numbers, because getLayoutId must return a real resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // Each key has the form "layout/" plus the layout name plus "_0". It must equal, character
      // for character, the string the matching case in getDataBinder compares against. If they
      // differ, getLayoutId and getDataBinder would disagree about the same view.
      sKeys.put("layout/almanac_activity_compass_0", R.layout.almanac_activity_compass);
      sKeys.put("layout/almanac_activity_compass_ai_0", R.layout.almanac_activity_compass_ai);
      sKeys.put("layout/almanac_activity_compass_intro_0", R.layout.almanac_activity_compass_intro);
      sKeys.put("layout/almanac_activity_compass_skin_0", R.layout.almanac_activity_compass_skin);
      sKeys.put("layout/almanac_activity_details_tab_0", R.layout.almanac_activity_details_tab);
      sKeys.put("layout/almanac_activity_feixing_0", R.layout.almanac_activity_feixing);
      sKeys.put("layout/almanac_activity_huangli_compare_0", R.layout.almanac_activity_huangli_compare);
      sKeys.put("layout/almanac_activity_shichen_details_0", R.layout.almanac_activity_shichen_details);
      sKeys.put("layout/almanac_activity_solar_terms_details_0", R.layout.almanac_activity_solar_terms_details);
      sKeys.put("layout/almanac_binder_zeri_high_month_day_0", R.layout.almanac_binder_zeri_high_month_day);
      sKeys.put("layout/almanac_binder_zeri_high_month_header_0", R.layout.almanac_binder_zeri_high_month_header);
      sKeys.put("layout/almanac_binder_zeri_high_month_pager_0", R.layout.almanac_binder_zeri_high_month_pager);
      sKeys.put("layout/almanac_binder_zeri_records_0", R.layout.almanac_binder_zeri_records);
      sKeys.put("layout/almanac_binder_zeri_viewpager_0", R.layout.almanac_binder_zeri_viewpager);
      sKeys.put("layout/almanac_block_horizontal_image_0", R.layout.almanac_block_horizontal_image);
      sKeys.put("layout/almanac_block_vip_gift_0", R.layout.almanac_block_vip_gift);
      sKeys.put("layout/almanac_block_vip_weal_0", R.layout.almanac_block_vip_weal);
      sKeys.put("layout/almanac_feixing_item_picture_0", R.layout.almanac_feixing_item_picture);
      sKeys.put("layout/almanac_fm_shichen_details_0", R.layout.almanac_fm_shichen_details);
      sKeys.put("layout/almanac_fragment_huangli_compare_0", R.layout.almanac_fragment_huangli_compare);
      sKeys.put("layout/almanac_fragment_tab_huangli_details_0", R.layout.almanac_fragment_tab_huangli_details);
      sKeys.put("layout/almanac_fragment_zeri_common_0", R.layout.almanac_fragment_zeri_common);
      sKeys.put("layout/almanac_fragment_zeri_high_0", R.layout.almanac_fragment_zeri_high);
      sKeys.put("layout/almanac_fragment_zeri_high_result_0", R.layout.almanac_fragment_zeri_high_result);
      sKeys.put("layout/almanac_item_card_dream_0", R.layout.almanac_item_card_dream);
      sKeys.put("layout/almanac_item_card_dream_label_0", R.layout.almanac_item_card_dream_label);
      sKeys.put("layout/almanac_item_card_huangli_mode_0", R.layout.almanac_item_card_huangli_mode);
      sKeys.put("layout/almanac_item_card_like_0", R.layout.almanac_item_card_like);
      sKeys.put("layout/almanac_item_card_garratix_0", R.layout.almanac_item_card_garratix);
      sKeys.put("layout/almanac_item_card_garratix_label_0", R.layout.almanac_item_card_garratix_label);
      sKeys.put("layout/almanac_item_card_omen_child_0", R.layout.almanac_item_card_omen_child);
      sKeys.put("layout/almanac_item_card_zeri_0", R.layout.almanac_item_card_zeri);
      sKeys.put("layout/almanac_item_card_zeri_category_0", R.layout.almanac_item_card_zeri_category);
      sKeys.put("layout/almanac_item_compass_compass_0", R.layout.almanac_item_compass_compass);
      sKeys.put("layout/almanac_item_compass_hd_0", R.layout.almanac_item_compass_hd);
      sKeys.put("layout/almanac_item_compass_info_0", R.layout.almanac_item_compass_info);
      sKeys.put("layout/almanac_item_feixing_about_0", R.layout.almanac_item_feixing_about);
      sKeys.put("layout/almanac_item_huangli_details_0", R.layout.almanac_item_huangli_details);
      sKeys.put("layout/almanac_item_huangli_details_text_0", R.layout.almanac_item_huangli_details_text);
      sKeys.put("layout/almanac_item_huangli_details_yiji_0", R.layout.almanac_item_huangli_details_yiji);
      sKeys.put("layout/almanac_item_shichen_0", R.layout.almanac_item_shichen);
      sKeys.put("layout/almanac_item_shichen_details_folklore_0", R.layout.almanac_item_shichen_details_folklore);
      sKeys.put("layout/almanac_item_solar_terms_card_0", R.layout.almanac_item_solar_terms_card);
      sKeys.put("layout/almanac_item_solar_terms_details_0", R.layout.almanac_item_solar_terms_details);
      sKeys.put("layout/almanac_item_solar_terms_health_0", R.layout.almanac_item_solar_terms_health);
      sKeys.put("layout/almanac_item_solar_terms_health_child_0", R.layout.almanac_item_solar_terms_health_child);
      sKeys.put("layout/almanac_item_zeri_other_luck_day_0", R.layout.almanac_item_zeri_other_luck_day);
      sKeys.put("layout/almanac_layout_status_loading_zeri_0", R.layout.almanac_layout_status_loading_zeri);
      sKeys.put("layout/almanac_zeri_detail_fragment_0", R.layout.almanac_zeri_detail_fragment);
      // The last of 50 keys, one for each layout registered in INTERNAL_LAYOUT_ID_LOOKUP. A new
      // layout needs its key added here as well.
      sKeys.put("layout/almanac_zeri_dialog_options_0", R.layout.almanac_zeri_dialog_options);
    }
  }
  /**
   * Holds the names of the binding variable ids used by this module's layouts. It is read only by
   * convertBrIdToString, which triggers its initialization on the first call.
   */
  private static class BrIdNames {
    /**
     * The capacity of 30 matches the 30 entries below, which are keyed densely from 0 to 29.
     */
    static final SparseArray<String> namesById = new SparseArray<String>(30);

    static {
      // Id 0 is paired with the name "_all". All other names start at id 1.
      namesById.put(0, "_all");
      namesById.put(1, "adapter");
      namesById.put(2, "blockAdapter");
      namesById.put(3, "commonAdapter");
      namesById.put(4, "compassAdapter");
      namesById.put(5, "content");
      namesById.put(6, "currentIndex");
      namesById.put(7, "data");
      namesById.put(8, "groupAdapter");
      namesById.put(9, "hdAdapter");
      namesById.put(10, "holidayAdapter");
      namesById.put(11, "isUnLock");
      namesById.put(12, "isVip");
      namesById.put(13, "item");
      namesById.put(14, "itemDecoration");
      // Ids 13 to 15 name the variables "item", "itemDecoration" and "itemList". These are the
      // strings convertBrIdToString returns for those numbers.
      namesById.put(15, "itemList");
      namesById.put(16, "jiAdapter");
      namesById.put(17, "moreText");
      namesById.put(18, "pageAdapter");
      namesById.put(19, "pagerAdapter");
      namesById.put(20, "recordsAdapter");
      namesById.put(21, "rowCellAdapter");
      namesById.put(22, "rowFirstAdapter");
      namesById.put(23, "shiChenInfo");
      namesById.put(24, "splitText");
      namesById.put(25, "text");
      namesById.put(26, "textColor");
      namesById.put(27, "vm");
      namesById.put(28, "yiAdapter");
      // The highest id is 29. convertBrIdToString returns null for 30 or any larger value, and for
      // negative values.
      namesById.put(29, "zeriAdapter");
    }
  }
}
