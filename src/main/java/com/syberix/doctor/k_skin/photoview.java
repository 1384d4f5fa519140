/*
 * Shows, full screen and without a title bar, an image decoded from the file named aaa in the
 * app's private files directory. Touches on the image go to an m2_2 listener built with this
 * activity. spacing gives the distance between two touch pointers.
 */
package com.syberix.doctor.k_skin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.m2_2;

import com.syberix.doctor.R;

import base.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class photoview extends BaseActivity {
    public ImageView image;
    public static final int UNSET = 0;
    public float[] matrix = null;
    public int mode = 0;
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    public float scale = 1f;
    public float lastX;
    public float lastY;
    public boolean touchActive;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots of the image and stops it from showing on non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // A window feature must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photoview);
        String stringFilePath = this.getFilesDir().getPath() + "/aaa";
        File file = new File(stringFilePath);
        // File.length returns 0 for a missing file, which gives an empty array. The int cast only
        // holds for files under 2 GB.
        int size = (int) file.length();
        byte[] bytes = new byte[size];
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.read(bytes);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // decodeByteArray returns null when the bytes are not an image, including an empty or
        // unread array, and setImageBitmap(null) then leaves the view blank.
        Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        image = findViewById(R.id.imagefullpage);
        image.setImageBitmap(bmp);
        image.setOnTouchListener(new m2_2(this, 2));

    }

    /**
     * The event must have at least two pointers. The result is cut to a whole number before it is
     * returned as a float: pointers at (0,0) and (3,4.5) give sqrt(29.25) ≈ 5.41, which is
     * returned as 5.0.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt(x * x + y * y);
    }
}
