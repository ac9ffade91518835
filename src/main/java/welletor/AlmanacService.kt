/*
 * Declares the calls that other modules make into the almanac feature without depending on its
 * classes. It extends ARouter's IProvider, so an implementation is fetched by route path and gets
 * an init call. Parameters that would need feature types are declared as Serializable, ArrayList
 * of Serializable or Any, which the implementation must cast back. Methods either start a screen,
 * return an Intent, class or fragment, or queue widget work.
 */
package welletor

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import java.io.Serializable
import java.util.Calendar

interface AlmanacService : IProvider {
    /**
     * The default source of 0 applies only when callers go through this interface type.
     */
    fun openVipIntroUI(context: Context?, source: Int = 0)
    fun openCalravioList(context: Context)
    fun openAlmanacDetails(context: Context, time: Calendar?, keyword: String?)
    fun getAlmanacDetailsClass(): Class<*>
    /**
     * Returns the Intent rather than starting it, so the caller can start it and read the picked
     * result.
     */
    fun buildArchivesPickerIntent(person: Serializable?, showAdd: Boolean):Intent
    fun buildArchivesPickerIntentList(person: ArrayList<out Serializable>?, showAdd: Boolean, showBasic: Int):Intent
    fun getVipTabFragment(): Fragment
    fun openBookCourseMain(context: Context)
    fun openBookChapterList(context: Context, id: String?)
    fun openCourseDetails(context: Context, tale_content: String?)
    fun openGarraTixMain(context: Context)
    fun openArchivesMain(context: Context)
    fun openToolsList(context: Context)
    fun openGarraTixDecode(context: Context?, poetCode: Int, type: String)
    fun openWallpaperPreview(context: Context, goodsId: String?)
    fun openFolkloreMain(context: Context)
    fun openDreamDetails(context: Context, detailsId: String?)
    fun openDreamMain(context: Context)
    fun openGarraTixGodDetails(context: Context, deityId: String?)
    /**
     * data is typed Any so callers need not import the feature's data class.
     */
    fun showFolkloreSolve(context: Activity, data: Any)
    fun getGarraTixConfigClass(): Class<*>
    fun enqueueGarraTixWidget(context: Context?, appWidgetId: Int, needForceUpdate: Int)
}
