/*
 * Lets the user pick a payslip period, download that payslip as a PDF, view it, save it and print
 * it. Opening the view fetches the list of periods and fills the spinner, and choosing an item
 * sets result and nombreArchivo. The search button passes those values to descarga, which decodes
 * the PDF into contenidoPdf and shows it. The activity's save button then writes contenidoPdf to
 * disk and reveals the print button, and doPrint prints that saved file. The calls therefore need
 * to happen in the order list, select, download, save, print.
 */
package com.mellarex.Pdf

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.mellarex.Mensajes.Errores
import com.mellarex.Mensajes.Mensaje
import com.mellarex.Network.HttpResponse
import com.mellarex.Network.Red
import com.mellarex.R
import com.mellarex.URL.Liga
import com.mellarex.URL.LigaContenido
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class PdfFragment : Fragment() {

    private var pdfView: PDFView? = null
    private var save: FloatingActionButton? = null
    private var impresion: FloatingActionButton? = null
    /**
     * Stays empty until a spinner item is selected, and both saving and printing resolve their
     * path from it.
     */
    private var nombreArchivo: String = ""
    private lateinit var tipocontrato:String
    /**
     * Holds the decoded PDF from the last successful descarga and is overwritten on each new
     * download.
     */
    lateinit var contenidoPdf: ByteArray
    /**
     * Holds the selected Numero, which is used both as the numero parameter of the download link
     * and inside the file name.
     */
    var result = ""
    /**
     * listar and listaFecha are parallel arrays of the same length, filled from ListaD index by
     * index.
     */
    lateinit var listar:Array<String>
    lateinit var listaFecha:Array<String>
    /**
     * A fresh dialog is assigned by descarga and by the save handler, and each dismisses its own.
     */
    lateinit var progressDialog:Dialog

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view:View= inflater.inflate(R.layout.fragment_pdf, container, false)
        // If WRITE_EXTERNAL_STORAGE is not granted, the permission is requested with request code
        // 1000, while the rest of the setup continues without waiting.
        if (ActivityCompat.checkSelfPermission(
                container!!.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                container.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1000
            )
        }
        val button = view.findViewById<Button>(R.id.Buscar)
        val option = view.findViewById<Spinner>(R.id.spBusqueda)
        pdfView = view.findViewById(R.id.pdfView)


        val prefs = requireActivity().getSharedPreferences(
            getString(R.string.prefs_file), Context.MODE_PRIVATE
        )
        val curp = prefs.getString("curp", "")
        val nomina = prefs.getString("nomina", "")
        // "C" maps tipocontrato to "1" and "S" maps it to "0", and the value is later sent as the
        // tipo parameter.
        when(prefs.getString("sindicato", "")){
            "C" -> tipocontrato = "1"
            "S" -> tipocontrato = "0"
        }
        val url = LigaContenido.valor(Liga.LISTA_DE_NOMINAS)+nomina

        val red = Red()
        red.httpRequest(requireContext(), url, object :HttpResponse(){
            override fun httpResponseSuccess(response: String) {
                val apinomina = Gson().fromJson(response, apiNomina::class.java)
                val tam = apinomina.ListaD?.size
                // The arrays are sized from ListaD, so three entries give two arrays of three
                // strings each.
                listar = Array(tam!!){""}
                listaFecha = Array(tam){""}
                for (x in 0 until tam)
                {
                    listar[x] = apinomina.ListaD?.get(x)?.Numero.toString()
                    listaFecha[x] = apinomina.ListaD?.get(x)?.Fecha.toString()
                }
                // The spinner shows dates only; the selected position is mapped back to listar by
                // the same index.
                // The view's context, since the page may have been left before the answer came.
                option.adapter = ArrayAdapter(view.context,android.R.layout.simple_list_item_1,listaFecha)

            }

            override fun httpResponseError(response: String) {
                if(response == "Error Red")
                    Mensaje.mensajeError(view.context, Errores.NO_HAY_RED)
                else
                    Mensaje.mensajeError(view.context, Errores.HTTP_ERROR)
            }

        })

        option.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
               // For example, curp ABC, nomina 77 and Numero 5 give the name E2-ABC-77-ORD5.pdf.
               result = listar[position]
                nombreArchivo = "E2-${curp}-${nomina}-ORD${result}.pdf"
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // This text replaces result, so a later search would send it as numero.
                result = "Seleccione una opcion"
            }
        }




        button.setOnClickListener {
            // The print button is hidden again because a new download has not been saved yet.
            impresion?.visibility = INVISIBLE
            val liga = LigaContenido.valor(Liga.NOMINAS)+"$curp&numero=$result&tipo=$tipocontrato"
            Log.d("TAG",liga)
            val red = Red()
            // The network is checked first so an offline user gets a toast instead of a failed
            // request.
            if(red.isNetworkAvailable(requireContext())){
                descarga(liga)
            } else Toast.makeText(requireContext(),"Requiere Conexion a Internet",Toast.LENGTH_SHORT).show()
        }//fin del boton
        // Both floating buttons live in the activity's layout rather than in this fragment's view,
        // so they are looked up through the activity.
        impresion = activity?.findViewById(R.id.impresion)
        save = activity?.findViewById(R.id.save)
        // Relies on contenidoPdf having been set by a successful descarga.
        save?.setOnClickListener{
            save?.visibility = INVISIBLE
            progressDialog= Dialog(requireContext())
            progressDialog.setContentView(R.layout.dialog_custom_progress)
            progressDialog.show()
            // Print is offered only after saving because doPrint reads the saved file, not
            // contenidoPdf.
            impresion?.visibility = VISIBLE
            // An existing file with the same name is deleted before writing, so saving the same
            // period twice replaces the earlier copy.
            val archivo = newArchivo(nombreArchivo)
            if (archivo.exists()) {
                archivo.delete()
            }
            // The write runs synchronously on the main thread inside the click handler, so the
            // dialog is shown and dismissed around it.
            val guardado = saveFile(contenidoPdf,archivo)
            progressDialog.dismiss()
            Toast.makeText(requireContext(),if (guardado) "El archivo nomina se ha guardado \n en su carpeta nominas que esta en descargas"
                else "El archivo nomina no se pudo guardar",Toast.LENGTH_SHORT).show()
        }
        impresion?.setOnClickListener{
            impresion?.visibility = INVISIBLE
            doPrint()
        }
        return view
    }

    /**
     * Returns a File inside a Nominas folder under Downloads without creating the file itself.
     * From Android Q the folder is in app-specific storage, and before Q it is in public storage.
     * Calls with the same name always resolve to the same path, which is how doPrint finds what
     * save wrote.
     */
    private fun newArchivo(nombre:String):File{
        val path:File
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            path = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"Nominas")
        }else{
            path = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(),"Nominas")
        }
        if(!path.exists()){
            path.mkdirs()
        }
        return File(path,nombre)
    }

    private fun saveFile(contenido: ByteArray, ubicacion: File): Boolean {
        try {
            // Writes the bytes unchanged; an IOException is logged and reported as false.
            FileOutputStream(ubicacion).use { it.write(contenido) }
            return true
        } catch (e: IOException) {
            Log.e("Exception", "File write failed: $e")
            return false
        }
    }

    /**
     * Shows a progress dialog and requests liga. On success the Base64 archivo is decoded into
     * contenidoPdf and rendered, and on any error the dialog is dismissed and a toast is shown.
     */
    private fun descarga(liga: String){
        val context = requireContext()
        progressDialog= Dialog(context)
        progressDialog.setContentView(R.layout.dialog_custom_progress)
        progressDialog.show()
        val red = Red()
        red.httpRequest(context, liga, object : HttpResponse() {
            override fun httpResponseSuccess(response: String) {
                try {
                    val periodo = Gson().fromJson(response, Periodo::class.java)
                    // The save button is shown before decoding, and the catch block hides it again
                    // if parsing or decoding throws.
                    save?.visibility = VISIBLE
                    contenidoPdf = Base64.decode(periodo.Nomina.archivo, Base64.DEFAULT)
                    progressDialog.dismiss()
                    verPDF(contenidoPdf)
                }catch (e: Exception){
                    // A body without Nomina, or archivo that is not Base64, ends here too.
                    save?.visibility = INVISIBLE
                    progressDialog.dismiss()
                    Log.d("PdfManager","Error: $e")
                    Toast.makeText(context,"El archivo nomina no existe \nFavor de comunicarse con nominas",Toast.LENGTH_SHORT).show()
                }
            }

            override fun httpResponseError(response: String) {
                progressDialog.dismiss()
                Toast.makeText(context,"El archivo nomina no existe \nFavor de comunicarse con nominas",Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Renders the given bytes in the PDF viewer, and does nothing if the view was not found.
     */
    fun verPDF(contenido: ByteArray) {
        pdfView?.fromBytes(contenido)?.load()
    }

    /**
     * Prints the saved file at newArchivo(nombreArchivo) through PdfDocumentAdapter rather than
     * contenidoPdf. Any exception is only logged.
     */
    private fun doPrint() {
        val printManager =
            requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager
        try {
            val ubicacion = newArchivo(nombreArchivo).absolutePath
            val printAdapter = PdfDocumentAdapter(ubicacion)
            printManager.print("Document", printAdapter, PrintAttributes.Builder().build())
        } catch (e: Exception) {
            Log.e("TAG", e.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Re-fetches the activity's save button and hides it together with the print button, so
        // the buttons do not stay visible after this view is gone.
        save = activity?.findViewById(R.id.save)
        save?.visibility = INVISIBLE
        impresion?.visibility = INVISIBLE
    }
}
