package com.torrelia.framwork.activity.googleHome

import com.torrelia.framwork.activity.alexa.AlexaGemagtigActivity

/**
 * The account-linking page opened from Google Home's app link: it runs the same authorisation as
 * the Alexa page, with the redirect address and state the link carries.
 */
class GoogleHomeGemagtigActivity : AlexaGemagtigActivity()
