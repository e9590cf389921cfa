/*
 * Shows a list of Solicitud records in a RecyclerView, one listasol row per record, and opens
 * SolActivity when a row is tapped. recyclerAdapter stores the list and a Context. The adapter
 * reports the list size and inflates rows, and each ViewHolder fills six TextViews from its record
 * and sets the row's click handler. recyclerAdapter must run before any row is bound, because bind
 * reads the lateinit context.
 */
package com.mellarex.Solicitud

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mellarex.R

import java.util.ArrayList

class SolicitudesAdapter : RecyclerView.Adapter<SolicitudesAdapter.ViewHolder>() {
   /**
    * Starts empty, so getItemCount reports zero rows until recyclerAdapter supplies a list.
    */
   private var listSol: List<Solicitud> = ArrayList()
    /**
     * Used for both the status strings and the SolActivity launch; reading it before
     * recyclerAdapter runs throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    fun recyclerAdapter(
        listSol: List<Solicitud>,
        context: Context
    ) {
        this.listSol = listSol
        this.context = context
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this.listSol[position], context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return ViewHolder(layoutInflater.inflate(R.layout.listasol, parent, false))
    }

    override fun getItemCount(): Int {
        return this.listSol.size
    }

    /**
     * Finds its views once per inflated row, so bind only sets text each time the row is recycled.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val idregistro: TextView = view.findViewById(R.id.txidReg)
        private val diasregistro: TextView = view.findViewById(R.id.txdia)
        private val firegistro: TextView = view.findViewById(R.id.txdiafrom)
        private val ffregistro: TextView = view.findViewById(R.id.txdiato)
        private val tvfecha: TextView = view.findViewById(R.id.tvfecha)
       private val estadoregistro: TextView = view.findViewById(R.id.txestado)

        fun bind(
            solicitud: Solicitud, context: Context
        ) {
            idregistro.text = "${solicitud.id}"
            diasregistro.text = "${solicitud.dias}"
            // Keeps only the first ten characters of each date text, and a null date leaves the
            // field empty.
            firegistro.text = solicitud.diafrom?.substring(0, 10)
            ffregistro.text = solicitud.diato?.substring(0, 10)
            tvfecha.text = solicitud.fecha?.substring(0, 10)
            // estatus is compared as text, so a null formats as "null". Any code outside 3 to 8
            // clears the text a recycled row had.
            when ("${solicitud.estatus}") {
                "3" -> estadoregistro.text = context.getString(R.string.status3)
                "4" -> estadoregistro.text = context.getString(R.string.status4)
                "5" -> estadoregistro.text = context.getString(R.string.status5)
                "6" -> estadoregistro.text = context.getString(R.string.status6)
                "7" -> estadoregistro.text = context.getString(R.string.status7)
                "8" -> estadoregistro.text = context.getString(R.string.status8)
                else -> estadoregistro.text = ""
            }

            // Replaces the listener from the row's earlier binding, so a tap opens the record
            // shown now.
            itemView.setOnClickListener {

                val intent = Intent(context, SolActivity::class.java)
                intent.putExtra("idsol", solicitud.id)
                // The status is sent as text, so a null estatus arrives as "null".
                intent.putExtra("status", "${solicitud.estatus}")
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }
}
