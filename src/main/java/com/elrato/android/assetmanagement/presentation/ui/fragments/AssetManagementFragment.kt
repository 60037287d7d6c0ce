package com.elrato.android.assetmanagement.presentation.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class AssetManagementFragment  {



    /**
     * Wraps a lambda as a LiveData Observer, so a fresh adapter around the same function equals
     * one already registered.
     */
    class LiveDataCallbackAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        // Two adapters are equal when they wrap the same function, so equals and hashCode
        // rely on the adapted function instead of the Observer instance.
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                functionDelegate == other.functionDelegate
            } else {
                false
            }
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        /**
         * Forwards each value unchanged, including null.
         */
        override fun onChanged(p: Any?) {
            function.invoke(p)
        }

    }

}
