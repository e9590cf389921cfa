/*
 * Gson target for the period list, where ListaD stays null if absent.
 */
package com.mellarex.Pdf

class apiNomina() {

    var ListaD: ArrayList<ArchivoNom>? = null

}
