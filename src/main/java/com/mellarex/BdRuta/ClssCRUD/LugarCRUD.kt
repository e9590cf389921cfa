/*
 * Reads and clears the Lugar table through one MyDBHelper per instance. Each method takes its own
 * database handle from the helper and closes it before returning.
 */
package com.mellarex.BdRuta.ClssCRUD

import android.content.Context

import com.mellarex.BdRuta.ClssClase.SaveLugar
import com.mellarex.BdRuta.MyDBHelper

class LugarCRUD(context: Context) {
    private var helper: MyDBHelper?=null

    init {
        helper= MyDBHelper(context)
    }

    fun selectLugarId(id: Int) : ArrayList<SaveLugar> {

        val record = ArrayList<SaveLugar>()
        val database= helper?.readableDatabase
        // Filters on the ruta column, not on id, so the argument is a route id and the list holds
        // every stop of that route; an unknown id gives an empty list.
        val c = database!!.query(
            "Lugar", arrayOf("id", "ruta", "nombre","tiempo", "lat", "lon"),
            " ruta = ? ", arrayOf(""+id), null, null, null)

        while (c.moveToNext()){
            val id = c.getInt(c.getColumnIndexOrThrow("id"))
            val ruta = c.getInt(c.getColumnIndexOrThrow("ruta"))
            val nombre = c.getString(c.getColumnIndexOrThrow("nombre"))
            val tiempo = c.getString(c.getColumnIndexOrThrow("tiempo"))
            val lat = c.getDouble(c.getColumnIndexOrThrow("lat"))
            val lon = c.getDouble(c.getColumnIndexOrThrow("lon"))
            record.add(SaveLugar(id,ruta,nombre,tiempo,lat, lon))
        }
        c.close()
        database.close()
        return record
    }

    fun deleteLugar() {
        val database= helper?.writableDatabase
        // A null where clause deletes every row of Lugar, whatever route it belongs to.
        database!!.delete(
            "Lugar",null, null
        )

        database.close()
    }
}
