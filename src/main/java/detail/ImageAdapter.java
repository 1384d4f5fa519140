/*
 * Shows image bytes as a grid of 100dp square thumbnails, each with a title underneath. The titles
 * and images lists are read at the same position, so titles must be at least as long as images. A
 * tap passes that cell's bytes to open. open overwrites the file "aaa" in the app's files folder
 * and only then starts photoview, so the file is fully written before that screen opens.
 */
package detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syberix.doctor.k_skin.photoview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * A grid of images with their titles. A tapped image is written to the file "aaa", which
 * photoview shows full screen.
 */
public final class ImageAdapter extends BaseAdapter {

    public final Activity activity;
    public final List titles;
    public final List images;
    public final int mode;

    public ImageAdapter(Activity activity, List titles, List images, int mode) {
        this.activity = activity;
        this.titles = titles;
        this.images = images;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // The count comes from images alone, so a shorter titles list would throw in getView at
        // the first position it lacks.
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        byte[] bytes = (byte[]) images.get(position);
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity);
        // 100dp converted to pixels: at density 2.0 the square is 200 by 200 pixels, and at 1.5 it
        // is 150 by 150.
        int size = (int) (100 * activity.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // decodeByteArray returns null for bytes it cannot decode, so such a cell shows no picture
        // but still shows its title and still opens on a tap.
        image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        TextView title = new TextView(activity);
        title.setText(String.valueOf(titles.get(position)));
        cell.addView(image);
        cell.addView(title);
        // The listener captures this cell's bytes rather than its position, so a tap sends exactly
        // the image that was drawn.
        cell.setOnClickListener(v -> open(bytes));
        return cell;
    }

    public void open(byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(new File(activity.getFilesDir(), "aaa"))) {
            out.write(bytes);
        } catch (IOException e) {
            // A failed write is rethrown unchecked, and startActivity below is never reached.
            throw new IllegalStateException(e);
        }
        activity.startActivity(new Intent(activity, photoview.class));
    }
}
