/*
 * Consent flag kept in private preferences named after the package. It reads false until
 * setAllowed runs, and apply makes a new value visible to isAllowed at once while writing it to
 * disk later.
 */
package unnamed

import android.content.Context

import com.dalvarix.navigation.qysxdh.base.BaseMapApp

/**
 * 用户是否同意初始化SDK（保存在SharedPreferences）
 */
object SdkInitGate {
    private const val KEY_ALLOWED = "sdk_init_allowed"

    private fun preferences() =
        BaseMapApp.context.getSharedPreferences(BaseMapApp.context.packageName, Context.MODE_PRIVATE)

    fun isAllowed(): Boolean = preferences().getBoolean(KEY_ALLOWED, false)

    fun setAllowed(allowed: Boolean) {
        preferences().edit().putBoolean(KEY_ALLOWED, allowed).apply()
    }
}
