/*
 * Shows a fixed set of ten cities as a dialog, highlights the one named by cityName, and reports
 * taps to a CityClickListener. getDialogView creates the view binding. onActivityCreated then
 * styles the current city and wires every row to this class's onClick, which maps the tapped row
 * back to its fixed city string. Each row is a container whose first child is the label TextView
 * and whose second child is the indicator view. A tap only calls the listener: the dialog neither
 * dismisses itself nor updates cityName or the highlight.
 */
package com.velviria.almanac.weather.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velviria.almanac.base.databinding.AlcDialogChooseCityBinding
import com.velviria.almanac.base.dialog.BaseFragmentDialog
import com.velviria.almanac.weather.R

class DriveChooseCityDialog : BaseFragmentDialog(), View.OnClickListener {
    /**
     * This must be set before onActivityCreated to take effect. A null value, or a name outside
     * the ten listed, leaves every row unhighlighted.
     */
    var cityName: String? = null
    /**
     * This is assigned only in getDialogView, so initStyle and onClick rely on that having run
     * first.
     */
    private lateinit var layoutBinding: AlcDialogChooseCityBinding
    /**
     * This stays null until setClickCityListener is called, and taps before then are ignored.
     */
    private var clickCallback: CityClickListener? = null

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDialogView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        layoutBinding = AlcDialogChooseCityBinding.inflate(inflater, container, false)
        return layoutBinding.root
    }

    override fun getDialogWidth(): Int {
        val displayMetrics = requireActivity().resources.displayMetrics
        // For example, a 1080-pixel-wide screen gives 810, with any fraction truncated toward zero
        // by toInt.
        return (displayMetrics.widthPixels * 0.75).toInt()
    }

    private fun initStyle(){
        // Matches the exact city string, so "成都" reddens the label in alcCdLL and shows its
        // indicator. Only the one matching branch runs.
        when(cityName){
            "北京"->{
                val text = layoutBinding.alcBeiJingLL.getChildAt(0) as TextView
                val indicator = layoutBinding.alcBeiJingLL.getChildAt(1)
                setTextStyle(text, indicator)
            }
            "天津"->{
                val text = layoutBinding.alcTianJingLL.getChildAt(0) as TextView
                val indicator = layoutBinding.alcTianJingLL.getChildAt(1)
                setTextStyle(text, indicator)
            }
            "哈尔滨"->{
                val text = layoutBinding.alcHebLL.getChildAt(0) as TextView
                val indicator = layoutBinding.alcHebLL.getChildAt(1)
                setTextStyle(text, indicator)
            }
            "成都"->{
                val text = layoutBinding.alcCdLL.getChildAt(0) as TextView
                val indicator = layoutBinding.alcCdLL.getChildAt(1)
                setTextStyle(text, indicator)
            }
            "杭州"->{
                val text = layoutBinding.alcHzLL.getChildAt(0) as TextView
                val indicator = layoutBinding.alcHzLL.getChildAt(1)
                setTextStyle(text, indicator)
            }
            "贵阳"->{
                val text = layoutBinding.alcGyLL.getChildAt(0) as TextView
                val indicator = layoutBinding.alcGyLL.getChildAt(1)
                setTextStyle(text, indicator)
            }
            "长春"->{
                val text = layoutBinding.alcCcLL.getChildAt(0) as TextView
                val indicator = layoutBinding.alcCcLL.getChildAt(1)
                setTextStyle(text, indicator)
            }
            "兰州"->{
                val text = layoutBinding.alcLzLL.getChildAt(0) as TextView
                val indicator = layoutBinding.alcLzLL.getChildAt(1)
                setTextStyle(text, indicator)
            }
            "南昌"->{
                val text = layoutBinding.alcNcLL.getChildAt(0) as TextView
                val indicator = layoutBinding.alcNcLL.getChildAt(1)
                setTextStyle(text, indicator)
            }
            "武汉"->{
                val text = layoutBinding.alcWhLL.getChildAt(0) as TextView
                val indicator = layoutBinding.alcWhLL.getChildAt(1)
                setTextStyle(text, indicator)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs once here, before the listeners are attached, so a later change to cityName does
        // not restyle an open dialog.
        initStyle()
        layoutBinding.alcBeiJingLL.setOnClickListener(this)
        layoutBinding.alcTianJingLL.setOnClickListener(this)
        layoutBinding.alcHebLL.setOnClickListener(this)
        layoutBinding.alcCdLL.setOnClickListener(this)
        layoutBinding.alcHzLL.setOnClickListener(this)
        layoutBinding.alcGyLL.setOnClickListener(this)
        layoutBinding.alcCcLL.setOnClickListener(this)
        layoutBinding.alcLzLL.setOnClickListener(this)
        layoutBinding.alcNcLL.setOnClickListener(this)
        layoutBinding.alcWhLL.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // Compares the tapped view against each row container. A view not listed falls through
        // with no callback.
        when(v){
            layoutBinding.alcBeiJingLL->{
                clickCallback?.onCityClick("北京")
            }
            layoutBinding.alcTianJingLL->{
                clickCallback?.onCityClick("天津")
            }
            layoutBinding.alcHebLL->{
                clickCallback?.onCityClick("哈尔滨")
            }
            layoutBinding.alcCdLL->{
                clickCallback?.onCityClick("成都")
            }
            layoutBinding.alcHzLL->{
                clickCallback?.onCityClick("杭州")
            }
            layoutBinding.alcGyLL->{
                clickCallback?.onCityClick("贵阳")
            }
            layoutBinding.alcCcLL->{
                clickCallback?.onCityClick("长春")
            }
            layoutBinding.alcLzLL->{
                clickCallback?.onCityClick("兰州")
            }
            layoutBinding.alcNcLL->{
                clickCallback?.onCityClick("南昌")
            }
            layoutBinding.alcWhLL->{
                clickCallback?.onCityClick("武汉")
            }
        }

    }

    fun setClickCityListener(clickCallback:CityClickListener){
        this.clickCallback=clickCallback
    }

    interface CityClickListener{
        fun onCityClick(cityName:String)
    }

    /**
     * Uses the fragment's resources, so the fragment must be attached. It only styles the given
     * row and never resets the others.
     */
    fun setTextStyle(name:TextView,indicator:View){
        name.setTextColor(resources.getColor(R.color.alc_base_red))
        indicator.visibility=View.VISIBLE
    }

}
