/*
 * Robolectric tests drive the calculator and policy screens by clicking views and checking the
 * toasts, dialogs and started intents that result. Each test gets a new activity built from the
 * launcher intent. click idles the main looper so that posted work has run before any assertion.
 * convert fills a field, presses a button, returns the result dialog's message and closes the
 * dialog, so one test can run several conversions in a row.
 */
package com.oblario.freefire.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalCulatorActivityTest {

    /** Builds the activity from the manifest's MAIN/LAUNCHER intent, as the launcher starts it. */
    static <T extends Activity> ActivityController<T> fromLauncher(Class<T> type) {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Only activities the manifest lists under MAIN/LAUNCHER are returned, so a class that
        // lacks that filter ends in the AssertionError.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(type.getName())) {
                // The copy keeps the action and category and adds the component, which matches the
                // intent a launcher sends.
                return Robolectric.buildActivity(type,
                        new Intent(main).setClassName(context, info.activityInfo.name));
            }
        }
        throw new AssertionError(type.getName() + " has no launcher intent");
    }

    static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main thread, such as showing a dialog or
        // toast, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * JUnit makes a new instance for each test method, so this initializer gives every test a
     * freshly created and resumed activity.
     */
    private final CalCulatorActivity activity = fromLauncher(CalCulatorActivity.class).setup().get();

    private String convert(int field, int button, String input) {
        ((EditText) activity.findViewById(field)).setText(input);
        click(activity.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The result dialog must be showing with its rate button hidden, which leaves cancel as
        // the way to close it.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnRate).getVisibility());
        String message = ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString();
        click(dialog.findViewById(R.id.btnrateCancel));
        assertFalse(dialog.isShowing());
        return message;
    }

    @Test
    public void diamondsToVnd() {
        // The banner field is set during setup even though the ad stub serves no ad.
        assertNotNull(activity.banner);
        // The expected strings include the double space after "buy" and a trailing .0, so the
        // exact text format is checked along with the value.
        assertEquals("VND need buy  630 :153000.0 VND", convert(R.id.edt_diamond, R.id.btn1, "630"));
        assertEquals("VND need buy  250 :66000.0 VND", convert(R.id.edt_diamond, R.id.btn1, "250"));
        assertEquals("VND need buy  7700 :1570000.0 VND", convert(R.id.edt_diamond, R.id.btn1, "7700"));
    }

    @Test
    public void vndToDiamonds() {
        assertEquals("Diamond get to buy 1200000 VND :6010.0", convert(R.id.edt_usd, R.id.btn2, "1200000"));
        assertEquals("Diamond get to buy 50000 VND :200.0", convert(R.id.edt_usd, R.id.btn2, "50000"));
    }

    @Test
    public void emptyOrDecimalInputShowsWrong() {
        int[][] pairs = {{R.id.edt_diamond, R.id.btn1}, {R.id.edt_usd, R.id.btn2}};
        for (int[] pair : pairs) {
            for (String input : new String[] {"", "1.5"}) {
                // Clearing toasts first makes the latest toast come from this click rather than
                // from an earlier pass of the loop.
                ShadowToast.reset();
                ((EditText) activity.findViewById(pair[0])).setText(input);
                click(activity.findViewById(pair[1]));
                assertEquals("wrong", ShadowToast.getTextOfLatestToast());
                // Both empty and decimal input are rejected with a toast before any dialog is
                // built.
                assertNull(ShadowDialog.getLatestDialog());
            }
        }
    }

    @Test
    public void testButtonSaysComingSoon() {
        click(activity.findViewById(R.id.test));
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }

    private PolicyActivity openPolicy() {
        click(activity.findViewById(R.id.btnpolicy));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PolicyActivity.class, intent).setup().get();
    }

    @Test
    public void policyOpensPrivacyPage() {
        PolicyActivity policy = openPolicy();
        click(policy.findViewById(R.id.btnPrivacy));
        Intent view = shadowOf(policy).getNextStartedActivity();
        // The privacy button starts a view intent for the fixed policy page.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://privacy.example/policy"), view.getData());
    }

    @Test
    public void policyShowsDisclaimer() {
        PolicyActivity policy = openPolicy();
        click(policy.findViewById(R.id.btndiscal));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.hacktv)).getText().length() > 0);
        // The disclaimer dialog must carry text and hide its cancel button, which leaves OK to
        // close it.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnhuy).getVisibility());
        click(dialog.findViewById(R.id.btnOk));
        assertFalse(dialog.isShowing());
    }
}
