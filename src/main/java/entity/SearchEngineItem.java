package entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A search engine row; url is the result page the encoded keyword is appended to. */
@Entity(tableName = "search_engine")
public class SearchEngineItem {
    @PrimaryKey
    public int id;

    @NonNull
    public String name;

    @NonNull
    public String url;

    public boolean selected;

    /** The key of the engine's icon in EngineSheets.engineIcons. */
    @Ignore
    public int engineId;

    public SearchEngineItem(int id, @NonNull String name, @NonNull String url, boolean selected) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.selected = selected;
        this.engineId = id;
    }
}
