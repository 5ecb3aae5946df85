/*
 * Room queries over the novel table: counting rows, inserting a batch, taking the first rows,
 * filtering by type and looking up one row by its generated id.
 */
package com.teltavik.reading.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.teltavik.reading.entitys.NovelEntity;

import java.util.List;

@Dao
public interface NovelDao {
    @Query("SELECT COUNT(*) FROM novel")
    int queryCount();

    @Insert
    void insert(List<NovelEntity> list);

    @Query("SELECT * FROM novel LIMIT :limit")
    List<NovelEntity> queryLimit(int limit);

    @Query("SELECT * FROM novel WHERE type = :type")
    List<NovelEntity> queryByType(String type);

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM novel WHERE _id = :id")
    NovelEntity queryById(int id);
}
