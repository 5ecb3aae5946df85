/*
 * Bottom-bar host. The first three children of the bar are tabs 0 to 2, and a tap replaces the
 * container's fragment with a new home, shelf or profile fragment. The selected state of the bar
 * children records which tab is on screen, so showTab both guards against rebuilding the current
 * tab and marks the new one.
 */
package com.teltavik.reading.ui.mime.main;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.teltavik.reading.R;
import com.teltavik.reading.ui.mime.main.fra.MyMainFragment;
import com.teltavik.reading.ui.mime.main.fra.OneMainFragment;
import com.teltavik.reading.ui.mime.main.fra.ThreeMainFragment;

/** The start: a bottom bar 首页 / 书架 / 我的; a tap on the tab shown does nothing. */
public class MainActivity extends FragmentActivity {
    private ViewGroup bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bar = findViewById(R.id.bar);
        for (int i = 0; i < 3; i++) {
            int tab = i;
            // tab is a fresh, effectively final copy on each pass, because the lambda cannot
            // capture the changing i.
            bar.getChildAt(i).setOnClickListener(v -> showTab(tab));
        }
        showTab(0);
    }

    private void showTab(int tab) {
        // A selected child means that tab is already shown, so a repeated tap keeps the current
        // fragment and its state.
        if (!bar.getChildAt(tab).isSelected()) {
            // Each switch builds a new fragment, so nothing from a tab survives leaving it; for
            // example, the home tab reloads its lists on return.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, tab == 0 ? OneMainFragment.newInstance()
                    : tab == 1 ? ThreeMainFragment.newInstance() : MyMainFragment.newInstance()).commit();
            for (int i = 0; i < 3; i++) {
                // After this loop exactly one child is selected, which is what the check above
                // reads.
                bar.getChildAt(i).setSelected(i == tab);
            }
        }
    }
}
