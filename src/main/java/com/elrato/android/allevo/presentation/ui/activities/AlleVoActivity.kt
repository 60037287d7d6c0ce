/*
 * Shows a searchable, filterable document register, optionally limited to one asset category,
 * while the AlleVoFragment in the layout does the loading. The search text lives in the input and
 * the chosen filter key lives in filterTag. The watcher, the filter popup and the clear button
 * each update that state and then call loadDocuments, which passes both to the fragment along with
 * the category id. Download events are forwarded to the fragment's adapter.
 */
package com.elrato.android.allevo.presentation.ui.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import app.callbacks.DropdownItemClickListener
import app.download.model.DownloadEvent
import app.ui.binding.HeaderSearch22Binding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.allevo.presentation.ui.fragments.AlleVoFragment
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropdownPopup

class AlleVoActivity : SyncBarActivity() {
	lateinit var binding: HeaderSearch22Binding
	var popupWindow: PopupWindow? = null
	/**
	 * Column key sent with every load; it starts as "all", the key of the allTags option, and
	 * clearSearch resets it to that.
	 */
	var filterTag = "all"
	var assetCategory: AssetCategory? = null


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = HeaderSearch22Binding.inflate(layoutInflater)
		setContentView(binding.root)


		// This is read before setupSearchBar because prefilling the search text fires the watcher,
		// which loads with the category already set.
		intent?.extras?.let {
			this.assetCategory = it.getSerializable("currentAssetCategory") as AssetCategory?
		}


		setupSearchBar()
		setupHeader()

		// This covers the case with no prefilled name; with one, the watcher has already loaded
		// once.
		loadDocuments()

	}

	private fun setupSearchBar() {

		binding.searchLayout.searchInput.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				s?.let { updateClearVisibility(it.length) }
				loadDocuments()
			}

			override fun afterTextChanged(s: Editable?) {}
		})


		binding.searchLayout.rlFilter.setOnClickListener { showFilterMenu() }
		binding.searchLayout.clearButton.setOnClickListener { clearSearch() }

		// Prefill the search text passed in the intent, if any
		try {
			val searchName = intent?.getStringExtra("name")
			if (!searchName.isNullOrEmpty()) {
				binding.searchLayout.searchInput.setText(searchName)
			}
		} catch (e: Exception) {
			AppUtils.logException(e)
		}

	}

	private fun setupHeader() {
		setHeaderBinding(binding.header)
		binding.header.menu.setImageResource(R.drawable.ic_back)
		binding.header.menu.setOnClickListener { onBackPressed() }

		binding.header.notifications.setImageResource(R.drawable.ic_menu)
		binding.header.notifications.setOnClickListener { AppUtils.openDashboard(this, null) }

		binding.header.welcome.visibility = View.GONE

		// The subtitle is the category name in upper case, so Pumps shows as PUMPS; without a
		// category it uses the myOrganization string.
		if (this.assetCategory != null) {
			binding.header.subTitle.text = assetCategory?.name?.uppercase()
			binding.header.title.text = "Document Register"
		} else {
			binding.header.subTitle.text = getString(R.string.myOrganization)
			binding.header.title.text = "Document Register"
		}

	}

	fun updateClearVisibility(textLength: Int) {
		if (textLength > 0) binding.searchLayout.clearButton.visibility = View.VISIBLE
		else binding.searchLayout.clearButton.visibility = View.GONE
	}

	fun showFilterMenu() {
		GlobalFunctions.hideKeyboard(this)

		val dropdownFilters = ArrayList<DropdownFilter>()

		dropdownFilters.add(DropdownFilter(getString(R.string.allTags), "all"))
		dropdownFilters.add(DropdownFilter(getString(R.string.category), "asset_category_name"))
		dropdownFilters.add(DropdownFilter(getString(R.string.description), "asset_description"))
		dropdownFilters.add(DropdownFilter(getString(R.string.tag), "asset_tag_name"))
		dropdownFilters.add(DropdownFilter(getString(R.string.document_name), "document_name"))
		dropdownFilters.add(
			DropdownFilter(
				getString(R.string.document_number),
				"document_number"
			)
		)
		dropdownFilters.add(DropdownFilter(getString(R.string.type), "type"))
		dropdownFilters.add(
			DropdownFilter(
				getString(R.string.concession),
				"sub_project_name"
			)
		)

		DropdownPopup(dropdownFilters).let { filterPopup ->
			filterPopup.setItemListener(object : DropdownItemClickListener {
				override fun onItemClicked(dropDownFilter: DropdownFilter) {
					// The chosen tag replaces filterTag and its title labels the filter button
					// before the list reloads with it.
					filterTag = dropDownFilter.tag
					binding.searchLayout.filterText.text = dropDownFilter.title
					loadDocuments()
				}
			})
			filterPopup.showPopup(this, binding.searchLayout.rlFilter)
		}
	}


	fun handleDownloadEvent(event: DownloadEvent) {
		// Does nothing unless the hosted fragment is an AlleVoFragment; an exception from its
		// adapter is logged and not rethrown.
		if (getCurrentFragment() is AlleVoFragment) {
			try {
				(getCurrentFragment() as AlleVoFragment).alleVoAdapter.onDownloadEvent(
					event
				)
			} catch (e: Exception) {
				AppUtils.logException(e)
			}
		}
	}


	fun clearSearch() {
		GlobalFunctions.hideKeyboard(this)

		// Clearing the text fires the watcher, which hides the clear button and loads with the old
		// filter; the load below then applies the reset "all" filter.
		binding.searchLayout.searchInput.setText("")
		filterTag = "all"
		binding.searchLayout.filterText.text = getString(R.string.allTags)

		loadDocuments()
	}


	fun getCurrentFragment(): Fragment? {
		return supportFragmentManager.findFragmentById(R.id.document_register_fragment)
	}


	/**
	 * Nothing loads unless the hosted fragment is an AlleVoFragment. With no category the id is an
	 * empty string. A category whose id is null loads nothing, because the inner if yields Unit
	 * and the elvis branch is skipped. For example, category id "42", input "  pump " and filter
	 * "document_name" give getDocumentRegisters("42", false, "pump", "document_name", false).
	 */
	fun loadDocuments() {
		val query = binding.searchLayout.searchInput.text.toString().trim()
		if (getCurrentFragment() is AlleVoFragment) {
			this.assetCategory?.let {
				if (it.id != null) {
					(getCurrentFragment() as AlleVoFragment).getDocumentRegisters(
						it.id!!,
						false,
						query,
						this.filterTag,
						false
					)
				}
			} ?: (getCurrentFragment() as AlleVoFragment).getDocumentRegisters(
				"",
				false,
				query,
				this.filterTag,
				false
			)
		}
	}


}
