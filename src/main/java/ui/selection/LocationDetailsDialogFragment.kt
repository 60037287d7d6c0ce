/*
 * A dialog that reads three words, joins them with dots, and hands the result to the current
 * LocationDetailsFragment for a coordinate lookup. onCreateView inflates the binding and stores
 * the activity, onViewCreated wires up the submit button, and submitLocation does the hand-off.
 */
package ui.selection

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.WordSubmitBinding
import com.ralridor.utils.GlobalFunctions
import com.elrato.android.assetmanagement.presentation.ui.activities.LocationDetailsActivity
import com.elrato.android.assetmanagement.presentation.ui.fragments.LocationDetailsFragment

class LocationDetailsDialogFragment : DialogFragment() {
    var mActivity: Activity? = null
    private var _binding: WordSubmitBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding: WordSubmitBinding
        get() = _binding!!

    private fun setupView(view: View) {
        binding.submit.setOnClickListener {
            submitLocation(view)
        }
    }

    fun submitLocation(view:View){
        GlobalFunctions.hideSoftKeyBoard(mActivity,view)

        val word1 = binding.word1Edit?.text.toString().trim()
        val word2 = binding.word2Edit?.text.toString().trim()
        val word3 = binding.word3Edit?.text.toString().trim()
        // For example, red, blue and green become red.blue.green. Empty fields still keep their
        // dots, so three empty fields give "..".
        val words = "$word1.$word2.$word3"

        val activity: Activity? = activity
        // If the host is not a LocationDetailsActivity, or its current fragment is not a
        // LocationDetailsFragment, nothing is sent and the dialog stays open.
        if(activity is LocationDetailsActivity){
            val fragment =  activity.getCurrentFragment()
            if(fragment is LocationDetailsFragment){
                fragment.fetchLatLngForWords(words)
                dialog?.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mActivity = activity
        _binding = WordSubmitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView(view)
    }
}
