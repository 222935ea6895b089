/*
 * Base fragment that inflates getLayoutResId, then calls initViews and makes itself the one
 * SuggestionStore listener while its view exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * 基础Fragment：加载布局后初始化控件，视图存在期间跟随已保存的搜索建议
 */
abstract class BaseMapFragment : Fragment() {

    abstract fun getLayoutResId(): Int

    abstract fun initViews()

    open fun onSuggestionsUpdated() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Replaces any earlier listener, so only the latest fragment's view hears new selections.
        SuggestionStore.listener = this
        // Fills the new view right away with the suggestions already stored.
        onSuggestionsUpdated()
    }

    override fun onDestroyView() {
        // Clears only its own registration, so a fragment that registered later stays subscribed.
        if (SuggestionStore.listener === this) SuggestionStore.listener = null
        super.onDestroyView()
    }
}
