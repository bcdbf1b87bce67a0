/*
 * Robolectric tests cover the main screen: its network status, the hack button's checks and the
 * session it saves, the rate dialog, restoring or expiring a saved session by its age, and the
 * three steppers. The session is kept in PreferenceUtils under the keys ok, hack, kc, vang, theluc
 * and time, which the tests both seed and read back. saveSession must run before start, because
 * the activity reads the stored session during setup.
 */
package com.oblario.freefire.calculator;

import static com.oblario.freefire.calculator.CalCulatorActivityTest.click;
import static com.oblario.freefire.calculator.CalCulatorActivityTest.fromLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Milliseconds in one hour, used to place the saved time stamp in the past.
     */
    private static final long HOUR = 1000L * 60 * 60;
    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        return fromLauncher(MainActivity.class).setup().get();
    }

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void saveSession(long age) {
        PreferenceUtils.putBoolean(context, "ok", true);
        PreferenceUtils.putString(context, "hack", "bob");
        PreferenceUtils.putString(context, "kc", "3000");
        PreferenceUtils.putString(context, "vang", "2000");
        PreferenceUtils.putString(context, "theluc", "1000");
        // The stamp is age milliseconds before now, so the activity sees a session exactly that
        // old.
        PreferenceUtils.putLong(context, "time", System.currentTimeMillis() - age);
    }

    @Test
    public void offlineShowsRedStatusAndHackDoesNothing() {
        ActivityController<MainActivity> controller = fromLauncher(MainActivity.class);
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected network installed before setup is what the activity sees while it is
        // created, so the status shows the check text in red.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        MainActivity activity = controller.setup().get();
        TextView status = activity.findViewById(R.id.tv_status);
        assertEquals(context.getString(R.string.kiemtra), status.getText().toString());
        assertEquals(ContextCompat.getColor(context, R.color.red), status.getCurrentTextColor());
        ((EditText) activity.findViewById(R.id.edt_name)).setText("bob");
        click(activity.findViewById(R.id.hack));
        // While offline, the hack press neither opens a dialog nor saves the session flag.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(PreferenceUtils.getBoolean(context, "ok"));
    }

    @Test
    public void hackWithEmptyNameAsksForIt() {
        MainActivity activity = start();
        click(activity.findViewById(R.id.hack));
        // An empty name stops at a toast, with nothing saved and no dialog shown.
        assertEquals("Enter Username", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceUtils.getBoolean(context, "ok"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void hackWithNameSavesAndShowsRateDialog() {
        MainActivity activity = start();
        assertNotNull(activity.banner);
        ((EditText) activity.findViewById(R.id.edt_name)).setText("bob");
        ((EditText) activity.findViewById(R.id.kc)).setText("4000");
        click(activity.findViewById(R.id.hack));
        // With a name entered, the press sets the status text and saves the name, the field values
        // (the untouched theluc as "0") and the current time.
        assertEquals("Calculating", text(activity, R.id.tv_status));
        assertTrue(PreferenceUtils.getBoolean(context, "ok"));
        assertEquals("bob", PreferenceUtils.getString(context, "hack"));
        assertEquals("4000", PreferenceUtils.getString(context, "kc"));
        assertEquals("0", PreferenceUtils.getString(context, "theluc"));
        // The time stamp may differ from now by up to five seconds.
        assertEquals(System.currentTimeMillis(), PreferenceUtils.getLong(context, "time"), 5000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.doi24), ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
        // The rate button closes the dialog and opens the store page for this app's own package.
        click(dialog.findViewById(R.id.btnRate));
        assertFalse(dialog.isShowing());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + context.getPackageName()), market.getData());

        // A second press shows the rate dialog again, and its cancel button closes it.
        click(activity.findViewById(R.id.hack));
        dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btnrateCancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void restartWithin32HoursRestoresFields() {
        // 31 and 33 hours lie on either side of the 32-hour limit named in the tests; inside the
        // limit the fields are restored and no dialog shows.
        saveSession(31 * HOUR);
        MainActivity activity = start();
        assertEquals("Calculating", text(activity, R.id.tv_status));
        assertEquals("bob", text(activity, R.id.edt_name));
        assertEquals("3000", text(activity, R.id.kc));
        assertEquals("2000", text(activity, R.id.vang));
        assertEquals("1000", text(activity, R.id.theluc));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void restartAfter32HoursExpiresWithEitherButton() {
        // Each pass seeds the session again and starts a new activity, because the previous button
        // press cleared the session.
        for (int button : new int[] {R.id.btnOk, R.id.btnhuy}) {
            saveSession(33 * HOUR);
            MainActivity activity = start();
            // Past the limit the fields start at "0" and an expiry dialog shows; either button
            // closes it and clears both the ok flag and the stored name.
            assertEquals("0", text(activity, R.id.kc));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(context.getString(R.string.kq), ((TextView) dialog.findViewById(R.id.hacktv)).getText().toString());
            click(dialog.findViewById(button));
            assertFalse(dialog.isShowing());
            assertFalse(PreferenceUtils.getBoolean(context, "ok"));
            assertEquals("", PreferenceUtils.getString(context, "hack"));
        }
    }

    @Test
    public void steppersMoveBy1000AndMarkMinusAtZero() {
        MainActivity activity = start();
        // Each row holds the minus view, the field and the plus view for one of the three values.
        int[][] steppers = {{R.id.tvtru1, R.id.kc, R.id.tvcong1}, {R.id.tv_tru2, R.id.vang, R.id.tv_cong2},
                {R.id.tv_tru3, R.id.theluc, R.id.tv_cong3}};
        for (int[] stepper : steppers) {
            TextView minus = activity.findViewById(stepper[0]);
            // Minus at the starting "0" stays at 0 and switches its background to the tru
            // drawable, which marks the floor.
            click(minus);
            assertEquals("0", text(activity, stepper[1]));
            assertEquals(R.drawable.tru, shadowOf(minus.getBackground()).getCreatedFromResId());
            // Plus adds 1000 and restores the normal background; a second plus followed by a minus
            // then gives 1000, 2000 and back to 1000.
            click(activity.findViewById(stepper[2]));
            assertEquals("1000", text(activity, stepper[1]));
            assertEquals(R.drawable.selecter_button_coypy, shadowOf(minus.getBackground()).getCreatedFromResId());
            click(activity.findViewById(stepper[2]));
            click(minus);
            assertEquals("1000", text(activity, stepper[1]));
            ((EditText) activity.findViewById(stepper[1])).setText("");
            // With the field empty, neither minus nor plus changes it, so it stays empty.
            click(minus);
            click(activity.findViewById(stepper[2]));
            assertEquals("", text(activity, stepper[1]));
        }
    }
}
