/*
 * Lists the error kinds that Mensaje maps to user-facing Spanish messages.
 */
package com.mellarex.Mensajes

enum class Errores {
    NO_HAY_RED,
    HTTP_ERROR,
    HTTP_SAVE,
    FECHA_INI,
    FECHA_FIN,
    DIAS,
    CANCELAR,
    SELECCIONA_UNA_OPCION,
    DATOS,
    VALIDACION,
    VALIDACION_GOOGLE,
    PERMISO_NEGADO
}
