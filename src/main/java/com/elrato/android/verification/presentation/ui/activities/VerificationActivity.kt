/*
 * Shows the verification screen by copying the email, username and password extras from the
 * launching intent into public fields, then inflating a frame layout whose nav host child is
 * exposed through currentFragment. The extras are copied before super.onCreate, so the fields are
 * already filled when any fragment restored by that call reads them.
 */
package com.elrato.android.verification.presentation.ui.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.SyncBarActivity
import app.ui.binding.FrameBinding
import com.elrato.android.R

class VerificationActivity : SyncBarActivity() {

    lateinit var root: FrameBinding
    var email: String? = null
    var username: String? = null
    var password: String? = null

    /**
     * Returns null while the nav host container holds no fragment.
     */
    val currentFragment: Fragment?
        get() {
            return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set email, username and password provided from intent
        if (intent?.extras != null) {
            email = intent!!.extras!!.getString("email")
            username = intent!!.extras!!.getString("username")
            password = intent!!.extras!!.getString("password")
        }

        super.onCreate(savedInstanceState)
        root = FrameBinding.inflate(layoutInflater)
        setContentView(root.root)

    }

}
