/*
 * Shows a category's forms in four lists: drafts, rejected and submitted (vertical, each
 * collapsible) and recent forms (horizontal). onCreateView inflates the binding and calls
 * implementViews, which reads the category from the host intent, wires the layout managers, the
 * toggle listeners and pull-to-refresh, then calls loadData. loadData asks the injected view model
 * to load the summary for the category id and attaches a single observer on lanneRioResult. That
 * observer drives the refresh spinner from the result state and passes successful values to
 * handleResponse, which hides empty sections and puts new adapters into non-empty ones.
 */
package com.elrato.android.lannerio.presentation.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.filter.RecentFormsAdapter
import app.base.BaseFragment
import com.ralridor.utils.CirclePagerIndicatorDecoration
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.R
import com.elrato.android.common.models.AssetCategory
import com.elrato.android.common.models.GlobalResponse
import com.elrato.android.common.models.forms.WorkingForm
import dagger.Lazy
import app.ui.binding.LanneRioBinding
import javax.inject.Inject
import app.forms.LanneRioSummary
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import common.resource.Status
import app.lannerio.LanneRioViewModel
import lannerio.LanneRioAdapter

class LanneRioFragment : BaseFragment() {


    /**
     * Dagger's Lazy creates the view model on the first get() and returns that same instance on
     * every later get() in loadData.
     */
    @field:Inject
    @field:ViewModelInjection
    lateinit var viewModel: Lazy<LanneRioViewModel>

    /* bindings */
    lateinit var _root: LanneRioBinding

    /**
     * Usable only after onCreateView has assigned _root; reading it earlier throws because _root
     * is lateinit.
     */
    val root: LanneRioBinding
        get() = _root!!

    lateinit var draftsLinearLayoutManager: LinearLayoutManager
    lateinit var rejectedLinearLayoutManager: LinearLayoutManager
    lateinit var submittedLinearLayoutManager: LinearLayoutManager
    lateinit var recentFormslinearLayoutManager: LinearLayoutManager

    lateinit var draftsAdapter: LanneRioAdapter
    lateinit var rejectedAdapter: LanneRioAdapter
    lateinit var submittedAdapter: LanneRioAdapter
    lateinit var recentFormsAdapter: RecentFormsAdapter

    var assetCategory: AssetCategory? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _root = LanneRioBinding.inflate(inflater, container, false)
        // Must be assigned before implementViews, which reads the intent from mActivity and builds
        // the layout managers with it.
        mActivity = activity
        implementViews()
        return root.root
    }

    /**
     * Flips the list between VISIBLE and GONE; the arrow points down while the list is collapsed
     * and up while it is expanded.
     */
    private fun toggleDrafts() {
        if (root.draftsList.visibility == View.VISIBLE) {
            root.draftsList.visibility = View.GONE
            root.draftArrow.setImageResource(R.drawable.ic_arrow_down)
        } else {
            root.draftsList.visibility = View.VISIBLE
            root.draftArrow.setImageResource(R.drawable.ic_arrow_up)
        }
    }

    /**
     * Same collapse behaviour as the drafts section, applied to the rejected list.
     */
    private fun toggleRejected() {
        if (root.rejectedList.visibility == View.VISIBLE) {
            root.rejectedList.visibility = View.GONE
            root.rejectedArrow.setImageResource(R.drawable.ic_arrow_down)
        } else {
            root.rejectedList.visibility = View.VISIBLE
            root.rejectedArrow.setImageResource(R.drawable.ic_arrow_up)
        }
    }

    private fun toggleSubmitted() {
        if (root.submittedList.visibility == View.VISIBLE) {
            root.submittedList.visibility = View.GONE
            root.submittedArrow.setImageResource(R.drawable.ic_arrow_down)
        } else {
            root.submittedList.visibility = View.VISIBLE
            root.submittedArrow.setImageResource(R.drawable.ic_arrow_up)
        }
    }

    /**
     * A new adapter is built only while mActivity is set; otherwise the adapter from the previous
     * update is swapped in again. If no adapter was ever built, reading the lateinit field throws,
     * and the catch below logs the exception.
     */
    private fun updateDrafts(drafts: ArrayList<WorkingForm>) {
        try {
            if(mActivity != null) {
                draftsAdapter =
                    LanneRioAdapter(
                        mActivity!!,
                        drafts
                    )
            }
            // Passing false to swapAdapter keeps the existing item views rather than recycling
            // them all up front.
            root.draftsList.swapAdapter(draftsAdapter, false)
        } catch (e: Exception) {
            GlobalFunctions.printException(e)
        }
    }

    private fun updateRejected(rejected: ArrayList<WorkingForm>) {
        try {
            if(mActivity != null) {
                rejectedAdapter =
                    LanneRioAdapter(
                        mActivity!!,
                        rejected
                    )
            }
            root.rejectedList.swapAdapter(rejectedAdapter, false)
        } catch (e: Exception) {
            GlobalFunctions.printException(e)
        }
    }

    private fun updateSubmitted(submitted: ArrayList<WorkingForm>) {
        try {
            if(mActivity != null) {
                submittedAdapter =
                    LanneRioAdapter(
                        mActivity!!,
                        submitted
                    )
            }
            root.submittedList.swapAdapter(submittedAdapter, false)
        } catch (e: Exception) {
            GlobalFunctions.printException(e)
        }
    }

    private fun implementViews() {
        // Uses the same intent key as the host activity. The result is null if there is no
        // activity or no extra, and loadData then sends no load request.
        assetCategory = mActivity?.intent?.getSerializableExtra("currentAssetCategory") as AssetCategory?

        draftsLinearLayoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        rejectedLinearLayoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        submittedLinearLayoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        // Only the recent forms list scrolls horizontally, so it can be paged through with the
        // indicator added in updateRecentForms.
        recentFormslinearLayoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)

        root.recentFormsList.layoutManager = recentFormslinearLayoutManager
        root.draftsList.layoutManager = draftsLinearLayoutManager
        root.rejectedList.layoutManager = rejectedLinearLayoutManager
        root.submittedList.layoutManager = submittedLinearLayoutManager
        root.draftsLayout.setOnClickListener{onDraftsToggleClicked(this, it)};
        root.rejectedLayout.setOnClickListener{onRejectedToggleClicked(this, it)};
        root.submittedLayout.setOnClickListener{onSubmittedToggleClicked(this, it)};
        // Pull-to-refresh calls loadData again, which sends a new request and re-attaches the
        // observer.
        root.refreshLayout.setOnRefreshListener{onRefresh(this)};

        loadData()
    }

    /**
     * Set once the pager indicator is attached, so later responses do not add a second decoration.
     */
    var decorationAdded: Boolean = false

    /**
     * A null list leaves the section unchanged. An empty list shows emptyRecentText and leaves
     * whatever adapter was set before.
     */
    fun updateRecentForms(data: ArrayList<WorkingForm>?) {
        if (data != null) {
            if (data.isEmpty()) {
                root.emptyRecentText.visibility = View.VISIBLE
            } else {
                root.emptyRecentText.visibility = View.GONE
                if(mActivity != null) {
                    recentFormsAdapter = RecentFormsAdapter(
                            mActivity!!,
                            data
                    )
                }
                root.recentFormsList.swapAdapter(recentFormsAdapter, false)
            }
            // The pager indicator is added only once, when recent forms are shown
            if(!decorationAdded && root.emptyRecentText.visibility == View.GONE) {
                decorationAdded = true
                root.recentFormsList.addItemDecoration(CirclePagerIndicatorDecoration())
            }
        }
    }

    fun loadData() {
        // With a null id no request is sent, but the observer below is still attached.
        val id = assetCategory?.id
        if (id != null) {
            viewModel.get().loadLanneRio(id)
        }
        // Removes every observer this view lifecycle holds on the result before adding one, so
        // repeated calls from refresh or reloadFragment do not stack observers that would each run
        // handleResponse.
        viewModel.get().lanneRioResult.removeObservers(this.viewLifecycleOwner)
        viewModel.get().lanneRioResult.observe(this.viewLifecycleOwner) {
            if (it != null) {
                when (it.state) {
                    Status.LOADING -> {
                        showLoading()
                    }
                    // On error only the spinner stops; the lists keep whatever they last showed.
                    Status.ERROR -> {
                        hideLoading()
                    }
                    Status.SUCCESS -> {
                        hideLoading()
                        handleResponse(it.value)
                    }
                    Status.SUCCESS_WITH_LOADING -> TODO()
                    Status.SUCCESS_WITH_COUNT -> TODO()
                    Status.CANCELED -> TODO()
                }
            }
        }

    }

    private fun showLoading() {
        root.refreshLayout.isRefreshing = true
    }

    private fun hideLoading() {
    root.refreshLayout.isRefreshing = false
    }

    /**
     * The four sections are handled independently. A null list leaves its section untouched; an
     * empty list hides the section header and sets an empty adapter; a non-empty list shows the
     * header and swaps in a new adapter. Example: drafts=[], rejected=null, submitted=[a,b] hides
     * drafts, leaves rejected as it was, and shows submitted with two items.
     */
    private fun handleResponse(data: GlobalResponse<LanneRioSummary>?) {
        if (data != null) {
            if (data.data?.drafts != null) {
                if (data.data?.drafts?.isEmpty() == true) {
                    root.draftsLayout.visibility = View.GONE
                    root.draftsList.adapter =
                        LanneRioAdapter(mActivity!!, arrayListOf())
                } else {
                    root.draftsLayout.visibility = View.VISIBLE
                    if (data.data?.drafts != null) {
                        updateDrafts(data.data?.drafts!!)
                    }
                }
            }
        }
        if (data != null) {
            if (data.data?.rejected != null) {
                if (data.data?.rejected?.isEmpty() == true) {
                    root.rejectedLayout.visibility = View.GONE
                    root.rejectedList.adapter =
                        LanneRioAdapter(mActivity!!, arrayListOf())
                } else {
                    root.rejectedLayout.visibility = View.VISIBLE
                    updateRejected(data.data?.rejected!!)
                }
            }
        }
        if (data != null) {
            if (data.data?.submitted != null) {
                if (data.data?.submitted?.isEmpty() == true) {
                    root.submittedLayout.visibility = View.GONE
                    root.submittedList.adapter =
                        LanneRioAdapter(mActivity!!, arrayListOf())
                } else {
                    root.submittedLayout.visibility = View.VISIBLE
                    updateSubmitted(data.data?.submitted!!)
                }
            }
        }
        if (data != null) {
            if (data.data?.recentForms != null) {
                // An empty recentForms list still reaches updateRecentForms, which turns on the
                // empty-state text.
                updateRecentForms(data.data?.recentForms!!)
            }
        }
    }

    companion object {
        private fun onDraftsToggleClicked(fragment: LanneRioFragment, view: View?) {
            fragment.toggleDrafts()
        }

        private fun onRejectedToggleClicked(fragment: LanneRioFragment, view: View?) {
            fragment.toggleRejected()
        }

        private fun onSubmittedToggleClicked(fragment: LanneRioFragment, view: View?) {
            fragment.toggleSubmitted()
        }

        /**
         * The spinner turned on by the reload stays visible until the observer receives an ERROR
         * or SUCCESS state.
         */
        private fun onRefresh(fragment: LanneRioFragment) {
            fragment.loadData()
        }
    }

}
