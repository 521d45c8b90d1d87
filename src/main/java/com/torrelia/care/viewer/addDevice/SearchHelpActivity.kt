/*
 * A static tips page: onCreate inflates the layout binding and hands its root to the framework's
 * setContentView with true. The screen keeps no state and reads no extras.
 */
package com.torrelia.care.viewer.addDevice

import android.os.Bundle
import app.binding.SearchHelpBinding
import com.torrelia.framwork.base.BasicActivity

/**
 * Tips shown when the automatic search finds no device: what to check on the phone and on each
 * kind of device before searching again or choosing the type by hand.
 */
class SearchHelpActivity : BasicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(true, SearchHelpBinding.inflate(layoutInflater).root)
    }
}
