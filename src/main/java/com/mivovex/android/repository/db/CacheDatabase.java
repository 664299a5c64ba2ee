/*
 * A Room database that create builds under the file name cache.db, with Date columns stored
 * through DateConverter. On first creation, its callback seeds the search_engine table from
 * ENGINES, numbering the rows from 1 and marking only the first row selected. Everything else is
 * reached through browsingDao.
 */
package com.mivovex.android.repository.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.mivovex.android.rocketbrowser.repository.BrowsingDao;

import entity.HistoryEntryInfo;
import entity.SearchEngineItem;
import entity.SearchEntity;

/** The app's database: search engines (seeded, id 1 selected) and search history. */
@Database(entities = {SearchEngineItem.class, SearchEntity.class, HistoryEntryInfo.class}, version = 1, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class CacheDatabase extends RoomDatabase {
    /** Ids 1-6 as in EngineSheets.engineIcons. */
    private static final String[][] ENGINES = {
            {"百度", "https://www.baidu.com/s?wd="},
            {"360搜索", "https://www.so.com/s?q="},
            {"无追搜索", "https://www.wuzhuiso.com/s?q="},
            {"必应", "https://cn.bing.com/search?q="},
            {"夸克", "https://quark.sm.cn/s?q="},
            {"谷歌", "https://www.google.com/search?q="}};

    public abstract BrowsingDao browsingDao();

    public static CacheDatabase create(Context context) {
        // onCreate runs only when the database file is first created, not on each open, so later
        // changes to ENGINES do not reach an existing database.
        return Room.databaseBuilder(context, CacheDatabase.class, "cache.db").addCallback(new Callback() {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                for (int i = 0; i < ENGINES.length; i++) {
                    // Ids are i + 1, so an engine's position in ENGINES fixes its id; the first
                    // entry gets id 1 and is the only one with selected set by i == 0.
                    db.execSQL("insert into search_engine (id, name, url, selected) values (?, ?, ?, ?)",
                            new Object[]{i + 1, ENGINES[i][0], ENGINES[i][1], i == 0});
                }
            }
        }).build();
    }
}
