/*
 * Shows a fixed page of person-detection instructions: it inflates the view binding, sets the
 * title and fills four text views from string resources, and takes no input and returns no result.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting.activity

import android.os.Bundle
import binding.DetailsIntroducedBinding
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.hubiotmodule.R

/**
 * The "detailed instructions" page of the alert settings: a text introduction of person
 * (humanoid) detection and what its diagram shows.
 */
class DetailsIntroducedActivity : BasicActivity() {
    private var binding: DetailsIntroducedBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailsIntroducedBinding.inflate(layoutInflater)
        // binding was assigned on the line above, so this assertion cannot throw here.
        setContentView(true, binding!!.root)
        setTitleContent(R.string.details_introduced_title)
        binding?.title?.setText(R.string.humanoid_alarm)
        binding?.functionIntroduced?.setText(R.string.details_introduced_function)
        binding?.aiHumanoidDetection?.setText(R.string.details_introduced_humanoid)
        binding?.schematicDiagram?.setText(R.string.details_introduced_diagram)
    }
}
