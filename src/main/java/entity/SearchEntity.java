package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/** A search history row: the keyword and when it was last searched. */
@Entity(tableName = "search_history")
public class SearchEntity {
    @PrimaryKey
    @NonNull
    public String query;

    @NonNull
    public Date time;

    public SearchEntity(@NonNull String query, @NonNull Date time) {
        this.query = query;
        this.time = time;
    }
}
