/*
 * Holds one menu entry: an id, a drawable resource id in icono, and its label.
 */
package com.mellarex.Menu

class ClssMenu(var id:Int, var icono:Int, var nombre:String){
}
