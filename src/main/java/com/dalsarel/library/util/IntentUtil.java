/*
 * Opens the app-store details page for a package, and shows a toast when no app handles market
 * links.
 */
package com.dalsarel.library.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class IntentUtil {

    /**
     * 打开应用市场中本应用的页面（评分）
     */
    public static void shareAppShop(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        // Lets a non-activity context, such as the application, start the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "您的手机没有安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
