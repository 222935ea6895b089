/*
 * Shows or hides the input method for one field. Hiding goes through the field's window token, so
 * it needs the field attached to a window.
 */
package unnamed

import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 软键盘显示、隐藏
 */
object KeyboardUtils {

    fun showKeyboard(editText: EditText) {
        editText.context.getSystemService(InputMethodManager::class.java)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(editText: EditText) {
        editText.context.getSystemService(InputMethodManager::class.java)
            .hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
