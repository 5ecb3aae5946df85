/*
 * Robolectric tests that drive the app through MainActivity's bottom bar, one tab at a time. start
 * builds the activity and taps a tab. The helpers then find views by id on that activity, read
 * started intents from the application shadow, and open those intents as new activities in
 * assertOpens. Results from the io scheduler come back through the main looper, so tests poll with
 * waitFor, which sleeps and idles the looper. closeDatabase resets the static database after each
 * test.
 */
package com.teltavik.reading;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.teltavik.reading.common.App;
import com.teltavik.reading.dao.*;
import com.teltavik.reading.entitys.NovelEntity;
import com.teltavik.reading.ui.mime.classification.ClassificationActivity;
import com.teltavik.reading.ui.mime.detail.BookDetailActivity;
import com.teltavik.reading.ui.mime.list.ListActivity;
import com.teltavik.reading.ui.mime.list.ListDetailActivity;
import com.teltavik.reading.ui.mime.localfile.LocalFileActivity;
import com.teltavik.reading.ui.mime.main.MainActivity;
import com.teltavik.reading.ui.mime.read.ReadActivity;
import com.teltavik.reading.ui.mime.search.SearchActivity;
import com.teltavik.reading.ui.mime.transfer.TransferActivity;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.baseUi.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import example.resource.DataServer;

/** The three tabs, each reached through MainActivity's bar. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Set by start; every helper reads the current activity from it, so start must run first in
     * each test.
     */
    ActivityController<MainActivity> main;

    void start(int tab) {
        // setup runs create, start and resume, so onCreate has already shown tab 0 before the tap.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // For tab 0 the tap changes nothing, because that bar child is already selected.
        showTab(tab);
    }

    void showTab(int tab) {
        ((ViewGroup) view(R.id.bar)).getChildAt(tab).performClick();
        // One idle lets the fragment transaction commit and the new fragment create its views.
        idle();
    }

    <T extends View> T view(int id) {
        // Searches only the main activity; screens opened by assertOpens are read through their
        // own shadows. The generic return lets callers assign without a cast.
        return main.get().findViewById(id);
    }

    String text(int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // no view has it.
        return ((TextView) view(id)).getText().toString();
    }

    int count(int list) {
        // For a RecyclerView this counts the item views laid out, not the adapter's items.
        return ((ViewGroup) view(list)).getChildCount();
    }

    NovelDao dao() {
        // The same instance the app uses, because getInstance is static and is reset only in
        // closeDatabase.
        return MyDatabase.getInstance(main.get()).getNovelDao();
    }

    Intent next() {
        // Removes and returns the oldest recorded activity start, or null when none is left, so
        // each call consumes one.
        return shadowOf(main.get().getApplication()).getNextStartedActivity();
    }

    /** Taps view and returns the screen that it starts, opened. */
    <A extends Activity> A assertOpens(View view, Class<A> screen) {
        // performClick runs the listener at once, so any intent is recorded before next reads it.
        view.performClick();
        Intent intent = next();
        // If the tap started nothing, this throws NullPointerException instead of failing an
        // assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the target activity with the same intent, so its onCreate sees the extras the tap
        // sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    Intent choose(int entry, String label) {
        view(R.id.add).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The label is checked first, so a reordered menu fails here rather than as a wrong
        // screen.
        assertEquals(label, menu.getMenu().getItem(entry).getTitle());
        // Fires the menu's click listener with that item, as a tap would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(entry));
        // Gives null when the entry started nothing, as when storage permission is missing.
        return next();
    }

    /** Runs the main looper, where the io thread's results arrive, until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // Fails after 1000 tries, at least ten seconds of sleeping.
            assertTrue("timed out", i < 1000);
            // The sleep gives the io thread real time, because the paused main looper does not run
            // on its own.
            Thread.sleep(10);
            idle();
        }
    }

    static void idle() {
        // Runs main-looper tasks that are due within the next 20 ms of the fake clock, including
        // results posted by RxJava's main-thread scheduler.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Each test has a new application and so a new database. */
    @After
    public void closeDatabase() throws Exception {
        // instance is private, so it is reached by reflection. Clearing it lets the next test
        // build a database on its own application.
        Field instance = MyDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((MyDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    @Test
    public void homeDownloadsOnFirstStartAndReadsTheDatabaseLater() throws Exception {
        // Serves the files under stubs/data to the home tab's requests.
        DataServer server = new DataServer(new File("stubs/data"));
        start(0);
        // Waits for five list items, three hot items and a featured title, all from the first
        // download.
        waitFor(() -> count(R.id.ry_more) == 5 && count(R.id.ry_hot) == 3 && !text(R.id.title1).isEmpty());
        // The server stops before the second visit below, so that visit must read the database.
        server.stop();
        // Downloaded rows are stored with an empty type, unlike imported rows, which are typed 本地.
        assertEquals("", dao().queryLimit(1).get(0).getType());
        assertEquals("作者：林青", text(R.id.author));
        assertEquals("一位老教师辞去城里的工作，回到山村小学。四季更替间，他把日子写成了一本笔记。", text(R.id.content));
        // The viewer count varies, so only its shape is checked: six digits starting with 1, then
        // 在看.
        assertTrue(text(R.id.view).matches("1\\d{5}在看"));
        // Leaving and returning builds a new home fragment, which must fill from stored rows with
        // no error toast.
        showTab(1);
        showTab(0);
        waitFor(() -> count(R.id.ry_more) == 5);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void homeShowsTheMessageOfAnotherCodeAndStoresNothing() throws Exception {
        // An empty folder leaves the server nothing to serve. The home tab must toast the reply's
        // message and store nothing.
        DataServer server = new DataServer(Files.createTempDirectory("lists").toFile());
        start(0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        server.stop();
        assertEquals("没有该数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dao().queryCount());
    }

    @Test
    public void homeTapsOpenTheirScreens() throws Exception {
        start(0);
        // With an empty table the featured card holds no book, so a tap starts nothing.
        view(R.id.cl).performClick();
        assertNull("no featured book yet", next());
        NovelEntity book = new NovelEntity();
        book.title = "长河夜渡";
        // content must not be null, because the adapters call getShownContent.
        book.content = "";
        dao().insert(Collections.singletonList(book));
        // Leaving and returning rebuilds home from the database, which now holds this one row.
        showTab(1);
        showTab(0);
        waitFor(() -> count(R.id.ry_hot) == 1 && count(R.id.ry_more) == 1);
        assertOpens(view(R.id.search), SearchActivity.class);
        assertOpens(view(R.id.tab1), ListActivity.class);
        assertOpens(view(R.id.tab2), ClassificationActivity.class);
        // tab3 and tab4 both open ListDetailActivity, told apart by type: 2 here and 3 below.
        assertEquals("2", assertOpens(view(R.id.tab3), ListDetailActivity.class).getIntent().getStringExtra("type"));
        ListDetailActivity history = assertOpens(view(R.id.tab4), ListDetailActivity.class);
        // Title and type are joined: title 历史, type 3.
        assertEquals("历史3", history.getTitle() + history.getIntent().getStringExtra("type"));
        // The featured card, the first hot cell and the first list cell each open the same book.
        for (View tapped : new View[]{view(R.id.cl), ((ViewGroup) view(R.id.ry_hot)).getChildAt(0), ((ViewGroup) view(R.id.ry_more)).getChildAt(0)}) {
            assertEquals("长河夜渡", assertOpens(tapped, BookDetailActivity.class).getTitle());
        }
    }

    @Test
    public void shelfImportsAFileAndOpensItInTheReader() throws Exception {
        start(1);
        // tv_error becomes visible once the empty shelf list has arrived.
        waitFor(() -> view(R.id.tv_error).getVisibility() == View.VISIBLE);
        File file = new File(Environment.getExternalStorageDirectory(), "夜读.txt");
        Files.write(file.toPath(), "第一章 灯下".getBytes("UTF-8"));
        // Permission is granted only after the empty shelf has loaded. Without it the import entry
        // starts nothing, as the last test checks.
        shadowOf(main.get().getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Entry 0 is the import. Its intent must carry the status that makes a tap insert, or the
        // activity would not finish below.
        LocalFileActivity local = Robolectric.buildActivity(LocalFileActivity.class, choose(0, "本地导入")).setup().get();
        // The .txt file written above is the only item, so it is item 0.
        shadowOf((ListView) shadowOf(local).getContentView()).performItemClick(0);
        assertTrue(local.isFinishing());
        // Pausing and resuming the main activity makes the shelf load again and pick up the new
        // row.
        main.pause().resume();
        waitFor(() -> count(R.id.ry) == 1 && view(R.id.tv_error).getVisibility() == View.GONE);
        View cell = ((ViewGroup) view(R.id.ry)).getChildAt(0);
        assertEquals("夜读", ((TextView) cell.findViewById(R.id.title)).getText());
        // The reader must show the file's UTF-8 text unchanged.
        ReadActivity reader = assertOpens(cell, ReadActivity.class);
        assertEquals("第一章 灯下", ((TextView) shadowOf(reader).getContentView()).getText().toString());
        showTab(0);
        // The home tab's featured title now comes from the imported row.
        waitFor(() -> text(R.id.title1).equals("夜读"));
    }

    @Test
    public void barSwitchesTabsAndShelfImportNeedsStoragePermission() {
        start(0);
        assertNotNull(view(R.id.ry_hot));
        showTab(2);
        // tv_cache exists only on the profile tab, so finding it shows that the switch took place.
        assertNotNull(view(R.id.tv_cache));
        showTab(1);
        // The profile fragment was replaced, not hidden, so its views are gone.
        assertNull(view(R.id.tv_cache));
        // Without storage permission the import entry starts no activity.
        assertNull(choose(0, "本地导入"));
        assertEquals(TransferActivity.class.getName(), choose(1, "WI-FI传书").getComponent().getClassName());
        assertOpens(view(R.id.search), SearchActivity.class);
    }

    @Test
    public void profileClearsTheCacheOnConfirmOnlyAndItsRowsOpenTheirScreens() throws Exception {
        // Written before start(2) so the profile tab measures it on creation: 1536 bytes show as
        // 1.5KB.
        File page = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages/1.tmp");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), new byte[1536]);
        start(2);
        assertEquals("1.5KB", text(R.id.tv_cache));
        // The negative button runs first and must keep both the file and the size; the positive
        // button then clears both.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertTrue(page.exists());
            assertEquals("1.5KB", text(R.id.tv_cache));
            view(R.id.ll_mine_clear).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
            // Runs any work the button posted before the next check.
            idle();
        }
        assertFalse(page.exists());
        assertEquals("0KB", text(R.id.tv_cache));
        assertTrue(ShadowToast.showedToast("已清除缓存"));
        assertOpens(view(R.id.ll_mine_message), FeedbackActivity.class);
        assertOpens(view(R.id.ll_mine_about_us), AboutActivity.class);
        UserPrivacyOrAgreementActivity privacy = assertOpens(view(R.id.ll_mine_yinsi), UserPrivacyOrAgreementActivity.class);
        // The privacy screen receives the app's channel as its channelType extra.
        assertEquals(App.viterbi_app_channel, privacy.getIntent().getStringExtra("channelType"));
        assertEquals(App.APP_PRIVACY, ((TextView) shadowOf(privacy).getContentView()).getText());
        UserPrivacyOrAgreementActivity terms = assertOpens(view(R.id.ll_mine_tiaokuan), UserPrivacyOrAgreementActivity.class);
        assertEquals(App.APP_TERMS, ((TextView) shadowOf(terms).getContentView()).getText());
        ListDetailActivity collection = assertOpens(view(R.id.ll_mine_collection), ListDetailActivity.class);
        // Title and type are joined: title 书本收藏, type 4.
        assertEquals("书本收藏4", collection.getTitle() + collection.getIntent().getStringExtra("type"));
        // The switch starts on, and each tap flips the personal type held by the event manager.
        view(R.id.st_gxh).performClick();
        assertFalse(VTBEventMgr.getInstance().isPersonalType());
        view(R.id.st_gxh).performClick();
        assertTrue(VTBEventMgr.getInstance().isPersonalType());
    }
}
