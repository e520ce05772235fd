/*
 * Robolectric tests fill the task submit screen, pick pictures and a video through the picture
 * library's result listener, and confirm. The upload token from get-token carries a policy whose
 * returnBody makes each upload answer with its $(etag) as file_uuid, and the save request must
 * then list the SHA-1 of every file's content. pick() writes the files and registers them with the
 * content resolver, and videoSize() gives the video's dimensions to the media retriever shadow.
 * The second test checks the validation toasts, then checks that a failed token or an unreadable
 * video closes the wait dialog without saving.
 */
package com.victor.victorparents.aciton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.victor.victorparents.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Submit a class task with pictures, a video and a reflection through the Qiniu stand-in. */
public class TaskSubmitTest extends ActHelper {

    /**
     * Save path; its form carries the task uuid, the reflection and the joined file ids.
     */
    private static final String SAVE = "classes/user-class-task/save-user-class-task";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void picturesVideoAndReflectionAreUploadedAndSaved() throws Exception {
        signIn(1);
        // The returnBody makes every upload answer with its own etag as file_uuid, which the save
        // form must then list.
        ok("file/qiniu/get-token", "{\"token\":\"" + token("{\\\"data\\\":{\\\"file_uuid\\\":\\\"$(etag)\\\"}}") + "\"}");
        ok(SAVE, "{}");
        ChoosePictureAndVideo submit = open(ChoosePictureAndVideo.class, c -> ChoosePictureAndVideo.start(c, "t1"));
        ((EditText) submit.findViewById(R.id.et_content)).setText("孩子很认真");

        // An empty grid shows one slot, and clicking it opens the gallery.
        RecyclerView photos = rows(submit.findViewById(R.id.rc_photo), 1);
        row(photos, 0).performClick();
        pick("p1.jpg");
        // One picture plus the slot for more gives two rows.
        rows(photos, 2);
        row(photos, 0).performClick();  // the first picture opens the gallery for the remaining slots
        pick("p2.jpg", "p3.jpg");
        // Three pictures give three rows, so no add slot remains.
        rows(photos, 3);
        submit.findViewById(R.id.iv_video).performClick();
        // The picked video gets width, height and rotation metadata before the screen processes
        // it.
        videoSize(pick("v.mp4").get(0));
        File out = new File(app.getCacheDir(), "movie/scale_video.mp4");
        // Reads of this cache path are served from the file. The supplier opens the file only when
        // the path is read, so the file must exist by then.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse(out.getAbsolutePath()), () -> open(out));

        submit.findViewById(R.id.tv_confim).performClick();
        Map<String, String> form = request(SAVE);
        assertEquals("t1", form.get("user_class_task_uuid"));
        assertEquals("孩子很认真", form.get("remark"));
        // The ids are compared as sets, so order is ignored. Each one is the 40-digit SHA-1 hex of
        // that file's written content.
        assertEquals(new HashSet<>(Arrays.asList(sha1("p1.jpg"), sha1("p2.jpg"), sha1("p3.jpg"), sha1("v.mp4"))),
                new HashSet<>(Arrays.asList(form.get("file_uuid").split(","))));
        // The uploads are the requests on the empty path: three pictures and one video make four.
        assertEquals(4, backend.requests("").size());
        // A successful save closes the screen.
        idleUntil(submit::isFinishing);
    }

    @Test
    public void missingPartsAreAskedForAndAFailedUploadClosesTheWaitDialog() {
        signIn(1);
        ChoosePictureAndVideo submit = open(ChoosePictureAndVideo.class, c -> ChoosePictureAndVideo.start(c, "t1"));
        submit.findViewById(R.id.tv_confim).performClick();
        // The reflection is checked before the pictures.
        assertEquals("请输入任务感想！", ShadowToast.getTextOfLatestToast());
        ((EditText) submit.findViewById(R.id.et_content)).setText("好");
        submit.findViewById(R.id.tv_confim).performClick();
        assertEquals("请选择图片！", ShadowToast.getTextOfLatestToast());

        row(rows(submit.findViewById(R.id.rc_photo), 1), 0).performClick();
        pick("p1.jpg");
        submit.findViewById(R.id.iv_video).performClick();
        videoSize(pick("v.mp4").get(0));
        // A token reply with code 500 is a failure the screen has to recover from.
        backend.reply("file/qiniu/get-token", "{\"code\":500,\"message\":\"busy\",\"data\":{}}");
        submit.findViewById(R.id.tv_confim).performClick();
        // The wait dialog is up as soon as confirm is clicked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The token must have been requested before the dialog is expected to close.
        request("file/qiniu/get-token");
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After the failed token, no save is sent and the screen stays open.
        assertTrue(backend.requests(SAVE).isEmpty());
        assertFalse(submit.isFinishing());

        ok("file/qiniu/get-token", "{\"token\":\"" + token("{\\\"data\\\":{\\\"file_uuid\\\":\\\"$(etag)\\\"}}") + "\"}");
        new File(app.getFilesDir(), "v.mp4").delete();  // a video that can't be read
        // With the token working again, the unreadable video still has to close the dialog without
        // a save.
        submit.findViewById(R.id.tv_confim).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.requests(SAVE).isEmpty());
    }

    /** The gallery the app opened answers with these files (written to the app's storage), as their paths. */
    private List<String> pick(String... names) {
        // The screen must have started an activity from the picture library.
        assertTrue(nextScreen().getComponent().getClassName().startsWith("com.luck.picture.lib"));
        List<LocalMedia> result = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(app.getFilesDir(), name);
            try {
                // The content is "content of " plus the name, the same text sha1() hashes.
                Files.write(file.toPath(), ("content of " + name).getBytes(StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            // Makes the path readable through the content resolver.
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse(file.getAbsolutePath()), () -> open(file));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getAbsolutePath());
            // Both paths name the file, so whichever one the app reads finds it.
            media.setAndroidQToPath(file.getAbsolutePath());
            result.add(media);
            paths.add(file.getAbsolutePath());
        }
        // Delivers the picks through the library's static listener, as if the gallery had returned
        // them.
        PictureSelectionConfig.listener.onResult(result);
        try {
            Thread.sleep(810);  // the gallery library ignores a second opening within 800 ms
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return paths;
    }

    /** What the media store knows of the picked video. */
    private void videoSize(String video) {
        // The key is built from the same Uri form as the picked path, so the shadow answers with
        // 640 by 480 and no rotation.
        DataSource source = DataSource.toDataSource(app, Uri.parse(video));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
    }

    /**
     * Opens a file inside a supplier, turning the checked exception into a test failure.
     */
    private static FileInputStream open(File file) {
        try {
            return new FileInputStream(file);
        } catch (java.io.FileNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String sha1(String name) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-1").digest(("content of " + name).getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, d) reads the digest as positive and %040x pads it, so a digest starting
        // with a zero byte still gives 40 hex digits.
        return String.format("%040x", new BigInteger(1, d));
    }

    static String token(String returnBody) {
        // The token has three colon-separated parts: the access key, the signature and the
        // URL-safe Base64 of the JSON policy that holds the returnBody.
        String policy = "{\"scope\":\"bucket\",\"deadline\":4102444800,\"returnBody\":\"" + returnBody + "\"}";
        return "ak:sig=:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
    }
}
