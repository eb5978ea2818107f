/*
 * Drives MainActivity under Robolectric to check the home screen's pages, sound grid, hold-to-talk
 * recording, mode switch and permission refusal. The helper main builds the activity from a "type"
 * extra, and premiumMain builds it only after BillingManager's purchases query has seen a held
 * subscription. touch sends one bare MotionEvent to block_2, grant answers permission request
 * 1234, and both then drain the main looper so that posted work has run before the asserts. The
 * h1000dp qualifier makes the screen tall enough for a page's seven grid cells to be laid out,
 * which soundGrid relies on.
 */
package com.vallera.hellopets;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.billing.BillingManager;
import app.dialog.PermissionDialog;
import app.dialog.WatchAdDialog;
import app.pets.AudioRecorder;
import app.pets.PetSounds;
import app.task.Task;
import d.b.a.a.d_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: pages, sound grid, hold to talk, mode switch, refused permission. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HomeTest {

    @Before
    public void reset() {
        // Needed before every test because d_2.grant, d_2.held and the getInstance() singletons
        // are static and outlive a single test; soundGrid, for one, leaves a granted purchase
        // behind.
        AppState.reset();
    }

    /** Extra type 1 opens the cat page, 2 and 3 the dog page; radio group and pager follow each other. */
    @Test
    public void pagesFollowRadioGroup() {
        // The dog page is pager item 0 and the cat page item 1, so type 1 gives 1, and types 3 and
        // 2 give 0.
        assertEquals(1, main(1).viewPager.getCurrentItem());
        assertEquals(0, main(3).viewPager.getCurrentItem());
        MainActivity a = main(2);
        assertEquals(0, a.viewPager.getCurrentItem());
        // Both directions are checked: a click on nav_cat moves the pager to item 1, and moving
        // the pager back to 0 checks nav_dog.
        a.findViewById(R.id.nav_cat).performClick();
        assertEquals(1, a.viewPager.getCurrentItem());
        a.viewPager.setCurrentItem(0);
        assertTrue(((RadioButton) a.findViewById(R.id.nav_dog)).isChecked());
    }

    /** 7 cells a page with title, image and VIP mark; cell 0 plays; a locked cell asks to subscribe, then plays. */
    @Test
    public void soundGrid() throws Exception {
        MainActivity a = main(2);
        PetSounds s = PetSounds.getInstance();
        for (int page = 0; page < 2; page++) {
            // Page 0 is the dog grid and page 1 the cat grid, matching the PetSounds arrays chosen
            // just below.
            RecyclerView rv = AppState.grid(a, page);
            String[] files = page == 0 ? s.dogSoundFiles : s.catSoundFiles;
            String[] titles = page == 0 ? s.dogSoundTexts : s.catSoundTexts;
            assertEquals(7, rv.getChildCount());
            for (int i = 0; i < 7; i++) {
                // findViewHolderForAdapterPosition gives null for a cell that was never laid out,
                // so this relies on all seven cells fitting on the tall test screen.
                View cell = rv.findViewHolderForAdapterPosition(i).itemView;
                TextView title = cell.findViewById(R.id.item_tv);
                assertEquals(titles[i], title.getText().toString());
                // The title must have height and must end inside its cell, so a label clipped off
                // the bottom of the cell fails here.
                assertTrue(title.getHeight() > 0 && title.getBottom() <= cell.getHeight());
                // getIdentifier returns 0 when no mipmap has that name, hence img != 0; the Fresco
                // controller's text must then carry that id as a res:/ uri, tying each cell's
                // image to its sound file.
                int img = a.getResources().getIdentifier(files[i], "mipmap", a.getPackageName());
                assertTrue(img != 0 && ((SimpleDraweeView) cell.findViewById(R.id.item_big_img))
                        .getController().toString().contains("uri=res:/" + img + ","));
                // Cell 0 is the only free sound on each page, and every other cell carries the VIP
                // mark.
                assertEquals(i == 0 ? View.GONE : View.VISIBLE, cell.findViewById(R.id.item_vip_img).getVisibility());
            }
        }
        RecyclerView dogs = AppState.grid(a, 0);
        dogs.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Arrays.asList("dog/dog_woof.aac"), AppState.playing());

        dogs.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A locked cell opens WatchAdDialog at step 2 instead of playing, and the woof stays the
        // only track.
        WatchAdDialog locked = (WatchAdDialog) ShadowDialog.getLatestDialog();
        assertTrue(locked.isShowing());
        assertEquals(2, locked.step);
        assertEquals(Arrays.asList("dog/dog_woof.aac"), AppState.playing());

        // With grant set, d_2.e posts a paid purchase to the main looper rather than answering at
        // once, so the test waits until BillingManager's cache holds the SKU.
        d_2.grant = true;
        locked.findViewById(R.id.dlg_btn_dy).performClick();
        AppState.waitFor(300, () -> BillingManager.getInstance().cache.purchases.containsKey(BillingManager.SKU));
        // Once subscribed, the same cell plays and the woof has stopped, since only one track is
        // active at a time.
        dogs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList("dog/dog_crying_puppy.aac"), AppState.playing());
    }

    /** Not premium, touches open one pay dialog; premium (from API 23 on), down records after the grant and up answers. */
    @Test
    public void holdToTalk() throws Exception {
        MainActivity a = main(2);
        touch(a, MotionEvent.ACTION_DOWN);
        WatchAdDialog pay = a.dialog;
        assertTrue(pay.isShowing());
        assertEquals(2, pay.step);
        // A release followed by a second press must reuse the dialog: a.dialog is the same object,
        // and no newer dialog was made.
        touch(a, MotionEvent.ACTION_UP);
        touch(a, MotionEvent.ACTION_DOWN);
        assertSame(pay, a.dialog);
        assertSame(pay, ShadowDialog.getLatestDialog());

        a = premiumMain();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to M (API 23) only around this press, so that the runtime-permission
        // path runs; it is restored at once, so later code sees the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        touch(a, MotionEvent.ACTION_DOWN);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        // The press asks for all of MainActivity.PERMISSIONS under request code 1234, the same
        // code that grant answers with.
        assertEquals(1234, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(MainActivity.PERMISSIONS),
                Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions));
        // Recording starts only after the grant, and it writes to an .m4a file.
        grant(a, 0);
        MediaRecorder recorder = AudioRecorder.getInstance().recorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertTrue(shadowOf(recorder).getOutputPath().endsWith(".m4a"));
        // The release stops and releases the recorder and answers with exactly one sound, a dog
        // one, because the dog page is showing.
        touch(a, MotionEvent.ACTION_UP);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        assertEquals(1, AppState.playing().size());
        assertTrue(AppState.playing().get(0).startsWith("dog/"));

        // After the switch, on the cat page, the answer is a text from PetSounds.catMessages shown
        // in tv_words rather than a sound.
        a.findViewById(R.id.img_switch).performClick();
        a.viewPager.setCurrentItem(1);
        touch(a, MotionEvent.ACTION_DOWN);
        grant(a, 0);
        touch(a, MotionEvent.ACTION_UP);
        TextView words = a.findViewById(R.id.tv_words);
        assertEquals(View.VISIBLE, words.getVisibility());
        assertTrue(Arrays.asList(PetSounds.getInstance().catMessages).contains(words.getText().toString()));
    }

    /** The img_switch button swaps the labels, the images and the kind of answer, and swaps back. */
    @Test
    public void switchSwapsAndSwapsBack() throws Exception {
        MainActivity a = main(2);
        a.findViewById(R.id.img_switch).performClick();
        assertSwapped(a, true, R.string.d_c, R.string.keeper, R.mipmap.img_pets, R.mipmap.img_keeper);
        Thread.sleep(850); // past the 800 ms double-click guard
        a.findViewById(R.id.img_switch).performClick();
        assertSwapped(a, false, R.string.keeper, R.string.d_c, R.mipmap.img_keeper, R.mipmap.img_pets);
    }

    /** A denied permission shows PermissionDialog; YES opens this app's settings page, NO finishes. */
    @Test
    public void deniedPermission() throws Exception {
        // Premium, so the press reaches the permission request instead of the pay dialog.
        MainActivity a = premiumMain();
        touch(a, MotionEvent.ACTION_DOWN);
        grant(a, -1);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PermissionDialog && d.isShowing());
        assertEquals(a.getString(R.string.pms_storage_title), ((TextView) d.findViewById(R.id.title)).getText().toString());
        // YES opens the application-details settings for this package through a package: uri,
        // dismisses the dialog and leaves the activity running.
        d.findViewById(R.id.positive).performClick();
        Intent settings = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + a.getPackageName(), settings.getData().toString());
        assertFalse(d.isShowing() || a.isFinishing());

        // A second refusal shows the dialog again, and this time NO finishes the activity.
        touch(a, MotionEvent.ACTION_DOWN);
        grant(a, -1);
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Compares the isSwapped flag, both label texts, and the mipmap each ImageView's drawable was
     * created from, read back through Robolectric's getCreatedFromResId.
     */
    private static void assertSwapped(MainActivity a, boolean swapped, int front, int behind, int keeper, int pets) {
        assertEquals(swapped, a.isSwapped);
        assertEquals(a.getString(front), a.tvFront.getText().toString());
        assertEquals(a.getString(behind), a.tvBehind.getText().toString());
        assertEquals(keeper, shadowOf(a.imgKeeper.getDrawable()).getCreatedFromResId());
        assertEquals(pets, shadowOf(a.imgPets.getDrawable()).getCreatedFromResId());
    }

    private static MainActivity main(int type) {
        return AppState.main(new Intent().putExtra("type", type));
    }

    /** The billing stand-in holds the subscription and the purchases query has seen it. */
    private static MainActivity premiumMain() throws Exception {
        AppState.hold("subs", BillingManager.SKU);
        Task<Boolean> q = BillingManager.getInstance().queryTask();
        // The query completes only after d_2's posted connection result, so the test waits for it;
        // the new activity then starts with isPremium already true.
        AppState.waitFor(300, () -> q.complete);
        MainActivity a = main(2);
        assertTrue(a.isPremium);
        return a;
    }

    private static void touch(MainActivity a, int action) {
        // One event at (0, 0) with no meta state; draining the looper afterwards runs the dialogs,
        // permission requests and playback steps that the touch posted.
        a.findViewById(R.id.block_2).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Delivers the answer to the permission request: 0 grants all three, -1 denies the second. */
    private static void grant(MainActivity a, int second) {
        // For a grant, the shadow application also holds the permissions, so later permission
        // checks agree with the answer; for a denial, only the result array says no.
        if (second == 0) shadowOf(a.getApplication()).grantPermissions(MainActivity.PERMISSIONS);
        // In the result array, 0 is PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED,
        // so {0, -1, 0} refuses the second permission of the three.
        a.onRequestPermissionsResult(1234, MainActivity.PERMISSIONS, new int[]{0, second, 0});
        ShadowLooper.idleMainLooper();
    }
}
