package cn.valdetix.android.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import cn.valdetix.android.app.view.AppBar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Adds page jumps, a coloured title and picture taking/picking to BaseFragmentActivity. A taken or
 * picked picture is shown in the target view and handed to doPicOK as Base64.
 */
public class BaseActivity extends BaseFragmentActivity {
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_GALLERY = 102;
    private ImageView picTarget;

    /**
     * Non-generic, as on the SDKs this code was written for: the generic SDK 35 version makes
     * popup.showAtLocation(findViewById(id), ...) ambiguous between its View and IBinder overloads.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGo(clazz);
        finish();
    }

    protected void readyGoWithBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Sets the title of the layout's AppBar (R.id.toolbar) in the given colour resource.
     */
    protected void setTitle(String title, int colorRes) {
        ((AppBar) findViewById(R.id.toolbar)).setTitle(title, getResources().getColor(colorRes));
    }

    /**
     * type is the caller's own slot (avatar, background...); the caller keeps track of it.
     */
    protected void takePhoto(int type, ImageView target) {
        picTarget = target;
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    protected void selectPic(int type, ImageView target) {
        picTarget = target;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || picTarget == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA) {
            // Without EXTRA_OUTPUT the camera returns a thumbnail in the "data" extra.
            bitmap = data.getParcelableExtra("data");
        } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            Uri uri = data.getData();
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            return;
        }
        picTarget.setImageBitmap(bitmap);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        doPicOK(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
    }

    /**
     * Receives the Base64 text of a taken or picked picture. Empty here.
     */
    protected void doPicOK(String bitmapBase64) {
    }
}
