/*
 * Keeps picked suggestions in memory, newest first. A pick drops any earlier entry with the same
 * name and address, then tells the registered fragment.
 */
package unnamed

import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo

/**
 * 已选搜索建议（内存中，最新在前，每个地点一次）
 */
object SuggestionStore {
    private val history = ArrayList<SuggestionInfo>()
    var listener: BaseMapFragment? = null

    fun select(info: SuggestionInfo) {
        history.removeAll { it.name == info.name && it.address == info.address }
        history.add(0, info)
        listener?.onSuggestionsUpdated()
    }

    /**
     * Returns the backing list itself, so a caller holding it sees later picks.
     */
    fun suggestions(): List<SuggestionInfo> = history
}
