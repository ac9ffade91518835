/*
 * Maps this module's data-bound layouts to their binding classes for the androidx data binding
 * runtime. A layout resource id is first turned into a dense internal id from 1 to 79 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the string that layout must
 * carry. One of two switch helpers, picked by which block of 50 the internal id falls in,
 * constructs the matching binding. getLayoutId runs the reverse path from a tag string back to a
 * resource id, convertBrIdToString turns a bindable-property index into its name, and
 * collectDependencies lists the mappers this one works alongside. Every table is static and is
 * filled once at class initialisation, so the three tables and the two switches must agree on the
 * same layouts, ids and tag strings.
 */
package com.velviria.almanac.feature;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.almanac.feature.databinding.AlmanacActivityDetailsBindingImpl;
import com.velviria.almanac.feature.databinding.AlmanacBinderDetailsBindingImpl;
import com.velviria.almanac.feature.databinding.AlmanacBinderDetailsTextBindingImpl;
import com.velviria.almanac.feature.databinding.AlmanacBinderYijiBindingImpl;
import com.velviria.almanac.feature.databinding.ArchivesActivityPickerBindingImpl;
import com.velviria.almanac.feature.databinding.ArchivesBinderUserBindingImpl;
import com.velviria.almanac.feature.databinding.ArchivesDialogUserPayMenusBindingImpl;
import com.velviria.almanac.feature.databinding.ArchivesUiMainBindingImpl;
import com.velviria.almanac.feature.databinding.CourseActivityBookChapterContentBindingImpl;
import com.velviria.almanac.feature.databinding.CourseActivityBookChapterListBindingImpl;
import com.velviria.almanac.feature.databinding.CourseActivityBookListBindingImpl;
import com.velviria.almanac.feature.databinding.CourseActivityCourseDetailsBindingImpl;
import com.velviria.almanac.feature.databinding.CourseActivityMainBindingImpl;
import com.velviria.almanac.feature.databinding.CourseBinderBlockBooksBindingImpl;
import com.velviria.almanac.feature.databinding.CourseBinderBlockBooksChildBindingImpl;
import com.velviria.almanac.feature.databinding.CourseBinderBlockCategoryBindingImpl;
import com.velviria.almanac.feature.databinding.CourseBinderBlockCategoryChildBindingImpl;
import com.velviria.almanac.feature.databinding.CourseBinderBlockCoursesBindingImpl;
import com.velviria.almanac.feature.databinding.CourseBinderBlockCoursesChildBindingImpl;
import com.velviria.almanac.feature.databinding.CourseBinderBookChapterAuthorBindingImpl;
import com.velviria.almanac.feature.databinding.CourseBinderBookChapterBindingImpl;
import com.velviria.almanac.feature.databinding.CourseBinderBookListBindingImpl;
import com.velviria.almanac.feature.databinding.CourseDetailsBinderBannerBindingImpl;
import com.velviria.almanac.feature.databinding.CourseDetailsBinderClassesBindingImpl;
import com.velviria.almanac.feature.databinding.CourseDetailsBinderIntroBindingImpl;
import com.velviria.almanac.feature.databinding.CourseDetailsBinderNodeBindingImpl;
import com.velviria.almanac.feature.databinding.CourseFragmentBookListBindingImpl;
import com.velviria.almanac.feature.databinding.CourseFragmentDetailsBindingImpl;
import com.velviria.almanac.feature.databinding.CourseFragmentIntroBindingImpl;
import com.velviria.almanac.feature.databinding.DreamItemHotBindingImpl;
import com.velviria.almanac.feature.databinding.DreamItemSearchBindingImpl;
import com.velviria.almanac.feature.databinding.DreamItemTypeBindingImpl;
import com.velviria.almanac.feature.databinding.DreamUiDetailsBindingImpl;
import com.velviria.almanac.feature.databinding.DreamUiMainBindingImpl;
import com.velviria.almanac.feature.databinding.DreamUiSearchBindingImpl;
import com.velviria.almanac.feature.databinding.FolkloreDialogDecodeBindingImpl;
import com.velviria.almanac.feature.databinding.FolkloreItemOmenBindingImpl;
import com.velviria.almanac.feature.databinding.FolkloreUiMainBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixFmMainNewBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixFmMainOldBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixItemDecodeGodBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixItemDecodeVipIntroBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixItemGodBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixItemMainNewBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixItemMainNewBodyBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixItemMainNewTitleBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixItemMainOldBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixItemMySaveBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixUiGodDetailsBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixUiMySaveBindingImpl;
import com.velviria.almanac.feature.databinding.GarratixUiResultBindingImpl;
import com.velviria.almanac.feature.databinding.ToolsActivityCalravioListBindingImpl;
import com.velviria.almanac.feature.databinding.ToolsActivityToolsListBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderBlockCourseBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderBlockCourseChildBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderBlockImageColumns2BindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderBlockImageColumns2ChildBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderBlockToolsBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderBlockToolsChildBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderBlockWallpaperBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderBlockWallpaperChildBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderBlockWealBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderBlockWealChildBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderNewUserBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderSaleProductBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderSaleWealBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderSubProductBindingImpl;
import com.velviria.almanac.feature.databinding.VipBinderUserBindingImpl;
import com.velviria.almanac.feature.databinding.VipFmMainTabBindingImpl;
import com.velviria.almanac.feature.databinding.VipFmVipContentBindingImpl;
import com.velviria.almanac.feature.databinding.VipFmVipDetailBindingImpl;
import com.velviria.almanac.feature.databinding.VipFmVipSaleBindingImpl;
import com.velviria.almanac.feature.databinding.VipFmVipSubBindingImpl;
import com.velviria.almanac.feature.databinding.WallpaperActivityPreviewBindingImpl;
import com.velviria.almanac.feature.databinding.WallpaperBinderPreviewBindingImpl;
import com.velviria.almanac.feature.databinding.WallpaperDialogDownloadBindingImpl;
import com.velviria.almanac.feature.databinding.WallpaperDialogIntroBindingImpl;
import com.velviria.almanac.feature.databinding.XingzuoFmMainBindingImpl;
import com.velviria.almanac.feature.databinding.XingzuoFmYunshiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the four DataBinderMapper lookups and holds no instance state. Every method reads
 * static tables that are written only in static initialisers, so creating several instances
 * changes nothing. Adding a layout means touching four places in step: a new constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper chosen by (id - 1) / 50, and a put in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps up to 79. The value 0 is kept free because
   * SparseIntArray.get returns 0 for a key that was never put, and getDataBinder reads 0 as "this
   * mapper has no binding for the layout".
   */
  private static final int LAYOUT_ALMANACACTIVITYDETAILS = 1;

  private static final int LAYOUT_ALMANACBINDERDETAILS = 2;

  private static final int LAYOUT_ALMANACBINDERDETAILSTEXT = 3;

  private static final int LAYOUT_ALMANACBINDERYIJI = 4;

  private static final int LAYOUT_ARCHIVESACTIVITYPICKER = 5;

  private static final int LAYOUT_ARCHIVESBINDERUSER = 6;

  private static final int LAYOUT_ARCHIVESDIALOGUSERPAYMENUS = 7;

  private static final int LAYOUT_ARCHIVESUIMAIN = 8;

  private static final int LAYOUT_COURSEACTIVITYBOOKCHAPTERCONTENT = 9;

  private static final int LAYOUT_COURSEACTIVITYBOOKCHAPTERLIST = 10;

  private static final int LAYOUT_COURSEACTIVITYBOOKLIST = 11;

  private static final int LAYOUT_COURSEACTIVITYCOURSEDETAILS = 12;

  private static final int LAYOUT_COURSEACTIVITYMAIN = 13;

  private static final int LAYOUT_COURSEBINDERBLOCKBOOKS = 14;

  private static final int LAYOUT_COURSEBINDERBLOCKBOOKSCHILD = 15;

  private static final int LAYOUT_COURSEBINDERBLOCKCATEGORY = 16;

  private static final int LAYOUT_COURSEBINDERBLOCKCATEGORYCHILD = 17;

  private static final int LAYOUT_COURSEBINDERBLOCKCOURSES = 18;

  private static final int LAYOUT_COURSEBINDERBLOCKCOURSESCHILD = 19;

  private static final int LAYOUT_COURSEBINDERBOOKCHAPTER = 20;

  private static final int LAYOUT_COURSEBINDERBOOKCHAPTERAUTHOR = 21;

  private static final int LAYOUT_COURSEBINDERBOOKLIST = 22;

  private static final int LAYOUT_COURSEDETAILSBINDERBANNER = 23;

  private static final int LAYOUT_COURSEDETAILSBINDERCLASSES = 24;

  private static final int LAYOUT_COURSEDETAILSBINDERINTRO = 25;

  private static final int LAYOUT_COURSEDETAILSBINDERNODE = 26;

  private static final int LAYOUT_COURSEFRAGMENTBOOKLIST = 27;

  private static final int LAYOUT_COURSEFRAGMENTDETAILS = 28;

  private static final int LAYOUT_COURSEFRAGMENTINTRO = 29;

  private static final int LAYOUT_DREAMITEMHOT = 30;

  private static final int LAYOUT_DREAMITEMSEARCH = 31;

  private static final int LAYOUT_DREAMITEMTYPE = 32;

  private static final int LAYOUT_DREAMUIDETAILS = 33;

  private static final int LAYOUT_DREAMUIMAIN = 34;

  private static final int LAYOUT_DREAMUISEARCH = 35;

  private static final int LAYOUT_FOLKLOREDIALOGDECODE = 36;

  private static final int LAYOUT_FOLKLOREITEMOMEN = 37;

  private static final int LAYOUT_FOLKLOREUIMAIN = 38;

  /**
   * Ids 39 to 51 carry the LINGQIAN prefix but are registered for the garratix_ layouts, as the
   * static block and both switches show. When tracing one of them, search by layout name or by
   * numeric value rather than by constant prefix.
   */
  private static final int LAYOUT_LINGQIANFMMAINNEW = 39;

  private static final int LAYOUT_LINGQIANFMMAINOLD = 40;

  private static final int LAYOUT_LINGQIANITEMDECODEGOD = 41;

  private static final int LAYOUT_LINGQIANITEMDECODEVIPINTRO = 42;

  private static final int LAYOUT_LINGQIANITEMGOD = 43;

  private static final int LAYOUT_LINGQIANITEMMAINNEW = 44;

  private static final int LAYOUT_LINGQIANITEMMAINNEWBODY = 45;

  private static final int LAYOUT_LINGQIANITEMMAINNEWTITLE = 46;

  private static final int LAYOUT_LINGQIANITEMMAINOLD = 47;

  private static final int LAYOUT_LINGQIANITEMMYSAVE = 48;

  private static final int LAYOUT_LINGQIANUIGODDETAILS = 49;

  /**
   * This is the last id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_LINGQIANUIMYSAVE = 50;

  /**
   * This is the first id served by internalGetViewDataBinding1, since (51 - 1) / 50 = 1. The split
   * between the two helpers falls here because of the arithmetic, not because of any grouping by
   * name.
   */
  private static final int LAYOUT_LINGQIANUIRESULT = 51;

  /**
   * This constant is paired with the tools_activity_calravio_list layout in the lookup table, in
   * the switch case and in the tag string, even though the two names differ.
   */
  private static final int LAYOUT_TOOLSACTIVITYCESUANLIST = 52;

  private static final int LAYOUT_TOOLSACTIVITYTOOLSLIST = 53;

  private static final int LAYOUT_VIPBINDERBLOCKCOURSE = 54;

  private static final int LAYOUT_VIPBINDERBLOCKCOURSECHILD = 55;

  private static final int LAYOUT_VIPBINDERBLOCKIMAGECOLUMNS2 = 56;

  private static final int LAYOUT_VIPBINDERBLOCKIMAGECOLUMNS2CHILD = 57;

  private static final int LAYOUT_VIPBINDERBLOCKTOOLS = 58;

  private static final int LAYOUT_VIPBINDERBLOCKTOOLSCHILD = 59;

  private static final int LAYOUT_VIPBINDERBLOCKWALLPAPER = 60;

  private static final int LAYOUT_VIPBINDERBLOCKWALLPAPERCHILD = 61;

  private static final int LAYOUT_VIPBINDERBLOCKWEAL = 62;

  private static final int LAYOUT_VIPBINDERBLOCKWEALCHILD = 63;

  private static final int LAYOUT_VIPBINDERNEWUSER = 64;

  private static final int LAYOUT_VIPBINDERSALEPRODUCT = 65;

  private static final int LAYOUT_VIPBINDERSALEWEAL = 66;

  private static final int LAYOUT_VIPBINDERSUBPRODUCT = 67;

  private static final int LAYOUT_VIPBINDERUSER = 68;

  private static final int LAYOUT_VIPFMMAINTAB = 69;

  private static final int LAYOUT_VIPFMVIPCONTENT = 70;

  private static final int LAYOUT_VIPFMVIPDETAIL = 71;

  private static final int LAYOUT_VIPFMVIPSALE = 72;

  private static final int LAYOUT_VIPFMVIPSUB = 73;

  private static final int LAYOUT_WALLPAPERACTIVITYPREVIEW = 74;

  private static final int LAYOUT_WALLPAPERBINDERPREVIEW = 75;

  private static final int LAYOUT_WALLPAPERDIALOGDOWNLOAD = 76;

  private static final int LAYOUT_WALLPAPERDIALOGINTRO = 77;

  private static final int LAYOUT_XINGZUOFMMAIN = 78;

  /**
   * This is the highest id, and it equals the entry count used to size INTERNAL_LAYOUT_ID_LOOKUP
   * and InnerLayoutIdLookup.sKeys. A new layout would take id 80 and still land in helper 1, since
   * (80 - 1) / 50 = 1. Id 101 would give 2, which needs a third helper and a new case in
   * getDataBinder.
   */
  private static final int LAYOUT_XINGZUOFMYUNSHI = 79;

  /**
   * The table is keyed by R.layout resource id and its values are internal ids. It is sized for
   * the 79 entries put below. Any resource id that is absent reads back as 0, which makes both
   * getDataBinder overloads return null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Each put pairs a resource id with its internal constant. If a layout is left out here, it is
    // never bound by this mapper even when its switch case exists, because getDataBinder stops at
    // the > 0 check before reaching any helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_activity_details, LAYOUT_ALMANACACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_binder_details, LAYOUT_ALMANACBINDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_binder_details_text, LAYOUT_ALMANACBINDERDETAILSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.almanac_binder_yiji, LAYOUT_ALMANACBINDERYIJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archives_activity_picker, LAYOUT_ARCHIVESACTIVITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archives_binder_user, LAYOUT_ARCHIVESBINDERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archives_dialog_user_pay_menus, LAYOUT_ARCHIVESDIALOGUSERPAYMENUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.archives_ui_main, LAYOUT_ARCHIVESUIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_book_chapter_content, LAYOUT_COURSEACTIVITYBOOKCHAPTERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_book_chapter_list, LAYOUT_COURSEACTIVITYBOOKCHAPTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_book_list, LAYOUT_COURSEACTIVITYBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_course_details, LAYOUT_COURSEACTIVITYCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_main, LAYOUT_COURSEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_binder_block_books, LAYOUT_COURSEBINDERBLOCKBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_binder_block_books_child, LAYOUT_COURSEBINDERBLOCKBOOKSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_binder_block_category, LAYOUT_COURSEBINDERBLOCKCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_binder_block_category_child, LAYOUT_COURSEBINDERBLOCKCATEGORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_binder_block_courses, LAYOUT_COURSEBINDERBLOCKCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_binder_block_courses_child, LAYOUT_COURSEBINDERBLOCKCOURSESCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_binder_book_chapter, LAYOUT_COURSEBINDERBOOKCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_binder_book_chapter_author, LAYOUT_COURSEBINDERBOOKCHAPTERAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_binder_book_list, LAYOUT_COURSEBINDERBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_details_binder_banner, LAYOUT_COURSEDETAILSBINDERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_details_binder_classes, LAYOUT_COURSEDETAILSBINDERCLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_details_binder_intro, LAYOUT_COURSEDETAILSBINDERINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_details_binder_node, LAYOUT_COURSEDETAILSBINDERNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_book_list, LAYOUT_COURSEFRAGMENTBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_details, LAYOUT_COURSEFRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_intro, LAYOUT_COURSEFRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dream_item_hot, LAYOUT_DREAMITEMHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dream_item_search, LAYOUT_DREAMITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dream_item_type, LAYOUT_DREAMITEMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dream_ui_details, LAYOUT_DREAMUIDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dream_ui_main, LAYOUT_DREAMUIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dream_ui_search, LAYOUT_DREAMUISEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folklore_dialog_decode, LAYOUT_FOLKLOREDIALOGDECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folklore_item_omen, LAYOUT_FOLKLOREITEMOMEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folklore_ui_main, LAYOUT_FOLKLOREUIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_fm_main_new, LAYOUT_LINGQIANFMMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_fm_main_old, LAYOUT_LINGQIANFMMAINOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_item_decode_god, LAYOUT_LINGQIANITEMDECODEGOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_item_decode_vip_intro, LAYOUT_LINGQIANITEMDECODEVIPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_item_god, LAYOUT_LINGQIANITEMGOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_item_main_new, LAYOUT_LINGQIANITEMMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_item_main_new_body, LAYOUT_LINGQIANITEMMAINNEWBODY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_item_main_new_title, LAYOUT_LINGQIANITEMMAINNEWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_item_main_old, LAYOUT_LINGQIANITEMMAINOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_item_my_save, LAYOUT_LINGQIANITEMMYSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_ui_god_details, LAYOUT_LINGQIANUIGODDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_ui_my_save, LAYOUT_LINGQIANUIMYSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.garratix_ui_result, LAYOUT_LINGQIANUIRESULT);
    // tools_activity_calravio_list maps to 52. That id lands in internalGetViewDataBinding1
    // because (52 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_activity_calravio_list, LAYOUT_TOOLSACTIVITYCESUANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_activity_tools_list, LAYOUT_TOOLSACTIVITYTOOLSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_block_course, LAYOUT_VIPBINDERBLOCKCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_block_course_child, LAYOUT_VIPBINDERBLOCKCOURSECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_block_image_columns2, LAYOUT_VIPBINDERBLOCKIMAGECOLUMNS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_block_image_columns2_child, LAYOUT_VIPBINDERBLOCKIMAGECOLUMNS2CHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_block_tools, LAYOUT_VIPBINDERBLOCKTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_block_tools_child, LAYOUT_VIPBINDERBLOCKTOOLSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_block_wallpaper, LAYOUT_VIPBINDERBLOCKWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_block_wallpaper_child, LAYOUT_VIPBINDERBLOCKWALLPAPERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_block_weal, LAYOUT_VIPBINDERBLOCKWEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_block_weal_child, LAYOUT_VIPBINDERBLOCKWEALCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_new_user, LAYOUT_VIPBINDERNEWUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_sale_product, LAYOUT_VIPBINDERSALEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_sale_weal, LAYOUT_VIPBINDERSALEWEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_sub_product, LAYOUT_VIPBINDERSUBPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_binder_user, LAYOUT_VIPBINDERUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_fm_main_tab, LAYOUT_VIPFMMAINTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_fm_vip_content, LAYOUT_VIPFMVIPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_fm_vip_detail, LAYOUT_VIPFMVIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_fm_vip_sale, LAYOUT_VIPFMVIPSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_fm_vip_sub, LAYOUT_VIPFMVIPSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_activity_preview, LAYOUT_WALLPAPERACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_binder_preview, LAYOUT_WALLPAPERBINDERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dialog_download, LAYOUT_WALLPAPERDIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallpaper_dialog_intro, LAYOUT_WALLPAPERDIALOGINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xingzuo_fm_main, LAYOUT_XINGZUOFMMAIN);
    // This is the last entry. SparseIntArray keeps its keys sorted itself, so the order of these
    // puts does not affect lookups. If the same resource id were put twice, the later put would
    // overwrite the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xingzuo_fm_yunshi, LAYOUT_XINGZUOFMYUNSHI);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the view's tag with the one
   * string that layout's root must carry. On a match it constructs that layout's binding class
   * around the given component and view. Any other tag throws IllegalArgumentException naming the
   * layout and the tag received. Every case either returns or throws, so control never falls from
   * one case into the next.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Case 1 shows the pattern every case follows: only the exact tag
      // "layout/almanac_activity_details_0" produces AlmanacActivityDetailsBindingImpl for this
      // view.
      case  LAYOUT_ALMANACACTIVITYDETAILS: {
        // The string literal sits on the left of equals, so a tag of some other type simply
        // compares unequal and takes the throw. A null tag never reaches this point, because
        // getDataBinder rejects it first.
        if ("layout/almanac_activity_details_0".equals(tag)) {
          return new AlmanacActivityDetailsBindingImpl(component, view);
        }
        // An id that is not in the table yields null, but a known id with the wrong tag fails
        // loudly, and the offending tag is concatenated into the message for diagnosis.
        throw new IllegalArgumentException("The tag for almanac_activity_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ALMANACBINDERDETAILS: {
        if ("layout/almanac_binder_details_0".equals(tag)) {
          return new AlmanacBinderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for almanac_binder_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ALMANACBINDERDETAILSTEXT: {
        if ("layout/almanac_binder_details_text_0".equals(tag)) {
          return new AlmanacBinderDetailsTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for almanac_binder_details_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ALMANACBINDERYIJI: {
        if ("layout/almanac_binder_yiji_0".equals(tag)) {
          return new AlmanacBinderYijiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for almanac_binder_yiji is invalid. Received: " + tag);
      }
      case  LAYOUT_ARCHIVESACTIVITYPICKER: {
        if ("layout/archives_activity_picker_0".equals(tag)) {
          return new ArchivesActivityPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for archives_activity_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ARCHIVESBINDERUSER: {
        if ("layout/archives_binder_user_0".equals(tag)) {
          return new ArchivesBinderUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for archives_binder_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ARCHIVESDIALOGUSERPAYMENUS: {
        if ("layout/archives_dialog_user_pay_menus_0".equals(tag)) {
          return new ArchivesDialogUserPayMenusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for archives_dialog_user_pay_menus is invalid. Received: " + tag);
      }
      case  LAYOUT_ARCHIVESUIMAIN: {
        if ("layout/archives_ui_main_0".equals(tag)) {
          return new ArchivesUiMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for archives_ui_main is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEACTIVITYBOOKCHAPTERCONTENT: {
        if ("layout/course_activity_book_chapter_content_0".equals(tag)) {
          return new CourseActivityBookChapterContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_book_chapter_content is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEACTIVITYBOOKCHAPTERLIST: {
        if ("layout/course_activity_book_chapter_list_0".equals(tag)) {
          return new CourseActivityBookChapterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_book_chapter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEACTIVITYBOOKLIST: {
        if ("layout/course_activity_book_list_0".equals(tag)) {
          return new CourseActivityBookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEACTIVITYCOURSEDETAILS: {
        if ("layout/course_activity_course_details_0".equals(tag)) {
          return new CourseActivityCourseDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_course_details is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEACTIVITYMAIN: {
        // Trace for R.layout.course_activity_main: the lookup gives 13, (13 - 1) / 50 = 0 selects
        // this helper, and case 13 accepts only "layout/course_activity_main_0" before building
        // CourseActivityMainBindingImpl.
        if ("layout/course_activity_main_0".equals(tag)) {
          return new CourseActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBINDERBLOCKBOOKS: {
        if ("layout/course_binder_block_books_0".equals(tag)) {
          return new CourseBinderBlockBooksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_binder_block_books is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBINDERBLOCKBOOKSCHILD: {
        if ("layout/course_binder_block_books_child_0".equals(tag)) {
          return new CourseBinderBlockBooksChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_binder_block_books_child is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBINDERBLOCKCATEGORY: {
        if ("layout/course_binder_block_category_0".equals(tag)) {
          return new CourseBinderBlockCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_binder_block_category is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBINDERBLOCKCATEGORYCHILD: {
        if ("layout/course_binder_block_category_child_0".equals(tag)) {
          return new CourseBinderBlockCategoryChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_binder_block_category_child is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBINDERBLOCKCOURSES: {
        if ("layout/course_binder_block_courses_0".equals(tag)) {
          return new CourseBinderBlockCoursesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_binder_block_courses is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBINDERBLOCKCOURSESCHILD: {
        if ("layout/course_binder_block_courses_child_0".equals(tag)) {
          return new CourseBinderBlockCoursesChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_binder_block_courses_child is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBINDERBOOKCHAPTER: {
        if ("layout/course_binder_book_chapter_0".equals(tag)) {
          return new CourseBinderBookChapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_binder_book_chapter is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBINDERBOOKCHAPTERAUTHOR: {
        if ("layout/course_binder_book_chapter_author_0".equals(tag)) {
          return new CourseBinderBookChapterAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_binder_book_chapter_author is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBINDERBOOKLIST: {
        if ("layout/course_binder_book_list_0".equals(tag)) {
          return new CourseBinderBookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_binder_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILSBINDERBANNER: {
        if ("layout/course_details_binder_banner_0".equals(tag)) {
          return new CourseDetailsBinderBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_details_binder_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILSBINDERCLASSES: {
        if ("layout/course_details_binder_classes_0".equals(tag)) {
          return new CourseDetailsBinderClassesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_details_binder_classes is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILSBINDERINTRO: {
        if ("layout/course_details_binder_intro_0".equals(tag)) {
          return new CourseDetailsBinderIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_details_binder_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILSBINDERNODE: {
        if ("layout/course_details_binder_node_0".equals(tag)) {
          return new CourseDetailsBinderNodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_details_binder_node is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEFRAGMENTBOOKLIST: {
        if ("layout/course_fragment_book_list_0".equals(tag)) {
          return new CourseFragmentBookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_fragment_book_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEFRAGMENTDETAILS: {
        if ("layout/course_fragment_details_0".equals(tag)) {
          return new CourseFragmentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_fragment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEFRAGMENTINTRO: {
        if ("layout/course_fragment_intro_0".equals(tag)) {
          return new CourseFragmentIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_fragment_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_DREAMITEMHOT: {
        if ("layout/dream_item_hot_0".equals(tag)) {
          return new DreamItemHotBindingImpl(component, view);
        }
        // Example: suppose the resource id is R.layout.dream_item_hot (internal 30) and the view
        // is tagged "layout/dream_item_type_0". The call reaches case 30, fails the equals and
        // throws "The tag for dream_item_hot is invalid. Received: layout/dream_item_type_0".
        throw new IllegalArgumentException("The tag for dream_item_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_DREAMITEMSEARCH: {
        if ("layout/dream_item_search_0".equals(tag)) {
          return new DreamItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dream_item_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DREAMITEMTYPE: {
        if ("layout/dream_item_type_0".equals(tag)) {
          return new DreamItemTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dream_item_type is invalid. Received: " + tag);
      }
      case  LAYOUT_DREAMUIDETAILS: {
        if ("layout/dream_ui_details_0".equals(tag)) {
          return new DreamUiDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dream_ui_details is invalid. Received: " + tag);
      }
      case  LAYOUT_DREAMUIMAIN: {
        if ("layout/dream_ui_main_0".equals(tag)) {
          return new DreamUiMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dream_ui_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DREAMUISEARCH: {
        if ("layout/dream_ui_search_0".equals(tag)) {
          return new DreamUiSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dream_ui_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLKLOREDIALOGDECODE: {
        if ("layout/folklore_dialog_decode_0".equals(tag)) {
          return new FolkloreDialogDecodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folklore_dialog_decode is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLKLOREITEMOMEN: {
        if ("layout/folklore_item_omen_0".equals(tag)) {
          return new FolkloreItemOmenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folklore_item_omen is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLKLOREUIMAIN: {
        if ("layout/folklore_ui_main_0".equals(tag)) {
          return new FolkloreUiMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folklore_ui_main is invalid. Received: " + tag);
      }
      // Case 39 is the first garratix_ case. Here, as everywhere, the tag string and the binding
      // class follow the layout name rather than the constant name.
      case  LAYOUT_LINGQIANFMMAINNEW: {
        if ("layout/garratix_fm_main_new_0".equals(tag)) {
          return new GarratixFmMainNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garratix_fm_main_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LINGQIANFMMAINOLD: {
        if ("layout/garratix_fm_main_old_0".equals(tag)) {
          return new GarratixFmMainOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garratix_fm_main_old is invalid. Received: " + tag);
      }
      case  LAYOUT_LINGQIANITEMDECODEGOD: {
        if ("layout/garratix_item_decode_god_0".equals(tag)) {
          return new GarratixItemDecodeGodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garratix_item_decode_god is invalid. Received: " + tag);
      }
      case  LAYOUT_LINGQIANITEMDECODEVIPINTRO: {
        if ("layout/garratix_item_decode_vip_intro_0".equals(tag)) {
          return new GarratixItemDecodeVipIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garratix_item_decode_vip_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_LINGQIANITEMGOD: {
        if ("layout/garratix_item_god_0".equals(tag)) {
          return new GarratixItemGodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garratix_item_god is invalid. Received: " + tag);
      }
      case  LAYOUT_LINGQIANITEMMAINNEW: {
        if ("layout/garratix_item_main_new_0".equals(tag)) {
          return new GarratixItemMainNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garratix_item_main_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LINGQIANITEMMAINNEWBODY: {
        if ("layout/garratix_item_main_new_body_0".equals(tag)) {
          return new GarratixItemMainNewBodyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garratix_item_main_new_body is invalid. Received: " + tag);
      }
      case  LAYOUT_LINGQIANITEMMAINNEWTITLE: {
        if ("layout/garratix_item_main_new_title_0".equals(tag)) {
          return new GarratixItemMainNewTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garratix_item_main_new_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LINGQIANITEMMAINOLD: {
        if ("layout/garratix_item_main_old_0".equals(tag)) {
          return new GarratixItemMainOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garratix_item_main_old is invalid. Received: " + tag);
      }
      case  LAYOUT_LINGQIANITEMMYSAVE: {
        if ("layout/garratix_item_my_save_0".equals(tag)) {
          return new GarratixItemMySaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garratix_item_my_save is invalid. Received: " + tag);
      }
      case  LAYOUT_LINGQIANUIGODDETAILS: {
        if ("layout/garratix_ui_god_details_0".equals(tag)) {
          return new GarratixUiGodDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garratix_ui_god_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LINGQIANUIMYSAVE: {
        if ("layout/garratix_ui_my_save_0".equals(tag)) {
          return new GarratixUiMySaveBindingImpl(component, view);
        }
        // Case 50 is the last case this helper holds. Internal ids from 51 upward must be placed
        // in internalGetViewDataBinding1, or getDataBinder will route them there, find no case and
        // get null.
        throw new IllegalArgumentException("The tag for garratix_ui_my_save is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above, for example an id from 51 upward passed here
    // directly. For every id in the current table, getDataBinder's grouping keeps that from
    // happening.
    return null;
  }

  /**
   * Has the same contract as internalGetViewDataBinding0, but covers internal ids 51 to 79.
   * getDataBinder routes here when (localizedLayoutId - 1) / 50 == 1, which covers ids 51 to 100.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51 gives (51 - 1) / 50 = 1, so this is the first case in the second helper.
      case  LAYOUT_LINGQIANUIRESULT: {
        if ("layout/garratix_ui_result_0".equals(tag)) {
          return new GarratixUiResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for garratix_ui_result is invalid. Received: " + tag);
      }
      // Case 52 pairs the CESUAN constant with the tools_activity_calravio_list tag and with
      // ToolsActivityCalravioListBindingImpl.
      case  LAYOUT_TOOLSACTIVITYCESUANLIST: {
        if ("layout/tools_activity_calravio_list_0".equals(tag)) {
          return new ToolsActivityCalravioListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tools_activity_calravio_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLSACTIVITYTOOLSLIST: {
        if ("layout/tools_activity_tools_list_0".equals(tag)) {
          return new ToolsActivityToolsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tools_activity_tools_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERBLOCKCOURSE: {
        if ("layout/vip_binder_block_course_0".equals(tag)) {
          return new VipBinderBlockCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_block_course is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERBLOCKCOURSECHILD: {
        if ("layout/vip_binder_block_course_child_0".equals(tag)) {
          return new VipBinderBlockCourseChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_block_course_child is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERBLOCKIMAGECOLUMNS2: {
        if ("layout/vip_binder_block_image_columns2_0".equals(tag)) {
          return new VipBinderBlockImageColumns2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_block_image_columns2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERBLOCKIMAGECOLUMNS2CHILD: {
        if ("layout/vip_binder_block_image_columns2_child_0".equals(tag)) {
          return new VipBinderBlockImageColumns2ChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_block_image_columns2_child is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERBLOCKTOOLS: {
        if ("layout/vip_binder_block_tools_0".equals(tag)) {
          return new VipBinderBlockToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_block_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERBLOCKTOOLSCHILD: {
        if ("layout/vip_binder_block_tools_child_0".equals(tag)) {
          return new VipBinderBlockToolsChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_block_tools_child is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERBLOCKWALLPAPER: {
        if ("layout/vip_binder_block_wallpaper_0".equals(tag)) {
          return new VipBinderBlockWallpaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_block_wallpaper is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERBLOCKWALLPAPERCHILD: {
        if ("layout/vip_binder_block_wallpaper_child_0".equals(tag)) {
          return new VipBinderBlockWallpaperChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_block_wallpaper_child is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERBLOCKWEAL: {
        if ("layout/vip_binder_block_weal_0".equals(tag)) {
          return new VipBinderBlockWealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_block_weal is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERBLOCKWEALCHILD: {
        if ("layout/vip_binder_block_weal_child_0".equals(tag)) {
          return new VipBinderBlockWealChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_block_weal_child is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERNEWUSER: {
        if ("layout/vip_binder_new_user_0".equals(tag)) {
          return new VipBinderNewUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_new_user is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERSALEPRODUCT: {
        if ("layout/vip_binder_sale_product_0".equals(tag)) {
          return new VipBinderSaleProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_sale_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERSALEWEAL: {
        // Trace for R.layout.vip_binder_sale_weal: the lookup gives 66, and (66 - 1) / 50 = 1
        // routes the call here. The tag must then be exactly "layout/vip_binder_sale_weal_0".
        if ("layout/vip_binder_sale_weal_0".equals(tag)) {
          return new VipBinderSaleWealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_sale_weal is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERSUBPRODUCT: {
        if ("layout/vip_binder_sub_product_0".equals(tag)) {
          return new VipBinderSubProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_sub_product is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPBINDERUSER: {
        if ("layout/vip_binder_user_0".equals(tag)) {
          return new VipBinderUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_binder_user is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPFMMAINTAB: {
        if ("layout/vip_fm_main_tab_0".equals(tag)) {
          return new VipFmMainTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_fm_main_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPFMVIPCONTENT: {
        if ("layout/vip_fm_vip_content_0".equals(tag)) {
          return new VipFmVipContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_fm_vip_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPFMVIPDETAIL: {
        if ("layout/vip_fm_vip_detail_0".equals(tag)) {
          return new VipFmVipDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_fm_vip_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPFMVIPSALE: {
        if ("layout/vip_fm_vip_sale_0".equals(tag)) {
          return new VipFmVipSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_fm_vip_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_VIPFMVIPSUB: {
        if ("layout/vip_fm_vip_sub_0".equals(tag)) {
          return new VipFmVipSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vip_fm_vip_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERACTIVITYPREVIEW: {
        if ("layout/wallpaper_activity_preview_0".equals(tag)) {
          return new WallpaperActivityPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_activity_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERBINDERPREVIEW: {
        if ("layout/wallpaper_binder_preview_0".equals(tag)) {
          return new WallpaperBinderPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_binder_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERDIALOGDOWNLOAD: {
        if ("layout/wallpaper_dialog_download_0".equals(tag)) {
          return new WallpaperDialogDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_dialog_download is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLPAPERDIALOGINTRO: {
        if ("layout/wallpaper_dialog_intro_0".equals(tag)) {
          return new WallpaperDialogIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_dialog_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_XINGZUOFMMAIN: {
        if ("layout/xingzuo_fm_main_0".equals(tag)) {
          return new XingzuoFmMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xingzuo_fm_main is invalid. Received: " + tag);
      }
      // Case 79 holds the highest id. A layout added after it belongs in this helper as long as
      // its id stays at or below 100.
      case  LAYOUT_XINGZUOFMYUNSHI: {
        if ("layout/xingzuo_fm_yunshi_0".equals(tag)) {
          return new XingzuoFmYunshiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for xingzuo_fm_yunshi is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case here, such as 1 to 50 passed in directly.
    return null;
  }

  /**
   * Turns the resource id into an internal id, rejects a view with no tag, then picks the helper
   * by block of 50. An unregistered resource id returns null without the tag ever being read. For
   * example, internal id 51 gives (51 - 1) / 50 = 1 and goes to internalGetViewDataBinding1, while
   * 50 gives 49 / 50 = 0 and goes to helper 0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so 0 here means this mapper has
    // no binding for layoutId.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. Views of other layouts
      // therefore get null back without needing any tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose view has no tag cannot be matched against its expected string,
        // so the call fails before any helper runs.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division maps ids 1 to 50 to 0 and ids 51 to 100 to 1. An id above 100 would give
      // 2 or more, has no case here, and falls through to the null return below.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returns null for an unregistered layout, or for a methodIndex that has no case above.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. It returns null for a null or empty
   * array and for an unregistered layout. For a registered layout it only checks that the first
   * view has a tag, throwing if it does not, and otherwise also returns null. So for any layout in
   * this table, this path never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never indexes an empty array or dereferences a null
    // one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The same null comes back whether the layout is registered with a tagged first view or is not
    // registered at all.
    return null;
  }

  /**
   * Runs the tag check in reverse: a tag string such as "layout/vip_fm_main_tab_0" becomes
   * R.layout.vip_fm_main_tab through InnerLayoutIdLookup. It returns 0 both for a null tag and for
   * any string missing from the table, matching the 0 used elsewhere for "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, the same answer an unknown string gets below.
    if (tag == null) {
      return 0;
    }
    // The first touch of InnerLayoutIdLookup here triggers that nested class's initialisation and
    // fills its map. The string table is therefore built only when a tag lookup is first needed,
    // not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when a value is present, so a missing key yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable-property name for an index from 0 to 31 out of InnerBrLookup; for
   * example, 29 gives "vm". SparseArray.get returns null for any other index, and that null is
   * passed back to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding seven freshly created mapper instances, with the
   * androidx base adapters mapper first. The capacity passed to ArrayList matches those seven adds
   * exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.base.DataBinderMapperImpl());
    result.add(new com.velviria.almanac.modelnterface.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.DataBinderMapperImpl());
    result.add(new oms.mmc.fast.multitype.DataBinderMapperImpl());
    result.add(new oms.mmc.fastdialog.DataBinderMapperImpl());
    result.add(new oms.mmc.fu.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-string to resource-id map used by getLayoutId. Because it is a nested static
   * class, it is initialised on first access to sKeys rather than when DataBinderMapperImpl loads.
   * Its keys must be exactly the strings the switch cases compare against, or getLayoutId and
   * getDataBinder will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is the full tag string, including the "layout/" prefix and the "_0" suffix, and
     * there is one entry per internal id, 79 in all. The capacity argument is only a sizing hint
     * and has no effect on lookup results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Each value is the R.layout resource id, not the internal id, so a result from getLayoutId
      // can be passed straight to getDataBinder as its layoutId.
      sKeys.put("layout/almanac_activity_details_0", R.layout.almanac_activity_details);
      sKeys.put("layout/almanac_binder_details_0", R.layout.almanac_binder_details);
      sKeys.put("layout/almanac_binder_details_text_0", R.layout.almanac_binder_details_text);
      sKeys.put("layout/almanac_binder_yiji_0", R.layout.almanac_binder_yiji);
      sKeys.put("layout/archives_activity_picker_0", R.layout.archives_activity_picker);
      sKeys.put("layout/archives_binder_user_0", R.layout.archives_binder_user);
      sKeys.put("layout/archives_dialog_user_pay_menus_0", R.layout.archives_dialog_user_pay_menus);
      sKeys.put("layout/archives_ui_main_0", R.layout.archives_ui_main);
      sKeys.put("layout/course_activity_book_chapter_content_0", R.layout.course_activity_book_chapter_content);
      sKeys.put("layout/course_activity_book_chapter_list_0", R.layout.course_activity_book_chapter_list);
      sKeys.put("layout/course_activity_book_list_0", R.layout.course_activity_book_list);
      sKeys.put("layout/course_activity_course_details_0", R.layout.course_activity_course_details);
      sKeys.put("layout/course_activity_main_0", R.layout.course_activity_main);
      sKeys.put("layout/course_binder_block_books_0", R.layout.course_binder_block_books);
      sKeys.put("layout/course_binder_block_books_child_0", R.layout.course_binder_block_books_child);
      sKeys.put("layout/course_binder_block_category_0", R.layout.course_binder_block_category);
      sKeys.put("layout/course_binder_block_category_child_0", R.layout.course_binder_block_category_child);
      sKeys.put("layout/course_binder_block_courses_0", R.layout.course_binder_block_courses);
      sKeys.put("layout/course_binder_block_courses_child_0", R.layout.course_binder_block_courses_child);
      sKeys.put("layout/course_binder_book_chapter_0", R.layout.course_binder_book_chapter);
      sKeys.put("layout/course_binder_book_chapter_author_0", R.layout.course_binder_book_chapter_author);
      sKeys.put("layout/course_binder_book_list_0", R.layout.course_binder_book_list);
      sKeys.put("layout/course_details_binder_banner_0", R.layout.course_details_binder_banner);
      sKeys.put("layout/course_details_binder_classes_0", R.layout.course_details_binder_classes);
      sKeys.put("layout/course_details_binder_intro_0", R.layout.course_details_binder_intro);
      sKeys.put("layout/course_details_binder_node_0", R.layout.course_details_binder_node);
      sKeys.put("layout/course_fragment_book_list_0", R.layout.course_fragment_book_list);
      sKeys.put("layout/course_fragment_details_0", R.layout.course_fragment_details);
      sKeys.put("layout/course_fragment_intro_0", R.layout.course_fragment_intro);
      sKeys.put("layout/dream_item_hot_0", R.layout.dream_item_hot);
      sKeys.put("layout/dream_item_search_0", R.layout.dream_item_search);
      sKeys.put("layout/dream_item_type_0", R.layout.dream_item_type);
      sKeys.put("layout/dream_ui_details_0", R.layout.dream_ui_details);
      sKeys.put("layout/dream_ui_main_0", R.layout.dream_ui_main);
      sKeys.put("layout/dream_ui_search_0", R.layout.dream_ui_search);
      sKeys.put("layout/folklore_dialog_decode_0", R.layout.folklore_dialog_decode);
      sKeys.put("layout/folklore_item_omen_0", R.layout.folklore_item_omen);
      sKeys.put("layout/folklore_ui_main_0", R.layout.folklore_ui_main);
      sKeys.put("layout/garratix_fm_main_new_0", R.layout.garratix_fm_main_new);
      sKeys.put("layout/garratix_fm_main_old_0", R.layout.garratix_fm_main_old);
      sKeys.put("layout/garratix_item_decode_god_0", R.layout.garratix_item_decode_god);
      sKeys.put("layout/garratix_item_decode_vip_intro_0", R.layout.garratix_item_decode_vip_intro);
      sKeys.put("layout/garratix_item_god_0", R.layout.garratix_item_god);
      sKeys.put("layout/garratix_item_main_new_0", R.layout.garratix_item_main_new);
      sKeys.put("layout/garratix_item_main_new_body_0", R.layout.garratix_item_main_new_body);
      sKeys.put("layout/garratix_item_main_new_title_0", R.layout.garratix_item_main_new_title);
      sKeys.put("layout/garratix_item_main_old_0", R.layout.garratix_item_main_old);
      sKeys.put("layout/garratix_item_my_save_0", R.layout.garratix_item_my_save);
      sKeys.put("layout/garratix_ui_god_details_0", R.layout.garratix_ui_god_details);
      sKeys.put("layout/garratix_ui_my_save_0", R.layout.garratix_ui_my_save);
      sKeys.put("layout/garratix_ui_result_0", R.layout.garratix_ui_result);
      sKeys.put("layout/tools_activity_calravio_list_0", R.layout.tools_activity_calravio_list);
      sKeys.put("layout/tools_activity_tools_list_0", R.layout.tools_activity_tools_list);
      sKeys.put("layout/vip_binder_block_course_0", R.layout.vip_binder_block_course);
      sKeys.put("layout/vip_binder_block_course_child_0", R.layout.vip_binder_block_course_child);
      sKeys.put("layout/vip_binder_block_image_columns2_0", R.layout.vip_binder_block_image_columns2);
      sKeys.put("layout/vip_binder_block_image_columns2_child_0", R.layout.vip_binder_block_image_columns2_child);
      sKeys.put("layout/vip_binder_block_tools_0", R.layout.vip_binder_block_tools);
      sKeys.put("layout/vip_binder_block_tools_child_0", R.layout.vip_binder_block_tools_child);
      sKeys.put("layout/vip_binder_block_wallpaper_0", R.layout.vip_binder_block_wallpaper);
      sKeys.put("layout/vip_binder_block_wallpaper_child_0", R.layout.vip_binder_block_wallpaper_child);
      sKeys.put("layout/vip_binder_block_weal_0", R.layout.vip_binder_block_weal);
      sKeys.put("layout/vip_binder_block_weal_child_0", R.layout.vip_binder_block_weal_child);
      sKeys.put("layout/vip_binder_new_user_0", R.layout.vip_binder_new_user);
      sKeys.put("layout/vip_binder_sale_product_0", R.layout.vip_binder_sale_product);
      sKeys.put("layout/vip_binder_sale_weal_0", R.layout.vip_binder_sale_weal);
      sKeys.put("layout/vip_binder_sub_product_0", R.layout.vip_binder_sub_product);
      sKeys.put("layout/vip_binder_user_0", R.layout.vip_binder_user);
      sKeys.put("layout/vip_fm_main_tab_0", R.layout.vip_fm_main_tab);
      sKeys.put("layout/vip_fm_vip_content_0", R.layout.vip_fm_vip_content);
      sKeys.put("layout/vip_fm_vip_detail_0", R.layout.vip_fm_vip_detail);
      sKeys.put("layout/vip_fm_vip_sale_0", R.layout.vip_fm_vip_sale);
      sKeys.put("layout/vip_fm_vip_sub_0", R.layout.vip_fm_vip_sub);
      sKeys.put("layout/wallpaper_activity_preview_0", R.layout.wallpaper_activity_preview);
      sKeys.put("layout/wallpaper_binder_preview_0", R.layout.wallpaper_binder_preview);
      sKeys.put("layout/wallpaper_dialog_download_0", R.layout.wallpaper_dialog_download);
      sKeys.put("layout/wallpaper_dialog_intro_0", R.layout.wallpaper_dialog_intro);
      sKeys.put("layout/xingzuo_fm_main_0", R.layout.xingzuo_fm_main);
      // This is the last entry. A new layout needs a line here as well as a put in
      // INTERNAL_LAYOUT_ID_LOOKUP and a case in the matching switch helper.
      sKeys.put("layout/xingzuo_fm_yunshi_0", R.layout.xingzuo_fm_yunshi);
    }
  }

  /**
   * Index-to-name table for bindable properties, read only by convertBrIdToString. Indexes run
   * from 0 to 31 without gaps, and after "_all" at 0 the names appear in alphabetical order. The
   * capacity of 32 matches the entry count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Index 0 is "_all", the entry that stands for every property at once rather than one named
      // property.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "barTitle");
      sKeys.put(3, "bodyAdapter");
      sKeys.put(4, "bodyList");
      sKeys.put(5, "content");
      sKeys.put(6, "data");
      sKeys.put(7, "extraData");
      sKeys.put(8, "godsAdapter");
      sKeys.put(9, "hotAdapter");
      sKeys.put(10, "isSelect");
      sKeys.put(11, "item");
      sKeys.put(12, "itemDecoration");
      sKeys.put(13, "jiAdapter");
      sKeys.put(14, "layoutManager");
      sKeys.put(15, "levelAdapter");
      sKeys.put(16, "name");
      sKeys.put(17, "newAdapter");
      sKeys.put(18, "oldAdapter");
      sKeys.put(19, "pageAdapter");
      sKeys.put(20, "productAdapter");
      sKeys.put(21, "searchAdapter");
      sKeys.put(22, "subTitle");
      sKeys.put(23, "tabIndex");
      sKeys.put(24, "textColor");
      sKeys.put(25, "titleAdapter");
      sKeys.put(26, "titleList");
      sKeys.put(27, "typeAdapter");
      sKeys.put(28, "vipIntroAdapter");
      // Index 29 is "vm". An index from 32 upward, or a negative one, has no entry here, so
      // convertBrIdToString returns null for it.
      sKeys.put(29, "vm");
      sKeys.put(30, "wealAdapter");
      // Index 31 is the last. Adding a name means taking a new index here, and raising the
      // capacity hint keeps it equal to the entry count, though SparseArray grows on its own if
      // the hint is exceeded.
      sKeys.put(31, "yiAdapter");
    }
  }
}
