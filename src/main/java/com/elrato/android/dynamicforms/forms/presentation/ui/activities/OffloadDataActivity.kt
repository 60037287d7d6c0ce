/*
 * Hosts the offload data fragment inside an inflated content frame on a screen that has a sync
 * bar. Back presses are passed to that fragment so it can set the result and finish.
 */
package com.elrato.android.dynamicforms.forms.presentation.ui.activities

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.base.SyncBarActivity
import app.ui.binding.ContentFrameBinding

import com.elrato.android.R
import com.elrato.android.dynamicforms.forms.presentation.ui.fragments.OffloadDataFragment

class OffloadDataActivity : SyncBarActivity() {
    lateinit var root: ContentFrameBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = ContentFrameBinding.inflate(layoutInflater)
        setContentView(root.root)

    }


    /**
     * Looked up in R.id.container on each access. It is null if no fragment is attached there.
     */
    val offloadDataFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * The superclass is not called here, so back only closes the screen when the hosted fragment
     * is an OffloadDataFragment that finishes it.
     */
    override fun onBackPressed() {
        val framgent = offloadDataFragment
        if (framgent is OffloadDataFragment) {
            framgent.setResultAndFinish()
        }
    }
}
