/*
 * Shows suggestion names and addresses as rows. When the list is empty and an empty layout was
 * given, it shows a single row with that layout instead.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo
import com.dalvarix.navigation.qysxdh.R

/**
 * 搜索建议适配器（名称、地址）；无数据时显示空布局
 */
class SuggestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val data = ArrayList<SuggestionInfo>()
    /**
     * Zero means no empty layout is set, so an empty list shows no rows at all.
     */
    private var emptyLayout = 0
    private var itemClickListener: ((SuggestionAdapter, View, Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<SuggestionInfo>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showEmptyView(layoutRes: Int) {
        emptyLayout = layoutRes
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (SuggestionAdapter, View, Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Example: with no data and an empty layout set the count is 1, with no data and no layout it
     * is 0, and with 3 suggestions it is 3 whatever the layout.
     */
    override fun getItemCount(): Int = if (data.isEmpty() && emptyLayout != 0) 1 else data.size

    /**
     * The view type is the layout resource id itself, so onCreateViewHolder can inflate viewType
     * directly.
     */
    override fun getItemViewType(position: Int): Int =
        if (data.isEmpty()) emptyLayout else R.layout.item_suggestion

    /**
     * ViewHolder is abstract, so an empty anonymous subclass is enough to hold the inflated row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row has no fields to fill and gets no click listener.
        if (data.isEmpty()) return
        holder.itemView.findViewById<TextView>(R.id.tv_suggestion_name).text = data[position].name
        holder.itemView.findViewById<TextView>(R.id.tv_suggestion_address).text = data[position].address
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, so it reflects later moves of the row.
            // It can be RecyclerView.NO_POSITION if the row is removed before layout.
            itemClickListener?.invoke(this, it, holder.bindingAdapterPosition)
        }
    }
}
