// Replacement for LitePal's LitePalSupport (org.litepal, not served), doing the real work on
// Android's SQLite through org.litepal.LitePal: save() inserts, or updates by id once saved.
package org.litepal.crud

import android.database.SQLException
import org.litepal.LitePal

open class LitePalSupport {

    /** The row id once saved (0 before). */
    @Transient
    internal var baseObjId: Long = 0

    fun save(): Boolean {
        return try {
            val db = LitePal.database(javaClass)
            val table = LitePal.tableName(javaClass)
            val values = LitePal.toValues(this)
            if (baseObjId > 0 &&
                db.update("\"$table\"", values, "id = ?", arrayOf(baseObjId.toString())) > 0
            ) {
                true
            } else {
                val id = db.insert("\"$table\"", null, values)
                if (id > 0) baseObjId = id
                id > 0
            }
        } catch (e: SQLException) {
            false
        }
    }
}
