/*
 * Shows a searchable download queue whose listing is done by the DownloadQueueFragment in the
 * layout. The watcher and the clear button update the search text, and then refreshList sends the
 * trimmed text and filterTag to the fragment. The filter button is hidden at setup, so filterTag
 * stays "all" unless the button is made visible. Download events are forwarded to the fragment's
 * adapter.
 */
package com.elrato.android.downloadqueue.presentation.ui.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import app.callbacks.DropdownItemClickListener
import app.download.model.DownloadEvent
import app.ui.binding.HeaderSearchBinding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.downloadqueue.presentation.ui.fragments.DownloadQueueFragment
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropdownPopup

class DownloadQueueActivity : SyncBarActivity() {

	lateinit var binding: HeaderSearchBinding
	/**
	 * Column key passed on every refresh; "all" is the key of the allTags option.
	 */
	var filterTag = "all"


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = HeaderSearchBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setupSearchBar()
		setupHeader()
		// This is the first load, and refreshList requires getCurrentFragment to return a
		// DownloadQueueFragment at this point.
		refreshList()
	}

	private fun setupSearchBar() {

		binding.searchLayout.searchInput.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			// Each text change updates the clear button and reloads the list.
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				s?.let { updateClearVisibility(it.length) }
				refreshList()
			}
			override fun afterTextChanged(s: Editable?) {}
		})


		// With the filter button GONE, showFilterMenu cannot be reached from it, though the
		// listener stays wired.
		binding.searchLayout.rlFilter.setVisibility(View.GONE)
		binding.searchLayout.rlFilter.setOnClickListener { showFilterMenu() }
		binding.searchLayout.clearButton.setOnClickListener { clearSearch() }
	}

	private fun setupHeader() {

		binding.header.menu.setImageResource(R.drawable.ic_back)
		binding.header.menu.setOnClickListener { onBackPressed() }

		binding.header.notifications.setImageResource(R.drawable.ic_menu)
		binding.header.notifications.setOnClickListener { AppUtils.openDashboard(this, null) }

		setHeaderBinding(binding.header)

		binding.header.welcome.visibility = View.GONE
		binding.header.subTitle.text = getString(R.string.myOrganization)
		binding.header.title.text = getString(R.string.download_queue)

	}

	/**
	 * A length of 0 hides the clear button; any positive length shows it.
	 */
	private fun updateClearVisibility(textLength: Int) {
		if (textLength > 0) binding.searchLayout.clearButton.visibility = View.VISIBLE
		else binding.searchLayout.clearButton.visibility = View.GONE
	}

	private fun showFilterMenu() {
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
					// The chosen tag becomes filterTag and its title labels the filter button
					// before the list reloads.
					filterTag = dropDownFilter.tag
					binding.searchLayout.filterText.text = dropDownFilter.title
					refreshList()
				}
			})
			filterPopup.showPopup(this, binding.searchLayout.rlFilter)
		}
	}

	fun handleDownloadEvent(event : DownloadEvent) {
		// Ignored unless the hosted fragment is a DownloadQueueFragment; an adapter exception is
		// logged and not rethrown.
		if(getCurrentFragment() is DownloadQueueFragment) {
			try {
				(getCurrentFragment() as DownloadQueueFragment).downloadQueueAdapter.onDownloadEvent(event)
			}catch (e : Exception){
				AppUtils.logException(e)
			}
		}
	}

	private fun clearSearch() {
		GlobalFunctions.hideKeyboard(this)

		// This fires the watcher, which reloads with the old filter; the final refreshList applies
		// the reset "all".
		binding.searchLayout.searchInput.setText("")
		filterTag = "all"
		binding.searchLayout.filterText.text = getString(R.string.allTags)

		refreshList()
	}


	/**
	 * For example, input "  report " with filter "all" calls loadDocuments(false, "report",
	 * "all").
	 */
	fun refreshList() {
		val query = binding.searchLayout.searchInput.text.toString().trim()
		(getCurrentFragment() as DownloadQueueFragment).loadDocuments(false,query, this.filterTag)
	}

	/**
	 * Looks up the fragment by the download_queue_fragment id and returns null if none is
	 * attached.
	 */
	fun getCurrentFragment(): Fragment? {
		return supportFragmentManager.findFragmentById(R.id.download_queue_fragment)
	}

}
