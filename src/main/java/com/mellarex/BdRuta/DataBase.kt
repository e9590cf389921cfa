/*
 * Holds the database file name, the schema version and, per table, the column names and the CREATE
 * and DROP statements that MyDBHelper runs and fills. Each nested object builds its SQL from its
 * own constants, so renaming a column constant changes the schema and the ContentValues keys
 * together. The CRUD classes use literal table and column names instead, so those strings must be
 * kept matching these.
 */
package com.mellarex.BdRuta

object DataBase {

    const val DATABASE_NAME = "myDataBase.db"
    /**
     * SQLiteOpenHelper compares this with the version stored in the file; raising it makes
     * MyDBHelper drop and recreate its tables, losing their rows.
     */
    const val DATABASE_VERSION = 1

    //RUTAS
    object Rutas{
        const val NOMBRE_TABLA="Rutas"

        const val COLUMNA_ID="id"
        const val COLUMNA_NOMBRE="nombre"

        /**
         * INT PRIMARY KEY keeps id unique but, unlike INTEGER PRIMARY KEY, is not a rowid alias,
         * so the id value comes from the inserted data rather than from SQLite.
         */
        const val CREATE_RUTAS_TABLE="CREATE TABLE $NOMBRE_TABLA " +
                " ($COLUMNA_ID  INT PRIMARY KEY, $COLUMNA_NOMBRE  TEXT )"

        const val REMOVE_RUTA_TABLE="DROP TABLE IF EXISTS $NOMBRE_TABLA"
    }

    //PARADAS
    object Lugar{
        const val NOMBRE_TABLA="Lugar" // id ruta nombre tiempo lat lon

        const val COLUMNA_ID="id"
        const val COLUMNA_RUTA="ruta"
        const val COLUMNA_NOMBRE="nombre"
        const val COLUMNA_TIEMPO="tiempo"
        const val COLUMNA_LAT="lat"
        const val COLUMNA_LON="lon"


        /**
         * lat and lon are declared FLOAT, which SQLite stores with REAL affinity, matching the
         * getDouble reads; tiempo is TEXT and is read back as a string.
         */
        const val CREATE_PARADAS_TABLE="CREATE TABLE $NOMBRE_TABLA " +
                "($COLUMNA_ID  INT PRIMARY KEY, $COLUMNA_RUTA  INT, " +
                "$COLUMNA_NOMBRE  TEXT, $COLUMNA_TIEMPO  TEXT, $COLUMNA_LAT" +
                "  FLOAT, $COLUMNA_LON  FLOAT )"

        const val REMOVE_PARADAS_TABLE="DROP TABLE IF EXISTS $NOMBRE_TABLA"
    }


    //PUNTOS RUTA
    object Trayecto{
        const val NOMBRE_TABLA="Trayecto"// id ruta lat lon referencia

        const val COLUMNA_ID="id"
        const val COLUMNA_RUTA="ruta"
        const val COLUMNA_LAT="lat"
        const val COLUMNA_LON="lon"
        const val COLUMNA_REFERENCIA="referencia"

        const val CREATE_TRAYECTOS_TABLE="CREATE TABLE $NOMBRE_TABLA " +
                "($COLUMNA_ID  INT PRIMARY KEY, $COLUMNA_RUTA  INT, " +
                "$COLUMNA_LAT  FLOAT, $COLUMNA_LON  FLOAT, " +
                "$COLUMNA_REFERENCIA  TEXT )"

        const val REMOVE_TRAYECTOS_TABLE="DROP TABLE IF EXISTS $NOMBRE_TABLA"
    }


    //NOTICIAS    id tituto descripcion quien imgnoticia
    object Noticia{
        const val NOMBRE_TABLA="Noticia"

        const val COLUMNA_ID="id"
        const val COLUMNA_TITULO="tituto"
        const val COLUMNA_DESCRIPCION="descripcion"
        const val COLUMNA_QUIEN="quien"
        const val COLUMNA_IMAGEN="imgnoticia"

        /**
         * Identical to CREATE_NOTICIA_TABLE except for IF NOT EXISTS, so it can run on a database
         * that already has Noticia without raising an error.
         */
        const val VALIDA_NOTICIA_TABLE="CREATE TABLE IF NOT EXISTS $NOMBRE_TABLA " +
                " ($COLUMNA_ID  INT PRIMARY KEY, $COLUMNA_TITULO  TEXT, " +
                "$COLUMNA_DESCRIPCION  TEXT, $COLUMNA_QUIEN  TEXT," +
                " $COLUMNA_IMAGEN  TEXT )"

        const val CREATE_NOTICIA_TABLE="CREATE TABLE $NOMBRE_TABLA " +
                " ($COLUMNA_ID  INT PRIMARY KEY, $COLUMNA_TITULO  TEXT, " +
                "$COLUMNA_DESCRIPCION  TEXT, $COLUMNA_QUIEN  TEXT," +
                " $COLUMNA_IMAGEN  TEXT )"

        const val REMOVE_NOTICIA_TABLE="DROP TABLE IF EXISTS $NOMBRE_TABLA"
    }



    object Link{
        const val NOMBRE_TABLA="LINK"

        const val COLUMNA_ID="id"
        const val COLUMNA_LINK="link"

        const val CREATE_LINK_TABLE="CREATE TABLE $NOMBRE_TABLA " +
                " ($COLUMNA_ID  INT PRIMARY KEY, $COLUMNA_LINK  TEXT )"

        const val REMOVE_LINK_TABLE="DROP TABLE IF EXISTS $NOMBRE_TABLA"
    }

}
