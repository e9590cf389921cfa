/*
 * Lists Solicitud records fetched from the server for the nomina saved in shared preferences.
 * onCreateView checks the network and fills a spinner with query types. When cargo is anything but
 * "Usuario", each selection clears the list and runs consulta; a "Usuario" gets a disabled spinner
 * and their own history loaded at once. consulta builds the URL for the chosen type, parses the
 * JSON into ApiListaSolicitud, swaps it into row and calls initRecycler to hand row to the shared
 * adapter.
 */
package com.mellarex.Solicitud

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mellarex.Mensajes.Errores
import com.mellarex.Mensajes.Mensaje
import com.mellarex.Network.HttpResponse
import com.mellarex.Network.Red
import com.mellarex.R
import com.mellarex.URL.Liga
import com.mellarex.URL.LigaContenido
import com.google.gson.Gson

class ConsultaFragment : Fragment() {
    private lateinit var rvSolicitud: RecyclerView

    /**
     * The list shown by mAdapter. Callers clear it before each query, and a successful response
     * replaces it with a new list.
     */
    private var row = ArrayList<Solicitud>()
    private val mAdapter = SolicitudesAdapter()

    /**
     * Label of the current query choice. It is only written in this fragment.
     */
    var result: String = ""


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_consulta, container, false)

        // Needs a non-null container, because !! throws otherwise; the context for views, messages
        // and queries comes from it.
        val context: Context = container?.context !!

        rvSolicitud = v.findViewById(R.id.rvSolicitud)

        val red = Red()
        if(red.isNetworkAvailable(context)){

            val sharedPref: SharedPreferences = requireActivity().getSharedPreferences(getString(R.string.prefs_file), Context.MODE_PRIVATE)
            val spBusqueda: Spinner = v.findViewById(R.id.spBusqueda)
            // A missing nomina turns into "" at each consulta call, so the URL becomes just the
            // base link.
            var nominatxt : String? = sharedPref.getString("nomina", null)
            val cargotxt = sharedPref.getString("cargo", "")

            // The spinner position indexes this array. For example, position 2 gives "Solicitud X
            // Aprobar" and query type 2, while position 0 ("----------") falls to the else branch,
            // which only empties the list.
            val datos = arrayOf("----------", "Mi Historial", "Solicitud X Aprobar", "Aprobadas")

            spBusqueda.adapter = ArrayAdapter(
                context, android.R.layout.simple_list_item_1, datos
            )

            // Any cargo other than "Usuario", including a missing one (defaulted to ""), gets a
            // selectable spinner.
            if( cargotxt != "Usuario"){

                spBusqueda.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        result = datos [position]
                        when(result){
                            "Mi Historial" ->{
                                // Clearing row and rebinding first shows an empty list while the
                                // request runs, so results from a previous choice disappear.
                                row.clear()
                                initRecycler(context)
                                consulta(context, nominatxt ?: "", 1)
                            }
                            "Solicitud X Aprobar" ->{
                                row.clear()
                                initRecycler(context)
                                consulta(context, nominatxt ?: "", 2)
                            }
                            "Aprobadas" ->{
                                row.clear()
                                initRecycler(context)
                                consulta(context, nominatxt ?: "", 3)
                            }
                            else -> {
                                row.clear()
                                initRecycler(context)
                            }
                        }

                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        result = "Seleccione una opcion"
                    }

                }
            }else{

                // No listener is set in this branch, so the spinner stays on its first item. Since
                // initRecycler isn't called here, the list only appears once a response returns
                // results.
                spBusqueda.isEnabled = false
                result = "Mi Historial"
                row.clear()
                consulta(context, nominatxt ?: "", 1)

            }
        }else{
            // Without a network nothing is queried and the view is returned with an empty list.
            Mensaje.mensajeError(context, Errores.NO_HAY_RED)
        }
        return v
    }

/**
 * Inicializamos el recyclerView
 * */
    fun initRecycler(context: Context) {

        // Called both to empty the list and after each response, because consulta assigns row a
        // new object that the adapter must be given again.
        rvSolicitud.setHasFixedSize(true)
        rvSolicitud.layoutManager = LinearLayoutManager(context)

        mAdapter.recyclerAdapter(row, context)
        rvSolicitud.adapter = mAdapter

    }

    /**
     *Metodo que me consultará dependiendo de la opción seleccionada
     * 1 los registros del usuario
     * 2 las solicitudes pendientes
     * 3 las solicitudes aprobadas
     * */
    fun consulta(context: Context, nominatxt: String, tipo: Int) {
        // Any tipo other than 1 to 3 yields an empty URL.
        val url = when(tipo){
            // nomina is appended directly to the end of the base link, so base + "123" is the
            // request for nomina 123.
            1 ->{ LigaContenido.valor(Liga.MI_HISTORIAL) + nominatxt }
            2 ->{ LigaContenido.valor(Liga.PENDIENTES_X_APROBAR) + nominatxt }
            3 ->{ LigaContenido.valor(Liga.APROBADA_X_MI) + nominatxt }
            else ->{""}
        }
        Log.d("TAG", url)
        val red = Red()
        // The request uses the application context, while the callbacks use the passed context to
        // show messages.
        red.httpRequest(requireActivity().applicationContext, url, object : HttpResponse(){
            override fun httpResponseSuccess(response: String) {

                val gson = Gson()
                val apiListaSolicitud = gson.fromJson(response, ApiListaSolicitud::class.java)
                // row is replaced only by a non-null, non-empty list. Otherwise it keeps its
                // earlier contents, which the callers cleared, and the list stays empty.
                if (apiListaSolicitud.Solicitudes?.size != null && apiListaSolicitud.Solicitudes?.size!! > 0) {
                    row = apiListaSolicitud.Solicitudes !!
                }

                if (row.size > 0) {
                    initRecycler(context)
                }

            }

            override fun httpResponseError(response: String) {
                // Only the exact text "Error Red" is treated as no network; any other error text
                // shows the HTTP error.
                if (response == "Error Red") {
                    Mensaje.mensajeError(context, Errores.NO_HAY_RED)
                } else {
                    Mensaje.mensajeError(context, Errores.HTTP_ERROR)
                }
            }
        })

    }

}
