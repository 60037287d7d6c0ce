/*
 * Base fragment with Dagger injection, holding a settable Activity reference.
 */
package app.base

import android.app.Activity
import dagger.android.support.DaggerFragment

abstract class BaseFragment : DaggerFragment() {

    var mActivity: Activity? = null

}
