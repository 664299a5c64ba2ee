/*
 * Room type converters that store a Date as its millisecond time and rebuild an equal Date from
 * that value.
 */
package com.mivovex.android.repository.db;

import androidx.room.TypeConverter;

import java.util.Date;

public final class DateConverter {
    @TypeConverter
    public static long toLong(Date date) {
        return date.getTime();
    }

    @TypeConverter
    public static Date toDate(long time) {
        return new Date(time);
    }
}
