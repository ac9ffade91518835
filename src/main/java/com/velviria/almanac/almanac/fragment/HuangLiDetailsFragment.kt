/*
 * Shows one tab of almanac details as a list of sections, and each section's almanac type decides
 * its row layout. Data comes from a view model scoped to the host activity and is forwarded to
 * this fragment's own view model, which the layout reaches through its vm variable. YiJi rows hold
 * two nested lists that differ only in text color, and other rows hold one nested list.
 * newInstance stores the type in the arguments, and initBinding reads it back before it calls init
 * on the view model.
 */
package com.velviria.almanac.almanac.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.drakeet.multitype.MultiTypeAdapter
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.bean.HuangLiDetails
import com.velviria.almanac.almanac.bean.HuangLiDetailsData
import com.velviria.almanac.almanac.databinding.AlmanacFragmentTabHuangliDetailsBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemHuangliDetailsBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemHuangliDetailsTextBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemHuangliDetailsYijiBinding
import com.velviria.almanac.almanac.vm.HuangLiDetailsMainVm
import com.velviria.almanac.almanac.vm.HuangLiDetailsVm
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.createBlockAdapter
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.fragment.BaseBindingFragment
import oms.mmc.fast.multitype.RAdapter

class HuangLiDetailsFragment : BaseBindingFragment<AlmanacFragmentTabHuangliDetailsBinding>() {

    private val mainViewModel: HuangLiDetailsMainVm by activityViewModels()
    private val viewModel: HuangLiDetailsVm by viewModels()

    override fun initViews() {
        // Each of the three activity-level streams is passed unchanged to the matching handler on
        // the fragment-scoped view model, so this tab follows whatever the activity currently
        // holds.
        mainViewModel.almanacData.observe(this) { viewModel.onDataChange(it) }
        mainViewModel.explainData.observe(this) { viewModel.onExplainDataChange(it) }
        mainViewModel.pageListData.observe(this) { viewModel.onPageListDataChange(it) }
    }

    override fun initBinding(binding: AlmanacFragmentTabHuangliDetailsBinding) {
        // A missing argument, or one that is not an AlmanacType, falls back to YiJi. This covers a
        // fragment built without newInstance.
        val type = arguments?.getSerializable("TYPE") as? AlmanacType ?: AlmanacType.YiJi
        binding.vm = viewModel

        val adapter = createBlockAdapter(requireActivity(), RAdapter())
        // One item class is registered against two binders, so the linker below must pick exactly
        // one of them for every item.
        adapter.register(HuangLiDetailsData::class)
            .to(
                YiJiItemBinder(),
                DefaultItemBinder(),
            )
            // Pick the item binder by the section's almanac type
            .withKotlinClassLinker { _, item: HuangLiDetailsData ->
                when (item.type) {
                    // An item whose type is YiJi gets the two-list layout, and any other type,
                    // including null, gets DefaultItemBinder.
                    AlmanacType.YiJi -> YiJiItemBinder::class
                    else -> DefaultItemBinder::class
                }
            }
        binding.adapter = adapter

        // The view model is initialised only after binding.vm and binding.adapter are set, so the
        // layout is already wired when the first data arrives.
        viewModel.init(type)
    }

    private inner class YiJiItemBinder :
        ViewBindingItemBinderV2<HuangLiDetailsData, AlmanacItemHuangliDetailsYijiBinding>() {
        override fun bindItem(
            binding: AlmanacItemHuangliDetailsYijiBinding,
            data: HuangLiDetailsData,
            holder: RecyclerHolder
        ) {
            binding.data = data
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacItemHuangliDetailsYijiBinding {
            // The nested adapters are built once for each inflated row, not on each bind. A
            // recycled row keeps its adapters, and bindItem only swaps binding.data.
            val binding = AlmanacItemHuangliDetailsYijiBinding.inflate(inflater, parent, false)

            val yiAdapter: MultiTypeAdapter = RAdapter()
            // The yi and ji lists use the same entry type and binder class. Only the color given
            // to TextItemBinder differs.
            yiAdapter.register(HuangLiDetails::class.java, TextItemBinder(Color.parseColor("#E04F4C")))
            binding.yiAdapter = yiAdapter

            val jiAdapter: MultiTypeAdapter = RAdapter()
            jiAdapter.register(HuangLiDetails::class.java, TextItemBinder(Color.parseColor("#01832B")))
            binding.jiAdapter = jiAdapter

            return binding
        }
    }

    private inner class DefaultItemBinder :
        ViewBindingItemBinderV2<HuangLiDetailsData, AlmanacItemHuangliDetailsBinding>() {
        override fun bindItem(
            binding: AlmanacItemHuangliDetailsBinding,
            data: HuangLiDetailsData,
            holder: RecyclerHolder
        ) {
            binding.data = data
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacItemHuangliDetailsBinding {
            val binding = AlmanacItemHuangliDetailsBinding.inflate(inflater, parent, false)

            val adapter: MultiTypeAdapter = RAdapter()
            // No color is passed, so these entries use the default, which is the same value the yi
            // list uses.
            adapter.register(HuangLiDetails::class.java, TextItemBinder())
            binding.adapter = adapter

            return binding
        }
    }

    /**
     * The color is fixed when the binder is built, so every row made by one binder instance shares
     * it.
     */
    private inner class TextItemBinder(
        private val textColor: Int = Color.parseColor("#E04F4C")
    ) : ViewBindingItemBinderV2<HuangLiDetails, AlmanacItemHuangliDetailsTextBinding>() {
        override fun bindItem(
            binding: AlmanacItemHuangliDetailsTextBinding,
            data: HuangLiDetails,
            holder: RecyclerHolder
        ) {
            binding.data = data
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacItemHuangliDetailsTextBinding {
            val binding = AlmanacItemHuangliDetailsTextBinding.inflate(inflater, parent, false)
            // The color is applied at inflation only. bindItem changes just the data, so a
            // recycled row keeps its color.
            binding.textColor = textColor
            return binding
        }
    }

    companion object {
        /**
         * Writes the type under the same "TYPE" key that initBinding reads, and that read happens
         * when the binding is set up.
         */
        fun newInstance(type: AlmanacType): HuangLiDetailsFragment {
            val fragment = HuangLiDetailsFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("TYPE", type)
            }
            return fragment
        }
    }
}
