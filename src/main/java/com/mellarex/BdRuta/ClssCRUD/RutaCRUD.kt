/*
 * Lists the Rutas table, looks a route up by name and clears the table, all through one MyDBHelper
 * per instance; every method opens a database from it and closes it before returning.
 */
package com.mellarex.BdRuta.ClssCRUD

import android.content.Context

import com.mellarex.BdRuta.ClssClase.SaveRuta
import com.mellarex.BdRuta.MyDBHelper

class RutaCRUD (context: Context) {
    private var helper: MyDBHelper?=null

    init {
        helper= MyDBHelper(context)
    }

    fun selectRuta() : ArrayList<SaveRuta> {

        val record = ArrayList<SaveRuta>()
        val database= helper?.readableDatabase
        // A null selection returns all rows, so an empty table yields an empty list.
        val c = database!!.query(
            "Rutas", arrayOf("id", "nombre"),
            null, null, null, null, null)

        while (c.moveToNext()){
            val id = c.getInt(c.getColumnIndexOrThrow("id"))
            val nombre = c.getString(c.getColumnIndexOrThrow("nombre"))
            record.add(SaveRuta(id,nombre))
        }
        c.close()
        database.close()
        return record
    }
    fun selectRutaNombre(nombre: String) : SaveRuta {
        val database= helper?.readableDatabase
        val c = database!!.query(
            "Rutas", arrayOf("id", "nombre"),
            "nombre=?", arrayOf(nombre),null, null, null)
        // nombre is not unique in the schema, so when several rows share a name the last one the
        // cursor yields wins, e.g. ids 3 and 7 both named "Centro" give only one of them; no match
        // leaves null and the !! below throws.
        var ruta: SaveRuta?=null
        while (c.moveToNext()){
            val id = c.getInt(c.getColumnIndexOrThrow("id"))
            val nombre = c.getString(c.getColumnIndexOrThrow("nombre"))
            ruta= SaveRuta(id,nombre)
        }
        c.close()
        database.close()
        return ruta!!
    }
    fun deleteRuta() {
        val database= helper?.writableDatabase
        database!!.delete(
            "Rutas",null, null
        )

        database.close()
    }
}
