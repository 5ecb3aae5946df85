/*
 * Smoke run over TabsTest's helpers. It serves the data folder, waits until the home list has
 * items, then visits each tab and prints the text of every visible TextView under the container.
 */
package com.teltavik.reading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

import example.resource.DataServer;

/** The start, run by name: serves stubs/data, launches MainActivity and prints what each tab shows. */
public class Start extends TabsTest {
    @Test
    public void start() throws Exception {
        // The server must be up before start(0), because the home tab downloads its lists on first
        // start.
        DataServer server = new DataServer(new File("stubs/data"));
        start(0);
        waitFor(() -> count(R.id.ry_more) > 0);
        for (int tab = 0; tab < 3; tab++) {
            showTab(tab);
            // The sleep gives the io thread real time, and the two idle passes let the main looper
            // deliver that tab's results.
            Thread.sleep(200);
            idle();
            idle();
            StringBuilder shown = new StringBuilder();
            collect(view(R.id.container), shown);
            System.out.println("tab " + tab + shown);
        }
        server.stop();
    }

    private static void collect(View view, StringBuilder shown) {
        // A GONE view is skipped along with all its children; INVISIBLE views are still printed.
        if (view.getVisibility() == View.GONE) {
            return;
        } else if (view instanceof TextView) {
            shown.append("\n  ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
