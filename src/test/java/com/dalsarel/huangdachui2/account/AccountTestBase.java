/*
 * Shared helpers for the account tests, built on ServerTestBase's logIn, start, click, waitFor and
 * startNext. They read a view's text, pick adapter items, read the latest toast, log in and open
 * the personal centre, and open the screen behind one of the centre's rows.
 */
package com.dalsarel.huangdachui2.account;


import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalsarel.huangdachui2.R;
import com.dalsarel.huangdachui2.ServerTestBase;
import com.dalsarel.huangdachui2.activity.GeRenZhongXinActivity;

import org.robolectric.shadows.ShadowToast;



/** Worker 13800000001 logged in on the personal centre, and the user's gestures on a screen. */
abstract class AccountTestBase extends ServerTestBase {

    static String text(View view, int id) {
        // Casts to TextView, so an id that names any other kind of view throws ClassCastException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void pick(Activity activity, int id, int position) {
        ((AdapterView<?>) activity.findViewById(id)).performItemClick(null, position, position);
    }

    static String latestToast() {
        // Robolectric gives null when no toast has been shown, which ProfileTest asserts directly.
        return ShadowToast.getTextOfLatestToast();
    }

    GeRenZhongXinActivity centre() throws Exception {
        logIn("13800000001", "123456");
        GeRenZhongXinActivity centre = start(GeRenZhongXinActivity.class, null);
        // Waits until balance, city and area are all filled, so tests never read a half-loaded
        // centre.
        waitFor(() -> !text(centre, R.id.tv_yue).isEmpty() && !text(centre, R.id.tv_chengshi).isEmpty()
                && !text(centre, R.id.tv_quyu).isEmpty());
        return centre;
    }

    /** Opens the screen behind a row of the centre. */
    Activity open(GeRenZhongXinActivity centre, int row) {
        click(centre, row);
        // The click only asks for the screen; startNext is what creates the activity for the
        // intent it recorded.
        return startNext(centre);
    }
}
