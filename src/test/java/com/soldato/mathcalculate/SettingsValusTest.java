/*
 * Round-trips each SettingsValus value type. Every getter returns its default before anything is
 * stored, and returns what its setter wrote afterwards.
 */
package com.soldato.mathcalculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsValusTest {

    @Test
    public void gettersReturnWhatTheSettersStoredElseTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing is stored yet, so each call must return the default it was passed.
        assertTrue(SettingsValus.getValusBoolean(context, "b", true));
        assertEquals(3, SettingsValus.getValusInt(context, "i", 3));
        assertEquals(4L, SettingsValus.getValusLong(context, "l", 4L));
        assertEquals("d", SettingsValus.getValusString(context, "s", "d"));

        SettingsValus.setValusBoolean(context, "b", false);
        SettingsValus.setValusInt(context, "i", 30);
        SettingsValus.setValusLong(context, "l", 40L);
        SettingsValus.setValusString(context, "s", "text");
        // The defaults passed here differ from the stored values, so a getter that ignored storage
        // would fail.
        assertEquals(false, SettingsValus.getValusBoolean(context, "b", true));
        assertEquals(30, SettingsValus.getValusInt(context, "i", 3));
        assertEquals(40L, SettingsValus.getValusLong(context, "l", 4L));
        assertEquals("text", SettingsValus.getValusString(context, "s", "d"));
        // Reading the raw "data" preferences file pins where SettingsValus keeps its values,
        // namely under the caller's own key name.
        assertEquals(30, context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("i", 0));
    }
}
