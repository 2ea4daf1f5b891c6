/*
 * Robolectric tests that reach the app list through the tale list's menu, then check its rows and
 * the dialog that each row opens. Every test starts from openFromMenu, and tapAndPress then clicks
 * a row, presses one button on the newest dialog and runs the main looper before the caller
 * asserts. Row contents are matched against resources found by name with a suffix that starts at
 * 1, while store links are matched against the list's static arrays, which start at 0.
 */
package elmerix.talesdmadviewfraktal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ElmerixAppListTest {

    /** Opens the app list the way the tale list's menu does. */
    private ElmerixAppList openFromMenu() {
        TalesMainActivity tales = Robolectric.buildActivity(TalesMainActivity.class).setup().get();
        // The tale list must report the item as handled by returning true.
        assertTrue(tales.onOptionsItemSelected(new RoboMenuItem(R.id.elmerix_apps)));
        // The shadow records the intent the menu started, and that same intent builds the list
        // activity, so the list sees exactly what the menu sent.
        Intent intent = shadowOf(tales).getNextStartedActivity();
        assertEquals(ElmerixAppList.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ElmerixAppList.class, intent).setup().get();
    }

    /** Taps row n and presses one of the dialog's buttons; returns the dialog. */
    private AlertDialog tapAndPress(ElmerixAppList apps, int n, int button) {
        apps.getListView().performItemClick(null, n, n);
        // The row tap must have shown a dialog; otherwise an older one or null comes back here and
        // the checks below fail.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Runs what the button click posted to the main thread, so the dialog's closing and any
        // started activity are visible to the caller.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void menuOpensTheAppListWithItsRows() {
        ElmerixAppList apps = openFromMenu();
        ListView list = apps.getListView();
        ListAdapter adapter = list.getAdapter();
        assertEquals(29, adapter.getCount());
        for (int i = 0; i < 29; i++) {
            View row = adapter.getView(i, null, list);
            // Row i reads resources numbered i + 1, so row 0 is checked against app_label1,
            // app_beschreibung1 and sld1.
            int n = i + 1;
            assertEquals(apps.getString(apps.getResources().getIdentifier("app_label" + n, "string", apps.getPackageName())),
                    ((TextView) row.findViewById(R.id.app_name)).getText().toString());
            assertEquals(apps.getString(apps.getResources().getIdentifier("app_beschreibung" + n, "string", apps.getPackageName())),
                    ((TextView) row.findViewById(R.id.app_path)).getText().toString());
            int icon = apps.getResources().getIdentifier("sld" + n, "drawable", apps.getPackageName());
            // sameAs compares pixels, so the row must show the bitmap decoded from its own sld
            // drawable.
            assertTrue("row " + i, BitmapFactory.decodeResource(apps.getResources(), icon).sameAs(
                    ((BitmapDrawable) ((ImageView) row.findViewById(R.id.app_icon)).getDrawable()).getBitmap()));
        }
    }

    @Test
    public void eachRowOpensTheStorePageOfItsOwnApp() {
        ElmerixAppList apps = openFromMenu();
        for (int i = 0; i < 29; i++) {
            AlertDialog dialog = tapAndPress(apps, i, AlertDialog.BUTTON_POSITIVE);
            assertEquals(ElmerixAppList.appName[i], ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
            // Each pass takes the one intent its own press started; an extra intent would be read
            // by the next row's check instead.
            Intent view = shadowOf(apps).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(ElmerixAppList.link_app_en[i], view.getDataString());
            // Ties the link to the row's app by requiring the app name as the link's id parameter.
            assertTrue(view.getDataString().contains("id=" + ElmerixAppList.appName[i]));
        }
    }

    @Test
    @Config(qualifiers = "de")
    public void germanLocaleOpensTheGermanStorePage() {
        ElmerixAppList apps = openFromMenu();
        // Under the "de" qualifier, row 3 must take its link from link_app_de.
        tapAndPress(apps, 3, AlertDialog.BUTTON_POSITIVE);
        assertEquals(ElmerixAppList.link_app_de[3], shadowOf(apps).getNextStartedActivity().getDataString());
    }

    @Test
    public void noThanksOnlyClosesTheDialog() {
        ElmerixAppList apps = openFromMenu();
        AlertDialog dialog = tapAndPress(apps, 2, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // Null means the negative button started nothing.
        assertNull(shadowOf(apps).getNextStartedActivity());
    }
}
