/*
 * Hosts a RecordingFragment in content_layout and routes the back key to it. On a fresh start it
 * copies chosen launch extras into the fragment's arguments. When the activity is recreated with
 * saved state, it reuses the fragment the manager restored instead of adding a second one.
 */
package com.torrelia.calrevel

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import calrevel.RecordingFragment

class RecordingActivity : FragmentActivity() {

    private var fragment: RecordingFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.prompy_tone_activity)
        val manager = supportFragmentManager
        val restored = manager.findFragmentById(R.id.content_layout) as? RecordingFragment
        // Both conditions are needed. The host link is set by a method call and is not carried in
        // the arguments, so a restored fragment gets it again here.
        if (savedInstanceState != null && restored != null) {
            fragment = restored
            restored.setHostActivity(this)
            return
        }
        val transaction = manager.beginTransaction()
        val bundle = Bundle()
        val intent = intent
        val isIntent = intent.getBooleanExtra("intent_active_back", false)
        bundle.putInt("eventID", intent.getIntExtra("eventID", -1))
        fragment = RecordingFragment()
        fragment?.setHostActivity(this)
        // "number" is always 100, whatever the intent holds.
        bundle.putInt("number", 100)
        bundle.putBoolean("intent_active_back", isIntent)
        bundle.putString("deviceID", intent.getStringExtra("deviceID"))
        bundle.putStringArray("nameArray", intent.getStringArrayExtra("intent_sound_name_list"))
        fragment?.arguments = bundle
        // fragment was assigned just above, so the !! cannot fail here.
        transaction.add(R.id.content_layout, fragment!!)
        transaction.commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed, even when fragment is null, so the default back
        // handling never runs; any closing is left to handleBack2.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment?.handleBack2()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
