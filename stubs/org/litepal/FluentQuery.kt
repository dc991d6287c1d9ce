// Replacement for LitePal's query object (org.litepal, not served): conditions[0] is the WHERE
// clause with "?" placeholders, conditions[1..] are bound to them as parameters.
package org.litepal

class FluentQuery internal constructor(private val conditions: Array<out String?>) {

    fun <T> findFirst(modelClass: Class<T>): T? {
        val db = LitePal.database(modelClass)
        val where = conditions.firstOrNull()
        val sql = StringBuilder("SELECT * FROM \"").append(LitePal.tableName(modelClass)).append('"')
        if (!where.isNullOrEmpty()) sql.append(" WHERE ").append(where)
        sql.append(" LIMIT 1")
        val args = conditions.drop(1).toTypedArray()
        db.rawQuery(sql.toString(), if (args.isEmpty()) null else args).use { cursor ->
            return if (cursor.moveToFirst()) LitePal.fromCursor(cursor, modelClass) else null
        }
    }
}
