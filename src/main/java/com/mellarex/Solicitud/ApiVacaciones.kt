/*
 * Gson target carrying only a Vacaciones list of Registro entries, else null.
 */
package com.mellarex.Solicitud

class ApiVacaciones {
    var Vacaciones: ArrayList<Registro>? = null
}
