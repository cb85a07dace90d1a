/*
 * Opens an address in one of three map apps through view intents, URI-encoding the address into
 * each app's scheme. None of the methods checks that the target app is installed, so startActivity
 * can throw ActivityNotFoundException.
 */
package com.draledor.travel.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MapNavigator {
  public static void openGoogleMap(Context ctx, String addr) {
    Uri uriGoogleMap = Uri.parse("geo:0,0?q=" + Uri.encode(addr));
    Intent intentGMAP = new Intent(Intent.ACTION_VIEW, uriGoogleMap);
    // Limits the geo: intent to the Google Maps package instead of letting any geo handler take
    // it.
    intentGMAP.setPackage("com.google.android.apps.maps");
    ctx.startActivity(intentGMAP);
  }

  // 高德
  public static void openAMap(Context ctx, String addr) {
    Intent intent = new Intent(Intent.ACTION_VIEW,
      Uri.parse(String.format("androidamap://viewMap?sourceApplication=appname" +
        "&poiname=%s" +
        "&lat=0&lon=0&dev=0", Uri.encode(addr))));
    ctx.startActivity(intent);
  }

  public static void openBaiduMap(Context ctx, String addr) {
    Intent intent = new Intent();
    intent.setData(Uri.parse("baidumap://map/geocoder?src=ExampleApp&address=" + Uri.encode(addr)));
    ctx.startActivity(intent);
  }
}
