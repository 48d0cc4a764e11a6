/*
 * Downloads chosen chapters of the first book and checks how they are recorded. Selecting updates
 * a count and a total size. The download button fetches files from the server in the background.
 * Each finished chapter is recorded in a local database by chapter id and marked on its row, while
 * a chapter the server has no file for is neither. The player then reads the same record and
 * reports the chapter as already downloaded.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evlefen.activity.BookDetailActivity;
import com.evlefen.activity.BookDownloadActivity;
import com.evlefen.activity.BookPlayActivity;
import com.evlefen.utils.PersonDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * BookDownloadActivity: choosing chapters, downloading them from the server's files and marking
 * them downloaded (not a file the server lacks); the player then knows them as downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class BooksDownloadTest extends BooksTestBase {

    @Test
    public void chosenChaptersDownloadAndAreMarked() {
        // what a user can grant: MOUNT_UNMOUNT_FILESYSTEMS is the system's alone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Logged in, because a guest tapping download is sent to the login screen instead.
        login();
        BookDetailActivity detail = BooksDetailTest.firstBook();
        click(detail, R.id.book_detail_xia);
        BookDownloadActivity download = next(detail, BookDownloadActivity.class);
        RecyclerView chapters = download.findViewById(R.id.download_rc);
        // All twelve chapters show here at once rather than a first page of ten.
        waitFor(() -> chapters.getAdapter().getItemCount() == 12);

        // Select-all toggles. Twelve chapters total 30.0 Mb, which is 2.5 Mb each, and a second
        // click clears the choice to zero.
        click(download, R.id.download_allrl);
        assertEquals("已选择12条", text(download, R.id.download_xuanze));
        assertEquals("共30.0Mb", text(download, R.id.download_sizi));
        click(download, R.id.download_allrl);
        assertEquals("已选择0条", text(download, R.id.download_xuanze));
        assertEquals("共0.0Mb", text(download, R.id.download_sizi));

        row(chapters, 0).performClick();
        row(chapters, 1).performClick();
        // the server holds no file for the third
        row(chapters, 2).performClick();
        assertEquals("已选择3条", text(download, R.id.download_xuanze));
        // Three chapters at 2.5 Mb each give 7.5 Mb. The total counts the chosen chapters whether
        // or not the server has their files.
        assertEquals("共7.5Mb", text(download, R.id.download_sizi));

        click(download, R.id.download_btn);
        // Downloads finish on another thread. Success is read from the local record by chapter id
        // and from the first row's done marker.
        waitFor(() -> PersonDao.dbReadChatInfo(download, "101") && PersonDao.dbReadChatInfo(download, "102")
                && row(chapters, 0).findViewById(R.id.item_dl_sesscuse).getVisibility() == View.VISIBLE);
        // A missing file gives nothing to wait for, so after a fixed 500 ms the third chapter must
        // be neither recorded nor marked.
        MineTestBase.idleFor(500);
        assertFalse(PersonDao.dbReadChatInfo(download, "103"));
        assertFalse(row(chapters, 2).findViewById(R.id.item_dl_sesscuse).getVisibility() == View.VISIBLE);

        // the app goes on after a download: the player says the chapter is downloaded already
        audio();
        BookPlayActivity play = BooksPlayTest.play(detail, 0);
        // This player button checks the same local record and shows a toast instead of downloading
        // again.
        click(play, R.id.book_play_type3);
        assertEquals("下载过了", ShadowToast.getTextOfLatestToast());
    }
}
