/*
 * Hosts one JavaScript-enabled WebView that opens UrlPolicy.START_URL and sends every navigation
 * and load failure through the inner Client. Client lets the WebView load URLs that
 * UrlPolicy.isAppAsset accepts, hands URLs that isExternal accepts to another app, and cancels all
 * others. Failures raise a dialog whose retry button reloads the page through the shared webView
 * field.
 */
package ru.pellevo.preview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public final class MainActivity extends Activity {
  private WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    webView = new WebView(this);
    webView.getSettings().setJavaScriptEnabled(true);
    // The client is installed before loadUrl so that errors from the very first load already reach
    // Client.
    webView.setWebViewClient(new Client());
    setContentView(webView);
    webView.loadUrl(UrlPolicy.START_URL);
  }

  /**
   * The message is a string resource id, and retry reloads whatever page the WebView last
   * attempted.
   */
  private void showError(int message) {
    new AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(R.string.retry, (dialog, which) -> webView.reload())
        .show();
  }

  private final class Client extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      if (UrlPolicy.isAppAsset(url)) {
        return false;
      }
      if (UrlPolicy.isExternal(url)) {
        try {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException exception) {
          Toast.makeText(MainActivity.this, R.string.no_link_app, Toast.LENGTH_LONG).show();
        }
      }
      // Returning true cancels the navigation, both for external links and for URLs that neither
      // check accepts.
      return true;
    }

    @Override
    public void onReceivedError(WebView view, int code, String description, String url) {
      // Only an SSL handshake failure gets the secure-connection text, so code 0 shows
      // connection_error.
      boolean secure = code == ERROR_FAILED_SSL_HANDSHAKE;
      showError(secure ? R.string.secure_connection_error : R.string.connection_error);
    }

    @Override
    public void onReceivedHttpError(
        WebView view, WebResourceRequest request, WebResourceResponse response) {
      // Subresource HTTP errors are ignored unless isApi accepts their URL, so only page or API
      // failures interrupt the user.
      if (request.isForMainFrame() || UrlPolicy.isApi(request.getUrl().toString())) {
        showError(R.string.server_error);
      }
    }
  }
}
