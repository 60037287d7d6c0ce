/*
 * Hosts a screen whose layout comes from Frame2Binding and exposes whatever fragment is shown in
 * its lyt_fragment container.
 */
package com.elrato.android.login.presentation.ui.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import app.ui.binding.Frame2Binding
import com.elrato.android.R

class LoginActivity : SyncBarActivity() {
    lateinit var root: Frame2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = Frame2Binding.inflate(layoutInflater)
        setContentView(root.root)
    }

    /**
     * Looked up again on every access, so this is null until a fragment is placed in that
     * container.
     */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.lyt_fragment)
}
