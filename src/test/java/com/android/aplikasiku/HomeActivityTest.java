/*
 * Drives the app end to end under Robolectric. Each test builds HomeActivity and reads its
 * toolbar, story list and category grid, then follows taps into ListActivity, DetailActivity and
 * BookmarkedActivity by taking the intent each screen started and building the activity it names.
 * Bookmarks and the rate prompt are checked across separate launches, since both keep their state
 * in SharedPreferences, which outlive any one activity. The private helpers at the end do the
 * tapping, searching and reading, so the tests stay at the level of titles, URLs and dialogs.
 */
package com.android.aplikasiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startShowsToolbarBannerAndAllStoriesInOrder() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals("Short Stories", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        View list = home.findViewById(R.id.container);
        assertEquals(View.VISIBLE, list.findViewById(R.id.adView).getVisibility());
        List<String> titles = texts(list, R.id.title);
        // There are 243 stories in all, and positions 222 and 228 both show "The Dog". Titles are
        // therefore not unique, and the later tests tell those two apart by their asset file.
        assertEquals(243, titles.size());
        assertEquals("An Occurrence At Owl Creek Bridge", titles.get(0));
        assertEquals("The Gift Of The Magi", titles.get(1));
        assertEquals("The Dog", titles.get(222));
        assertEquals("The Dog", titles.get(228));
        assertEquals("The Travelling Companion", titles.get(242));

        RecyclerView recyclerView = list.findViewById(R.id.recylerView);
        // Position 0 is laid out on the first screen, so its holder exists without scrolling. The
        // icon check compares the resource id the drawable was created from.
        View row = recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("An Occurrence At Owl Creek Bridge", ((TextView) row.findViewById(R.id.title)).getText());
        ImageView icon = row.findViewById(R.id.icon);
        assertEquals(R.drawable.android, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchFiltersStoriesAndCategoriesByName() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View list = home.findViewById(R.id.container);
        View grid = home.findViewById(R.id.category_container);

        // Each of the 11 expected matches contains "dog" in any case. The grid's only category,
        // "Short Stories", does not, so the grid empties as well.
        search(home, "dog");
        List<String> dogs = texts(list, R.id.title);
        assertEquals(11, dogs.size());
        for (String title : dogs) {
            assertTrue(title, title.toLowerCase().contains("dog"));
        }
        assertEquals(Collections.emptyList(), texts(grid, R.id.judul));
        // Padding and upper case give the same list, so the test expects the query to be trimmed
        // and compared without case.
        search(home, " DOG ");
        assertEquals(dogs, texts(list, R.id.title));

        search(home, "short");
        assertEquals(Collections.singletonList("Short Stories"), texts(grid, R.id.judul));
        search(home, "zzz");
        assertEquals(0, texts(list, R.id.title).size());
        assertEquals(0, texts(grid, R.id.judul).size());
        // An empty query brings back all 243 stories and the one category.
        search(home, "");
        assertEquals(243, texts(list, R.id.title).size());
        assertEquals(Collections.singletonList("Short Stories"), texts(grid, R.id.judul));
    }

    @Test
    public void searchAfterRecreationFiltersTheOneListAndGrid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        ViewGroup list = home.findViewById(R.id.container);
        ViewGroup grid = home.findViewById(R.id.category_container);
        // One child per container after recreate shows that the fragments restored by the fragment
        // manager are not joined by second copies, which would leave search two lists to filter.
        assertEquals(1, list.getChildCount());
        assertEquals(1, grid.getChildCount());

        search(home, "dog");
        assertEquals(11, texts(list, R.id.title).size());
        assertEquals(0, texts(grid, R.id.judul).size());
    }

    @Test
    public void tappingAStoryOpensItsFile() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        DetailActivity magi = open(home, R.id.container, 1, DetailActivity.class);
        assertEquals("The Gift Of The Magi", ((Toolbar) magi.findViewById(R.id.toolbar)).getTitle());
        assertEquals("file:///android_asset/3.html", loadedUrl(magi));

        // Position 228, the second "The Dog", opens 236.html, not a file numbered after its
        // position. Reading a first byte above zero checks that the asset is packaged and has
        // content.
        DetailActivity dog = open(home, R.id.container, 228, DetailActivity.class);
        assertEquals("file:///android_asset/236.html", loadedUrl(dog));
        try (InputStream in = dog.getAssets().open("236.html")) {
            assertTrue(in.read() > 0);
        }
    }

    @Test
    public void tappingTheCategoryListsItsStoriesThatOpen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View grid = home.findViewById(R.id.category_container);
        RecyclerView tiles = grid.findViewById(R.id.recylerView);
        ImageView icon = tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon);
        assertEquals(R.drawable.android, shadowOf(icon.getDrawable()).getCreatedFromResId());

        ListActivity category = open(home, R.id.category_container, 0, ListActivity.class);
        assertEquals("Short Stories", ((Toolbar) category.findViewById(R.id.toolbar)).getTitle());
        // The category screen must list the same titles as the home list, item for item, so a tap
        // at position 1 opens the same 3.html.
        assertEquals(texts(home.findViewById(R.id.container), R.id.title),
                texts(category.findViewById(R.id.container), R.id.title));

        DetailActivity detail = open(category, R.id.container, 1, DetailActivity.class);
        assertEquals("file:///android_asset/3.html", loadedUrl(detail));
    }

    @Test
    public void bookmarksAreListedAndRemoved() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric gives each test fresh preferences, so the bookmark list starts empty.
        assertEquals(Collections.emptyList(), texts(openBookmarks(home).findViewById(R.id.container), R.id.title));

        DetailActivity magi = open(home, R.id.container, 1, DetailActivity.class);
        assertEquals("Bookmark", bookmarkItemTitle(magi));
        shadowOf(magi).clickMenuItem(R.id.bookmark_item);
        // The item's title flips only after the menu is prepared again, which bookmarkItemTitle
        // waits for.
        assertEquals("Remove bookmark", bookmarkItemTitle(magi));
        shadowOf(open(home, R.id.container, 228, DetailActivity.class)).clickMenuItem(R.id.bookmark_item);

        BookmarkedActivity bookmarked = openBookmarks(home);
        // Sorted by title, "The Dog" comes before "The Gift Of The Magi" ('D' before 'G') although
        // it was bookmarked second, so position 0 opens 236.html.
        assertEquals(Arrays.asList("The Dog", "The Gift Of The Magi"), texts(bookmarked.findViewById(R.id.container), R.id.title));
        DetailActivity dog = open(bookmarked, R.id.container, 0, DetailActivity.class);
        assertEquals("file:///android_asset/236.html", loadedUrl(dog));

        shadowOf(dog).clickMenuItem(R.id.bookmark_item);
        // The bookmark is removed from a detail screen opened off the bookmarked list, and a new
        // HomeActivity is then built. Finding only "The Gift Of The Magi" there shows the removal
        // is stored, not only reflected on screen.
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(Collections.singletonList("The Gift Of The Magi"),
                texts(openBookmarks(restarted).findViewById(R.id.container), R.id.title));
    }

    @Test
    public void ratePromptComesOnTheFifthLaunchAgainAfterLaterAndNeverAfterNoThanks() {
        // Launches one to four stay under the threshold the test expects, so no dialog has been
        // shown and the latest one is null.
        for (int launch = 1; launch <= 4; launch++) {
            assertNull(launchHome());
        }
        AlertDialog fifth = launchHome();
        assertTrue(fifth.isShowing());

        // "Later" has no listener of its own, so it only closes the dialog. The launch count stays
        // past the threshold, so the sixth launch shows a new dialog.
        fifth.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fifth.isShowing());
        AlertDialog sixth = launchHome();
        assertNotSame(fifth, sixth);
        assertTrue(sixth.isShowing());

        // "No thanks" stores the opt-out, so the seventh launch shows nothing and the latest
        // dialog is still the sixth.
        sixth.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(sixth, launchHome());
    }

    @Test
    public void rateNowOpensTheStorePageAndEndsThePrompt() {
        for (int launch = 1; launch <= 4; launch++) {
            launchHome();
        }
        AlertDialog dialog = launchHome();
        // "Rate now" opts out before starting the store page, so a further launch shows no new
        // dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store URI ends with the package name, so it follows the application id.
        assertEquals("market://details?id=com.android.aplikasiku", store.getDataString());
        assertSame(dialog, launchHome());
    }

    /** Launches the app anew and returns the latest dialog shown so far. */
    private static AlertDialog launchHome() {
        // getLatestAlertDialog returns the last dialog shown in this test, not necessarily one
        // from this launch, so an unchanged result means no new dialog appeared.
        Robolectric.buildActivity(HomeActivity.class).setup();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Chooses the bookmark item of the home menu and starts the screen it opens. */
    private static BookmarkedActivity openBookmarks(HomeActivity home) {
        shadowOf(home).clickMenuItem(R.id.bookmarked_item);
        BookmarkedActivity bookmarked = startNext(home, BookmarkedActivity.class);
        assertEquals("Bookmarks", ((Toolbar) bookmarked.findViewById(R.id.toolbar)).getTitle());
        return bookmarked;
    }

    private static String bookmarkItemTitle(DetailActivity detail) {
        // Idling the main looper lets posted work, such as the menu rebuild that
        // invalidateOptionsMenu asks for, run before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.bookmark_item).getTitle().toString();
    }

    private static void search(HomeActivity home, String query) {
        // setQuery with submit false only changes the query text, so the results the tests check
        // must come from the text changing, not from a submit.
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    /** Taps the row at the given position of the list in the container, and starts what it opens. */
    private static <T extends Activity> T open(AppCompatActivity from, int containerId, int position, Class<T> type) {
        RecyclerView recyclerView = from.findViewById(containerId).findViewById(R.id.recylerView);
        // A holder exists only for rows that are laid out. The list is therefore scrolled to the
        // position and the looper idled first; otherwise findViewHolderForAdapterPosition could
        // return null for far rows such as 228.
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        return startNext(from, type);
    }

    /** Starts the activity that the given one asked for, which must be of the given type. */
    private static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start.
        // The class-name check fails the test if a tap opened the wrong screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the activity with that intent hands it the extras, such as "data" or
        // "category", that the new activity reads from getIntent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String loadedUrl(DetailActivity detail) {
        return shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The text each item of the list in the container shows, bound through its own adapter. */
    private static List<String> texts(View container, int textId) {
        RecyclerView recyclerView = container.findViewById(R.id.recylerView);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are made and bound straight from the adapter, one per position, so every
            // item is read, not only the rows on screen. For the full list that is 243 holders.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
