package com.torrelia.framwork.network.model

/** The device configuration part of a goods request; the app sends it empty. */
class DevCfg
