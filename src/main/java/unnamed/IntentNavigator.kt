/*
 * Starts target from activity with each pair put as a string extra; a repeated key keeps its last
 * value.
 */
package unnamed

import android.app.Activity
import android.content.Intent

/**
 * 启动页面，附带参数
 */
object IntentNavigator {

    fun navigate(activity: Activity, target: Class<out Activity>, extras: Array<Pair<String, String>>) {
        val intent = Intent(activity, target)
        extras.forEach { intent.putExtra(it.first, it.second) }
        activity.startActivity(intent)
    }
}
