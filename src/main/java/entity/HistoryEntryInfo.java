/*
 * A Room row of the browsing_record table.
 */
package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A browsing record: kind 0 a visited page, 1 a favorite. */
@Entity(tableName = "browsing_record")
public class HistoryEntryInfo {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public int kind;

    public long time;

    @NonNull
    public String title;

    @NonNull
    public String url;

    public String iconData;

    /**
     * kind and time are not set here, so they stay 0 until assigned. An id of 0 lets Room generate
     * the key on insert.
     */
    public HistoryEntryInfo(@NonNull String title, @NonNull String url, String iconData) {
        this.title = title;
        this.url = url;
        this.iconData = iconData;
    }
}
