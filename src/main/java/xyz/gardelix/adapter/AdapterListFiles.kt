/*
 * Shows a list of document files, one row each, with an icon picked by document type, plus the
 * file's name, date and size, and passes row clicks to a listener. Setting fileList redraws every
 * row. Binding is left to the holder, which looks up its own file by adapterPosition. A click
 * hands the listener that file and the row's current position.
 */
package xyz.gardelix.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import xyz.gardelix.app.R
import xyz.gardelix.dataStore.IJobsListner
import xyz.gardelix.filePicker.DOC_TYPE
import xyz.gardelix.filePicker.ModelFiles
import xyz.gardelix.utils.extensions.inflate

class AdapterListFiles : RecyclerView.Adapter<BaseViewHolder>() {


    /**
     * A null list gives zero rows through getItemCount.
     */
    var fileList: MutableList<ModelFiles>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(parent.inflate(R.layout.single_file_path))
    }

    override fun getItemCount(): Int {
        return fileList?.size ?: 0
    }

    /**
     * The position argument is not used, because the holder reads adapterPosition itself.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.onBind()
    }


    var iListner: IJobsListner.IListListner? = null

    inner class MyViewHolder(itemView: View?) : BaseViewHolder(itemView) {

        override fun onBind() {
            val file = fileList?.get(adapterPosition)

            if (file != null) {

                // Any type other than DOCX, null included, gets the PDF icon.
                if (file.dType==DOC_TYPE.DOCX) {
                    itemView.findViewById<ImageView>(R.id.ivFileType).setImageResource(R.drawable.ic_file_word_24dp)
                } else {
                    itemView.findViewById<ImageView>(R.id.ivFileType).setImageResource(R.drawable.ic_file_pdf)
                }
            }


            itemView.findViewById<TextView>(R.id.tvFileName).text = file?.name


            itemView.findViewById<TextView>(R.id.tvDate).text = file?.date

            itemView.findViewById<TextView>(R.id.tvFileSize).text = file?.size


            // A new listener is set on each bind. The file is captured when the row is bound,
            // while adapterPosition is read when the click happens. With iListner null, clicks do
            // nothing.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    iListner?.onClick(file, adapterPosition)
                }
            })


        }

    }
}
