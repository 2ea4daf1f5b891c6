/*
 * Robolectric tests of the tale list: its 52 rows, the page that each row and menu item opens, and
 * which keys and results finish the activity. pageOf and menuPage read the URL from the
 * "bStringwebv" extra of the intent the activity started, which is the same extra that webview
 * loads. menuPage also opens the asset named by that URL, so a page that is missing from the
 * assets fails the test.
 */
package elmerix.talesdmadviewfraktal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TalesMainActivityTest {

    static final String ASSET = "file:///android_asset/";

    /**
     * JUnit makes a new instance for each test method, so every test gets its own freshly set-up
     * activity.
     */
    private final TalesMainActivity activity = Robolectric.buildActivity(TalesMainActivity.class).setup().get();

    /** The row's page, read from the intent a tap on it starts. */
    private String pageOf(int position) {
        ListView list = activity.getListView();
        list.performItemClick(null, position, position);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Checks that a row tap starts webview and no other activity.
        assertEquals(webview.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("bStringwebv");
    }

    private String menuPage(int itemId) throws Exception {
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(itemId)));
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("bStringwebv");
        activity.getAssets().open(url.substring(ASSET.length())).close();
        return url;
    }

    @Test
    public void startShowsTheTalesWithIconsInTheFrakturFont() throws Exception {
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        assertEquals(52, adapter.getCount());
        assertNotNull(TalesMainActivity.frakturFont);
        for (int i = 0; i < 52; i++) {
            View row = adapter.getView(i, null, list);
            TextView name = row.findViewById(R.id.app_name);
            TextView description = row.findViewById(R.id.app_path);
            int nameId = activity.getResources().getIdentifier("taleName" + (i + 1), "string", activity.getPackageName());
            assertEquals(activity.getString(nameId), name.getText().toString());
            // Compares the Typeface by equality with the static frakturFont, so the adapter must
            // apply that same font to every name.
            assertEquals(TalesMainActivity.frakturFont, name.getTypeface());
            // The icon is the picture of the row's own page (row 0 shows the app icon).
            String page = description.getText().toString().replaceAll(".*(seite\\d+)\\.html", "$1");
            String icon = i == 0 ? "icon" : "bild_" + page;
            Bitmap expected = BitmapFactory.decodeResource(activity.getResources(),
                    activity.getResources().getIdentifier(icon, "drawable", activity.getPackageName()));
            Bitmap shown = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.app_icon)).getDrawable()).getBitmap();
            assertTrue("row " + i, expected.sameAs(shown));
        }
    }

    @Test
    public void tappingATaleToastsItsNameAndOpensItsPage() throws Exception {
        String url = pageOf(5);
        // Row 5 maps to page 11, both in the toast text and in the URL.
        assertEquals("Tale seite 11", ShadowToast.getTextOfLatestToast());
        assertEquals(ASSET + "seite11.html", url);

        Intent intent = new Intent(activity, webview.class).putExtra("bStringwebv", url);
        webview page = Robolectric.buildActivity(webview.class, intent).setup().get();
        // setContentView placed the WebView as the only child of the content frame, so child 0 is
        // the WebView.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // Confirms that the extra reached loadUrl unchanged.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void everyTaleOpensItsOwnPage() throws Exception {
        Set<String> pages = new HashSet<>();
        for (int i = 0; i < 52; i++) {
            String url = pageOf(i);
            // The URL is the row's description with "Reads " removed, put behind the asset prefix.
            assertEquals(ASSET + TalesMainActivity.taleBeschreibung[i].replace("Reads ", ""), url);
            // open throws if the asset does not exist, which fails the test.
            activity.getAssets().open(url.substring(ASSET.length())).close();
            pages.add(url);
        }
        // 52 distinct URLs show that no two rows share a page.
        assertEquals(52, pages.size());
    }

    @Test
    public void helpAndLicenceOpenTheEnglishPages() throws Exception {
        assertEquals(ASSET + "help_en.html", menuPage(R.id.info));
        assertEquals(ASSET + "eula_en.html", menuPage(R.id.eula));
    }

    @Test
    @Config(qualifiers = "de")
    public void helpAndLicenceOpenTheGermanPagesUnderGerman() throws Exception {
        // Under the "de" qualifier, both menu items must switch to the _de pages.
        assertEquals(ASSET + "help_de.html", menuPage(R.id.info));
        assertEquals(ASSET + "eula_de.html", menuPage(R.id.eula));
    }

    @Test
    public void backKeyClosesTheListAndOtherKeysDoNot() {
        // Volume up must leave the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
        // Back must be consumed and must also finish the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyTheExitResultClosesTheList() {
        // Result code 0 leaves the list open; only INTENT_RESULT_EXIT closes it.
        activity.onActivityResult(0, 0, null);
        assertFalse(activity.isFinishing());
        activity.onActivityResult(0, TalesMainActivity.INTENT_RESULT_EXIT, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownMenuItemIsLeftToTheSuperclass() {
        // 12345 matches no menu item, so the call must return false and start nothing.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(12345)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
