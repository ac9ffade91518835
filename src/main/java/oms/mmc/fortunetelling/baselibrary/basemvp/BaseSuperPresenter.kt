/*
 * Holds the view and activity for a presenter between bind and destroy, and observes the view's
 * lifecycle so the annotated hooks fire with it. onBindActivity stores both references and
 * registers as an observer when the view is a LifecycleOwner. onLifeDestroy first runs
 * onBeforeDestroyPresenter, then the parent's teardown, and then clears both references.
 */
package oms.mmc.fortunetelling.baselibrary.basemvp

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.velviria.almanac.base.ext.BaseCoroutineScopeExt

open class BaseSuperPresenter<T : BaseSuperView> : BaseCoroutineScopeExt() {

    /**
     * 使用泛型，就不需要强转了
     */
    var mView: T? = null
    var mActivity: Activity? = null

    @Suppress("EmptyFunctionBlock")
    open fun onBeforeDestroyPresenter() {
    }

    /**
     * Without a LifecycleOwner view the presenter is not registered, so none of the annotated
     * hooks, including onLifeDestroy's cleanup through the lifecycle, fire.
     */
    open fun onBindActivity(iBaseSuperView: T, mActivity: Activity?) {
        this.mView = iBaseSuperView
        this.mActivity = mActivity
        (iBaseSuperView as? LifecycleOwner)?.let {
            it.lifecycle?.addObserver(this)
        }
    }

    @Suppress("EmptyFunctionBlock")
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    open fun onLifeAny() {
    }

    @Suppress("EmptyFunctionBlock")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onLifeCreate() {
        //Empty body
    }

    @Suppress("EmptyFunctionBlock")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onLifePause() {
        //Empty body
    }

    @Suppress("EmptyFunctionBlock")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onLifeResume() {
        //Empty body
    }

    @Suppress("EmptyFunctionBlock")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onLifeStart() {
        //Empty body
    }

    /**
     * Unlike the other hooks, this one is not open, so subclasses cannot override it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifeStop() {
        //Empty body
    }

    /**
     * 生命周期结束的事件，在这里将mView和mActivity置为空
     */
    override fun onLifeDestroy() {
        // Runs before the references are cleared, so subclasses can still use mView and mActivity
        // here.
        onBeforeDestroyPresenter()
        super.onLifeDestroy()
        mView = null
        mActivity = null
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

}
