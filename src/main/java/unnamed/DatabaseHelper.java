/*
 * Wraps one SQLite table of installed-app records at schema version 1. It opens lazily: the first
 * getWritableDatabase call creates the file and runs onCreate.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the apps installed through an offer: one record (app_name, package) per install.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "installed_apps.db";
    private static final String TABLE = "installed_apps";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrements; app_name and package are filled from the ContentValues keys that
        // callers pass to insertRecord.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, app_name TEXT, package TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertRecord(ContentValues values) {
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void deleteAllRecords() {
        // A null where-clause deletes every row.
        getWritableDatabase().delete(TABLE, null, null);
    }
}
