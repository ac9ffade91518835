/*
 * Supplies a loading status view that plays an SVGA animation and shows a text message.
 */
package app.loadingview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.galravan.widget.multiple.MultipleStatusView
import com.velviria.almanac.almanac.databinding.AlmanacLayoutStatusLoadingZeriBinding
import com.velviria.almanac.glide.loadSvgaAsset
import statusview.api.StatusViewProvider

class AlmanacLoadingStatusView : StatusViewProvider {

    private var viewBinding: AlmanacLayoutStatusLoadingZeriBinding? = null

    override fun createView(context: Context, statusView: MultipleStatusView): View {
        // The layout is inflated only once and later calls return the same root view, so the SVGA
        // asset loads only the first time.
        if (viewBinding == null) {
            val binding =
                AlmanacLayoutStatusLoadingZeriBinding.inflate(LayoutInflater.from(context), statusView, false)
            binding.ivSvga.loadSvgaAsset("almanac_zeri_result_loading.svga")
            this.viewBinding = binding
        }
        return viewBinding!!.root
    }

    override fun showMessage(message: String) {
        // Before the first createView there is no binding, so the message is dropped.
        viewBinding?.tvLoading?.text = message
    }
}
