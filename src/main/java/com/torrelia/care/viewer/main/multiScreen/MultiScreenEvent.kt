package com.torrelia.care.viewer.main.multiScreen

/**
 * One-shot events of the multi-screen group list, sent through MultiScreenViewModel.sendEvent.
 */
sealed class MultiScreenEvent
