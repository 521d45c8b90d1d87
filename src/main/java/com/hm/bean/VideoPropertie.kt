package com.hm.bean

/**
 * Video settings of the AI album; the app sets none of its own, so it is sent as it is.
 */
class VideoPropertie
