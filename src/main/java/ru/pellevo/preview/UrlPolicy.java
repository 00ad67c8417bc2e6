/*
 * Classifies URLs for a client bound to one https site. isSite checks scheme, host, absent user
 * info and default port; isApi and isAppAsset call it first, then test fixed API paths or the
 * client folder, and isExternal picks links meant for other apps. Parse failures yield false.
 */
package ru.pellevo.preview;

import java.net.URI;
import java.net.URISyntaxException;

public final class UrlPolicy {
  public static final String START_URL = "https://cafe.example/android-client/index.html";

  private UrlPolicy() {}

  public static boolean isApi(String url) {
    if (!isSite(url)) {
      return false;
    }
    try {
      String path = new URI(url).getPath();
      switch (path) {
        case "/api/catalog":
          return true;
        case "/api/session":
          return true;
        case "/api/orders":
          return true;
        default:
          return false;
      }
    } catch (URISyntaxException exception) {
      return false;
    }
  }

  public static boolean isSite(String url) {
    try {
      URI uri = new URI(url);
      return "https".equals(uri.getScheme())
          && "cafe.example".equals(uri.getHost())
          && uri.getRawUserInfo() == null
          && (uri.getPort() == -1 || uri.getPort() == 443);
    } catch (URISyntaxException | NullPointerException exception) {
      return false;
    }
  }

  public static boolean isAppAsset(String url) {
    if (!isSite(url)) {
      return false;
    }
    try {
      return new URI(url).getPath().startsWith("/android-client/");
    } catch (URISyntaxException exception) {
      return false;
    }
  }

  public static boolean isExternal(String url) {
    try {
      URI uri = new URI(url);
      if (isSite(url)
          && ("/privacy".equals(uri.getPath()) || "/terms".equals(uri.getPath()))) {
        return true;
      }
      if ("tel".equals(uri.getScheme())) {
        // The whole string must match, allowing an optional plus then 3 to 32 digits, parentheses
        // or hyphens: "tel:+7(495)123" passes, "tel:123 45" fails on the space.
        return url.matches("tel:\\+?[0-9()-]{3,32}");
      }
      return "https".equals(uri.getScheme())
          && uri.getRawUserInfo() == null
          && (uri.getPort() == -1 || uri.getPort() == 443)
          && ("yandex.ru".equals(uri.getHost()) || "t.me".equals(uri.getHost()));
    } catch (URISyntaxException | NullPointerException exception) {
      return false;
    }
  }
}
