/*
 * Shows a scrollable list of 29 apps, each row with an icon, a name and a description, below a
 * banner ad, and lets the user open a store page for the tapped entry. The adapter constructor
 * decodes the icons and fills four static parallel arrays of names, descriptions, German links and
 * English links, all indexed by list position. A tap records its position in the static
 * app_position, shows a short toast with the name and opens a dialog. The link is picked only when
 * the dialog's positive button is pressed, by comparing a localized language string, and it is
 * handed to a VIEW intent.
 */
package elmerix.talesdmadviewfraktal;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * As a ListActivity it provides setListAdapter and onListItemClick; for that wiring to work, the
 * content view set in onCreate has to contain a ListView with the id android.R.id.list.
 */
public class ElmerixAppList extends ListActivity {

    ////////////////////////// ADMOB
    private AdView adView;
    /**
     * Index of the last tapped row. It is static, so every instance of the activity shares it, and
     * it is read only when the dialog's positive button is pressed, so it must still hold the
     * tapped position at that moment. Each click overwrites the starting value of 1 before the
     * dialog opens.
     */
    static int app_position = 1;

    /**
     * Parallel arrays: entry i of appName, appBeschreibung, link_app_de, link_app_en and the
     * adapter's ICON all describe row i. The final modifier fixes only the array references. Their
     * elements start as null and are written by the EfficientAdapter constructor, so nothing may
     * read them before an adapter exists. Adding an app means growing all five arrays from 29
     * together.
     */
    static final String[] appName = new String[29];
    /**
     * Description shown as the second text line of each row.
     */
    static final String[] appBeschreibung = new String[29];
    /**
     * Store link per row, used when the language resource equals "de".
     */
    static final String[] link_app_de = new String[29];
    /**
     * Store link per row, used for every other language value.
     */
    static final String[] link_app_en = new String[29];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base ListActivity setup has to run before the content view is set.
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which searches this inflated layout for the ad view.
        setContentView(R.layout.activity_main);
        adView = findViewById(R.id.adView);
        // A default request with no extra options; loadAd fetches the ad asynchronously, so the
        // list appears without waiting for it.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        // Creating the adapter also fills the static arrays that onListItemClick and the dialog
        // read later.
        setListAdapter(new EfficientAdapter(this));
    }

    /**
     * position is the row index, 0 to 28, and the code uses it directly as an array index.
     */
    @Override
    protected void onListItemClick(ListView l, View v, final int position, long id)
    {
        // The toast only echoes the tapped name; it does not wait for the dialog.
        Toast.makeText(this, appName[position], Toast.LENGTH_SHORT).show();
        // Saved in the static field because the dialog's button listener runs later and reads it
        // at that time.
        app_position = position;
        displayAboutDialog();
    }

    /**
     * Title and message come from fixed resources and are the same for every row; only the
     * positive button's target depends on app_position.
     */
    private void displayAboutDialog() {
        // create about message
        AlertDialog.Builder ad_builder = new AlertDialog.Builder(this);
        ad_builder.setTitle(getString(R.string.senior_about_title));
        ad_builder.setMessage(getString(R.string.senior_about_desc));
        // The listener object is created now, but its body, including the read of app_position,
        // runs only when the button is pressed.
        ad_builder.setPositiveButton(getString(R.string.luck_at), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String url = "";

                // The language resource is resolved for the device's current locale. Example: if
                // it resolves to "de" and app_position is 5, url becomes link_app_de[5]; for "en"
                // or any other value it becomes link_app_en[5]. The comparison is exact and
                // case-sensitive.
                if (String.format(getResources().getString(R.string.language)).equals("de")) {
                    url = link_app_de[app_position];
                } else {
                    url = link_app_en[app_position];
                }

                // ACTION_VIEW with an https URI lets the system choose a handler, such as a
                // browser or the store app.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
                // Closes the dialog after the other activity has been started.
                dialog.cancel();
            }
        });
        // The negative button only closes the dialog and leaves app_position at the tapped value.
        ad_builder.setNegativeButton(getString(R.string.no_thanks),  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        // show builds and displays the dialog and returns at once; the button listeners run later
        // on the UI thread.
        ad_builder.show();

    }

    /**
     * Make a custom Adapter for the list that displays an icon and two
     * lines of text for each entry.
     *
     */
    private static class EfficientAdapter extends BaseAdapter {

        /**
         * Decoded once in the constructor and kept for the adapter's lifetime, so getView only
         * assigns an existing bitmap to each row.
         */
        private Bitmap[] ICON = new Bitmap[29];

        /**
         * Taken from the activity context; getView uses it for every new row.
         */
        private LayoutInflater mInflater;

        /**
         * Fills ICON and the outer static arrays from the given context's resources. Each new
         * adapter overwrites the static arrays with strings resolved for the context's current
         * configuration, so a recreated activity picks up a changed locale.
         */
        public EfficientAdapter(Context context) {
            // Cache the LayoutInflate to avoid asking for a new one each time.
            mInflater = LayoutInflater.from(context);

            // Resource numbering starts at 1 while indexes start at 0, so ICON[i] holds sld(i+1);
            // for example ICON[9] is sld10.
            ICON[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld1);
            ICON[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld2);
            ICON[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld3);
            ICON[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld4);
            ICON[4] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld5);
            ICON[5] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld6);
            ICON[6] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld7);
            ICON[7] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld8);
            ICON[8] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld9);
            ICON[9] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld10);

            ICON[10] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld11);
            ICON[11] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld12);
            ICON[12] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld13);
            ICON[13] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld14);
            ICON[14] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld15);
            ICON[15] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld16);
            ICON[16] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld17);
            ICON[17] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld18);
            ICON[18] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld19);
            ICON[19] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld20);

            ICON[20] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld21);
            ICON[21] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld22);
            ICON[22] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld23);
            ICON[23] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld24);
            ICON[24] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld25);
            ICON[25] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld26);
            ICON[26] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld27);
            ICON[27] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld28);
            ICON[28] = BitmapFactory.decodeResource(context.getResources(), R.drawable.sld29);


            // The same offset applies: appName[i] comes from app_label(i+1).
            appName[0] = context.getResources().getString(R.string.app_label1);
            appName[1] = context.getResources().getString(R.string.app_label2);
            appName[2] = context.getResources().getString(R.string.app_label3);
            appName[3] = context.getResources().getString(R.string.app_label4);

            appName[4] = context.getResources().getString(R.string.app_label5);
            appName[5] = context.getResources().getString(R.string.app_label6);
            appName[6] = context.getResources().getString(R.string.app_label7);
            appName[7] = context.getResources().getString(R.string.app_label8);
            appName[8] = context.getResources().getString(R.string.app_label9);
            appName[9] = context.getResources().getString(R.string.app_label10);

            appName[10] = context.getResources().getString(R.string.app_label11);
            appName[11] = context.getResources().getString(R.string.app_label12);
            appName[12] = context.getResources().getString(R.string.app_label13);
            appName[13] = context.getResources().getString(R.string.app_label14);
            appName[14] = context.getResources().getString(R.string.app_label15);
            appName[15] = context.getResources().getString(R.string.app_label16);
            appName[16] = context.getResources().getString(R.string.app_label17);
            appName[17] = context.getResources().getString(R.string.app_label18);
            appName[18] = context.getResources().getString(R.string.app_label19);
            appName[19] = context.getResources().getString(R.string.app_label20);

            appName[20] = context.getResources().getString(R.string.app_label21);
            appName[21] = context.getResources().getString(R.string.app_label22);
            appName[22] = context.getResources().getString(R.string.app_label23);
            appName[23] = context.getResources().getString(R.string.app_label24);
            appName[24] = context.getResources().getString(R.string.app_label25);
            appName[25] = context.getResources().getString(R.string.app_label26);
            appName[26] = context.getResources().getString(R.string.app_label27);
            appName[27] = context.getResources().getString(R.string.app_label28);
            appName[28] = context.getResources().getString(R.string.app_label29);


            // appBeschreibung[i] comes from app_beschreibung(i+1), matching the name at the same
            // index.
            appBeschreibung[0] = context.getResources().getString(R.string.app_beschreibung1);
            appBeschreibung[1] = context.getResources().getString(R.string.app_beschreibung2);
            appBeschreibung[2] = context.getResources().getString(R.string.app_beschreibung3);
            appBeschreibung[3] = context.getResources().getString(R.string.app_beschreibung4);

            appBeschreibung[4] = context.getResources().getString(R.string.app_beschreibung5);
            appBeschreibung[5] = context.getResources().getString(R.string.app_beschreibung6);
            appBeschreibung[6] = context.getResources().getString(R.string.app_beschreibung7);
            appBeschreibung[7] = context.getResources().getString(R.string.app_beschreibung8);
            appBeschreibung[8] = context.getResources().getString(R.string.app_beschreibung9);
            appBeschreibung[9] = context.getResources().getString(R.string.app_beschreibung10);

            appBeschreibung[10] = context.getResources().getString(R.string.app_beschreibung11);
            appBeschreibung[11] = context.getResources().getString(R.string.app_beschreibung12);
            appBeschreibung[12] = context.getResources().getString(R.string.app_beschreibung13);
            appBeschreibung[13] = context.getResources().getString(R.string.app_beschreibung14);
            appBeschreibung[14] = context.getResources().getString(R.string.app_beschreibung15);
            appBeschreibung[15] = context.getResources().getString(R.string.app_beschreibung16);
            appBeschreibung[16] = context.getResources().getString(R.string.app_beschreibung17);
            appBeschreibung[17] = context.getResources().getString(R.string.app_beschreibung18);
            appBeschreibung[18] = context.getResources().getString(R.string.app_beschreibung19);
            appBeschreibung[19] = context.getResources().getString(R.string.app_beschreibung20);

            appBeschreibung[20] = context.getResources().getString(R.string.app_beschreibung21);
            appBeschreibung[21] = context.getResources().getString(R.string.app_beschreibung22);
            appBeschreibung[22] = context.getResources().getString(R.string.app_beschreibung23);
            appBeschreibung[23] = context.getResources().getString(R.string.app_beschreibung24);
            appBeschreibung[24] = context.getResources().getString(R.string.app_beschreibung25);
            appBeschreibung[25] = context.getResources().getString(R.string.app_beschreibung26);
            appBeschreibung[26] = context.getResources().getString(R.string.app_beschreibung27);
            appBeschreibung[27] = context.getResources().getString(R.string.app_beschreibung28);
            appBeschreibung[28] = context.getResources().getString(R.string.app_beschreibung29);

            ////// LINKS

            link_app_de[0] = "https://play.google.com/store/apps/details?id=elmerix.talesdmadview&hl=de";
            // Apart from the hl query value, each German link points to the same store entry as
            // the English link at the same index, so both lists must keep the order of appName.
            link_app_de[1] = "https://play.google.com/store/apps/details?id=elmerix.talesdm&hl=de";
            link_app_de[2] = "https://play.google.com/store/apps/details?id=elmerix.tales&hl=de";
            link_app_de[3] = "https://play.google.com/store/apps/details?id=de.android.sk.addmapdemo&hl=de";
            link_app_de[4] = "https://play.google.com/store/apps/details?id=seniorlab.de.gospel&hl=de";
            link_app_de[5] = "https://play.google.com/store/apps/details?id=com.SK.webcamS&hl=de";
            link_app_de[6] = "https://play.google.com/store/apps/details?id=seniorlab.de.learminfoneu&hl=de";
            link_app_de[7] = "https://play.google.com/store/apps/details?id=seniorlab.de.volumed&hl=de";
            link_app_de[8] = "https://play.google.com/store/apps/details?id=com.SK.timestamp&hl=de";
            link_app_de[9] = "https://play.google.com/store/apps/details?id=seniorlab.de.car&hl=de";

            link_app_de[10] = "https://play.google.com/store/apps/details?id=seniorlab.de.birdmemory.pro.lite&hl=de";
            link_app_de[11] = "https://play.google.com/store/apps/details?id=seniorlab.de.birdmemory.pro&hl=de";
            link_app_de[12] = "https://play.google.com/store/apps/details?id=seniorlab.de.wifi.ftp&hl=de";
            link_app_de[13] = "https://play.google.com/store/apps/details?id=seniorlab.de.birdpuzzle&hl=de";
            link_app_de[14] = "https://play.google.com/store/apps/details?id=seniorlab.de.birdmemory&hl=de";
            link_app_de[15] = "https://play.google.com/store/apps/details?id=com.SK.birdsquiz&hl=de";
            link_app_de[16] = "https://play.google.com/store/apps/details?id=seniorlab.de.hearingen";
            link_app_de[17] = "https://play.google.com/store/apps/details?id=seniorlab.de.hearingde";
            link_app_de[18] = "https://play.google.com/store/apps/details?id=seniorlab.de.drawonimage&hl=de";
            link_app_de[19] = "https://play.google.com/store/apps/details?id=de.android.sk.addmap&hl=de";

            link_app_de[20] = "https://play.google.com/store/apps/details?id=de.android.sk44.pswm&hl=de";
            link_app_de[21] = "https://play.google.com/store/apps/details?id=com.SK.webcamLp&hl=de";
            link_app_de[22] = "https://play.google.com/store/apps/details?id=com.SK.webcamMp&hl=de";
            link_app_de[23] = "https://play.google.com/store/apps/details?id=com.SK.webcamM&hl=de";
            link_app_de[24] = "https://play.google.com/store/apps/details?id=com.SK.webcamL&hl=de";
            link_app_de[25] = "https://play.google.com/store/apps/details?id=de.android.sk44.secproviders&hl=de";
            link_app_de[26] = "https://play.google.com/store/apps/details?id=elmerix.allapps&hl=de";
            link_app_de[27] = "https://play.google.com/store/apps/details?id=elmerix.radio&hl=de";
            link_app_de[28] = "https://play.google.com/store/apps/details?id=seniorlab.de.tongenerator&hl=de";

            // English counterparts, in the same order as the German list.
            link_app_en[0] = "https://play.google.com/store/apps/details?id=elmerix.talesdmadview&hl=en";
            link_app_en[1] = "https://play.google.com/store/apps/details?id=elmerix.talesdm&hl=en";
            link_app_en[2] = "https://play.google.com/store/apps/details?id=elmerix.tales&hl=en";
            link_app_en[3] = "https://play.google.com/store/apps/details?id=de.android.sk.addmapdemo&hl=en";
            link_app_en[4] = "https://play.google.com/store/apps/details?id=seniorlab.de.gospel&hl=en";
            link_app_en[5] = "https://play.google.com/store/apps/details?id=com.SK.webcamS&hl=en";
            link_app_en[6] = "https://play.google.com/store/apps/details?id=seniorlab.de.learminfoneu&hl=en";
            link_app_en[7] = "https://play.google.com/store/apps/details?id=seniorlab.de.volumed&hl=en";
            link_app_en[8] = "https://play.google.com/store/apps/details?id=com.SK.timestamp&hl=en";
            link_app_en[9] = "https://play.google.com/store/apps/details?id=seniorlab.de.car&hl=en";

            link_app_en[10] = "https://play.google.com/store/apps/details?id=seniorlab.de.birdmemory.pro.lite&hl=en";
            link_app_en[11] = "https://play.google.com/store/apps/details?id=seniorlab.de.birdmemory.pro&hl=en";
            link_app_en[12] = "https://play.google.com/store/apps/details?id=seniorlab.de.wifi.ftp&hl=en";
            link_app_en[13] = "https://play.google.com/store/apps/details?id=seniorlab.de.birdpuzzle&hl=en";
            link_app_en[14] = "https://play.google.com/store/apps/details?id=seniorlab.de.birdmemory&hl=en";
            link_app_en[15] = "https://play.google.com/store/apps/details?id=com.SK.birdsquiz&hl=en";
            link_app_en[16] = "https://play.google.com/store/apps/details?id=seniorlab.de.hearingen";
            link_app_en[17] = "https://play.google.com/store/apps/details?id=seniorlab.de.hearingde";
            link_app_en[18] = "https://play.google.com/store/apps/details?id=seniorlab.de.drawonimage&hl=en";
            link_app_en[19] = "https://play.google.com/store/apps/details?id=de.android.sk.addmap&hl=en";

            link_app_en[20] = "https://play.google.com/store/apps/details?id=de.android.sk44.pswm&hl=en";
            link_app_en[21] = "https://play.google.com/store/apps/details?id=com.SK.webcamLp&hl=en";
            link_app_en[22] = "https://play.google.com/store/apps/details?id=com.SK.webcamMp&hl=en";
            link_app_en[23] = "https://play.google.com/store/apps/details?id=com.SK.webcamM&hl=en";
            link_app_en[24] = "https://play.google.com/store/apps/details?id=com.SK.webcamL&hl=en";
            link_app_en[25] = "https://play.google.com/store/apps/details?id=de.android.sk44.secproviders&hl=en";
            link_app_en[26] = "https://play.google.com/store/apps/details?id=elmerix.allapps&hl=en";
            link_app_en[27] = "https://play.google.com/store/apps/details?id=elmerix.radio&hl=en";
            link_app_en[28] = "https://play.google.com/store/apps/details?id=seniorlab.de.tongenerator&hl=en";

        }

        /**
         * The row count comes from the array's declared length, so the list always shows 29 rows
         * and positions 0 to 28 index every array.
         */
        public int getCount() {
            return appName.length;
        }

        /**
         * Returns the position itself, boxed as an Integer, rather than the app data; callers
         * needing the data index the static arrays with it.
         */
        public Object getItem(int position) {
            return position;
        }

        /**
         * The id equals the position, so the id passed to onListItemClick matches the row index.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Every call rebinds all three views, because a recycled row still shows the text and icon
         * of whatever position it held before.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            // A ViewHolder keeps references to children views to avoid unneccessary calls
            // to findViewById() on each row.
            ViewHolder holder;

            // When convertView is not null, we can reuse it directly, there is no need
            // to re-inflate it. We only inflate a new View when the convertView supplied
            // by ListView is null.
            if (convertView == null) {
                // The row is inflated without being attached; ListView adds the returned view to
                // itself.
                convertView = mInflater.inflate(R.layout.list_item_icon_text, null);

                // Creates a ViewHolder and store references to the three children views
                // we want to bind data to.
                holder = new ViewHolder();
                holder.text = convertView.findViewById(R.id.app_name);
                holder.text2 = convertView.findViewById(R.id.app_path);
                holder.icon = convertView.findViewById(R.id.app_icon);

                // Storing the holder in the tag is what lets the else branch below find it again
                // on a recycled row.
                convertView.setTag(holder);
            } else {
                // Get the ViewHolder back to get fast access to the TextViews and the ImageView.
                holder = (ViewHolder) convertView.getTag();
            }

            // Bind the data efficiently with the holder.
            holder.text.setText(appName[position]);
            // The second line shows the description from the same index as the name.
            holder.text2.setText(appBeschreibung[position]);
            // The bitmap is shared, not copied, so all rows showing the same position use one
            // decoded image.
            holder.icon.setImageBitmap(ICON[position]);

            // The same view object may come back later as convertView for a different position.
            return convertView;
        }

        /**
         * Static, so a holder keeps no reference to the adapter; its fields are set once, when a
         * row is inflated, and reused for every later binding of that row.
         */
        static class ViewHolder {
            TextView text;
            TextView text2;
            ImageView icon;
        }
    }
}
