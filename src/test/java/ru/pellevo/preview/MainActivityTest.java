/*
 * One Robolectric test runs the real activity end to end. It checks the start URL, link routing,
 * error dialog and retry in order, on the same WebView and its installed client.
 */
package ru.pellevo.preview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsRoutesLinksAndRetries() {
    var activity = Robolectric.setupActivity(MainActivity.class);
    WebView webView = (WebView) shadowOf(activity).getContentView();
    assertEquals(UrlPolicy.START_URL, shadowOf(webView).getLastLoadedUrl());
    var client = shadowOf(webView).getWebViewClient();
    assertFalse(client.shouldOverrideUrlLoading(webView, UrlPolicy.START_URL));
    // The tel: link is consumed, and the activity starts an ACTION_VIEW intent for it.
    assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+79001234567"));
    assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    // Code 0 is not the SSL handshake code, so the generic connection dialog appears.
    client.onReceivedError(webView, 0, "", "");
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The dialog delivers the button click through the main looper, so idling it runs the retry
    // before reloads are counted.
    shadowOf(activity.getMainLooper()).idle();
    assertEquals(1, shadowOf(webView).getReloadInvocations());
  }
}
