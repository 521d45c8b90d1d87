/*
 * Shows a fixed list of four button labels and opens CallChooseAccountActivity when any row is
 * tapped. It forwards this activity's own intent extras, so the next screen receives the same
 * deviceId and any other extras this screen was started with.
 */
package com.torrelia.care.viewer.setting.callaccount

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity

class CallAccountChooseBtnActivity : BaseActivity() {

    private lateinit var deviceId: String
    private lateinit var callBtnRv : RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_call_account_choose_btn)
        setTitleContent(R.string.call_account_title)
        // A missing deviceId extra becomes an empty string, so the lateinit field is always
        // initialized.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        callBtnRv = findViewById(R.id.callBtnRv)
        val btnList = ArrayList<String>()
        btnList.add("按钮1")
        btnList.add("按钮2")
        btnList.add("按钮3")
        btnList.add("按钮4")

        val adapter = CallAccountBtnAdapter(btnList)
        callBtnRv.layoutManager = LinearLayoutManager(this)
        callBtnRv.adapter = adapter
        adapter.setOnItemClickListener { _, _, _->
            Intent(this, CallChooseAccountActivity::class.java).apply {
                // Copies every extra from the incoming intent, not only deviceId. The tapped
                // position is ignored, so all four rows lead to the same screen with the same
                // extras.
                this.putExtras(intent)
                startActivity(this)
            }
        }
    }
}
