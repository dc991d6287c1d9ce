// Replacement for LitePal (org.litepal, not served), doing the real work on Android's SQLite
// (database "litepal.db"): one table per model class (simple name lower-cased), columns from the
// class's declared non-static fields, "id" INTEGER PRIMARY KEY AUTOINCREMENT, tables created when
// first used. Values are always bound as parameters.
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Unlike LitePal, this reads no litepal.xml, so there is no configured database name, version or
 * table mapping. The version stays fixed at 1 and the upgrade hook is empty, so a table that
 * already exists never gains columns when a model gains fields. Only String, Int, Long, Boolean,
 * Double and Float fields are stored. Fields of other types, such as Date, are skipped silently,
 * where LitePal maps them to columns.
 */
object LitePal {

    private class Store(context: Context) : SQLiteOpenHelper(context, "litepal.db", null, 1) {
        val context: Context = context
        val createdTables = HashSet<String>()
        override fun onCreate(db: SQLiteDatabase) {}
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    @Volatile
    private var store: Store? = null

    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        val appContext = context.applicationContext ?: context
        if (store?.context !== appContext) {
            store?.close()
            store = Store(appContext)
        }
    }

    @JvmStatic
    fun where(vararg conditions: String?): FluentQuery = FluentQuery(conditions)

    /** The database, with the table of [modelClass] created if it was not yet. */
    @Synchronized
    internal fun database(modelClass: Class<*>): SQLiteDatabase {
        val s = store ?: throw IllegalStateException("LitePal.initialize(context) was not called")
        val db = s.writableDatabase
        val table = tableName(modelClass)
        if (s.createdTables.add(table)) {
            val columns = columnFields(modelClass).joinToString("") { ", \"${it.name}\" ${columnType(it.type)}" }
            db.execSQL("CREATE TABLE IF NOT EXISTS \"$table\" (id INTEGER PRIMARY KEY AUTOINCREMENT$columns)")
        }
        return db
    }

    internal fun tableName(modelClass: Class<*>): String = modelClass.simpleName.lowercase()

    /** Declared non-static fields of a supported type, from the model class up to LitePalSupport. */
    internal fun columnFields(modelClass: Class<*>): List<Field> {
        val fields = ArrayList<Field>()
        var c: Class<*>? = modelClass
        while (c != null && c != LitePalSupport::class.java && c != Any::class.java) {
            for (f in c.declaredFields) {
                val m = f.modifiers
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic) continue
                if (f.name.equals("id", ignoreCase = true) || columnType(f.type) == null) continue
                f.isAccessible = true
                fields.add(f)
            }
            c = c.superclass
        }
        return fields
    }

    private fun columnType(type: Class<*>): String? = when (type) {
        String::class.java -> "TEXT"
        Int::class.javaPrimitiveType, Int::class.javaObjectType,
        Long::class.javaPrimitiveType, Long::class.javaObjectType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> "INTEGER"
        Double::class.javaPrimitiveType, Double::class.javaObjectType,
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> "REAL"
        else -> null
    }

    internal fun toValues(model: Any): ContentValues {
        val values = ContentValues()
        for (f in columnFields(model.javaClass)) {
            when (val v = f.get(model)) {
                null -> values.putNull(f.name)
                is String -> values.put(f.name, v)
                is Int -> values.put(f.name, v)
                is Long -> values.put(f.name, v)
                is Boolean -> values.put(f.name, if (v) 1 else 0)
                is Double -> values.put(f.name, v)
                is Float -> values.put(f.name, v)
            }
        }
        return values
    }

    internal fun <T> fromCursor(cursor: Cursor, modelClass: Class<T>): T {
        val constructor = modelClass.getDeclaredConstructor()
        constructor.isAccessible = true
        val model = constructor.newInstance()
        for (f in columnFields(modelClass)) {
            val i = cursor.getColumnIndex(f.name)
            if (i < 0 || cursor.isNull(i)) continue
            val value: Any = when (f.type) {
                String::class.java -> cursor.getString(i)
                Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(i)
                Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(i)
                Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> cursor.getInt(i) != 0
                Double::class.javaPrimitiveType, Double::class.javaObjectType -> cursor.getDouble(i)
                else -> cursor.getFloat(i)
            }
            f.set(model, value)
        }
        val idIndex = cursor.getColumnIndex("id")
        if (model is LitePalSupport && idIndex >= 0) model.baseObjId = cursor.getLong(idIndex)
        return model
    }
}
