/*
 * Tests joining an existing child by scanning its account's QR code. The code is read from a
 * picture picked in the scanner. The flow runs from the account confirmation screen, through the
 * parent-info form, to the scanner. A picture with no code only raises a toast. A picture holding
 * an AES-encrypted child_info payload sends info-add with the child's key, then returns to sign-in
 * with check_code set to 1. The qrPicture helper draws the PNG files the scanner is handed.
 */
package com.victor.victorparents.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrelor.module.utils.Settings;
import com.victor.victorparents.AppTest;
import com.victor.victorparents.R;
import com.victor.victorparents.scan.AllScanActivity;
import com.victor.victorparents.utils.AESUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

/** Join an existing child by the QR code of its account, picked as a picture in the scanner. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinChildTest extends AppTest {

    @Test
    public void childIsJoinedFromItsQrCodeAndSignInStartsAgain() throws Exception {
        // Signs in with 0 as the stored activation value, the state in which the confirmation
        // screen is reached.
        signIn(0);
        // The roles answer has to be in place before the form starts, because the form loads roles
        // as it opens and a role tap before they arrive is ignored.
        ok("parents/parents/get-roles", NewChildTest.ROLES);
        AcountConfirmActivity confirm = Robolectric.buildActivity(AcountConfirmActivity.class).setup().get();
        confirm.findViewById(R.id.tv_account).performClick();
        WriteNoInfoActivity info = next(WriteNoInfoActivity.class);
        // Waits until get-roles has filled the radio buttons' titles; the mother button then
        // carries category 12, which info-add sends as family_role.
        idleUntil(() -> "母亲".equals(NewChildTest.text(info, R.id.rb_mother)));
        info.findViewById(R.id.rb_mother).performClick();
        ((android.widget.EditText) info.findViewById(R.id.et_releation)).setText("王芳");
        info.findViewById(R.id.tv_confim).performClick();

        AllScanActivity scan = next(AllScanActivity.class);
        // The info-add answer must be set before the valid picture is handed over, since its
        // result triggers the request at once.
        ok("parents/parents/info-add", "{}");
        scan.findViewById(R.id.iv_xc).performClick();
        // The album button opens the picture-selector library, whose screen is only checked by
        // package, and the result is then fed straight to its static listener.
        assertTrue(nextScreen().getComponent().getClassName().startsWith("com.luck.picture.lib"));
        LocalMedia blank = new LocalMedia();
        blank.setAndroidQToPath(qrPicture(null));
        PictureSelectionConfig.listener.onResult(Collections.singletonList(blank));
        // A white picture holds no decodable code, so the scanner shows a toast and sends nothing.
        assertEquals("二维码不清晰", ShadowToast.getTextOfLatestToast());
        LocalMedia picked = new LocalMedia();
        // The payload is AES-encrypted before being drawn, so the scanner has to decrypt the
        // code's text before it can find the action and key.
        picked.setAndroidQToPath(qrPicture(AESUtil.Encrypt("{\"action\":\"child_info\",\"key\":\"child-key-5\"}", "AES_KEY_16_CHARS")));
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));

        Map<String, String> form = request("parents/parents/info-add");
        assertEquals("child-key-5", form.get("key"));
        // user_uuid comes from the signed-in account and key comes from the decrypted QR payload.
        assertEquals("user-1", form.get("user_uuid"));
        assertEquals("12", form.get("family_role"));
        assertEquals("王芳", form.get("name"));
        next(LoginActivity.class);
        assertEquals("信息完善成功！", ShadowToast.getTextOfLatestToast());
        // A successful join stores check_code 1, the activated value.
        assertEquals(1, Settings.getInt("check_code", -1));
        assertTrue(scan.isFinishing());
    }

    /** A PNG file holding text as a QR code (null: a white picture). */
    static String qrPicture(String text) throws Exception {
        // A BitMatrix built only from a size starts all false, so the blank case draws an
        // all-white square; otherwise each of the 400×400 cells becomes one black or white pixel.
        BitMatrix matrix = text == null ? new BitMatrix(400) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Different names for the blank and QR files let both pictures exist at once, so the
        // second call does not overwrite the first.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), (text == null ? "blank" : "qr") + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoder sees exactly the black and white cells that were
            // drawn.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
