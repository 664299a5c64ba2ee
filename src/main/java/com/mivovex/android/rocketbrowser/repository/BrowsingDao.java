package com.mivovex.android.rocketbrowser.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import entity.HistoryEntryInfo;

import java.util.List;

@Dao
public interface BrowsingDao {
    @Insert
    void insert(HistoryEntryInfo record);

    @Query("select * from browsing_record where kind = :kind order by time desc, id desc")
    List<HistoryEntryInfo> list(int kind);

    @Query("select count(*) from browsing_record where kind = :kind and url = :url")
    int count(int kind, String url);

    @Query("delete from browsing_record where kind = :kind and url = :url")
    void delete(int kind, String url);

    @Query("delete from browsing_record where kind = :kind")
    void clear(int kind);
}
