/*
 * Keeps a single process-wide stack of activities in the order they were pushed, so the first
 * element is the bottom and the last is the top. The lazy companion instance is the one shared
 * object. Push, remove, finish and clear all lock on the same class object. The bottom, top and
 * previous readers take no lock and return null on an empty stack or on any exception.
 */
package com.hm.base

import android.app.Activity
import java.util.Stack

class AppManager {
    var currentActivity: Activity? = null
        get() = field
        set(value) {field = value}

    val activityStack: Stack<Activity> = Stack<Activity>()

    companion object {
        private val sInstance: AppManager by lazy { AppManager() }

        @JvmStatic
        fun getInstance(): AppManager = sInstance
    }


    /**
     * 添加Activity到堆栈
     */
    fun pushActivity(activity: Activity?) {
        // Every mutating method locks this same monitor, so push, remove, finish and clear cannot
        // interleave with one another.
        synchronized(AppManager::class.java) {
            // A second push of an activity already in the stack is ignored, so it keeps its
            // original position.
            if (!activityStack.contains(activity)) {
                // The cast lets a null argument be stored as an element; because of the contains
                // check, only one null can be added.
                @Suppress("UNCHECKED_CAST")
                (activityStack as Stack<Activity?>).add(activity)
            }
        }
    }

    fun getBottomActivity(): Activity? {
        var activity: Activity? = null
        try {
            val bottomId = if (activityStack.isEmpty()) null else 0
            if (bottomId != null) {
                // The bottom is the first activity pushed that is still in the stack.
                activity = activityStack.firstElement()
            }
        } catch (ignored: Exception) {
        }

        return activity
    }

    val topActivity: Activity? get() {
        var activity: Activity? = null
        try {
            val topId = if (activityStack.isEmpty()) null else activityStack.size - 1
            if (topId != null) {
                activity = activityStack.lastElement()
            }
        } catch (ignored: Exception) {
        }

        return activity
    }

    fun removeActivity(activity: Activity?) {
        synchronized(AppManager::class.java) {
            if (activityStack.contains(activity)) {
                activityStack.remove(activity)
            }
        }
    }

    fun finishActivity(activityName: String) {
        synchronized(AppManager::class.java) {
            for (activity in activityStack) {
                // Matches on the fully qualified class name and finishes only the first match from
                // the bottom; the activity stays in the stack here.
                if (activityName == activity.componentName.className) {
                    activity.finish()
                    break
                }
            }
        }
    }

    fun clearActivities() {
        synchronized(AppManager::class.java) {
            activityStack.removeAllElements()
        }
    }

    fun getPreviousActivity(): Activity? {
        var activity: Activity? = null
        try {
            // With three entries [A, B, C], size - 2 = 1 selects B, the one under the top; fewer
            // than two entries gives null.
            val bottomId =
                if (activityStack.isEmpty() || activityStack.size < 2) null else activityStack.size - 2
            if (bottomId != null) {
                activity = activityStack.elementAt(bottomId)
            }
        } catch (ignored: Exception) {
        }

        return activity
    }

}
