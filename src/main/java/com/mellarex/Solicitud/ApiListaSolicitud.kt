/*
 * Gson target whose Solicitudes field stays null when the response lacks it.
 */
package com.mellarex.Solicitud

class ApiListaSolicitud {
    var Solicitudes: ArrayList<Solicitud>? = null
}
