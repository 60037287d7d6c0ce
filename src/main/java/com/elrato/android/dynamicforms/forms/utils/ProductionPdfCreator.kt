/*
 * Collects every printed line first (report name and asset code when present, a blank line, one
 * line per field, then a blank line and the entries of each non-empty document or member list),
 * then draws the lines top to bottom and starts a new page whenever the next baseline would fall
 * below the bottom margin. The finished document is written to a file, and the outcome goes to the
 * callback with a path only on success. The PdfDocument is closed whether writing succeeds or
 * throws.
 */
package com.elrato.android.dynamicforms.forms.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import com.elrato.android.dynamicforms.forms.builder.DynamicForm
import com.elrato.android.dynamicforms.forms.models.FormDocument
import java.io.File
import java.io.FileOutputStream

/**
 * Prints a form on A4 pages: the report name and asset code, then one line per field (title and
 * value), then the names of the attached documents and the team members. The file goes to the
 * app's cache directory under pdf/.
 */
object ProductionPdfCreator : PdfCreator {

    /**
     * 595 by 842 is the A4 size in PostScript points (1/72 inch), the unit PdfDocument page sizes
     * use.
     */
    private const val PAGE_WIDTH = 595
    private const val PAGE_HEIGHT = 842
    private const val MARGIN = 40f
    private const val LINE = 16f

    fun createPdfFile(
        context: Context?,
        pdfFile: PdfFile?,
        dynamicFields: List<DynamicForm.DynamicField>?,
        documents: List<FormDocument?>?,
        members: List<Any?>?,
        callback: PdfCreator.Callback
    ) {
        // Without a context there is no cache directory to write to, so the failure is reported
        // before any page is built.
        if (context == null) {
            callback.onResponse(PDFProgress.DOWNLOAD_FILE_FAILED, null)
            return
        }
        val lines = ArrayList<String>()
        pdfFile?.reportName?.let { lines.add(it) }
        pdfFile?.assetCode?.let { lines.add(it) }
        lines.add("")
        // A field with no title prints its tag instead, and a null value prints nothing after the
        // colon, e.g. "Depth: ".
        dynamicFields?.forEach { lines.add("${it.title ?: it.tag}: ${it.value ?: ""}") }
        documents?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { docs ->
            lines.add("")
            docs.forEach { lines.add(it.name ?: it.document ?: "") }
        }
        members?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { team ->
            lines.add("")
            team.forEach { lines.add(it.toString()) }
        }
        val document = PdfDocument()
        try {
            val paint = Paint()
            paint.textSize = 11f
            var pageNumber = 1
            var page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
            var y = MARGIN
            for (line in lines) {
                // The text baseline starts at 40 and grows by 16, and a line is drawn while y is
                // at most 802, so a page holds 48 lines (the 49th would sit at 808).
                if (y > PAGE_HEIGHT - MARGIN) {
                    document.finishPage(page)
                    pageNumber++
                    page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageNumber).create())
                    y = MARGIN
                }
                page.canvas.drawText(line, MARGIN, y, paint)
                y += LINE
            }
            document.finishPage(page)
            val dir = File(context.cacheDir, "pdf")
            dir.mkdirs()
            // Every character outside letters, digits, underscore and hyphen becomes "_", e.g.
            // "Pump A/1" gives "Pump_A_1.pdf"; a later form with the same name writes over the
            // earlier file.
            val name = (pdfFile?.reportName ?: "form").replace(Regex("[^A-Za-z0-9_-]"), "_")
            val file = File(dir, "$name.pdf")
            FileOutputStream(file).use { document.writeTo(it) }
            callback.onResponse(PDFProgress.DOWNLOAD_FILE_SUCCESS, file.absolutePath)
        } catch (e: Exception) {
            callback.onResponse(PDFProgress.DOWNLOAD_FILE_FAILED, null)
        } finally {
            // Runs after both the success and the failure callback, so the document's native
            // resources are released on every path once it exists.
            document.close()
        }
    }
}
