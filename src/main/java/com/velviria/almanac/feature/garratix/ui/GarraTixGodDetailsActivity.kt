/*
 * Shows one detail screen for the type string passed in the "TYPE" extra. It binds a shared view
 * model and an item adapter to the layout, then asks the view model to load data for that type.
 * Item taps write the tapped item into the view model's mCurBean; an observer copies it back into
 * the adapter as the selection and scrolls the list to it. A new intent reuses this same instance
 * and binding: it reads the new type, shows the loading state and loads again.
 */
package com.velviria.almanac.feature.garratix.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.velviria.almanac.base.activity.FullUI
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.databinding.GarratixUiGodDetailsBinding
import com.velviria.almanac.feature.garratix.adapter.GarraTixGodAdapter
import com.velviria.almanac.feature.garratix.vm.GarraTixGodDetailsVm
import kotlin.math.max

class GarraTixGodDetailsActivity : FullUI() {

    companion object {

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK only for non-Activity contexts, which Android requires when
         * starting an activity from outside an activity task.
         */
        fun start(context: Context, type: String?) {
            val intent = Intent(context, GarraTixGodDetailsActivity::class.java)
            intent.putExtra("TYPE", type)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var dataBinding: GarratixUiGodDetailsBinding
    private val godDetailsVm by viewModels<GarraTixGodDetailsVm>()

    private var type: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = GarratixUiGodDetailsBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)
        setNightStatus()
        // Kept in a field so the retry handler and onNewIntent reload with the current type rather
        // than re-reading the extra.
        type = intent.getStringExtra("TYPE")
        // Needed so LiveData used in the layout's binding expressions pushes updates while this
        // activity is active.
        dataBinding.lifecycleOwner = this
        dataBinding.vm = godDetailsVm
        val godAdapter = GarraTixGodAdapter()
        dataBinding.godsAdapter = godAdapter
        dataBinding.vTitleBar.setLeftIconClick { finish() }
        dataBinding.vTitleBar.setRightMenuClick { MyGarraTixActivity.start(it.context) }
        dataBinding.vLoadView.setOnRetryClickListener {
            dataBinding.vLoadView.showLoading("")
            godDetailsVm.loadData(type)
        }
        godDetailsVm.doLightAnim(dataBinding.ivLight)
        dataBinding.btnShake onClick {
            godDetailsVm.doSignAnim(
                dataBinding.ivAnimQt,
                dataBinding.blockGarraTix,
                dataBinding.blockShakeTips
            )
        }
        godAdapter.setItemClick { data, _ ->
            godDetailsVm.mCurBean.value = data
        }
        godDetailsVm.mCurBean.observe(this) {
            godAdapter.selectGod = it
            godAdapter.notifyDataSetChanged()
            // selectGod is set even for null, but null returns before scrolling; an item not found
            // gives indexOf -1, clamped by max to position 0.
            dataBinding.rvGods.scrollToPosition(max(0, godAdapter.indexOf(it ?: return@observe)))
        }
        godDetailsVm.loadData(type)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The activity's own intent is not replaced here, so only this field carries the new type.
        type = intent?.getStringExtra("TYPE")
        dataBinding.vLoadView.showLoading("")
        godDetailsVm.loadData(type)
    }
}
