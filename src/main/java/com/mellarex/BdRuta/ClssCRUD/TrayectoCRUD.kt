/*
 * Returns the path points of one route from the Trayecto table and can wipe the whole table, using
 * a MyDBHelper created with the instance and closing each database it opens.
 */
package com.mellarex.BdRuta.ClssCRUD

import android.content.Context

import com.mellarex.BdRuta.ClssClase.SaveTrayecto
import com.mellarex.BdRuta.MyDBHelper

class TrayectoCRUD(context:Context) {
    private var helper:MyDBHelper?=null

    init {
        helper= MyDBHelper(context)
    }

    fun selectTrayectoId(id: Int) : ArrayList<SaveTrayecto> {

        // id ruta lat lon referencia
        val record = ArrayList<SaveTrayecto>()
        val database= helper?.readableDatabase
        // The route id is bound as a string; SQLite applies the INT affinity of the ruta column to
        // it, so an id of 4 matches rows whose ruta is 4.
        val c = database!!.query(
            "Trayecto", arrayOf("id", "ruta", "lat", "lon", "referencia"),
            " ruta=? ", arrayOf(""+id),null, null, null)
        while (c.moveToNext()){
            val id = c.getInt(c.getColumnIndexOrThrow("id"))
            val ruta = c.getInt(c.getColumnIndexOrThrow("ruta"))
            val lat = c.getDouble(c.getColumnIndexOrThrow("lat"))
            val lon = c.getDouble(c.getColumnIndexOrThrow("lon"))
            val columnReferencia = c.getColumnIndexOrThrow("referencia")
            val referencia = if (c.isNull(columnReferencia)) null else c.getString(columnReferencia)
            record.add(SaveTrayecto(id,ruta,lat, lon, referencia!!))
        }
        c.close()
        database.close()
        return record
    }

    fun deleteTrayecto(){
        val database= helper?.writableDatabase
        // A null where clause removes the points of every route, not only one.
        database!!.delete(
            "Trayecto",null, null
        )

        database.close()

    }
}
