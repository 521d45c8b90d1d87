package com.torrelia.care.modelBean;

/**
 * The notice of a new app version, kept by NoticeManager.
 */
public class AppVersionNotice {
}
