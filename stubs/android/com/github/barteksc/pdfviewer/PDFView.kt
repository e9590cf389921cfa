// Stand-in for the PDF viewer com.github.barteksc:android-pdf-viewer (a renderer, not served by
// any registry here): a plain View that keeps the document it was given; it draws nothing.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PDFView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var document: ByteArray? = null
        private set

    fun fromBytes(bytes: ByteArray) = Configurator(bytes)

    inner class Configurator(private val bytes: ByteArray) {
        fun load() {
            document = bytes
            invalidate()
        }
    }
}
