/*
 * Drives DashBoardActivity2 under Robolectric through the launch intent, the header icons, the
 * side drawer and the help desk dialog. Each test checks which URL the WebView loads, which
 * fragment fills frame_layout_id, which activity or intent is started next, and what the dialog
 * shows. Fragment commits and clicks post work to the main looper, so helpers idle it before
 * anything is read, and the drawer helpers also move the clock on so its slide ends. Robolectric
 * records started intents instead of launching them, and checks pop them in order with
 * getNextStartedActivity.
 */
package com.norvirio.amarshorkar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.norvirio.amarshorkar.Fragments.a_mygov.AppWebviewFragment;
import com.norvirio.amarshorkar.Fragments.a_mygov.FacebookCommunitiesFragment;
import com.norvirio.amarshorkar.Fragments.a_mygov.FaqFragment;
import com.norvirio.amarshorkar.Fragments.a_mygov.NotificationFragment;
import com.norvirio.amarshorkar.Fragments.a_mygov.PrivacyPolicyFragment;
import com.norvirio.amarshorkar.activity.DashBoardActivity2;
import com.norvirio.amarshorkar.activity.NotificationActivity;
import com.norvirio.amarshorkar.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppWebviewFragmentTest {

    private static DashBoardActivity2 start(String url, String formid) {
        Intent intent = new Intent();
        // Extras are added only when a url is given, so start(null, null) leaves both out and the
        // activity falls back to the portal URL.
        if (url != null) intent.putExtra("url", url).putExtra("formid", formid);
        // setup() runs the activity through create, start, resume and visible; idling afterwards
        // lets posted work such as the fragment commit run before the test looks.
        DashBoardActivity2 activity = Robolectric.buildActivity(DashBoardActivity2.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(DashBoardActivity2 activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_id);
    }

    private static String loadedUrl(DashBoardActivity2 activity) {
        // Robolectric's WebView records the last loadUrl call instead of fetching anything.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Lets the drawer's slide finish; the clock moves on without running queued work first. */
    private static DrawerLayout settled(DrawerLayout drawer) {
        SystemClock.sleep(1000);
        // computeScroll advances the drawer's settle animation against the moved clock so it ends
        // at its open or closed position; idle then runs any callbacks it posted.
        drawer.computeScroll();
        idle();
        return drawer;
    }

    /** Opens the drawer, picks the item and checks that the drawer closes. */
    private static void drawerItem(DashBoardActivity2 activity, int id) {
        DrawerLayout drawer = activity.findViewById(R.id.blankbackgroundId);
        activity.findViewById(R.id.menu_button_id).performClick();
        assertTrue(settled(drawer).isDrawerOpen(Gravity.END));
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        assertFalse(settled(drawer).isDrawerOpen(Gravity.END));
    }

    private static void backReturnsToForm(DashBoardActivity2 activity) {
        // Passes only if the screen being left was pushed onto the back stack above the form;
        // otherwise back would not bring the form back.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof AppWebviewFragment);
    }

    private static Class<?> nextStarted(DashBoardActivity2 activity) throws ClassNotFoundException {
        // Resolves the target class of the next recorded intent; it throws NullPointerException if
        // nothing was started.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startLoadsServiceFormWithFormIdOtherUrlAsGivenElseThePortal() {
        // A url ending in ?id= gets the formid appended, so the id 42 ends up at the end of the
        // loaded URL; any other url is loaded unchanged even when a formid is given.
        assertEquals("http://eksheba.gov.bd/service/?id=42", loadedUrl(start("http://eksheba.gov.bd/service/?id=", "42")));
        assertEquals("http://example.org/form", loadedUrl(start("http://example.org/form", "42")));
        DashBoardActivity2 portal = start(null, null);
        assertTrue(shown(portal) instanceof AppWebviewFragment);
        assertEquals("http://eksheba.gov.bd/", loadedUrl(portal));
    }

    @Test
    public void pageFinishedFillsLoginFieldsAndHidesShimmer() {
        DashBoardActivity2 activity = start(null, null);
        WebView webView = activity.findViewById(R.id.webView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        // The latest dialog created during start must already be dismissed once start has idled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Calls the registered client's onPageFinished directly, because no page really loads
        // under Robolectric.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://eksheba.gov.bd/");
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // The page-finished script is expected to fill the mobile and pincode fields with these
        // values.
        assertTrue(script.contains("getElementById('mobile').value = 'u'"));
        assertTrue(script.contains("getElementById('pincode').value='p'"));
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_view_container).getVisibility());
    }

    @Test
    public void backArrowStartsDashboard() throws Exception {
        DashBoardActivity2 activity = start(null, null);
        activity.findViewById(R.id.headerBackIcon).performClick();
        // The back arrow is expected to start a fresh DashBoardActivity2.
        assertEquals(DashBoardActivity2.class, nextStarted(activity));
    }

    @Test
    public void bellShowsNotificationsAndBackReturnsToForm() {
        DashBoardActivity2 activity = start(null, null);
        activity.findViewById(R.id.notification_Iv_Id).performClick();
        idle();
        assertTrue(shown(activity) instanceof NotificationFragment);
        backReturnsToForm(activity);
    }

    @Test
    public void menuOpensDrawerAtEnd() {
        DashBoardActivity2 activity = start(null, null);
        activity.findViewById(R.id.menu_button_id).performClick();
        // Gravity.END means the drawer slides in from the end side.
        assertTrue(settled(activity.findViewById(R.id.blankbackgroundId)).isDrawerOpen(Gravity.END));
    }

    @Test
    public void pressedHeaderIconShowsOrangeAndStillClicks() throws Exception {
        DashBoardActivity2 activity = start(null, null);
        ImageView back = activity.findViewById(R.id.headerBackIcon);
        long now = SystemClock.uptimeMillis();
        // The touch goes to the view's touch listener; ACTION_DOWN must tint the icon orange
        // through a color filter.
        back.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertNotNull(back.getColorFilter());
        back.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // ACTION_UP clears the tint, and because the listener returned false, the view still turns
        // this down and up pair into a click.
        assertNull(back.getColorFilter());
        // The click is posted, so the looper is idled before the started activity is checked.
        idle();
        assertEquals(DashBoardActivity2.class, nextStarted(activity));
    }

    @Test
    public void settingsSavesEnglishThatHelpDeskShows() throws Exception {
        DashBoardActivity2 activity = start(null, null);
        drawerItem(activity, R.id.settingsitem1);
        assertEquals(SettingActivity.class, nextStarted(activity));
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(settings.getSharedPreferences("logincache", 0).getBoolean("chached_lang", false));
        // A dashboard started after the change must build the help desk with English labels.
        Dialog dialog = helpDesk(start(null, null));
        assertEquals("Helpdesk", text(dialog, R.id.txt1));
        assertEquals("Call:", text(dialog, R.id.txt3));
        assertEquals("Or", text(dialog, R.id.txt4));
        assertEquals("Email", text(dialog, R.id.txt5));
    }

    @Test
    public void drawerNotificationsStartsNotificationActivity() throws Exception {
        DashBoardActivity2 activity = start(null, null);
        drawerItem(activity, R.id.settingsitem2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        assertTrue(notifications.getSupportFragmentManager().findFragmentById(R.id.frame_layout_id) instanceof NotificationFragment);
    }

    @Test
    public void helpDeskCallsAfterPermissionMailsAndCloses() {
        DashBoardActivity2 activity = start(null, null);
        Dialog dialog = helpDesk(activity);
        // No English setting is saved in this fresh test, so the title shows the default,
        // non-English label.
        assertEquals("হেল্প ডেস্ক", text(dialog, R.id.txt1));
        dialog.findViewById(R.id.phone_numberId).performClick();
        // Without CALL_PHONE, the first tap asks for the permission, which Robolectric records as
        // a started permission-request intent.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // No call intent was started while the permission was missing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        dialog.findViewById(R.id.phone_numberId).performClick();
        // Once the permission is granted, the number shown in the dialog is dialled as a tel: URI.
        assertStarted(activity, Intent.ACTION_CALL, "tel:" + text(dialog, R.id.phone_numberId));
        dialog.findViewById(R.id.call333id).performClick();
        assertStarted(activity, Intent.ACTION_CALL, "tel:333");
        dialog.findViewById(R.id.email_numberId).performClick();
        // The email row opens a mailto: URI with a fixed subject and body through ACTION_VIEW.
        assertStarted(activity, Intent.ACTION_VIEW, "mailto:support.eksheba@a2i.gov.bd?&subject=Help&body=Hello");
        dialog.findViewById(R.id.closeBtnId).performClick();
        assertFalse(dialog.isShowing());
        // A second dialog is opened to check that the cancel icon also dismisses it.
        dialog = helpDesk(activity);
        dialog.findViewById(R.id.popUpCancelIv_Id).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyPolicyIsOnBackStack() {
        DashBoardActivity2 activity = start(null, null);
        drawerItem(activity, R.id.settingsitem9);
        assertTrue(shown(activity) instanceof PrivacyPolicyFragment);
        backReturnsToForm(activity);
    }

    @Test
    public void faqShowsEachQuestionOverItsAnswer() {
        DashBoardActivity2 activity = start(null, null);
        drawerItem(activity, R.id.settingsitem7);
        assertTrue(shown(activity) instanceof FaqFragment);
        ExpandableListView list = (ExpandableListView) shown(activity).getView();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Six questions are expected in faq_questions, so the adapter reports six groups.
        assertEquals(6, adapter.getGroupCount());
        String[] questions = activity.getResources().getStringArray(R.array.faq_questions);
        String[] answers = activity.getResources().getStringArray(R.array.faq_answers);
        assertEquals(questions[4], adapter.getGroup(4));
        // Question 4 is paired with answer 4 as its only child, matched by array position.
        assertEquals(answers[4], adapter.getChild(4, 0));
        // The group is expanded without any click, because the adapter expands each group as it is
        // drawn.
        assertTrue(list.isGroupExpanded(4));
    }

    @Test
    public void communitiesReplacesTheForm() {
        DashBoardActivity2 activity = start(null, null);
        drawerItem(activity, R.id.settingsitemOther);
        // The communities fragment is expected to take the form's place in frame_layout_id.
        assertTrue(shown(activity) instanceof FacebookCommunitiesFragment);
    }

    private static Dialog helpDesk(DashBoardActivity2 activity) {
        // The help desk item opens a dialog rather than a fragment, so it is read as
        // ShadowDialog's latest dialog.
        drawerItem(activity, R.id.settingsitem6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void assertStarted(DashBoardActivity2 activity, String action, String uri) {
        // Pops the next recorded intent, so back-to-back calls check intents in the order they
        // were started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }
}
