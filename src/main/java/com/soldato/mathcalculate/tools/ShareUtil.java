package com.soldato.mathcalculate.tools;

import android.app.Activity;
import android.content.Intent;

import com.soldato.mathcalculate.R;

public class ShareUtil {
    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // App name plus a market link built from the package name.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + ": market://details?id=" + activity.getPackageName());
        // A chooser, so the user picks the target every time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }
}
