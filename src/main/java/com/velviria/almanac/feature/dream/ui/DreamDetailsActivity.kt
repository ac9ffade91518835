/*
 * Shows one dream's details, which DreamDetailsViewModel loads from an ID passed in the launching
 * Intent. The layout binds to the view model, so its LiveData drives the screen. Each time a dream
 * arrives, the description is laid out at full length to work out how many lines stay visible
 * while locked. The content unlocks when VipManager reports VIP, or when UnlockManager reports
 * ad-VIP at creation. The first load starts only after every observer is registered.
 */
package com.velviria.almanac.feature.dream.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.push.VipHelper
import vip.VipManager
import com.velviria.almanac.base.activity.FullUI
import com.velviria.almanac.base.pay.UnlockManager
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.databinding.DreamUiDetailsBinding
import com.velviria.almanac.feature.dream.vm.DreamDetailsViewModel

class DreamDetailsActivity : FullUI() {

    private val viewModel: DreamDetailsViewModel by viewModels()

    companion object {
        fun start(context: Context, id: String?) {
            val i = Intent(context, DreamDetailsActivity::class.java)
            i.putExtra("ID", id)
            // Starting an activity from a non-Activity context such as an Application throws
            // unless FLAG_ACTIVITY_NEW_TASK is set.
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding :DreamUiDetailsBinding = DreamUiDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNightStatus()

        val id = intent.getStringExtra("ID")

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.vm = viewModel

        binding.vTitleBar.setLeftIconClick {
            finish()
        }

        binding.btnAdvert.onClick {
            viewModel.showVideo(this@DreamDetailsActivity)
        }
        binding.btnVip.onClick {
            VipHelper.openVipIntro(it.context)
        }
        viewModel.dreamData.observe(this, Observer {
            // This removes any line cap so the measurement below sees every line of the text.
            binding.tvDescription.maxLines = Int.MAX_VALUE
            // Once the full text is laid out, compute how many lines stay visible while locked
            binding.tvDescription.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // A width of zero means the view has not been measured yet, so the listener
                    // waits for a later pass.
                    if (binding.tvDescription.width <= 0) return
                    viewModel.maxLines.value = viewModel.getLockLines(binding.tvDescription)
                    // The listener removes itself after one measurement, so later layouts cannot
                    // overwrite maxLines.
                    binding.tvDescription.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        })
        binding.vLoadView.setOnRetryClickListener {
            binding.vLoadView.showLoading("")
            viewModel.loadData(id)
        }

        VipManager.serviceLiveData.observe(this, Observer {
            if (VipManager.isVip()) {
                viewModel.unlockData()
            }
        })
        if (UnlockManager.isAdVip(this)) {
            viewModel.unlockData()
        }
        // The retry button reloads with this same id after showing the loading state.
        viewModel.loadData(id)
    }
}
