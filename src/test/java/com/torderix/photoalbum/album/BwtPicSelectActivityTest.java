/*
 * Runs the album picker against a content provider registered under MediaStore's authority, which
 * serves a fixed list of image rows. albumImages writes small PNG files and fills those rows.
 * start launches the picker with an action extra. grid waits for the adapter to fill, and tap
 * clicks a cell made by the adapter. The picked paths are read from TorderixAlbum's static state,
 * which tearDown clears after each test.
 */
package com.torderix.photoalbum.album;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import com.torderix.R;
import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.photoalbum.bean.ImageBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The album screen as its callers start it: one picture for a page or the head image (action 1),
 * up to four for a feedback (action 0).
 */
@RunWith(RobolectricTestRunner.class)
public class BwtPicSelectActivityTest {

    /** The device's media store as the album reads it: one row (path, folder) per image. */
    public static class MediaStoreImages extends ContentProvider {
        /**
         * Static and shared: albumImages clears and refills it, and a test may edit rows before
         * starting the picker. Each query returns every row, whatever the uri, selection or sort
         * order.
         */
        static final List<String[]> ROWS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Each row must hold its values in this column order: the file path, then the folder
            // name.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            for (String[] row : ROWS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are ignored; the provider is only read.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Puts the images (small PNGs in the folder "Camera") in the media store; the album may read it. */
    public static List<File> albumImages(String... names) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted first, so the album is able to read the media
        // store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(app.getFilesDir(), "Camera");
        dir.mkdirs();
        List<File> files = new ArrayList<>();
        // Clearing the rows leaves only the images passed to this call.
        MediaStoreImages.ROWS.clear();
        for (String name : names) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writes a 4×4 ARGB bitmap as PNG, so each row points at a real, decodable image
                // file.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            files.add(file);
            MediaStoreImages.ROWS.add(new String[]{file.getAbsolutePath(), "Camera"});
        }
        // The provider is registered only after its rows are filled.
        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
        return files;
    }

    public static File albumImage(String name) throws Exception {
        return albumImages(name).get(0);
    }

    /** Taps the first picture once the album has loaded. */
    public static void pickFirst(BwtPicSelectActivity picker) {
        tap(picker, 0);
    }

    private static GridView grid(BwtPicSelectActivity picker) {
        GridView grid = picker.findViewById(R.id.gv_main);
        // Waits up to 5000 ms for at least one image, since the album loads after the activity
        // starts.
        idleUntil(() -> grid.getAdapter().getCount() > 0, 5000);
        return grid;
    }

    private static void tap(BwtPicSelectActivity picker, int position) {
        GridView grid = grid(picker);
        // The cell is built fresh from the adapter, with no recycled view, and clicked. This works
        // only because the click handling is set inside getView.
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    private static BwtPicSelectActivity start(int action) {
        // The action extra chooses the mode: single pick, or the multi-pick of up to four.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BwtPicSelectActivity.class)
                .putExtra("action", action);
        return Robolectric.buildActivity(BwtPicSelectActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // TorderixAlbum keeps the picks in static state, so it is cleared here so the next test
        // starts empty.
        TorderixAlbum.onDestroy();
    }

    @Test
    public void singlePickHandsThePathBack() throws Exception {
        List<File> files = albumImages("a.png", "b.png");
        BwtPicSelectActivity picker = start(BwtPicSelectActivity.ACTION_HEAD_IMG);
        assertEquals(2, grid(picker).getAdapter().getCount());
        tap(picker, 1);
        // A single tap in head-image mode finishes the picker with RESULT_OK and the tapped file's
        // path.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(files.get(1).getAbsolutePath(), TorderixAlbum.getSinglePath());
    }

    @Test
    public void feedbackPickTakesAtMostFourAndToggles() throws Exception {
        List<File> files = albumImages("1.png", "2.png", "3.png", "4.png", "5.png");
        BwtPicSelectActivity picker = start(BwtPicSelectActivity.ACTION_SUGGSTION);
        for (int i = 0; i < 5; i++) {
            tap(picker, i);
        }
        // The fifth tap is refused with a toast naming the limit of 4, and the selection stays at
        // four.
        assertEquals(picker.getString(R.string.album_max_selected, 4), ShadowToast.getTextOfLatestToast());
        assertEquals(4, TorderixAlbum.getPics().size());
        // Tapping 0 removes the first file, leaving files 1–3; tapping 4 adds the fifth, so the
        // picks become files 1, 2, 3, 4 in that order.
        tap(picker, 0);
        tap(picker, 4);
        picker.findViewById(R.id.tv_topbar_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        List<String> picked = new ArrayList<>();
        for (ImageBean bean : TorderixAlbum.getPics()) {
            picked.add(bean.path);
        }
        assertEquals(List.of(files.get(1).getAbsolutePath(), files.get(2).getAbsolutePath(),
                files.get(3).getAbsolutePath(), files.get(4).getAbsolutePath()), picked);
    }

    @Test
    public void chosenFolderStaysShownOnReturn() throws Exception {
        List<File> files = albumImages("1.png", "2.png", "3.png");
        // Moving the third row to a "Screenshots" folder before the picker starts gives two
        // folders.
        MediaStoreImages.ROWS.set(2, new String[]{files.get(2).getAbsolutePath(), "Screenshots"});
        // The intent carries no action extra.
        ActivityController<BwtPicSelectActivity> controller = Robolectric.buildActivity(BwtPicSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BwtPicSelectActivity.class)).setup();
        BwtPicSelectActivity picker = controller.get();
        assertEquals(3, grid(picker).getAdapter().getCount());
        picker.findViewById(R.id.tv_album).performClick();
        ListView folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.id_list_dir);
        // Choosing the entry at position 2 narrows the grid to the single image moved to
        // Screenshots.
        folders.performItemClick(folders.getAdapter().getView(2, null, folders), 2, 2);
        assertEquals(1, grid(picker).getAdapter().getCount());
        // A full stop-and-restart cycle must keep the chosen folder rather than reloading all
        // images.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, grid(picker).getAdapter().getCount());
        assertEquals(files.get(2).getAbsolutePath(), ((ImageBean) grid(picker).getAdapter().getItem(0)).path);
    }
}
