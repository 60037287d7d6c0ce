/*
 * Hosts the upload queue screen, with a header, a search box and a filter chooser, and hands their
 * state to the UploadQueueFragment found in the fcvUploadQueue container. The typed text, trimmed,
 * and the currentFilter tag are read fresh on every request and passed to the fragment's
 * loadUploads as a first-page load. onCreate must inflate the binding and set the content view
 * before setupListeners, setupHeader and the first performSearch, since all of them reach through
 * binding.
 */
package com.elrato.android.uploadqueue.presentation.ui.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import app.ui.binding.HeaderSearch2Binding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.DropdownFilter
import com.elrato.android.uploadqueue.presentation.ui.fragments.UploadQueueFragment
import com.elrato.android.utils.AppUtils
import com.elrato.android.utils.DropdownPopup
import app.callbacks.DropdownItemClickListener

class UploadQueueActivity : SyncBarActivity() {
    lateinit var binding : HeaderSearch2Binding
    /**
     * Filter tag sent with every search. "all" is the default and the value resetSearch restores;
     * other values come from the tag of a picked DropdownFilter, such as "document_number".
     */
    var currentFilter = "all"
    private fun setupHeader() {
        binding.header.menu.setImageResource(R.drawable.ic_arrow_back_ios_new_24)
        binding.header.menu.setOnClickListener {
            onBackPressed()
        }
        binding.header.notifications.setImageResource(R.drawable.ic_home)
        binding.header.notifications.setOnClickListener { AppUtils.openDashboard(this, null) }
        binding.header.welcome.visibility = View.GONE
        binding.header.subTitle.text = getString(R.string.txt_sync_queue)
        binding.header.title.text = getString(R.string.cmn_uploads)
    }

    private fun showFilterDropdown() {
        GlobalFunctions.hideKeyboard(this)
        // Each option pairs a visible label with the tag stored in currentFilter. Picking one
        // updates the label and reruns the search with the current text.
        val filterOptions = arrayListOf(
            DropdownFilter(getString(R.string.txt_all), "all"),
            DropdownFilter(getString(R.string.cmn_category), "asset_category_name"),
            DropdownFilter(getString(R.string.cmn_description), "asset_description"),
            DropdownFilter(getString(R.string.asset_tag), "asset_tag_name"),
            DropdownFilter(getString(R.string.cmn_document_name), "document_name"),
            DropdownFilter(getString(R.string.cmn_document_number), "document_number"),
            DropdownFilter(getString(R.string.cmn_type), "type"),
            DropdownFilter(getString(R.string.txt_subproject_name_caps), "sub_project_name")
        )
        val dropdownPopup = DropdownPopup(filterOptions)
        dropdownPopup.setItemListener(object : DropdownItemClickListener {
            override fun onItemClicked(dropDownFilter: DropdownFilter) {
                currentFilter = dropDownFilter.tag
                binding.search.tvFilterLabel.text = dropDownFilter.title
                performSearch()
            }

        })
        dropdownPopup.showPopup(this, binding.search.rlFilter)
    }

    /**
     * Shows the clear icon only while the box holds text: a length of 3 shows it, and 0 hides it.
     */
    private fun updateClearButtonVisibility(length: Int) {
        if (length > 0) {
            binding.search.ivClear.visibility = View.VISIBLE
        } else {
            binding.search.ivClear.visibility = View.GONE
        }
    }
    /**
     * setText triggers the text watcher, which already searches once with the old filter. After
     * the filter returns to "all", performSearch runs again, and that second call cancels the
     * first if it is still loading.
     */
    private fun resetSearch() {
        GlobalFunctions.hideKeyboard(this)
        binding.search.etSearch.setText("")
        currentFilter = "all"
        binding.search.tvFilterLabel.text = getString(R.string.txt_all)
        performSearch()
    }
    /**
     * Looked up on each access, so it is null while no fragment sits in fcvUploadQueue.
     */
    val currentFragment: Fragment?
    get() {
        val frgFragmentManager = supportFragmentManager
        return frgFragmentManager.findFragmentById(R.id.fcvUploadQueue)
    }
    /**
     * Searches only when the container holds an UploadQueueFragment. Any exception from the search
     * is logged instead of thrown.
     */
    fun refreshIfFragmentAttached() {
        val fragment: Fragment? = currentFragment
        if (fragment is UploadQueueFragment) {
            try {
                performSearch()
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }
    }

    /**
     * Resets the fragment's paging and reloads the first page with the current text and filter,
     * guarded by a type check instead of the cast that performSearch uses.
     */
    fun refreshAfterResult() {
        val fragment: Fragment? = currentFragment
        if (fragment is UploadQueueFragment) {
            fragment.initLoadMoreValues()
            val search = binding.search.etSearch.text.toString().trim()
            fragment.loadUploads(false, search, currentFilter)
        }
    }

    /**
     * Casts without a check, so it needs an UploadQueueFragment in the container. Each call
     * restarts from the first page.
     */
    fun performSearch() {
        val search = binding.search.etSearch.text.toString().trim()
        (currentFragment as UploadQueueFragment).loadUploads(false, search, currentFilter)
    }
    private fun setupListeners() {
        binding.search.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence skips the icon update, but the search still runs, so every
                // keystroke issues a new first-page request.
                s?.let { updateClearButtonVisibility(it.length) }
                performSearch()

            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The filter control starts hidden; its click listener opens the dropdown whenever it is
        // shown.
        binding.search.rlFilter.visibility = View.GONE
        binding.search.rlFilter.setOnClickListener { showFilterDropdown() }
        binding.search.ivClear.setOnClickListener { resetSearch() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 108 reloads the list. Other results are passed only
        // to the base class.
        if (resultCode == RESULT_OK && requestCode == 108) {
            refreshAfterResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderSearch2Binding.inflate(layoutInflater)
        setHeaderBinding(binding.header)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setupListeners()
        setupHeader()
        // Loads the first page with empty text and the "all" filter once the views exist.
        performSearch()
    }
}
