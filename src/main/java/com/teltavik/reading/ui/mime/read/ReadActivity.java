/*
 * Reader that loads the whole file named by the "path" extra into one scrolling TextView, decoding
 * it as UTF-8.
 */
package com.teltavik.reading.ui.mime.read;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Shows the text of the file at "path". */
public class ReadActivity extends Activity {
    public static void startActivity(Context context, String path) {
        // path is a file system path, such as the download_url that LocalFileActivity stores.
        context.startActivity(new Intent(context, ReadActivity.class).putExtra("path", path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Lets the bare TextView scroll text longer than the screen, since it sits in no
        // ScrollView.
        text.setMovementMethod(new ScrollingMovementMethod());
        try {
            // The whole file is read at once, so memory grows with file size. Bytes that are not
            // valid UTF-8 become replacement characters.
            text.setText(new String(Files.readAllBytes(Paths.get(getIntent().getStringExtra("path"))), "UTF-8"));
        } catch (IOException e) {
            // A missing or unreadable file shows the exception's text in place of the book.
            text.setText(e.toString());
        }
        setContentView(text);
    }
}
