/*
 * Subclasses the support FileProvider unchanged and inherits all its content-provider behaviour.
 */
package com.torrelia.care.viewer.webview.servierutil.provide;

import androidx.core.content.FileProvider;

public class MyXMWebViewFileProvider extends FileProvider {

}
