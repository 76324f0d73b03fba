package com.norriza.art.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.files.FileUtils;
import app.model.TemplateDesign;
import backend.BackendServer;
import backend.UsageRoutes;

/**
 * The editor reports a template's id to the back end (api_v19 through RetryScheduler) when the
 * template's page can't be drawn (SaveTask/ShareTask/ExportTask of PosterRenderer.loadLayerBitmap), then
 * shows "Error" and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class UsagePingTest {
    private static BackendServer server;

    @BeforeClass
    public static void startBackEnd() throws IOException {
        server = BackendServer.start(Integer.getInteger("backend.port", 8765));
    }

    @AfterClass
    public static void stopBackEnd() {
        server.stop();
    }

    /** The Business card from its preview's Use button, its first page's downloaded background gone before the editor draws it. */
    private static Intent templateWithoutItsBackground() throws InterruptedException {
        HomeTest.home();
        PreviewTemplateActivity preview = Robolectric.buildActivity(PreviewTemplateActivity.class,
                TemplatesTest.previewFromCategory(1, 1)).setup().get();
        TemplatesTest.await(() -> preview.binding.pager.getAdapter() != null);
        preview.binding.useButton.performClick();
        Intent intent = HomeTest.next(preview);
        TemplateDesign model = (TemplateDesign) intent.getSerializableExtra("templateModel");
        assertTrue(FileUtils.resolveFile(preview, model.designs.get(0).image).delete());
        return intent;
    }

    private static EditPosterActivity openAndWaitForClose(Intent intent) throws InterruptedException {
        EditPosterActivity editor = Robolectric.buildActivity(EditPosterActivity.class, intent).setup().get();
        assertTrue(HomeTest.waitFor(editor::isFinishing));
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        return editor;
    }

    @Test
    public void brokenTemplatePageIsReportedByIdThenTheEditorCloses() throws InterruptedException {
        Intent intent = templateWithoutItsBackground();
        int id = ((TemplateDesign) intent.getSerializableExtra("templateModel")).templateId;
        assertTrue(id > 0);
        int before = UsageRoutes.count(id);
        openAndWaitForClose(intent);
        assertEquals(before + 1, UsageRoutes.count(id));
    }

    /** Back end down: the report fails once (no retry) and the editor still shows the error and closes. */
    @Test
    public void backEndDownStillShowsTheErrorAndCloses() throws Exception {
        Intent intent = templateWithoutItsBackground();
        int id = ((TemplateDesign) intent.getSerializableExtra("templateModel")).templateId;
        int before = UsageRoutes.count(id);
        server.stop();
        try {
            openAndWaitForClose(intent);
        } finally {
            server = BackendServer.start(Integer.getInteger("backend.port", 8765));
        }
        assertEquals(before, UsageRoutes.count(id));
    }
}
