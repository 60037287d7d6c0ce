package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Unlike in Document, fileType and mimeType here are read-only and have no defaults, so every
 * caller must pass them explicitly.
 */
@Entity(tableName = "documentLog")
data class DocumentLog(

        @SerializedName("asset_category_id") var assetCategoryId: String? = "",
        @SerializedName("asset_id") var assetId: String? = "",
        @SerializedName("slug") var slug: String? = "",
        @SerializedName("name") var documentName: String? = "",
        @SerializedName("description") var documentDescription: String? = "",
        @SerializedName(value = "document", alternate = arrayOf("doc_url")) var documentPath: String? = "",
        @SerializedName("file_type") val fileType: String?,
        @SerializedName("mime_type") val mimeType: String?,
        @Expose(serialize = false, deserialize = false)
        @ColumnInfo(defaultValue = "Synced") var syncStatus: String = "Synced",
        @SerializedName("show_on_map") var showOnMap: Boolean = false) : Serializable {

        /**
         * As in Document, a body-declared id is left out of equals and copy. Room fills it in on
         * insert when it is 0.
         */
        @SerializedName("id")
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        var id: Int = 0

        /**
         * syncStatus is forced to "Synced" rather than copied, so a log marked, for example,
         * "Pending" becomes a Document marked "Synced".
         */
        fun toDocument(): Document {
                return Document(assetCategoryId = this.assetCategoryId,
                        assetId = this.assetId,
                        slug = this.slug,
                        documentName = this.documentName,
                        documentDescription = this.documentDescription,
                        documentPath = this.documentPath,
                        fileType = this.fileType,
                        mimeType = this.mimeType,
                        syncStatus = "Synced",
                        showOnMap = this.showOnMap).apply { id = this@DocumentLog.id }
        }
}
