/*
 * Shows short user messages for Success and Errores values, or for free text. Each public method
 * picks the text for its value and passes a title plus that text to showMsn. Overloads that take a
 * View show a Snackbar on it, and the ones without a View show a Toast on the context. Titles come
 * from the enum constant's name, so Errores.DIAS is titled "ERROR DIAS".
 */
package com.mellarex.Mensajes

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar

class Mensaje {
    companion object {
        /**
         * Shows the permission message as a Snackbar titled with the constant's name; for example
         * PERMISOS shows "PERMISOS:Se obtuvo permiso para acceder a la ubicacion ".
         */
        fun mensajeSuccess(context: Context, success: Success, view: View) {
            when (success) {
                Success.RATIONALE -> {
                    showMsn(
                        success.toString(),
                        "Requiero permisos para obtener la ubicacion",
                        context,
                        view
                    )
                }
                Success.PERMISOS -> {
                    showMsn(
                        success.toString(),
                        "Se obtuvo permiso para acceder a la ubicacion ",
                        context,
                        view
                    )
                }
            }
        }
        /**
         * Uses the same texts as the View overload, but shows them as a Toast, with a space
         * instead of a colon between title and text.
         */
        fun mensajeSuccess(context: Context, success: Success) {
            when (success) {
                Success.RATIONALE -> {
                    showMsn(
                        success.toString(),
                        "Requiero permisos para obtener la ubicacion",
                        context
                    )
                }
                Success.PERMISOS -> {
                    showMsn(
                        success.toString(),
                        "Se obtuvo permiso para acceder a la ubicacion ",
                        context
                    )
                }
            }
        }

        /**
         * Looks up each Errores value's message and shows it in a Snackbar; for example DIAS shows
         * "ERROR DIAS:Llena el campo dias".
         */
        fun mensajeError(context: Context, error: Errores, view: View) {
            val msn_error = when (error) {
                Errores.NO_HAY_RED -> "No hay una conexión disponible"
                Errores.HTTP_ERROR -> "Hubo un problema en la solicitud HTTP"
                Errores.HTTP_SAVE -> "Hubo un problema al guardar la información"
                Errores.FECHA_INI -> "Error falta la fecha de inicio"
                Errores.FECHA_FIN -> "Error falta la fecha fin"
                Errores.DIAS -> "Llena el campo dias"
                Errores.CANCELAR -> "No se puede cancelar esta solicitud"
                Errores.SELECCIONA_UNA_OPCION -> "Selecciona una opcion"
                Errores.DATOS -> "Llene los campos"
                Errores.VALIDACION -> "Se ha producido un error autenticando al usuario"
                Errores.VALIDACION_GOOGLE ->  "Se ha producido un error autenticando al usuario de Google"
                Errores.PERMISO_NEGADO -> "No diste los permisos para tu ubicacion"
                else -> "Error"
            }
            showMsn("ERROR $error", msn_error, context, view)
        }
        /**
         * Toast counterpart of the overload above, with the same text for each value; the table is
         * duplicated, so a text change must be made in both places.
         */
        fun mensajeError(context: Context, error: Errores) {
            val msn_error = when (error) {
                Errores.NO_HAY_RED -> "No hay una conexión disponible"
                Errores.HTTP_ERROR -> "Hubo un problema en la solicitud HTTP"
                Errores.HTTP_SAVE -> "Hubo un problema al guardar la información"
                Errores.FECHA_INI -> "Error falta la fecha de inicio"
                Errores.FECHA_FIN -> "Error falta la fecha fin"
                Errores.DIAS -> "Llena el campo dias"
                Errores.CANCELAR -> "No se puede cancelar esta solicitud"
                Errores.SELECCIONA_UNA_OPCION -> "Selecciona una opcion"
                Errores.DATOS -> "Llene los campos"
                Errores.VALIDACION -> "Se ha producido un error autenticando al usuario"
                Errores.VALIDACION_GOOGLE ->  "Se ha producido un error autenticando al usuario de Google"
                Errores.PERMISO_NEGADO -> "No diste los permisos para tu ubicacion"
                else -> "Error"
            }
            showMsn("ERROR $error", msn_error, context)
        }

        /**
         * Shows caller-supplied text under the fixed title "Error en ", which appears as "Error en
         * :texto" in the Snackbar.
         */
        fun mensajeError(context: Context, error: String, view: View) {
            showMsn("Error en ", error, context, view)
        }

        /**
         * Joins title and content with a colon and no space. Snackbar.make searches for a suitable
         * parent starting from view, so view must be inside a laid-out hierarchy.
         */
        fun showMsn(titulo: String, contenido: String, context: Context, view: View) {
            Snackbar.make(view, "$titulo:$contenido", Snackbar.LENGTH_SHORT).show()
        }

        /**
         * Joins title and content with a space and shows a short Toast on context.
         */
        fun showMsn(titulo: String, contenido: String, context: Context) {
            Toast.makeText(context, "$titulo $contenido", Toast.LENGTH_SHORT).show()
        }
    }
}
