/*
 * Shows a card with a three-column grid of luck pictures whose titles come from string resources.
 * Tapping a tile or the load-today button opens a picture screen through ActivityRouter and logs
 * an EventTracker event. The binder owns one list and one ImageAdapter that all its holders share,
 * and fills them on the first bind. currentHolder always points at the most recently bound holder,
 * and every tile click uses its context. For that reason ImageAdapter is an inner class that can
 * reach the binder's fields.
 */
package com.velviria.almanac.almanac.card.holder

import app.urls.EventTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.ratio.Ratio as CardItem
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.activity.AlcFestivalHelperActivity
import com.velviria.almanac.almanac.activity.AlcPictureActivity
import com.velviria.almanac.almanac.databinding.AlcViewLuckPictureBinding
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.util.ActivityRouter
import com.garnemex.textview.view.SuperTextView
import model.LuckPicture

class LuckPictureViewBinder :
    ItemViewBinder<LuckPictureViewBinder.LuckPictureItem, RecyclerHolder>() {
    /**
     * Shared by every holder of this binder; it stays empty until the first bind fills it.
     */
    private val images: MutableList<LuckPicture>
    /**
     * Click handlers dereference this with !!, which is safe only because the handlers exist only
     * after onBindViewHolder has assigned it.
     */
    private var currentHolder: RecyclerHolder? = null
    /**
     * A single adapter instance that every bound card's RecyclerView shows.
     */
    private val imageAdapter: ImageAdapter
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = AlcViewLuckPictureBinding.inflate(inflater, parent, false).apply {

        }
        return RecyclerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: LuckPictureItem) {
        val binding = holder.binding as AlcViewLuckPictureBinding
        currentHolder = holder
        // The list is filled only on the first bind; later binds and other holders skip this
        // block.
        if (images.isEmpty()) {
            // Tile clicks route by position, so the order of these six adds matters: the last one
            // (index 5) opens the festival helper and the others open AlcPictureActivity with
            // their own index.
            images.add(
                LuckPicture(
                    holder.context.resources.getString(R.string.alc_baisui_img),
                    "-2024-",
                    R.drawable.alc_luck_img
                )
            )
            images.add(
                LuckPicture(
                    holder.context.resources.getString(R.string.alc_chunniu_img),
                    "-2024-",
                    R.drawable.alc_luck_img
                )
            )
            images.add(
                LuckPicture(
                    holder.context.resources.getString(R.string.alc_dimujing_img),
                    "-2024-",
                    R.drawable.alc_luck_img
                )
            )
            images.add(
                LuckPicture(
                    holder.context.resources.getString(R.string.alc_fangwei_img),
                    "-2024-",
                    R.drawable.alc_luck_img
                )
            )
            images.add(
                LuckPicture(
                    holder.context.resources.getString(R.string.alc_taisui_img),
                    "-2024-",
                    R.drawable.alc_luck_img
                )
            )
            images.add(
                LuckPicture(
                    holder.context.resources.getString(R.string.alc_qianqiu_img),
                    "-2024-",
                    R.drawable.alc_luck_img
                )
            )
            // setList appends rather than replaces, so calling it only inside this guard keeps the
            // adapter at six entries.
            imageAdapter.setList(images)
        }
        // This is an identity check, so a recycled holder that already shows the shared adapter
        // keeps its layout manager instead of getting a new one on every bind.
        if (binding.vRvPicture.adapter !== imageAdapter) {
            // With three columns, the six entries form two rows.
            val manager = GridLayoutManager(holder.context, 3)
            binding.vRvPicture.setLayoutManager(manager)
            binding.vRvPicture.setAdapter(imageAdapter)
        }

        // getView may return null, in which case no listener is set; on each bind the new listener
        // replaces the old one.
        holder.getView<SuperTextView>(R.id.vStvLoadTodayPic)?.setOnClickListener {
            // The event uses currentHolder's context, which may belong to a different card than
            // the one tapped if several cards were bound.
            EventTracker.onEvent(currentHolder!!.context, "V543_huangli_picture", "抽取幸运图")
            ActivityRouter.route(holder.context, AlcPictureActivity::class.java)
                .putExtra("intentId", 5)
                .start()
        }
    }

    class LuckPictureItem : CardItem {
        constructor(height: Float) : super(height) {}
        /**
         * The no-argument form uses a height of 0.0f.
         */
        constructor() : this(0.0f) {}
    }

    inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.Ia>() {
        private val mImageList: MutableList<LuckPicture>
        /**
         * Adds the list to any entries already held and then redraws every row.
         */
        fun setList(list: List<LuckPicture>) {
            mImageList.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): Ia {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.alc_item_luck_picture, viewGroup, false)
            return Ia(view)
        }

        override fun onBindViewHolder(
            holder: Ia,
            i: Int
        ) {
            holder.vTvLuckTitle.text = mImageList[i].title
            holder.vTvName.text = mImageList[i].name
            // The position i is captured when the row is bound. For example, tapping i = 5 with
            // six entries opens AlcFestivalHelperActivity with intentId 5, while i = 2 opens
            // AlcPictureActivity with intentId 2.
            holder.itemView.setOnClickListener {
                if (i == mImageList.size - 1) {
                    ActivityRouter.route(
                        currentHolder!!.context,
                        AlcFestivalHelperActivity::class.java
                    ).putExtra("intentId", 5).start()
                } else {
                    ActivityRouter.route(
                        currentHolder!!.context,
                        AlcPictureActivity::class.java
                    ).putExtra("intentId", i).start()
                }
                // Logged after the navigation call, with the tile's displayed vTvName text as the
                // label.
                EventTracker.onEvent(
                    currentHolder!!.context,
                    "V543_huangli_picture",
                    holder.vTvName.text.toString()
                )
            }
        }

        override fun getItemCount(): Int {
            return mImageList.size
        }

        inner class Ia : RecyclerView.ViewHolder {
            val vTvLuckTitle: TextView
            val vTvName: TextView

            /**
             * Both views are looked up once per row holder, and the cast assumes they are
             * TextViews in alc_item_luck_picture.
             */
            constructor(itemVIew: View) : super(itemVIew) {
                vTvLuckTitle = itemView.findViewById<View>(R.id.vTvLuckTitle) as TextView
                vTvName = itemView.findViewById<View>(R.id.vTvName) as TextView
            }
        }

        init {
            // Starts empty; rows appear only after setList is called.
            mImageList = ArrayList()
        }
    }

    init {
        // Created together when the binder is built, so every holder of this binder sees the same
        // list and adapter.
        images = ArrayList()
        imageAdapter = ImageAdapter()
    }
}
