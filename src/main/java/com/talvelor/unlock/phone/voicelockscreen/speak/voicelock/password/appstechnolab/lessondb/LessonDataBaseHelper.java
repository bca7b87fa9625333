/*
 * SQLiteOpenHelper for the local database file LessonDetail.db. The first time the database is
 * opened, onCreate builds a table named lesson with an auto-incrementing Id and three non-null
 * integer columns named colChapId, colAppId and colPosition. Any version change drops and rebuilds
 * that table.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.lessondb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LessonDataBaseHelper extends SQLiteOpenHelper {

    private static String database = "LessonDetail.db";
    private static String table = "lesson";
    private static String colChapId = "colChapId";
    private static String colAppId = "colAppId";
    private static String colPosition = "colPosition";
    private static String createTable = "CREATE TABLE lesson(Id INTEGER PRIMARY KEY AUTOINCREMENT,lesson_id INT NOT NULL,app_id INT NOT NULL,position INT NOT NULL)";

    public LessonDataBaseHelper(Context context) {
        // The schema version is 1; raising this number makes the platform call onUpgrade on the
        // next open.
        super(context, database, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + table + "(" +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT," +
                colChapId + " INT NOT NULL," +
                colAppId + " INT NOT NULL," +
                colPosition + " INT NOT NULL" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping before onCreate discards every stored row, so an upgrade starts with an empty
        // table.
        db.execSQL("DROP TABLE IF EXISTS " + table);
        onCreate(db);
    }

}
