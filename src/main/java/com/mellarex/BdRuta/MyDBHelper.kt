/*
 * Opens the app's SQLite file through SQLiteOpenHelper, builds the route schema on first open and
 * rebuilds it on any version change. The new methods each turn one model object into ContentValues
 * keyed by the DataBase column constants and insert it into a database handle the caller supplies.
 * A caller can therefore open one writable database, run many inserts on it and close it once.
 */
package com.mellarex.BdRuta

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.mellarex.BdRuta.ClssClase.SaveLink
import com.mellarex.BdRuta.ClssClase.SaveLugar
import com.mellarex.BdRuta.ClssClase.SaveNoticia
import com.mellarex.BdRuta.ClssClase.SaveRuta
import com.mellarex.BdRuta.ClssClase.SaveTrayecto

class MyDBHelper(context: Context) : SQLiteOpenHelper(context,
        DataBase.DATABASE_NAME,
        null,
        DataBase.DATABASE_VERSION) {
    /**
     * Runs once, when the file does not exist yet; only the Rutas, Lugar and Trayecto statements
     * run here.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(DataBase.Rutas.CREATE_RUTAS_TABLE)
        db.execSQL(DataBase.Lugar.CREATE_PARADAS_TABLE)
        db.execSQL(DataBase.Trayecto.CREATE_TRAYECTOS_TABLE)
    }
    /**
     * Drops and recreates the three tables, so every row stored in them is lost; the order does
     * not matter because the schema has no foreign keys linking them.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL(DataBase.Rutas.REMOVE_RUTA_TABLE)
        db.execSQL(DataBase.Lugar.REMOVE_PARADAS_TABLE)
        db.execSQL(DataBase.Trayecto.REMOVE_TRAYECTOS_TABLE)
        onCreate(db)
    }
    /**
     * SQLiteOpenHelper's default downgrade throws, so this sends a lower version through the same
     * drop-and-recreate path.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }

    // LINK
    fun newLink(item: SaveLink, db:SQLiteDatabase?) {
        val values= ContentValues()

        values.put(DataBase.Link.COLUMNA_ID, item.id)
        values.put(DataBase.Link.COLUMNA_LINK, item.link)

        // SQLiteDatabase.insert returns -1 instead of throwing on a constraint error, and the
        // result is dropped, so a repeated id leaves the table unchanged; a null db throws at the
        // !!.
        db!!.insert(DataBase.Link.NOMBRE_TABLA, null, values)
    }
    // RUTAS
    fun newRuta(item: SaveRuta, db:SQLiteDatabase?) {
        val values= ContentValues()

        values.put(DataBase.Rutas.COLUMNA_ID, item.id)
        values.put(DataBase.Rutas.COLUMNA_NOMBRE, item.nombre)

        db!!.insert(DataBase.Rutas.NOMBRE_TABLA, null, values)
    }

    // PARADAS
    fun newLugar(item: SaveLugar, db:SQLiteDatabase? ) {
        val values= ContentValues()

        values.put(DataBase.Lugar.COLUMNA_ID, item.id)
        values.put(DataBase.Lugar.COLUMNA_RUTA, item.ruta)
        values.put(DataBase.Lugar.COLUMNA_NOMBRE, item.nombre)
        values.put(DataBase.Lugar.COLUMNA_TIEMPO, item.tiempo)
        values.put(DataBase.Lugar.COLUMNA_LAT, item.lat)
        values.put(DataBase.Lugar.COLUMNA_LON, item.lon)

        db!!.insert(DataBase.Lugar.NOMBRE_TABLA, null, values)
    }

    // PUNTOS RUTA
    fun newTrayecto(item: SaveTrayecto, db:SQLiteDatabase?) {
        val values= ContentValues()

        values.put(DataBase.Trayecto.COLUMNA_ID, item.id)
        values.put(DataBase.Trayecto.COLUMNA_RUTA, item.ruta)
        values.put(DataBase.Trayecto.COLUMNA_LAT, item.lat)
        values.put(DataBase.Trayecto.COLUMNA_LON, item.lon)
        values.put(DataBase.Trayecto.COLUMNA_REFERENCIA, item.referencia)

        db!!.insert(DataBase.Trayecto.NOMBRE_TABLA, null, values)
    }


    // NOTICIAS
    fun newNoticia(item: SaveNoticia, db:SQLiteDatabase? ) {
        val values= ContentValues()

        values.put(DataBase.Noticia.COLUMNA_ID, item.id)
        values.put(DataBase.Noticia.COLUMNA_TITULO, item.tituto)
        values.put(DataBase.Noticia.COLUMNA_DESCRIPCION, item.descripcion)
        values.put(DataBase.Noticia.COLUMNA_QUIEN, item.quien)
        values.put(DataBase.Noticia.COLUMNA_IMAGEN, item.imgnoticia)

        db!!.insert(DataBase.Noticia.NOMBRE_TABLA, null, values)
    }
}
