package com.elrato.android.assetmanagement.presentation.ui.fragments

import com.elrato.android.common.models.cyvatra.Document
import com.elrato.android.inspectionresults.models.WatchKeepingInspectionResult
import com.elrato.android.utils.ResultCallback

class AddEditAssetManagementFragment {

    /**
     * Every DocumentSaveCallback class in this file behaves the same way. onSuccess passes the
     * documents given at construction and the returned id to updateOrAddDocuments, and onFailure
     * does nothing.
     */
    class DocumentSaveCallback1(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        /**
         * The watchKeepingInspectionResult list is ignored here. Only the id is used.
         */
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {

            // documents and id may both be null, and they are passed on unchanged.
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }
        /**
         * On failure updateOrAddDocuments is never called, and msg is dropped.
         */
        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Behaves the same as DocumentSaveCallback1: forwards documents and id on success, does
     * nothing on failure.
     */
    class DocumentSaveCallback2(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback3(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
                )
        }

        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback4(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }

    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback5(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback6(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback7(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback8(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback9(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback10(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback11(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback12(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback13(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback14(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
    /**
     * Same as DocumentSaveCallback1, forwarding documents and id on success only.
     */
    class DocumentSaveCallback15(private val fragment: AddEditAssetManagementFragment, private val documents: List<Document>?) :
        ResultCallback {
        override fun onSuccess(
            id: String?,
            watchKeepingInspectionResult: List<WatchKeepingInspectionResult>?
        ) {
            fragment.updateOrAddDocuments(
                documents,
                id
            )
        }

        override fun onFailure(msg: String?) {
        }
    }
}
