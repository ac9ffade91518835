/*
 * Shows a course introduction in a WebView. initViews first sets up the WebView, then observes
 * courseData on the shared CourseDetailsVm. Each time course data arrives, it loads the
 * introduction field as a URL. A null introduction leaves the current page as it is.
 */
package com.velviria.almanac.feature.course.fragment

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import com.velviria.almanac.feature.course.vm.CourseDetailsVm
import com.velviria.almanac.feature.databinding.CourseFragmentIntroBinding
import com.velviria.almanac.fragment.BaseBindingFragment

class CourseIntroFragment : BaseBindingFragment<CourseFragmentIntroBinding>() {
    private val detailsVm by activityViewModels<CourseDetailsVm>()

    override fun initViews() {
        viewBinding.webView.apply {
            settings.allowFileAccess = true
            settings.domStorageEnabled = true
            settings.setSupportMultipleWindows(true)
            settings.useWideViewPort = false
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN //为适应屏幕
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
            // In compatibility mode, an HTTPS page may still load some HTTP subresources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webViewClient = IntroWebViewClient()
            webChromeClient = IntroWebChromeClient()
        }

        // Observing with viewLifecycleOwner removes the observer when the fragment's view is
        // destroyed, so no load is attempted on a WebView that no longer exists.
        detailsVm.courseData.observe(viewLifecycleOwner) {
            it.introduction?.let { url ->
                viewBinding.webView.loadUrl(url)
            }
        }
    }

    /**
     * Setting any WebViewClient makes links open inside this WebView instead of being handed to
     * another app. This subclass overrides nothing, so all other behaviour stays the default.
     */
    private class IntroWebViewClient : WebViewClient()

    private class IntroWebChromeClient : WebChromeClient()
}
