/*
 * Binds a list of ClssMenu entries to RecyclerView rows inflated from vista_menu, with each row
 * showing an entry's name and icon. recyclerAdapter must be called before the RecyclerView creates
 * rows, because onCreateViewHolder reads the lateinit context. Until then the list is empty and
 * getItemCount returns 0.
 */
package com.mellarex.Menu

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mellarex.R

class AdapterMenu : RecyclerView.Adapter<AdapterMenu.ViewHolder>() {

    lateinit var activity: Activity
    lateinit var context: Context
    private var listMenu: List<ClssMenu> = ArrayList()

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so a list set after rows
     * are shown does not redraw them by itself.
     */
    fun recyclerAdapter(listMenu: List<ClssMenu>, context: Context, activity: Activity) {
        this.listMenu = listMenu
        this.context = context
        this.activity = activity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : ViewHolder {
        // attachToRoot is false so that the RecyclerView, not inflate, adds the row to parent.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.vista_menu, parent, false)
            return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        val menu = listMenu.get(index)
        holder.bind(menu, context, activity)
    }

    override fun getItemCount(): Int {
        return listMenu.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var vista: View = view
        /**
         * Both ids must exist in vista_menu, or the null result fails the null check when the holder
         * is built.
         */
        var foto: ImageView = view.findViewById(R.id.iconmenu)
        var titulo: TextView = vista.findViewById(R.id.icontitulo)
        fun bind(menu: ClssMenu, context: Context, activity: Activity){
            titulo.text = menu.nombre
            foto.setImageResource(menu.icono)
        }
    }
}
