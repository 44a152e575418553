/*
 * Shows TagModel skills as rows the user can toggle, searches them by tag name and reads back the
 * selection in several forms. skillListMain holds the full source list and tagList holds the rows
 * shown. setItems points both fields at one list, and filtering or removeSelected can later change
 * what tagList holds. Selection lives in each TagModel's isSelected flag, so a toggle made while
 * the list is filtered stays on the shared object. selectedTags reads the full list, while
 * selectedTagAsString and getItems read only the rows shown.
 */
package xyz.gardelix.kotlinAdapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import org.json.JSONArray
import xyz.gardelix.adapter.BaseViewHolder
import xyz.gardelix.app.R
import xyz.gardelix.response.TagModel

class AdapterSkills : RecyclerView.Adapter<BaseViewHolder>(), Filterable {

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(input: CharSequence?): FilterResults {
                val results = FilterResults()
                results.count = 0
                // Empty input or an empty source publishes skillListMain itself. Input made only
                // of spaces passes this check, trims to an empty string and then matches every
                // tag.
                if (input.isNullOrEmpty() || skillListMain.isEmpty()) {
                    results.count = skillListMain.size
                    results.values = skillListMain
                } else {
                    val filterlist = ArrayList<TagModel>()

                    for (tagModel in skillListMain) {
                        val tag = tagModel.tagName
                        val search = input.toString().trim()
                        if (tag.contains(search, true)) {
                            filterlist.add(tagModel)
                        }

                    }

                    results.count = filterlist.size
                    results.values = filterlist
                }

                return results
            }

            override fun publishResults(input: CharSequence?, result: FilterResults?) {
                if (result != null) {
                    if (result.count > 0) {
                        // A result with count 0 is ignored, so a query with no matches leaves the
                        // previous rows on screen. Empty input sets tagList back to skillListMain.
                        tagList = result.values as MutableList<TagModel>
                        notifyDataSetChanged()
                    }
                }
            }

        }
    }

    /**
     * Rows actually displayed; getItemCount and onBind both index into this list.
     */
    var tagList: MutableList<TagModel> = ArrayList()
    var skillListMain: List<TagModel> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_skill_row, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        holder.onBind()

    }


    val selectedTagAsString: String
        get() {
            val tagSb = StringBuilder()

            for (tagModel in tagList) {
                if (tagModel.isSelected) {
                    tagSb.append(tagModel.tagName + ", ")
                }
            }

            var strSkills = tagSb.toString()

            // trim drops only the final space, so selected "Java" and "Kotlin" give "Java,
            // Kotlin,". No selection gives an empty string.
            strSkills = strSkills.trim()

            return strSkills
        }


    /**
     * Collects selected names from the displayed list only, in display order, so a selected tag
     * hidden by the current filter is left out.
     */
    fun getItems(): JSONArray {
        val array = JSONArray()
        for (tag in tagList) {
            if (tag.isSelected) {
                array.put(tag.tagName)
            }
        }


        return array
    }

    val selectedTags: ArrayList<String>
        get() {
            val tagList = ArrayList<String>()
            // Scans the full list, so selections hidden by a filter are still included. Empty
            // names are skipped and the rest are trimmed.
            for (tag in skillListMain) {
                if (tag.isSelected) {
                    if (!TextUtils.isEmpty(tag.tagName)) tagList.add(tag.tagName.trim())

                }
            }

            return tagList
        }

    inner class MyViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun onBind() {
            val model = tagList[adapterPosition]
            itemView.findViewById<TextView>(R.id.tvText).text = model.tagName
            // Selected state, text colour and icon are all set from model.isSelected each time, so
            // a recycled view shows this row's state and not the last one's.
            itemView.isSelected = model.isSelected
            if (model.isSelected) {
                itemView.findViewById<TextView>(R.id.tvText)
                        .setTextColor(ContextCompat.getColor(itemView.findViewById<TextView>(R.id.tvText).context, R.color.white))
                itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_minus)
            } else {
                itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_plus)
                itemView.findViewById<TextView>(R.id.tvText)
                        .setTextColor(ContextCompat.getColor(itemView.findViewById<TextView>(R.id.tvText).context, R.color.c_757575))
            }
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {


                    // Toggles the model and restyles this view directly, matching what onBind
                    // would draw, without notifying the adapter.
                    if (model.isSelected) {
                        model.isSelected = false
                        itemView.isSelected = model.isSelected
                        itemView.findViewById<TextView>(R.id.tvText)
                                .setTextColor(ContextCompat.getColor(itemView.findViewById<TextView>(R.id.tvText).context, R.color.c_757575))
                        itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_plus)
                    } else {
                        model.isSelected = true
                        itemView.isSelected = model.isSelected
                        itemView.findViewById<TextView>(R.id.tvText)
                                .setTextColor(ContextCompat.getColor(itemView.findViewById<TextView>(R.id.tvText).context, R.color.white))

                        itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_minus)
                    }


                }

            })


        }

    }

    fun setItems(tagList: ArrayList<TagModel>) {
        skillListMain = tagList
        // Both fields get the same list object, so until a filter publishes a different list,
        // removeSelected also shrinks skillListMain.
        this.tagList = tagList
        notifyDataSetChanged()

    }

    fun removeSelected() {
        // Unselected entries are removed from tagList in place through the iterator, since
        // removing inside a for loop over an ArrayList throws ConcurrentModificationException.
        val it = tagList.iterator()
        while (it.hasNext()) {
            val tagModel = it.next();
            if (!tagModel.isSelected) {
                it.remove()
            }
        }
        notifyDataSetChanged();

    }

}
