package com.elrato.android.common.models.cyvatra

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "document")
data class Document(

        @SerializedName("asset_category_id") var assetCategoryId: String? = "",
        @SerializedName("asset_id") var assetId: String? = "",
        @SerializedName("slug") var slug: String? = "",
        @SerializedName("name") var documentName: String? = "",
        @SerializedName("description") var documentDescription: String? = "",
        @SerializedName(value = "document", alternate = arrayOf("doc_url")) var documentPath: String? = "",
        @SerializedName("file_type") var fileType: String? = null,
        @SerializedName("mime_type") var mimeType: String? = null,
        @Expose(serialize = false, deserialize = false)
        @ColumnInfo(defaultValue = "Synced") var syncStatus: String = "Synced",
        @SerializedName("show_on_map") var showOnMap: Boolean = false) : Serializable {

        /**
         * id sits outside the constructor, so data-class equals, hashCode and copy ignore it. With
         * autoGenerate, an id of 0 lets Room assign a new key on insert.
         */
        @SerializedName("id")
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        var id: Int = 0

        /**
         * Because id is not a DocumentLog constructor parameter, it is set afterwards in apply, so
         * a Document with id 5 yields a log with id 5.
         */
        fun toDocumentLog(): DocumentLog{
                return  DocumentLog(assetCategoryId = this.assetCategoryId,
                        assetId = this.assetId,
                        slug = this.slug,
                        documentName = this.documentName,
                        documentDescription = this.documentDescription,
                        documentPath = this.documentPath,
                        fileType = this.fileType,
                        mimeType = this.mimeType,
                        syncStatus = this.syncStatus,
                        showOnMap = this.showOnMap)
                        .apply { id = this@Document.id }
        }
}
