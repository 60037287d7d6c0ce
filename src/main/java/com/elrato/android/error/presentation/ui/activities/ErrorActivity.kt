/*
 * Hosts the error screen. On creation it copies the error config, countdown length and user data
 * from the launching intent into public fields, which ErrorFragment reads from its host. It then
 * inflates the container layout.
 */
package com.elrato.android.error.presentation.ui.activities

import android.os.Bundle
import app.auth.model.UserMsData
import app.base.SyncBarActivity
import app.error.model.ErrorConfig
import app.ui.binding.ContainerBinding

class ErrorActivity : SyncBarActivity() {
    lateinit var binding: ContainerBinding
    var errorConfig: ErrorConfig? = null
    var timer: Long? = null
    var userData: UserMsData? = UserMsData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorConfig = intent?.extras?.getParcelable<ErrorConfig>("errorConfig")
        // Bundle.getLong returns 0 when the key is missing, so timer is null only when there are
        // no extras at all.
        timer = intent?.extras?.getLong("timer")
        userData = intent?.extras?.getParcelable<UserMsData>("microSoftUserData")

        binding = ContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
