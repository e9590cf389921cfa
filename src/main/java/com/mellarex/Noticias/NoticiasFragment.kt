/*
 * Fetches a list of news items over HTTP and shows it in a RecyclerView. onCreateView opens a
 * progress dialog and calls consulta, which parses the JSON reply with Gson into ApiNoticia and
 * passes the list to initRecycler. initRecycler binds the list and closes the dialog. The error
 * callback closes it and shows a message instead. Pull-to-refresh calls consulta again without
 * reopening the dialog.
 */
package com.mellarex.Noticias

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mellarex.Mensajes.Errores
import com.mellarex.Mensajes.Mensaje
import com.mellarex.Network.HttpResponse
import com.mellarex.Network.Red
import com.mellarex.R
import com.mellarex.URL.Liga
import com.mellarex.URL.LigaContenido
import com.google.gson.Gson

class NoticiasFragment : Fragment() {
    /**
     * Holds the items that are bound to the adapter, and is replaced only by a non-empty reply.
     */
    private var row = ArrayList<Noticia>()
    private val mAdapter = AdapterNoticia()
    private lateinit var rvNoticia: RecyclerView
    private lateinit var progressDialog: Dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_noticias, container, false)
        val refresh : SwipeRefreshLayout = rootView.findViewById(R.id.refresh)
        // The !! requires the fragment to have a parent view, and this context is used in the
        // refresh listener and both callbacks.
        val context = container!!.context
        rvNoticia = rootView.findViewById(R.id.rvNoticia)
        progressDialog = Dialog(requireContext())
        progressDialog.setContentView(R.layout.dialog_custom_progress)
        progressDialog.show()
        refresh.setOnRefreshListener {
            consulta(context)
            // This is set right after the request starts, so the refresh spinner stops before the
            // reply arrives.
            refresh.isRefreshing = false
        }
        consulta(context)
        return rootView
    }

    fun consulta(context: Context){
        val url = LigaContenido.valor(Liga.LISTA_DE_NOTICIAS)
        Red().httpRequest(requireActivity().applicationContext,url,object :HttpResponse(){
            override fun httpResponseSuccess(response: String) {
                // An empty Noticias list leaves row as it was, so a refresh that returns nothing
                // keeps showing the earlier items; both branches reach initRecycler.
                val apiNoticia = Gson().fromJson(response,ApiNoticia::class.java)

                //Si se obtienen datos se asignan a row
                if (apiNoticia.Noticias.size>0){
                    row = apiNoticia.Noticias
                }
                //Si hay al menos una noticia la muestra
                if(row.size>0){
                    initRecycler(context)
                }else{
                    row.clear()
                    initRecycler(context)
                }
            }

            override fun httpResponseError(response: String) {
                progressDialog.dismiss()
                // The exact text "Error Red" selects the no-network message; any other text shows
                // the HTTP error.
                if (response=="Error Red"){
                    Mensaje.mensajeError(context, Errores.NO_HAY_RED)
                }else {
                    Mensaje.mensajeError(context,Errores.HTTP_ERROR)
                }
            }
        })
    }

    fun initRecycler(context: Context){
        rvNoticia.setHasFixedSize(true)
        rvNoticia.layoutManager = LinearLayoutManager(context)
        // The same adapter instance gets the current row on every successful reply.
        mAdapter.recyclerAdapter(row,context)
        rvNoticia.adapter = mAdapter

        // Closes the dialog opened in onCreateView; the error path closes it too.
        progressDialog.dismiss()
    }
}
