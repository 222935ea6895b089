/*
 * Wraps a no-argument callback as the view's click listener, replacing any earlier listener.
 */
package unnamed

import android.view.View

/**
 * 点击监听
 */
object ClickUtils {

    interface OnClickCallback {
        fun onClick()
    }

    fun setOnClick(view: View, callback: OnClickCallback) {
        view.setOnClickListener { callback.onClick() }
    }
}
