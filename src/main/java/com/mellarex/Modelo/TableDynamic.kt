package com.mellarex.Modelo

import android.content.Context
import android.graphics.Color
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

/**
 * Draws a header row and data rows of text cells into the given TableLayout.
 */
class TableDynamic(private val tableLayout: TableLayout, private val context: Context) {
    private var headerRow: TableRow? = null

    fun addHeader(header: Array<String>) {
        headerRow = newRow(header)
        tableLayout.addView(headerRow)
    }

    fun addData(rows: ArrayList<Array<String>>) {
        for (row in rows) {
            tableLayout.addView(newRow(row))
        }
    }

    /**
     * The header text turns white so it stays readable on the given colour.
     */
    fun backgroundHeader(color: Int) {
        val row = headerRow ?: return
        row.setBackgroundColor(color)
        for (i in 0 until row.childCount) {
            (row.getChildAt(i) as TextView).setTextColor(Color.WHITE)
        }
    }

    private fun newRow(cells: Array<String>): TableRow {
        val row = TableRow(context)
        for (cell in cells) {
            val textView = TextView(context)
            textView.text = cell
            textView.setPadding(16, 8, 16, 8)
            row.addView(textView)
        }
        return row
    }
}
