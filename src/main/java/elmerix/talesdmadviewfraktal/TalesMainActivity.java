package elmerix.talesdmadviewfraktal;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class TalesMainActivity extends ListActivity {

	/**
	 * Filled by EfficientAdapter's constructor, where index i reads the resource numbered i+1, so
	 * taleName[0] holds R.string.taleName1 and taleName[51] holds taleName52. Every slot is null
	 * until an adapter has been built. getView reads it for the row title and onListItemClick
	 * reads it for the toast, and getCount returns its length, so its size of 52 must match ICON
	 * and the url chain.
	 */
	static final  String[] taleName = new String[52];

	/**
	 * Description shown as the second text line of each row. It is filled by the adapter
	 * constructor with the same index-plus-one rule as taleName, so taleBeschreibung[0] holds
	 * R.string.taleBeschreibung1.
	 */
	static final  String[] taleBeschreibung = new String[52];

	static  int video_list_pos = 1;
	/**
	 * Static, so one Typeface loaded from assets serves every row that getView binds.
	 */
	static Typeface frakturFont;
    /**
     * Shared by onListItemClick, openHelpPage and openLicencePage. Each of them overwrites it just
     * before putting it into the intent.
     */
    String url = "";
	/**
	 * Result code checked in onActivityResult. Its value 1 equals Activity.RESULT_FIRST_USER and
	 * differs from RESULT_OK (-1) and RESULT_CANCELED (0), so an ordinary finish of a child
	 * activity does not trigger the exit.
	 */
	protected static final int INTENT_RESULT_EXIT = 1;
	
    /**
     * Banner view from activity_main, looked up and given its ad request in onCreate.
     */
    private AdView adView;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById runs below; otherwise the adView lookup finds
		// nothing.
		setContentView(R.layout.activity_main);

		// Initialize the Google Mobile Ads SDK.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});

		// The listener passed to initialize is empty, so the ad load that follows is requested
		// without waiting for initialization to complete.
		adView = findViewById(R.id.adView);

		// Built with the default builder, so the request carries no extra targeting or keywords.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Building the adapter fills taleName and taleBeschreibung, which onListItemClick reads
		// later. It also decodes all 52 icon bitmaps on the spot, so the time onCreate takes grows
		// with the size of the icon set. Each new onCreate builds a new adapter and refills the
		// static arrays.
		setListAdapter(new EfficientAdapter(this));

		// getView reads frakturFont each time it binds a row. It is assigned here, before onCreate
		// returns, which is before the list lays out any rows.
		frakturFont = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/leipzig_fraktur_bold.ttf");

	}

	

    /* Handle an event that is received when a list item is selected. */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// replace swaps every '$' for 's' in the toast text only; the row title keeps the raw
		// string. For example a title "a$b" is toasted as "asb".
		Toast.makeText(TalesMainActivity.this, taleName[position].replace("$", "s"), Toast.LENGTH_SHORT).show();

		// Each tap builds a fresh Intent and Bundle; the page address travels as a CharSequence
		// extra.
		Intent intentwebv = new Intent(this, webview.class);
		Bundle bstringwebv = new Bundle();
		// The position picks an asset page whose number matches the bild_seiteN drawable at the
		// same index in ICON. For example, position 5 opens seite11.html and its row shows
		// bild_seite11. Position 0 pairs seite0.html with R.drawable.icon. None of these ifs has
		// an else, so a position outside 0 to 51 would leave url as the last tap or menu action
		// set it. getCount keeps positions within that range.
		if(position == 0){url = "file:///android_asset/seite0.html";}
		if(position == 1){url = "file:///android_asset/seite4.html";}
		if(position == 2){url = "file:///android_asset/seite6.html";}
		if(position == 3){url = "file:///android_asset/seite7.html";}
		if(position == 4){url = "file:///android_asset/seite8.html";}
		if(position == 5){url = "file:///android_asset/seite11.html";}
		if(position == 6){url = "file:///android_asset/seite15.html";}
		if(position == 7){url = "file:///android_asset/seite18.html";}
		if(position == 8){url = "file:///android_asset/seite21.html";}
		if(position == 9){url = "file:///android_asset/seite23.html";}
		if(position == 10){url = "file:///android_asset/seite26.html";}
		if(position == 11){url = "file:///android_asset/seite27.html";}
		if(position == 12){url = "file:///android_asset/seite30.html";}
		if(position == 13){url = "file:///android_asset/seite32.html";}
		if(position == 14){url = "file:///android_asset/seite38.html";}
		if(position == 15){url = "file:///android_asset/seite40.html";}
		if(position == 16){url = "file:///android_asset/seite41.html";}
		if(position == 17){url = "file:///android_asset/seite45.html";}
		if(position == 18){url = "file:///android_asset/seite47.html";}
		if(position == 19){url = "file:///android_asset/seite49.html";}
		if(position == 20){url = "file:///android_asset/seite51.html";}
		if(position == 21){url = "file:///android_asset/seite53.html";}
		if(position == 22){url = "file:///android_asset/seite55.html";}
		if(position == 23){url = "file:///android_asset/seite61.html";}
		if(position == 24){url = "file:///android_asset/seite63.html";}
		if(position == 25){url = "file:///android_asset/seite64.html";}
		if(position == 26){url = "file:///android_asset/seite66.html";}
		if(position == 27){url = "file:///android_asset/seite67.html";}
		if(position == 28){url = "file:///android_asset/seite69.html";}
		if(position == 29){url = "file:///android_asset/seite71.html";}
		if(position == 30){url = "file:///android_asset/seite72.html";}
		if(position == 31){url = "file:///android_asset/seite75.html";}
		if(position == 32){url = "file:///android_asset/seite76.html";}
		if(position == 33){url = "file:///android_asset/seite78.html";}
		if(position == 34){url = "file:///android_asset/seite81.html";}
		if(position == 35){url = "file:///android_asset/seite84.html";}
		if(position == 36){url = "file:///android_asset/seite87.html";}
		if(position == 37){url = "file:///android_asset/seite88.html";}
		if(position == 38){url = "file:///android_asset/seite91.html";}
		if(position == 39){url = "file:///android_asset/seite93.html";}
		if(position == 40){url = "file:///android_asset/seite94.html";}
		if(position == 41){url = "file:///android_asset/seite95.html";}
		if(position == 42){url = "file:///android_asset/seite97.html";}
		if(position == 43){url = "file:///android_asset/seite99.html";}
		if(position == 44){url = "file:///android_asset/seite101.html";}
		if(position == 45){url = "file:///android_asset/seite102.html";}
		if(position == 46){url = "file:///android_asset/seite104.html";}
		if(position == 47){url = "file:///android_asset/seite108.html";}
		if(position == 48){url = "file:///android_asset/seite110.html";}
		if(position == 49){url = "file:///android_asset/seite112.html";}
		if(position == 50){url = "file:///android_asset/seite114.html";}
		if(position == 51){url = "file:///android_asset/seite117.html";}
		// The key "bStringwebv" is used the same way in all three launchers in this class, so the
		// webview activity must read this exact key to get the address.
		bstringwebv.putCharSequence("bStringwebv",url);
		intentwebv.putExtras(bstringwebv);
		startActivity(intentwebv);

    }
    /**
     * Returns a Bitmap for any Drawable. A BitmapDrawable hands back its own backing bitmap, with
     * no copy made. Any other drawable is rendered into a new ARGB_8888 bitmap at its intrinsic
     * size. For a 48 by 32 vector, that gives a 48 by 32 bitmap with the drawable's bounds set to
     * cover it fully.
     */
    static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Precondition: the drawable must report a positive intrinsic width and height. A drawable
        // with no intrinsic size reports -1, and Bitmap.createBitmap throws
        // IllegalArgumentException for sizes of zero or less.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable itself, so after this call the caller's drawable keeps
        // the bitmap-sized bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

	private void setTitleColor(String string) {
		
	}

	/**
	 * Static nested class, so it holds no reference to the activity and reaches taleName,
	 * taleBeschreibung and frakturFont through the outer class's static fields. Everything a row
	 * shows is prepared in the constructor; getView only copies values into views.
	 */
	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
        /**
         * Decoded once in the constructor and kept for the adapter's life, so scrolling reuses
         * these bitmaps instead of decoding per row. BitmapFactory.decodeResource returns null
         * when a resource cannot be decoded; that slot then shows no image, because
         * setImageBitmap(null) clears the ImageView.
         */
        private Bitmap ICON[] = new Bitmap[52];
        
		public EfficientAdapter(Context context) {
			mInflater = LayoutInflater.from(context);

        	// Index 0 uses R.drawable.icon and indexes 1 to 51 use bild_seiteN in the same order
        	// as the page addresses in onListItemClick. Reordering one list without the other
        	// pairs a row's icon with the wrong page.
        	ICON[0] = BitmapFactory.decodeResource(context.getResources(),R.drawable.icon);
        	ICON[1] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite4);
        	ICON[2] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite6);
        	ICON[3] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite7);
        	ICON[4] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite8);
        	ICON[5] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite11);
        	ICON[6] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite15);
        	ICON[7] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite18);
        	ICON[8] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite21);
        	ICON[9] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite23);
        	ICON[10] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite26);
        	ICON[11] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite27);
        	ICON[12] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite30);
        	ICON[13] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite32);
        	ICON[14] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite38);
        	ICON[15] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite40);
        	ICON[16] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite41);
        	ICON[17] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite45);
        	ICON[18] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite47);
        	ICON[19] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite49);
        	ICON[20] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite51);
        	ICON[21] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite53);
        	ICON[22] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite55);
        	ICON[23] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite61);
        	ICON[24] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite63);
        	ICON[25] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite64);
        	ICON[26] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite66);
        	ICON[27] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite67);
        	ICON[28] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite69);
        	ICON[29] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite71);
        	ICON[30] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite72);
        	ICON[31] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite75);
        	ICON[32] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite76);
        	ICON[33] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite78);
        	ICON[34] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite81);
        	ICON[35] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite84);
        	ICON[36] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite87);
        	ICON[37] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite88);
        	ICON[38] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite91);
        	ICON[39] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite93);
        	ICON[40] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite94);
        	ICON[41] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite95);
        	ICON[42] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite97);
        	ICON[43] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite99);
        	ICON[44] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite101);
        	ICON[45] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite102);
        	ICON[46] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite104);
        	ICON[47] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite108);
        	ICON[48] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite110);
        	ICON[49] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite112);
        	ICON[50] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite114);
        	ICON[51] = BitmapFactory.decodeResource(context.getResources(),R.drawable.bild_seite117);





			// Strings are resolved through the context's resources, so the values for the device's
			// current configuration are used. Because the arrays are static, a later adapter
			// construction overwrites them.
			taleName[0] = context.getResources().getString(R.string.taleName1);
			taleName[1] = context.getResources().getString(R.string.taleName2);
			taleName[2] = context.getResources().getString(R.string.taleName3);
			taleName[3] = context.getResources().getString(R.string.taleName4);
			taleName[4] = context.getResources().getString(R.string.taleName5);
			taleName[5] = context.getResources().getString(R.string.taleName6);
			taleName[6] = context.getResources().getString(R.string.taleName7);
			taleName[7] = context.getResources().getString(R.string.taleName8);
			taleName[8] = context.getResources().getString(R.string.taleName9);
			taleName[9] = context.getResources().getString(R.string.taleName10);
			taleName[10] = context.getResources().getString(R.string.taleName11);
			taleName[11] = context.getResources().getString(R.string.taleName12);
			taleName[12] = context.getResources().getString(R.string.taleName13);
			taleName[13] = context.getResources().getString(R.string.taleName14);
			taleName[14] = context.getResources().getString(R.string.taleName15);
			taleName[15] = context.getResources().getString(R.string.taleName16);
			taleName[16] = context.getResources().getString(R.string.taleName17);
			taleName[17] = context.getResources().getString(R.string.taleName18);
			taleName[18] = context.getResources().getString(R.string.taleName19);
			taleName[19] = context.getResources().getString(R.string.taleName20);
			taleName[20] = context.getResources().getString(R.string.taleName21);
			taleName[21] = context.getResources().getString(R.string.taleName22);
			taleName[22] = context.getResources().getString(R.string.taleName23);
			taleName[23] = context.getResources().getString(R.string.taleName24);
			taleName[24] = context.getResources().getString(R.string.taleName25);
			taleName[25] = context.getResources().getString(R.string.taleName26);
			taleName[26] = context.getResources().getString(R.string.taleName27);
			taleName[27] = context.getResources().getString(R.string.taleName28);
			taleName[28] = context.getResources().getString(R.string.taleName29);
			taleName[29] = context.getResources().getString(R.string.taleName30);
			taleName[30] = context.getResources().getString(R.string.taleName31);
			taleName[31] = context.getResources().getString(R.string.taleName32);
			taleName[32] = context.getResources().getString(R.string.taleName33);
			taleName[33] = context.getResources().getString(R.string.taleName34);
			taleName[34] = context.getResources().getString(R.string.taleName35);
			taleName[35] = context.getResources().getString(R.string.taleName36);
			taleName[36] = context.getResources().getString(R.string.taleName37);
			taleName[37] = context.getResources().getString(R.string.taleName38);
			taleName[38] = context.getResources().getString(R.string.taleName39);
			taleName[39] = context.getResources().getString(R.string.taleName40);
			taleName[40] = context.getResources().getString(R.string.taleName41);
			taleName[41] = context.getResources().getString(R.string.taleName42);
			taleName[42] = context.getResources().getString(R.string.taleName43);
			taleName[43] = context.getResources().getString(R.string.taleName44);
			taleName[44] = context.getResources().getString(R.string.taleName45);
			taleName[45] = context.getResources().getString(R.string.taleName46);
			taleName[46] = context.getResources().getString(R.string.taleName47);
			taleName[47] = context.getResources().getString(R.string.taleName48);
			taleName[48] = context.getResources().getString(R.string.taleName49);
			taleName[49] = context.getResources().getString(R.string.taleName50);
			taleName[50] = context.getResources().getString(R.string.taleName51);
			taleName[51] = context.getResources().getString(R.string.taleName52);



			taleBeschreibung[0] = context.getResources().getString(R.string.taleBeschreibung1);
			taleBeschreibung[1] = context.getResources().getString(R.string.taleBeschreibung2);
			taleBeschreibung[2] = context.getResources().getString(R.string.taleBeschreibung3);
			taleBeschreibung[3] = context.getResources().getString(R.string.taleBeschreibung4);
			taleBeschreibung[4] = context.getResources().getString(R.string.taleBeschreibung5);
			taleBeschreibung[5] = context.getResources().getString(R.string.taleBeschreibung6);
			taleBeschreibung[6] = context.getResources().getString(R.string.taleBeschreibung7);
			taleBeschreibung[7] = context.getResources().getString(R.string.taleBeschreibung8);
			taleBeschreibung[8] = context.getResources().getString(R.string.taleBeschreibung9);
			taleBeschreibung[9] = context.getResources().getString(R.string.taleBeschreibung10);
			taleBeschreibung[10] = context.getResources().getString(R.string.taleBeschreibung11);
			taleBeschreibung[11] = context.getResources().getString(R.string.taleBeschreibung12);
			taleBeschreibung[12] = context.getResources().getString(R.string.taleBeschreibung13);
			taleBeschreibung[13] = context.getResources().getString(R.string.taleBeschreibung14);
			taleBeschreibung[14] = context.getResources().getString(R.string.taleBeschreibung15);
			taleBeschreibung[15] = context.getResources().getString(R.string.taleBeschreibung16);
			taleBeschreibung[16] = context.getResources().getString(R.string.taleBeschreibung17);
			taleBeschreibung[17] = context.getResources().getString(R.string.taleBeschreibung18);
			taleBeschreibung[18] = context.getResources().getString(R.string.taleBeschreibung19);
			taleBeschreibung[19] = context.getResources().getString(R.string.taleBeschreibung20);
			taleBeschreibung[20] = context.getResources().getString(R.string.taleBeschreibung21);
			taleBeschreibung[21] = context.getResources().getString(R.string.taleBeschreibung22);
			taleBeschreibung[22] = context.getResources().getString(R.string.taleBeschreibung23);
			taleBeschreibung[23] = context.getResources().getString(R.string.taleBeschreibung24);
			taleBeschreibung[24] = context.getResources().getString(R.string.taleBeschreibung25);
			taleBeschreibung[25] = context.getResources().getString(R.string.taleBeschreibung26);
			taleBeschreibung[26] = context.getResources().getString(R.string.taleBeschreibung27);
			taleBeschreibung[27] = context.getResources().getString(R.string.taleBeschreibung28);
			taleBeschreibung[28] = context.getResources().getString(R.string.taleBeschreibung29);
			taleBeschreibung[29] = context.getResources().getString(R.string.taleBeschreibung30);
			taleBeschreibung[30] = context.getResources().getString(R.string.taleBeschreibung31);
			taleBeschreibung[31] = context.getResources().getString(R.string.taleBeschreibung32);
			taleBeschreibung[32] = context.getResources().getString(R.string.taleBeschreibung33);
			taleBeschreibung[33] = context.getResources().getString(R.string.taleBeschreibung34);
			taleBeschreibung[34] = context.getResources().getString(R.string.taleBeschreibung35);
			taleBeschreibung[35] = context.getResources().getString(R.string.taleBeschreibung36);
			taleBeschreibung[36] = context.getResources().getString(R.string.taleBeschreibung37);
			taleBeschreibung[37] = context.getResources().getString(R.string.taleBeschreibung38);
			taleBeschreibung[38] = context.getResources().getString(R.string.taleBeschreibung39);
			taleBeschreibung[39] = context.getResources().getString(R.string.taleBeschreibung40);
			taleBeschreibung[40] = context.getResources().getString(R.string.taleBeschreibung41);
			taleBeschreibung[41] = context.getResources().getString(R.string.taleBeschreibung42);
			taleBeschreibung[42] = context.getResources().getString(R.string.taleBeschreibung43);
			taleBeschreibung[43] = context.getResources().getString(R.string.taleBeschreibung44);
			taleBeschreibung[44] = context.getResources().getString(R.string.taleBeschreibung45);
			taleBeschreibung[45] = context.getResources().getString(R.string.taleBeschreibung46);
			taleBeschreibung[46] = context.getResources().getString(R.string.taleBeschreibung47);
			taleBeschreibung[47] = context.getResources().getString(R.string.taleBeschreibung48);
			taleBeschreibung[48] = context.getResources().getString(R.string.taleBeschreibung49);
			taleBeschreibung[49] = context.getResources().getString(R.string.taleBeschreibung50);
			taleBeschreibung[50] = context.getResources().getString(R.string.taleBeschreibung51);
			taleBeschreibung[51] = context.getResources().getString(R.string.taleBeschreibung52);
		}

		/**
		 * Returns the fixed array length, 52, not a count of filled entries. This works because
		 * the constructor fills all 52 slots before the list asks for any row.
		 */
		public int getCount() {
			return taleName.length;
		}

		/**
		 * The position itself serves as item and as id, so the id passed to onListItemClick always
		 * equals the position.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Caches a row's three child views. The holder is stored as the row view's tag, so a
		 * recycled row skips the findViewById lookups.
		 */
		static class ViewHolder {
			ImageView icon;
			TextView text;
			TextView text2;
		}

	    @Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// A null convertView means the list has no spare row to recycle. In that case the row
			// is inflated and its holder is built once. Otherwise the holder comes back from the
			// tag set on the first pass.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_item_icon_text, null);
				holder = new ViewHolder();
				holder.text = convertView.findViewById(R.id.app_name);
				holder.text2 = convertView.findViewById(R.id.app_path);
				holder.icon = convertView.findViewById(R.id.app_icon);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// All four bindings run on both paths because a recycled row still shows the content
			// of the position it last displayed. Skipping any of them would leave stale text, font
			// or icon on screen.
			holder.text.setTypeface(frakturFont);
			holder.text.setText(taleName[position]);
			holder.text2.setText(taleBeschreibung[position]);
			holder.icon.setImageBitmap(ICON[position]);
			return convertView;
		}
	}

	/**
	 * Returning true lets the inflated menu_main items be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.info:
			openHelpPage();

			return true;

		case R.id.eula:
			openLicencePage();

			return true;

		// Starts ElmerixAppList with no extras, using a normal startActivity call.
		case R.id.elmerix_apps:
			intent = new Intent(this, ElmerixAppList.class);
			startActivity(intent);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}

	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// requestCode is not checked, so any child activity that finishes with code 1 closes
			// this list. Other codes, including RESULT_OK and RESULT_CANCELED, leave it open.
			if (resultCode == INTENT_RESULT_EXIT) {
                finish();
			}
		
	}

	/**
	 * Opens the help page in the webview activity in German or English, passing the address the
	 * same way as onListItemClick, and always returns true.
	 */
	public boolean openHelpPage() {
		Intent intentwebv = new Intent(this, webview.class);
		Bundle bstringwebv = new Bundle();
		// String.format with no arguments returns the resource text unchanged unless it contains
		// format specifiers. Only an exact "de" selects German; any other value, such as "DE" or
		// "en", falls back to the English page.
		if(String.format(getResources().getString(R.string.language)).equals("de")){
			url = "file:///android_asset/help_de.html";
		}
		else {
			url = "file:///android_asset/help_en.html";
		}

		bstringwebv.putCharSequence("bStringwebv",url);
		intentwebv.putExtras(bstringwebv);
		startActivity(intentwebv);

		return true;
	}
	/**
	 * Same as openHelpPage but opens the licence page. Always returns true.
	 */
	public boolean openLicencePage() {
		Intent intentwebv = new Intent(this, webview.class);
		Bundle bstringwebv = new Bundle();
		// Uses the same language test as openHelpPage, so both pages switch language together.
		if(String.format(getResources().getString(R.string.language)).equals("de")){
			url = "file:///android_asset/eula_de.html";
		}
		else {
			url = "file:///android_asset/eula_en.html";
		}

		bstringwebv.putCharSequence("bStringwebv",url);
		intentwebv.putExtras(bstringwebv);
		startActivity(intentwebv);

		return true;
	}

	/**
	 * The back key finishes the activity directly and returns true, so the default back handling
	 * does not run as well. Every other key goes to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{

			finish();
			return true;

		}

		return super.onKeyDown(keyCode, event);
	}


    /**
     * These three lifecycle overrides only call through to the superclass, so their behaviour
     * matches ListActivity's defaults.
     */
    @Override
	public void onStop() {
		
		super.onStop();
		
	}
    @Override
 	protected void onPause() {
 		super.onPause();
 	}
    
    @Override
 	public void onResume() {
 		super.onResume();
 	}
		
}
