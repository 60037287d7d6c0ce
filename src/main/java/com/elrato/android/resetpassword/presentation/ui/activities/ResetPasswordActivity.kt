/*
 * Inflates a frame container binding and sets it as the content view after the base activity's own
 * setup, giving the reset-password flow its host layout.
 */
package com.elrato.android.resetpassword.presentation.ui.activities

import android.os.Bundle
import app.base.SyncBarActivity
import app.ui.binding.FrameContainerBinding

class ResetPasswordActivity : SyncBarActivity() {
  lateinit var root: FrameContainerBinding
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    root = FrameContainerBinding.inflate(layoutInflater)
    setContentView(root.root)
  }
}
