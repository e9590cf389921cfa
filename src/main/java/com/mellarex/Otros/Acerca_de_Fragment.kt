/*
 * Builds the about screen. It shows a fixed version string and offers a rating dialog that opens
 * the app's store page. A second dialog collects a suggestion title and detail and posts them as
 * JSON, with the stored "nomina" preference, to the suggestions endpoint. Network or HTTP failures
 * are reported through Mensaje.
 */
package com.mellarex.Otros

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.mellarex.Mensajes.Errores
import com.mellarex.Mensajes.Mensaje
import com.mellarex.Network.HttpPostRequest
import com.mellarex.Network.Red
import com.mellarex.R
import com.mellarex.URL.Liga
import com.mellarex.URL.LigaContenido
import com.mellarex.Network.Respuesta
import com.google.gson.Gson
import org.json.JSONObject

class Acerca_de_Fragment : Fragment() {
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_acercade, container, false)

        val calificar = rootView.findViewById<Button>(R.id.calificar)
        val sugerencia  = rootView.findViewById<Button>(R.id.sugerencia)
        val version = rootView.findViewById<TextView>(R.id.version)

        // The version text comes from this literal, formatted through R.string.Version, so it
        // changes only when this line is edited.
        version.text =  getString(R.string.Version, "1.7.3")

        calificar.setOnClickListener {
            val alerta = AlertDialog.Builder(requireContext())
            alerta.setMessage("Tu comentario es muy importante para nosotros\nGracias por tu ayuda!")
            // If no activity can handle the VIEW intent, the ActivityNotFoundException is caught
            // and ignored, and the dialog is dismissed either way.
            alerta.setPositiveButton("Calificar")  {dialogo1, _ ->
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + "com.mellarex" )
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {}
                dialogo1.dismiss()
            }
            alerta.show()
        }

        sugerencia.setOnClickListener {

            // This is the fragment's own layoutInflater, which shadows the onCreateView parameter
            // of the same name. The dialog layout is inflated with no parent because
            // AlertDialog.setView attaches it.
            val inflater = layoutInflater
            val alertDialog =AlertDialog.Builder(requireContext())
            val view = inflater.inflate(R.layout.layout_sugerencias,null)

            //get edit text
            val titulo = view.findViewById<EditText>(R.id.titulo)
            val detalle = view.findViewById<EditText>(R.id.detalle)

            alertDialog.setView(view)
            alertDialog.setPositiveButton("Enviar") { dialogo, _ ->
                if ( titulo.text.toString() != "" ) {
                    if ( detalle.text.toString() != "" ) {
                        val prefs = requireActivity().getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE)
                        val nomina = prefs.getString("nomina", null)

                        val jsonBodySugerencia = JSONObject()
                        // In org.json, put with a null value removes the key, so "quien" is left
                        // out of the body when no "nomina" was ever saved.
                        jsonBodySugerencia.put("quien", nomina)
                        jsonBodySugerencia.put("titulo", titulo.text)
                        jsonBodySugerencia.put("sugerencia", detalle.text)

                        val liga = LigaContenido.valor(Liga.SUGERENCIAS)
                        // The request is asynchronous. Success only logs the parsed message, and a
                        // parse failure is only logged, so the user sees feedback only on error.
                        Red().httpPostRequest(requireContext(), liga, jsonBodySugerencia, object : HttpPostRequest {
                            override fun httpResponseSuccess(response: String) {
                                try {
                                    val respuestaJson = Gson().fromJson(response, Respuesta::class.java)
                                    Log.d("TAG", "Sugerencia enviada ${respuestaJson.messaje}")
                                } catch (error: Exception) {
                                    Log.d("Error", error.toString())
                                }
                            }
                            override fun httpResponseError(response: String) {
                                // A missing connection is recognised only by the exact response
                                // "Error Red"; any other error text is shown as a generic HTTP
                                // error.
                                if (response == "Error Red") Mensaje.mensajeError(context!!, Errores.NO_HAY_RED)
                                else Mensaje.mensajeError(context!!, Errores.HTTP_ERROR)
                            }
                        })
                        // The dialog is dismissed as soon as the request starts, without waiting
                        // for the server's reply.
                        dialogo.dismiss()
                    } else Toast.makeText(requireContext(), "Favor de escribir detalles",Toast.LENGTH_SHORT).show()
                } else Toast.makeText(requireContext(), "Favor de escribir el titulo", Toast.LENGTH_SHORT).show()
            }
            val dialog = alertDialog.create()
            dialog.show()
        }
        return rootView
    }
}
