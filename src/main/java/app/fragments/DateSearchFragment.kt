/*
 * Shows a screen whose one button sends a register-interest request stamped with the current time,
 * then follows that request's LiveData to show or hide a progress dialog and to toast on success.
 * onCreateView inflates the binding and creates the dialog before the click listener is set, so
 * the loading helpers always have a dialog to act on.
 */
package app.fragments

import com.elrato.android.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.messagecenter.MessageCenterViewModel
import app.ui.binding.ComingSoonBinding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.utils.AppUtils
import common.resource.Status
import dagger.Lazy
import javax.inject.Inject
import com.elrato.android.core.di.qualifiers.ViewModelInjection
import java.text.SimpleDateFormat
import java.util.Calendar
import com.ralridor.dialogs.ProgressDialogFragment

class DateSearchFragment : BaseFragment() {

    private var binding: ComingSoonBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding.
     */
    private val nonNullBinding get() = binding!!

    /**
     * Dagger's Lazy resolves the view model on the first get() and returns that same instance on
     * every later call.
     */
    @Inject @ViewModelInjection lateinit var viewModel : Lazy<MessageCenterViewModel>

    lateinit var progressDialogFragment: ProgressDialogFragment


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ComingSoonBinding.inflate(inflater, container, false)
        mActivity = activity
        implementViews()
        return nonNullBinding.root
    }

    private fun implementViews() {

        progressDialogFragment = AppUtils.createMessageDialog(activity, "", false)
        nonNullBinding.tvRegisterYourInterest.setOnClickListener {
            searchByDate()
        }
    }

    fun searchByDate() {
        // The pattern is formatted in the device's default locale and time zone, and the one
        // string is passed as both the start and end values.
        val dateFormat: SimpleDateFormat = SimpleDateFormat ("yyyy-MM-dd HH:mm:ss")
        val date:String = dateFormat.format(Calendar.getInstance().time)

        // The request starts before the observer is attached; removing earlier observers first
        // means repeated clicks leave one observer per view lifecycle instead of stacking toasts.
        viewModel.get().registerInterest(1, date, date)
        viewModel.get().registerInterestLiveData.removeObservers(viewLifecycleOwner)
        viewModel.get().registerInterestLiveData.observe(viewLifecycleOwner) { result ->
            when(result?.state) {
                Status.SUCCESS -> {
                    hideLoading()
                    GlobalFunctions.showToast(mActivity, getString(R.string.item_added_to_cart))
                }
                Status.ERROR -> {
                    hideLoading()
                }
                Status.LOADING -> {
                    showLoading()
                }
                else -> {}
            }
        }
    }


    fun hideLoading() {
        AppUtils.dismissProgressDialog(progressDialogFragment)
    }

    fun showLoading() {
        AppUtils.showProgressDialog(mActivity, progressDialogFragment)
    }

}
