package com.hm.base

/**
 * The application's lifecycle holder that a BaseApp hands out (BaseApp.findHMLifecycle).
 */
interface HmLifecycle
