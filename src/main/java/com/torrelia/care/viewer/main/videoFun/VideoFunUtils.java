/*
 * A final class with no members or behavior of its own.
 */
package com.torrelia.care.viewer.main.videoFun;

public final class VideoFunUtils {
}
