/*
 * Feeds the existing file at pathName to the Android print framework. onLayout reports a document
 * with an unknown page count, and onWrite then copies the file's bytes unchanged into the
 * destination descriptor.
 */
package com.mellarex.Pdf

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class PdfDocumentAdapter(private val pathName: String): PrintDocumentAdapter() {
    override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal?, callback: LayoutResultCallback, bundle: Bundle) {
        if (cancellationSignal != null) {
            if (cancellationSignal.isCanceled) {
                callback.onLayoutCancelled()
                return
            }
        }

        // The document name is a fixed literal, not taken from pathName, and the page count is
        // left unknown.
        val pdi = PrintDocumentInfo.Builder(" file name").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build()
        // The changed flag is true only when the new attributes differ from the old ones.
        callback.onLayoutFinished(pdi, newAttributes != oldAttributes)
    }

    /**
     * pageRanges is ignored: the whole file is copied and ALL_PAGES is reported. Cancellation is
     * checked only after the copy, and any exception, such as a missing file, goes to
     * onWriteFailed with its message.
     */
    override fun onWrite(pageRanges: Array<PageRange>, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?, callback: WriteResultCallback) {
        try {
            FileInputStream(File(pathName)).use { input ->
                FileOutputStream(destination.fileDescriptor).use { output ->
                    input.copyTo(output)
                }
            }
            if (cancellationSignal != null) {
                if (cancellationSignal.isCanceled) {
                    callback.onWriteCancelled()
                    return
                }
            }
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            callback.onWriteFailed(e.message)
        }
    }
}
