/*
 * Shows the details of a named moon phase above a four-column grid built from the moonInfoArray
 * string array. Tapping a grid item shows that phase instead. On activity creation, the phase name
 * is mapped to the grid position the adapter marks as selected. The code then finds the array
 * entry whose first field equals name and fills the description, verse and image from that entry.
 * Taps return through onClickMoonItem, which updates the same three views. Callers set name and
 * index before showing the dialog.
 */
package com.velviria.almanac.weather.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.velviria.almanac.base.databinding.AlcDialogWeatherMoonFaceBinding
import com.velviria.almanac.base.dialog.BaseFragmentDialog
import com.velviria.almanac.weather.R
import com.velviria.almanac.weather.adapter.MoodDiaogRvAdapter

class MoonFaceDialog : BaseFragmentDialog(), MoodDiaogRvAdapter.MoonItemClickListener {

    var name: String? = null
    var index = 0

    private lateinit var mainBinding: AlcDialogWeatherMoonFaceBinding
    private val adapter = MoodDiaogRvAdapter()
    /**
     * Maps a phase name to the grid position selected in the adapter; initHashmap fills it.
     */
    private val map: HashMap<String?, Int> = HashMap()

    private fun initHashmap() {
        map["新月"] = 0
        map["娥眉月"] = 1
        map["上玄月"] = 2
        map["盈凸月"] = 3
        map["满月"] = 4
        map["亏凸月"] = 5
        map["下弦月"] = 6
        map["残月"] = 7
    }

    override fun getDialogWidth(): Int {
        val metrics = requireActivity().resources.displayMetrics
        return (metrics.widthPixels * 0.85).toInt()
    }

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainBinding = AlcDialogWeatherMoonFaceBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initHashmap()
        val layoutManager = GridLayoutManager(context, 4)
        mainBinding.moonNameListRv.layoutManager = layoutManager
        mainBinding.moonNameListRv.adapter = adapter
        // Treats 亏眉月 as an alias of 残月, so both the map lookup and the array search below find it.
        if (name.equals("亏眉月")) {
            name = "残月"
        }
        // Any name missing from the map, including null, selects position 0.
        if(map[name] == null){
            adapter.selectIndex = 0
        }else{
            adapter.selectIndex = map[name]!!
        }
        adapter.setCallback(this)
        val moonInfoArray = resources.getStringArray(R.array.moonInfoArray)
        for (item in moonInfoArray) {
            // Each entry holds four fields separated by "-_-": name, description, verse and
            // drawable name. The loop stops at the first match, and a name with no match leaves
            // these views at their layout defaults.
            if (item.split("-_-")[0] == name) {
                mainBinding.moonDescTv.text = item.split("-_-")[1]
                mainBinding.alcMoonVerseTv.text = item.split("-_-")[2]
                // Resolves the drawable id from its name at run time; Glide then loads that id
                // into the image view.
                val identifier = resources.getIdentifier(item.split("-_-")[3], "drawable", requireContext().packageName)
                val builder = Glide.with(requireContext()).load(identifier)
                builder.into(mainBinding.moodImg)
                break
            }
        }
        // Passes index to the adapter together with the full array of entries.
        adapter.setDate(moonInfoArray, index)
    }

    /**
     * The adapter calls this with an item's fields already split out. Only the three views change;
     * name is not updated.
     */
    override fun onClickMoonItem(name: String, verse: String, info: String, img: String) {
        mainBinding.moonDescTv.text = info
        mainBinding.alcMoonVerseTv.text = verse
        val identifier = resources.getIdentifier(img, "drawable", requireContext().packageName)
        val builder = Glide.with(requireContext()).load(identifier)
        builder.into(mainBinding.moodImg)
    }

}
