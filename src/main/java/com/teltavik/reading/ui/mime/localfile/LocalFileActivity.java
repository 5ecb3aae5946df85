/*
 * Walks all of external storage for .txt files when created and lists them, shown by full path. If
 * the activity was started with "status" set to "insert", a tap turns that file into a shelf row
 * and finishes. The row gets type 本地, which the shelf presenter filters on, and the file's path as
 * download_url. The insert runs on the main thread.
 */
package com.teltavik.reading.ui.mime.localfile;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.teltavik.reading.dao.MyDatabase;
import com.teltavik.reading.entitys.NovelEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Lists the .txt files in external storage; with "status" "insert", a tap puts that file on the shelf. */
public class LocalFileActivity extends Activity {
    /**
     * Filled once by collect before the adapter is built; the adapter and the click handler index
     * this same list by position.
     */
    private final List<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collect(Environment.getExternalStorageDirectory());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, files));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if ("insert".equals(getIntent().getStringExtra("status"))) {
                NovelEntity book = new NovelEntity();
                book.type = "本地";
                // replace drops every ".txt" in the name, not just the suffix: "a.txt.b.txt"
                // becomes "a.b".
                book.title = files.get(position).getName().replace(".txt", "");
                // An empty synopsis keeps getShownContent from meeting null in the adapters.
                book.content = "";
                book.download_url = files.get(position).getPath();
                MyDatabase.getInstance(this).getNovelDao().insert(Collections.singletonList(book));
                finish();
            }
        });
        setContentView(list);
    }

    private void collect(File dir) {
        File[] children = dir.listFiles();
        // listFiles gives null for an unreadable folder or an I/O error, and that case is walked
        // as empty.
        for (File child : children == null ? new File[0] : children) {
            if (child.isDirectory()) {
                collect(child);
            } else if (child.getName().endsWith(".txt")) {
                files.add(child);
            }
        }
    }
}
