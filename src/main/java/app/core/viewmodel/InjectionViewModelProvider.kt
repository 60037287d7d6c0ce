/*
 * Lets view models built by Dagger live in the lifecycle ViewModel store. The factory returns the
 * injected Lazy instance, and both helpers ask ViewModelProvider for it under a fragment or
 * activity owner. The factory runs only when that owner's store lacks the class.
 */
package app.core.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import javax.inject.Inject
import kotlin.reflect.KClass

class InjectionViewModelProvider<VM : ViewModel> @Inject constructor(private val lazyViewModel: Lazy<VM>) {

    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; the cast holds because both helpers request VM's own class.
            return lazyViewModel.get() as T
        }
    }

    fun <FRAGMENT : Fragment> viewModelForFragment(fragment: FRAGMENT, viewModelClass: KClass<VM>) =
        ViewModelProvider(fragment, factory).get(viewModelClass.java)

    fun <ACTIVITY : FragmentActivity> viewModelForActivity(
        activity: ACTIVITY,
        viewModelClass: KClass<VM>
    ) =
        ViewModelProvider(activity, factory).get(viewModelClass.java)
}
