/*
 * Drives the broadcast content screen through picking a local sound and checks the bytes that land
 * in its send folder. A signed-in session with one added device is set up first. A documents
 * provider for the media authority is then registered with both the package manager and the
 * content resolver, so that the picked URI counts as a document and can be opened. The screen's
 * last list row opens a dialog whose local voice entry starts the sound list. That list's result
 * is fed straight back as the picked URI, and the file in the send folder must equal the
 * provider's bytes exactly.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting;

import static com.evlevio.smarthome.viewer.SdkTestSupport.idle;
import static com.evlevio.smarthome.viewer.SdkTestSupport.record;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.SdkTestSupport;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.hm.base.BaseApplication;
import com.torrelia.hubiotmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.device3.AppCacheDir;
import app.util3.DocumentPathResolver;

/** The broadcast content settings: a local sound file is picked and sent up as a new prompt tone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BroadcastContentSettingActivityTest {
    private static final String DEVICE = "0400000100000003";
    private static final String MEDIA_DOCUMENTS = "com.android.providers.media.documents";
    /**
     * Every openFile call serves these bytes, and the sent file is compared with them byte for
     * byte. The size in the query row is taken from the same array, so the reported size and the
     * content always agree.
     */
    private static final byte[] SOUND = "RIFF....WAVEfmt a short sound".getBytes();

    /** The media documents provider: one audio document, "alarm.wav", that the media store has no path for. */
    public static class MediaDocuments extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{"alarm.wav", SOUND.length});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/x-wav";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Each call writes a fresh temporary file into the provider's own cache directory.
                // This needs attachInfo to have run first, or getContext() has no context. An
                // IOException is rethrown as FileNotFoundException, the only checked exception
                // openFile may throw.
                File file = File.createTempFile("doc", null, getContext().getCacheDir());
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(SOUND);
                }
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** An audio file picked from the media documents, which the media store gives no path for, is copied and sent up. */
    @Test
    public void soundPickedFromADocumentWithoutAPathIsSent() throws Exception {
        List<String> results = new ArrayList<>();
        IZJViewerSdk sdk = SdkTestSupport.startSignedIn(results);
        String groupId = sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        sdk.newGroupInstance(groupId).addDevice(DEVICE, record(results, "add"));
        idle(1);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        // Grants audio read access on the application, so a check for that permission passes
        // during the pick.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // the phone's media documents provider
        ProviderInfo provider = new ProviderInfo();
        provider.authority = MEDIA_DOCUMENTS;
        provider.packageName = app.getPackageName();
        provider.name = MediaDocuments.class.getName();
        provider.applicationInfo = app.getApplicationInfo();
        ResolveInfo documents = new ResolveInfo();
        documents.providerInfo = provider;
        // DocumentsContract.isDocumentUri only accepts an authority that resolves for the provider
        // interface intent. This entry makes the media authority count as a documents provider.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), documents);
        MediaDocuments mediaDocuments = new MediaDocuments();
        // attachInfo gives the provider its context and authority and runs onCreate.
        // registerProviderInternal then routes resolver calls for that authority to this instance.
        mediaDocuments.attachInfo(app, provider);
        ShadowContentResolver.registerProviderInternal(MEDIA_DOCUMENTS, mediaDocuments);
        // the copy is a wav file to the decoder
        File copy = new File(DocumentPathResolver.getDocumentsCacheDir(app), "alarm");
        // Robolectric's retriever shadow looks metadata up by data source path. The type therefore
        // applies only if the screen's copy lands at exactly this path, named "alarm" in the
        // documents cache directory.
        ShadowMediaMetadataRetriever.addMetadata(copy.getPath(), MediaMetadataRetriever.METADATA_KEY_MIMETYPE, "audio/x-wav");

        Intent intent = new Intent(app, BroadcastContentSettingActivity.class).putExtra("deviceId", DEVICE);
        BroadcastContentSettingActivity screen = Robolectric.buildActivity(BroadcastContentSettingActivity.class, intent).setup().get();
        idle(1);
        RecyclerView rows = screen.findViewById(R.id.custom_recording_list);
        // A RecyclerView creates child views only after measure and layout. A fixed 720 by 2000
        // pixel pass builds the rows, so the last one can be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 2000);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.local_voice).performClick();
        // The sound list is only recorded as started, not run. Its class is checked before a
        // result is handed back in its place.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(LocalSoundListActivity.class.getName(), pick.getComponent().getClassName());
        Uri picked = DocumentsContract.buildDocumentUri(MEDIA_DOCUMENTS, "audio:12");
        // Delivers RESULT_OK with the media document URI as data, as if the started sound list had
        // returned it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        // The sent file is looked for as alarm.wav in the send folder, while the intermediate copy
        // has no extension. If the file is missing, readAllBytes throws and the test fails.
        File sent = new File(AppCacheDir.getDirPath(app, "Care/audio/sendAudio/"), "alarm.wav");
        assertArrayEquals(SOUND, Files.readAllBytes(sent.toPath()));
    }
}
