/*
 * One row of the novel table: a book with cover URL, title, author, synopsis, type and download
 * path. Room assigns _id on insert.
 */
package com.teltavik.reading.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "novel")
public class NovelEntity {
    @PrimaryKey(autoGenerate = true)
    public int _id;
    public String imgUrl, title, author, content, type, download_url;

    public int get_id() {
        return _id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    // Removes a fixed marker line, wrapped in newlines, from the synopsis before it is
    // displayed.
    public String getShownContent() {
        // content must not be null here, so LocalFileActivity and the tests store an empty string
        // for books with no synopsis.
        return content.replace("\nad2502()\n", "");
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDownload_url() {
        return download_url;
    }
}
