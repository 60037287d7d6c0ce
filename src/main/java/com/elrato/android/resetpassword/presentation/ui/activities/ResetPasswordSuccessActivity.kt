/*
 * Holds the email passed in the launch intent extras under "email" and shows a root frame layout;
 * the email is null when that extra is absent.
 */
package com.elrato.android.resetpassword.presentation.ui.activities

import android.os.Bundle
import app.base.SyncBarActivity
import app.ui.binding.FrameRootBinding

class ResetPasswordSuccessActivity : SyncBarActivity() {
  lateinit var root: FrameRootBinding
  var email: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // Read before super.onCreate so the value is set before any base-class setup runs and before
    // ResetPasswordSuccessFragment reads it in onCreateView.
    email = intent?.extras?.getString("email")
    super.onCreate(savedInstanceState)
    root = FrameRootBinding.inflate(layoutInflater)

    setContentView(root.root)
  }
}
