package com.bratenix.fashionshopping.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bratenix.fashionshopping.R;
import com.bratenix.fashionshopping.ServerTestBase;
import com.bratenix.fashionshopping.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Small shared steps of the issue-6 job tests. */
abstract class AccountJobsBase extends ServerTestBase {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the four digits into the four code boxes, one after another. */
    static void typeCode(Activity a, String code) {
        int[] boxes = {R.id.code1, R.id.code2, R.id.code3, R.id.code4};
        for (int i = 0; i < 4; i++) {
            type(a, boxes[i], code.substring(i, i + 1));
        }
    }

    /** Lets Butterknife take the next tap, as the time between two taps of a user does. */
    static void pause() {
        waitFor("taps to be taken again", () -> true);
    }

    /** Waits for a toast with this text; a late reply to an earlier test may toast after it. */
    static void waitForShown(String toast) {
        waitFor("toast " + toast, () -> ShadowToast.showedToast(toast));
    }

    /** Lays the list out on a phone-sized screen, as showing it does, and returns its row count. */
    static int rows(RecyclerView list) {
        layOut(list, 1080, 1920);
        return list.getChildCount();
    }

    /** Opens the app (login saved) on the Mine tab and waits for the user's name there. */
    static MainActivity openMine(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_mime).performClick();
        waitFor("the Mine page", () -> name.equals(text(main.getWindow().getDecorView(), R.id.user_name)));
        return main;
    }
}
