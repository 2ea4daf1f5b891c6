package elmerix.talesdmadviewfraktal;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows in a WebView the page whose URL the caller hands over under the extra "bStringwebv".
 */
public class webview extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in code with no layout, so the WebView is the activity's only content view; the
		// tests rely on that.
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("bStringwebv"));
	}
}
