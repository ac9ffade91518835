/*
 * Gives other modules access to this module's screens, dialogs, fragments and widget worker
 * through ARouter, which finds it by its route path. Most methods pass their arguments straight to
 * a static start, launch or factory helper on the target class. The four main-screen openers build
 * the Intent themselves and add FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. The
 * archive picker and folklore dialog methods cast loosely typed arguments to this module's own
 * types. No state is kept and init does nothing, so the methods can be called in any order.
 */
package almanac.binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.talvavan.pay.model.RecordModel
import com.velviria.almanac.bean.folklore.OmenData
import com.velviria.almanac.feature.almanac.activity.AlmanacDetailsActivity
import com.velviria.almanac.feature.archives.ui.ArchivesMainUI
import com.velviria.almanac.feature.archives.ui.ArchivesPickerUI
import com.velviria.almanac.feature.course.activity.BookChapterListActivity
import com.velviria.almanac.feature.course.activity.BookCourseMainActivity
import com.velviria.almanac.feature.course.activity.CourseDetailsActivity
import com.velviria.almanac.feature.dream.ui.DreamDetailsActivity
import com.velviria.almanac.feature.dream.ui.DreamMainActivity
import com.velviria.almanac.feature.folklore.dialog.FolkloreSolveDialog
import com.velviria.almanac.feature.folklore.ui.FolkloreMainActivity
import com.velviria.almanac.feature.garratix.ui.GarraTixConfigActivity
import com.velviria.almanac.feature.garratix.ui.GarraTixDecodeActivity
import com.velviria.almanac.feature.garratix.ui.GarraTixGodDetailsActivity
import com.velviria.almanac.feature.garratix.ui.GarraTixMainActivity
import com.velviria.almanac.feature.garratix.work.GarraTixWidgetWorker
import com.velviria.almanac.feature.tools.activity.CalravioListActivity
import com.velviria.almanac.feature.tools.activity.ToolsListActivity
import com.velviria.almanac.feature.vip.activity.VipIntroActivity
import com.velviria.almanac.feature.vip.fragment.VipTabFragment
import com.velviria.almanac.feature.wallpaper.activity.WallpaperPreviewActivity
import welletor.AlmanacService
import java.io.Serializable
import java.util.Calendar

/**
 * Callers look this service up by this exact path string, so renaming it breaks every lookup that
 * still uses the old one.
 */
@Route(path = "/feature_module/service/main")
open class AlmanacServiceImpl : AlmanacService {
    /**
     * The default of 0 for source comes from the interface declaration, so callers that omit it
     * reach this method with 0.
     */
    override fun openVipIntroUI(context: Context?, source: Int) {
        VipIntroActivity.start(context, source)
    }

    override fun openCalravioList(context: Context) {
        CalravioListActivity.launch(context)
    }

    override fun openAlmanacDetails(context: Context, time: Calendar?, keyword: String?) {
        AlmanacDetailsActivity.start(context, time, keyword)
    }

    /**
     * Returns the class without starting it, so callers can build their own Intent or compare
     * against a running activity.
     */
    override fun getAlmanacDetailsClass() = AlmanacDetailsActivity::class.java

    override fun buildArchivesPickerIntent(person: Serializable?, showAdd: Boolean): Intent {
        // A null person passes the nullable cast unchanged, while any Serializable that is not a
        // RecordModel throws ClassCastException here.
        return ArchivesPickerUI.createSingleRecordIntent(person as RecordModel?, showAdd)
    }

    override fun buildArchivesPickerIntentList(person: ArrayList<out Serializable>?, showAdd: Boolean, showBasic: Int): Intent {
        // The cast only checks the list type at runtime because of erasure, so a list holding
        // non-RecordModel elements passes here and fails only when an element is read.
        return ArchivesPickerUI.createPickerIntent(person as ArrayList<RecordModel>?, showAdd, showBasic)
    }

    /**
     * ARouter calls init once when the provider is first created; nothing here needs setting up.
     */
    override fun init(context: Context?) {
    }

    override fun getVipTabFragment(): Fragment {
        // A new fragment is built on every call, so callers each get their own instance.
        return VipTabFragment()
    }

    override fun openBookCourseMain(context: Context) {
        BookCourseMainActivity.start(context)
    }

    override fun openBookChapterList(context: Context, id: String?) {
        BookChapterListActivity.start(context, id)
    }

    override fun openCourseDetails(context: Context, tale_content: String?) {
        CourseDetailsActivity.start(context, tale_content)
    }

    override fun openGarraTixMain(context: Context) {
        Intent(context, GarraTixMainActivity::class.java).also { intent ->
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The start happens inside also, so the Intent is fully flagged before it is sent.
            context.startActivity(intent)
        }
    }

    override fun openArchivesMain(context: Context) {
        // Same NEW_TASK rule as openGarraTixMain, applied to the archives screen.
        Intent(context, ArchivesMainUI::class.java).also { intent ->
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun openToolsList(context: Context) {
        ToolsListActivity.start(context)
    }

    override fun openGarraTixDecode(context: Context?, poetCode: Int, type: String) {
        GarraTixDecodeActivity.start(context, poetCode, type)
    }

    override fun openWallpaperPreview(context: Context, goodsId: String?) {
        WallpaperPreviewActivity.start(context, goodsId)
    }

    override fun openFolkloreMain(context: Context) {
        // Same NEW_TASK rule as openGarraTixMain, applied to the folklore screen.
        Intent(context, FolkloreMainActivity::class.java).also { intent ->
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun openDreamDetails(context: Context, detailsId: String?) {
        DreamDetailsActivity.start(context, detailsId)
    }

    override fun openDreamMain(context: Context) {
        // Same NEW_TASK rule as openGarraTixMain, applied to the dream screen.
        Intent(context, DreamMainActivity::class.java).also { intent ->
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun openGarraTixGodDetails(context: Context, deityId: String?) {
        GarraTixGodDetailsActivity.start(context, deityId)
    }

    override fun showFolkloreSolve(context: Activity, data: Any) {
        // context must be an AppCompatActivity and data an OmenData, otherwise one of the two
        // casts throws ClassCastException before the dialog is shown.
        FolkloreSolveDialog().show(context as AppCompatActivity, data as OmenData)
    }

    override fun getGarraTixConfigClass(): Class<*> {
        // Like getAlmanacDetailsClass, this hands back the class only and starts nothing.
        return GarraTixConfigActivity::class.java
    }

    override fun enqueueGarraTixWidget(context: Context?, appWidgetId: Int, needForceUpdate: Int) {
        // The widget id and force-update flag go to the worker unchanged.
        GarraTixWidgetWorker.enqueue(context, appWidgetId, needForceUpdate)
    }
}
