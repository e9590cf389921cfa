/*
 * Tests the payroll receipt page: listing receipt dates, loading the chosen receipt into the PDF
 * viewer, saving it to the app's downloads folder and printing it. For this class
 * RecordingPrintManager replaces PrintManager, so print() just keeps the adapter in a static field
 * and the test runs its onWrite itself. The second test covers leaving the page before the list
 * answers, a receipt request sent to another path, and a save whose target name is taken.
 */
package com.mellarex

import android.os.CancellationSignal
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.widget.Spinner
import com.github.barteksc.pdfviewer.PDFView
import com.mellarex.Pdf.PdfDocumentAdapter
import com.mellarex.URL.LigaContenido
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Keeps what the app hands to the printing system (Robolectric has no print service). */
@Implements(PrintManager::class)
class RecordingPrintManager {
    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        // Only the latest adapter is kept, and the companion field outlives each test, so a test
        // reads it right after its own print click.
        printed = documentAdapter
        return null
    }

    companion object {
        var printed: PrintDocumentAdapter? = null
    }
}

@Config(shadows = [RecordingPrintManager::class])
class PayrollTest : AppTest() {

    @Test
    fun receiptIsFoundShownSavedAndPrinted() {
        session("usuario@mellarex.example", "1001", "Usuario", sindicato = "S")
        val activity = main()
        val page = drawerTo(activity, R.id.nav_pdf).requireView()
        val spinner = page.findViewById<Spinner>(R.id.spBusqueda)
        idleUntil { spinner.adapter != null }
        // The spinner must list exactly these two dates in this order; index 1 selects 2026-01-16.
        assertEquals(listOf("2026-01-09", "2026-01-16"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        spinner.setSelection(1)
        page.findViewById<View>(R.id.Buscar).performClick()
        // The path is relative to the test's working directory. These bytes must match the viewer,
        // the saved file and the printed copy.
        val pdf = File("stubs/backend/nomina.pdf").readBytes()
        idleUntil { page.findViewById<PDFView>(R.id.pdfView).document != null }
        assertArrayEquals(pdf, page.findViewById<PDFView>(R.id.pdfView).document)

        activity.findViewById<View>(R.id.save).performClick()
        // The expected file name includes the nómina 1001 given to session.
        val saved = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Nominas/E2-BEOL900312MCLNRC04-1001-ORD2.pdf")
        assertArrayEquals(pdf, saved.readBytes())

        activity.findViewById<View>(R.id.impresion).performClick()
        val adapter = RecordingPrintManager.printed as PdfDocumentAdapter
        val copy = File(app.cacheDir, "impreso.pdf")
        var finished = false
        // No idle step follows onWrite, so the adapter must write the whole file and call
        // onWriteFinished before returning.
        adapter.onWrite(arrayOf(PageRange.ALL_PAGES),
            ParcelFileDescriptor.open(copy, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_WRITE_ONLY),
            CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<out PageRange>?) { finished = true }
            })
        assertTrue(finished)
        assertArrayEquals(pdf, copy.readBytes())
    }

    @Test
    fun leavingEarlyBadReceiptsAndFailedSavesAreHandled() {
        session("usuario@mellarex.example", "1001", "Usuario", sindicato = "S")
        val activity = main()
        val left = synchronized(backend) { // the list answers only after the page is left
            drawerTo(activity, R.id.nav_pdf).requireView().also { drawerTo(activity, R.id.nav_home) }
        }
        // The abandoned page's spinner must still receive its adapter once the list answers.
        idleUntil { left.findViewById<Spinner>(R.id.spBusqueda).adapter != null }

        val page = drawerTo(activity, R.id.nav_pdf).requireView()
        val spinner = page.findViewById<Spinner>(R.id.spBusqueda)
        idleUntil { spinner.adapter != null }
        spinner.setSelection(1)
        // The receipt request goes to another path, and the expected outcome is the not-found
        // toast with the progress dialog closed.
        LigaContenido.lugar = backend.baseUrl + "/Noticias?otro="
        page.findViewById<View>(R.id.Buscar).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("El archivo nomina no existe \nFavor de comunicarse con nominas", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        LigaContenido.lugar = backend.baseUrl
        page.findViewById<View>(R.id.Buscar).performClick()
        idleUntil { page.findViewById<PDFView>(R.id.pdfView).document != null }
        // A directory created below the receipt's target name makes that name a directory, so
        // writing the file fails and the save-error toast is expected.
        File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Nominas/E2-BEOL900312MCLNRC04-1001-ORD2.pdf/ocupado").mkdirs()
        activity.findViewById<View>(R.id.save).performClick()
        assertEquals("El archivo nomina no se pudo guardar", ShadowToast.getTextOfLatestToast())
    }
}
