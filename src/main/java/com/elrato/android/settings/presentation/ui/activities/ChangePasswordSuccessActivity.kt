package com.elrato.android.settings.presentation.ui.activities

import android.os.Bundle
import android.os.Handler
import app.base.SyncBarActivity
import app.ui.binding.SuccessBinding

class ChangePasswordSuccessActivity : SyncBarActivity() {

    //region :::::: Data Binding
    lateinit var root: SuccessBinding
    //endregion

    //region :::::: onCreated
    override fun onCreate(savedInstanceState: Bundle?) {
        root = SuccessBinding.inflate(layoutInflater)
        setContentView(root.root)
        handler()
        super.onCreate(savedInstanceState)
    }
    //endregion

    //region :::::: Post Handler on success view
    fun handler() {
        // Closes this screen one second after onCreate, using the looper of the thread that
        // created the handler.
        Handler().postDelayed({
            finish()
        }, 1000)
    }
    //endregion
}
