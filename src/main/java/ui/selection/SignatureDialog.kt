/*
 * Shows a signature pad with sign and cancel buttons and reports the result to a SignListener. The
 * listener is held in the companion object, so all instances share it; it is set through
 * setSignatureListener and cleared in onDestroy. Signing passes the signature view's bitmap,
 * encoded by GlobalFunctions.encodeTobase64, to onSign, and cancelling calls onCancel. Both
 * buttons dismiss the dialog even when no listener is set.
 */
package ui.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.network.SignListener
import app.ui.binding.SignatureDialogBinding
import com.ralridor.utils.GlobalFunctions

class SignatureDialog : DialogFragment() {

    var _binding: SignatureDialogBinding? = null
    val binding: SignatureDialogBinding
        get() = _binding!!


    private fun setupView(view: View) {

        binding.sign.setOnClickListener {
            onSignClick(it, this)
        }

        binding.cancel.setOnClickListener {
            onCancelClick(it, this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SignatureDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the listener is shared, destroying any instance clears it for all of them.
        signatureListener = null
    }

    fun setSignatureListener(signatureListener: SignListener) {
        Companion.signatureListener = signatureListener
    }


    companion object {


        private var signatureListener: SignListener? = null

        fun newInstance() = SignatureDialog().apply {
            arguments = Bundle().apply {

            }
        }

        fun onSignClick(view: View, fragment: SignatureDialog) {

            signatureListener?.let {
                // The bitmap is encoded only when a listener is present to receive it.
                val bits = GlobalFunctions.encodeTobase64(fragment.binding.signatureView.bitmap)
                signatureListener?.onSign(bits)
            }

            fragment.dialog?.dismiss()
        }

        fun onCancelClick(view: View, fragment: SignatureDialog) {

            signatureListener?.let {
                signatureListener?.onCancel()
            }

            fragment.dialog?.dismiss()
        }

    }
}
