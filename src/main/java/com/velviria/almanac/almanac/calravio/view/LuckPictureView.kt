/*
 * Shows a fixed grid of six luck pictures in a three-column RecyclerView and routes taps to
 * picture screens. The list is built from string resources on the first bind only. It is handed to
 * the inner ImageAdapter, which copies it and inflates one alc_item_luck_picture row per entry.
 * Each cell click, and the separate load-today button, start an activity through ActivityRouter
 * with an intentId extra that tells the target which entry to show.
 */
package com.velviria.almanac.almanac.calravio.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import card.BaseCardView
import model.LuckPicture as PictureItem
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.activity.AlcFestivalHelperActivity
import com.velviria.almanac.almanac.activity.AlcPictureActivity
import com.velviria.almanac.base.util.ActivityRouter
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder
import com.garnemex.textview.view.SuperTextView

class LuckPictureView(context: Context) : BaseCardView(context) {
    /**
     * Doubles as the first-bind flag: a non-empty list means the grid was already filled and
     * wired.
     */
    private val pictureItems: MutableList<PictureItem> = ArrayList()
    private val imageAdapter = ImageAdapter()
    @SuppressLint("SetTextI18n")
    override fun bind(holder: ViewHolder?, data: Any?, position: Int) {
        super.bind(holder, data, position)
        // The emptiness guard matters because setList appends, so refilling on every bind would
        // grow the grid from 6 to 12 cells and keep replacing the layout manager.
        if (pictureItems.isEmpty()) {
            pictureItems.add(PictureItem(context.resources.getString(R.string.alc_baisui_img), "-2022-", R.drawable.alc_luck_img))
            pictureItems.add(PictureItem(context.resources.getString(R.string.alc_chunniu_img), "-2022-", R.drawable.alc_luck_img))
            pictureItems.add(PictureItem(context.resources.getString(R.string.alc_dimujing_img), "-2022-", R.drawable.alc_luck_img))
            pictureItems.add(PictureItem(context.resources.getString(R.string.alc_fangwei_img), "-2022-", R.drawable.alc_luck_img))
            pictureItems.add(PictureItem(context.resources.getString(R.string.alc_taisui_img), "-2022-", R.drawable.alc_luck_img))
            pictureItems.add(PictureItem(context.resources.getString(R.string.alc_qianqiu_img), "-2022-", R.drawable.alc_luck_img))
            imageAdapter.setList(pictureItems)
            // Three columns over six items gives two rows of three.
            val gridLayoutManager = GridLayoutManager(context, 3)
            holder?.getView<RecyclerView>(R.id.vRvPicture)?.setLayoutManager(gridLayoutManager)
            holder?.getView<RecyclerView>(R.id.vRvPicture)?.setAdapter(imageAdapter)
        }
        // Unlike the grid setup, this listener is attached again on every bind.
        holder?.getView<SuperTextView>(R.id.vStvLoadTodayPic)?.setOnClickListener{ v: View -> openPictureActivity(v) }
    }

    private fun openPictureActivity(v: View) {
        // Sends intentId 5, the same value the last grid cell sends, but to AlcPictureActivity.
        ActivityRouter.route(context, AlcPictureActivity::class.java).putExtra("intentId", 5).start()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.Ia>() {
        private val mImageList: MutableList<PictureItem>
        override fun getItemCount(): Int {
            return mImageList.size
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setList(list: MutableList<PictureItem>) {
            mImageList.addAll(list)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: Ia, @SuppressLint("RecyclerView") position: Int) {
            holder.vTvLuckTitle.text = mImageList[position].title
            holder.vTvName.text = mImageList[position].name
            // The lambda keeps the position from bind time, which is why the lint warning is
            // suppressed. With six items, position 5 opens the festival helper with intentId 5,
            // and positions 0 to 4 open AlcPictureActivity with that position as intentId.
            holder.itemView.setOnClickListener { v: View? ->
                if (position == mImageList.size - 1) { //last one
                    ActivityRouter.route(context, AlcFestivalHelperActivity::class.java).putExtra("intentId", 5).start()
                } else {
                    ActivityRouter.route(context, AlcPictureActivity::class.java).putExtra("intentId", position).start()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Ia {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.alc_item_luck_picture, parent, false)
            return Ia(view)
        }

        inner class Ia(itemVIew: View) : RecyclerView.ViewHolder(itemVIew) {
            val vTvLuckTitle: TextView
            val vTvName: TextView

            init {
                vTvLuckTitle = itemVIew.findViewById(R.id.vTvLuckTitle)
                vTvName = itemVIew.findViewById(R.id.vTvName)
            }
        }

        init {
            mImageList = ArrayList()
        }
    }
}
