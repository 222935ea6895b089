/*
 * Shows a short toast through the app context, so no activity is needed.
 */
package unnamed

import android.widget.Toast

import com.dalvarix.navigation.qysxdh.base.BaseMapApp

object ToastHelper {

    fun show(text: String) {
        Toast.makeText(BaseMapApp.context, text, Toast.LENGTH_SHORT).show()
    }
}
