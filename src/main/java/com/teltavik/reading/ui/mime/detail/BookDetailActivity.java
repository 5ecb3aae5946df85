/*
 * Shows one book: it looks up the row on the main thread and puts title, author and synopsis into
 * a single TextView.
 */
package com.teltavik.reading.ui.mime.detail;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.teltavik.reading.dao.MyDatabase;
import com.teltavik.reading.entitys.NovelEntity;

/** Shows the book whose int "id" it is handed. */
public class BookDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must pass an "id" that is present in the table. A missing extra reads as 0.
        NovelEntity book = MyDatabase.getInstance(this).getNovelDao().queryById(getIntent().getIntExtra("id", 0));
        setTitle(book.getTitle());
        TextView text = new TextView(this);
        text.setText(book.getTitle() + "\n作者：" + book.getAuthor() + "\n\n" + book.getShownContent());
        setContentView(text);
    }
}
