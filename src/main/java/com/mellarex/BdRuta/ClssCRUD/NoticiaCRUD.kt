/*
 * Reads Noticia rows by id on a database handle the caller passes in, and deletes a single row by
 * id through its own MyDBHelper. The read leaves the passed handle open for the caller to close,
 * while the delete closes the handle it opened itself.
 */
package com.mellarex.BdRuta.ClssCRUD

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.mellarex.BdRuta.ClssClase.SaveNoticia
import com.mellarex.BdRuta.MyDBHelper

class NoticiaCRUD(context:Context) {
    private var helper:MyDBHelper?=null
    init {
        helper= MyDBHelper(context)
    }

    fun selectNoticiaId(id: Int, db:SQLiteDatabase) : ArrayList<SaveNoticia> {

        // id tituto descripcion quien imgnoticia
        val record = ArrayList<SaveNoticia>()

        // Matches on the id primary key, so the list holds at most one entry, or none when the id
        // is absent.
        val c = db.query(
            "Noticia", arrayOf("id", "tituto", "descripcion", "quien", "imgnoticia"),
            " id = ? ", arrayOf(""+id), null, null, null)


        while (c.moveToNext()){
            val id = c.getInt(c.getColumnIndexOrThrow("id"))
            val tituto = c.getString(c.getColumnIndexOrThrow("tituto"))
            val descripcion = c.getString(c.getColumnIndexOrThrow("descripcion"))
            val quien = c.getString(c.getColumnIndexOrThrow("quien"))
            val img = c.getString(c.getColumnIndexOrThrow("imgnoticia"))

            record.add(SaveNoticia(id,tituto, descripcion, quien, img))
        }
        c.close()
        return record

    }

    // id tituto descripcion quien imgnoticia
    fun deleteNoticia(id:Int) {
        val database= helper?.writableDatabase
        database!!.delete(
            "Noticia", " id = ? ",
            arrayOf(""+id))

        database.close()

    }

}
