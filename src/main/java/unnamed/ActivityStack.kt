/*
 * Singleton list of activities in the order they were used. setCurrent moves an activity to the
 * end, so each activity appears once and the last one is the current one.
 */
package unnamed

import android.app.Activity

/**
 * 已打开的Activity，当前的在最后
 */
class ActivityStack private constructor() {
    private val activities = ArrayList<Activity>()

    fun setCurrent(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    fun remove(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        private val instance = ActivityStack()

        fun getInstance(): ActivityStack = instance
    }
}
