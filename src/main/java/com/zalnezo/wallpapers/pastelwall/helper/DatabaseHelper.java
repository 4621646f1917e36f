package com.zalnezo.wallpapers.pastelwall.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites table. Its columns are in the order that ActivityFavorite reads them: local id,
 * image id, name, upload, url, thumb url, type, resolution, size, mime, downloads, featured, tags,
 * category id, category name, views.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Favourites.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "favourites";
    private static final String[] COLUMNS = {"image_id", "image_name", "image_upload", "image_url",
            "thumb_url", "type", "resolution", "size", "mime", "downloads", "featured", "tags",
            "category_id", "category_name", "views"};

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Joined, this reads "CREATE TABLE favourites (_id INTEGER PRIMARY KEY AUTOINCREMENT,
        // image_id TEXT, image_name TEXT, ... views TEXT)". Every column is TEXT, and image_id is
        // not unique.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + String.join(" TEXT, ", COLUMNS) + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored favourite.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /** Adds a favourite; the values follow the column order after the local id. */
    public void addFavourite(String... values) {
        ContentValues cv = new ContentValues();
        // values needs at least COLUMNS.length (15) entries; fewer throw
        // ArrayIndexOutOfBoundsException, and extras are ignored. Adding an image id twice stores
        // two rows.
        for (int i = 0; i < COLUMNS.length; i++) {
            cv.put(COLUMNS[i], values[i]);
        }
        getWritableDatabase().insert(TABLE_NAME, null, cv);
    }

    public Cursor readAllData() {
        // The caller owns the returned cursor and must close it.
        return getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_NAME, null);
    }

    /** Whether the wallpaper with this image id is a favourite. */
    public boolean isFavourite(String imageId) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT _id FROM " + TABLE_NAME + " WHERE image_id = ?", new String[]{imageId})) {
            return cursor.getCount() > 0;
        }
    }

    /** Removes the favourite with this image id. */
    public void deleteOneRowById(String imageId) {
        // Deletes every row with this image id, so duplicates all go at once.
        getWritableDatabase().delete(TABLE_NAME, "image_id = ?", new String[]{imageId});
    }
}
