/*
 * Shows a list of FileInfo records as RecyclerView rows, each with the record's comment as text
 * and an image loaded by Glide from its file path. onCreateViewHolder inflates the row layout into
 * a FileViewHolder, which finds its two views once; onBindViewHolder then fills them for each
 * position from fileInfoList.
 */
package app.filter

import com.elrato.android.R

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ralridor.customviews.RoundishImageView
import com.elrato.android.customviews.CustTextView
import com.elrato.android.inspectionresults.models.FileInfo

class FileInfoAdapter(var context: Activity, var fileInfoList: ArrayList<FileInfo>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return FileViewHolder(inflater, parent)

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only FileViewHolder rows are filled; any other holder type is left as it is.
        if (holder is FileViewHolder) {

            val fileInfo: FileInfo = fileInfoList[position]!!
            // The views are nullable, so a layout without the expected ids leaves that part of the
            // row blank instead of throwing.
            holder.textView?.text = fileInfo.comment

            holder.imageView?.let {
                // Glide shows the placeholder while loading and caches images on disk under
                // DiskCacheStrategy.ALL, so scrolling back to a row does not reload the file from
                // scratch.
                Glide.with(context)
                        .load(fileInfo.filePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placeholder)
                        .into(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return fileInfoList.size
    }

    class FileViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
            RecyclerView.ViewHolder(inflater.inflate(R.layout.item_view, parent, false)) {
        var imageView: RoundishImageView? = null
        var textView: CustTextView? = null

        /**
         * Looking the views up once here means binding does not call findViewById for every row
         * shown.
         */
        init {
            imageView = itemView.findViewById(R.id.iv_photo)
            textView = itemView.findViewById(R.id.iv_comment)
        }

    }
}
