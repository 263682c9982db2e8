/*
 * Shows a dialog with two horizontal lists, one of languages and one of currencies, both backed by
 * the inner LanguageAdapter and read from a LanguageViewModel. Item data comes from a serialized
 * LanguageEn passed in the arguments, or from fetchLanguages when none is given. LiveData
 * observers registered at the end of onViewCreated receive the model's results. Tapping an item
 * calls back into the dialog through its Function2 interface, which stores the tapped index in the
 * view model and rebinds that list so the highlight moves. The Done button persists the selection
 * and closes the dialog.
 */
package com.ixtevo.shownow.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.location.cell.throttleClicks as throttledClick
import app.ui.divider.DividerSizeProvider
import app.language.ui.LanguageBackgroundObserver
import app.language.ui.LanguageDataObserver
import app.language.ui.LanguageModelObserver
import app.language.ui.ColorDividerProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.weltavan.moretickets.core.widgets.dialog.BaseDialogFragment
import com.ixtevo.shownow.R
import com.ixtevo.shownow.language.entity.LanguageEn
import com.ixtevo.shownow.language.vm.LanguageViewModel
import com.ixtevo.shownow.widget.recyclerview.decoration.VerticalDividerItemDecoration

class LanguageDialog : BaseDialogFragment(),
    Function2<Boolean, Int, Unit> {
    lateinit var viewModel: LanguageViewModel

    lateinit var adapterLanguage: LanguageAdapter
    lateinit var adapterCurrency: LanguageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_language, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(LanguageViewModel::class.java)
        // 8dp converted to pixels
        val size = (view.context.resources.displayMetrics.density * 8f + 0.5f).toInt()
        // One decoration instance built here is added to both lists below, so they share divider
        // color and size.
        val builder = VerticalDividerItemDecoration.Builder(context!!)
        val color = ContextCompat.getColor(builder.mContext, R.color.c_f2f2f2)
        builder.colorProvider = ColorDividerProvider(color)
        // size is 8dp rounded to the nearest pixel: at density 2.75, 2.75 * 8 + 0.5 = 22.5, which
        // truncates to 22.
        builder.sizeProvider = DividerSizeProvider(size)
        val decoration = VerticalDividerItemDecoration(builder)
        //language
        val flexboxLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP)
        flexboxLayoutManager.isAutoMeasureEnabled = true
        requireView().findViewById<RecyclerView>(R.id.rvLanguage).layoutManager =
            flexboxLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvLanguage).addItemDecoration(decoration)
        // The true flag makes this adapter compare rows against the language index, and the dialog
        // itself is the click callback.
        adapterLanguage = LanguageAdapter(true, this)
        requireView().findViewById<RecyclerView>(R.id.rvLanguage).adapter = adapterLanguage
        //currency
        val currencyLayoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.NOWRAP)
        currencyLayoutManager.isAutoMeasureEnabled = true
        requireView().findViewById<RecyclerView>(R.id.rvCurrency).layoutManager =
            currencyLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvCurrency).addItemDecoration(decoration)
        adapterCurrency = LanguageAdapter(false, this)
        requireView().findViewById<RecyclerView>(R.id.rvCurrency).adapter = adapterCurrency
        // A missing argument yields null, while a stored value of another type makes the cast
        // throw ClassCastException.
        val languageData =
            arguments?.getSerializable("bundle_key") as LanguageEn?
        languageData?.let {
            viewModel.applyLanguageData(it)
        }

        // Remote loading happens only when no data was handed in through the arguments.
        if (languageData == null) {
            viewModel.fetchLanguages()
        }
        requireView().findViewById<TextView>(R.id.tvDone).throttledClick {
            // The selection is persisted before dismissing, and dismissAllowingStateLoss still
            // closes the dialog if its state was already saved.
            viewModel.persistSelection()
            dismissAllowingStateLoss()
        }
        // Each observer is tied to this fragment's lifecycle and receives the dialog itself in its
        // constructor.
        viewModel.getImgUrl().observe(this, LanguageBackgroundObserver(this))
        viewModel.getLanguageEn().observe(this, LanguageDataObserver(this))
        viewModel.getLoadError().observe(this, LanguageModelObserver(this))
    }

    private fun updateSelection(language: Boolean, position: Int) {
        val adapter: RecyclerView.Adapter<*>
        if (language) {
            viewModel.setSelectedLanguageIndex(position)
            adapter = adapterLanguage
        } else {
            viewModel.setSelectedCurrencyIndex(position)
            adapter = adapterCurrency
        }
        // A full rebind is used so both the previously and the newly selected cells recompute
        // isSelected.
        adapter.notifyDataSetChanged()
    }

    override fun invoke(language: Boolean, position: Int) {
        updateSelection(language, position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Inner so that binding can read the selected index straight from the dialog's viewModel.
     */
    inner class LanguageAdapter(
        private val isLanguage: Boolean,
        private val listener: Function2<Boolean, Int, Unit>
    ) :
        RecyclerView.Adapter<LanguageAdapter.Holder>() {
        private var data: List<LanguageEn.Item> = mutableListOf()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_language,
                parent,
                false
            )
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item: LanguageEn.Item = if (data.isNotEmpty()) data[position] else LanguageEn.Item()
            holder.nameView.text = item.name
            // The LiveData value is an Int?, so while no index has been set the comparison is
            // false and no cell is highlighted.
            holder.nameView.isSelected = if (isLanguage) {
                position == viewModel.getSelectedLanguageIndex().value
            } else {
                position == viewModel.getSelectedCurrencyIndex().value
            }
            // The lambda captures the position at bind time, and every change to the items or the
            // selection rebinds all rows through notifyDataSetChanged.
            holder.itemView.setOnClickListener {
                listener.invoke(isLanguage, position)
            }
        }

        /**
         * A null list is ignored and the current items stay displayed.
         */
        fun setItems(items: List<LanguageEn.Item>?) {
            if (null != items) {
                data = items
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

        inner class Holder(container: View) : RecyclerView.ViewHolder(container) {
            val nameView: TextView

            init {
                nameView = container.findViewById(R.id.tvLanguage)
            }
        }
    }
}
