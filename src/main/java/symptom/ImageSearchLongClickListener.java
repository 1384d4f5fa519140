/*
 * Long-press handler that opens the in-app webview activity on a Google image search for a
 * displayed name. Mode 0 treats owner as a DiseaseAdapter and target as the name TextView. Any
 * other mode takes both the activity and the name view from a DiseaseViewHolder owner and ignores
 * target.
 */
package symptom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.disease.fragments.DiseaseViewHolder;

import com.syberix.doctor.d_pharmacy.brand.webview;

public final class ImageSearchLongClickListener implements View.OnLongClickListener {
    public final int mode;

    /**
     * Its real type depends on mode and is cast in onLongClick; a pair that does not match the
     * mode throws ClassCastException.
     */
    public final Object owner;
    public final Object target;


    @Override
    public final boolean onLongClick(View v){
        switch (mode){
            case 0:{
                DiseaseAdapter adapter=(DiseaseAdapter)owner;
                TextView nameView= (TextView) target;
                Intent intent = new Intent((Activity)adapter.primary, webview.class);
                // Uri.encode escapes spaces and reserved characters, so "heart failure" becomes
                // the single query value heart%20failure.
                intent.putExtra("website_address", "https://www.google.com/search?tbm=isch&q="+Uri.encode(nameView.getText().toString()));
                ((Activity)adapter.primary).startActivity(intent);
                break;
            }
            default:{
                DiseaseViewHolder viewHolder=(DiseaseViewHolder)owner;
                Intent intent = new Intent(viewHolder.adapter.activity, webview.class);
                intent.putExtra("website_address","https://www.google.com/search?tbm=isch&q="+Uri.encode(viewHolder.nameView.getText().toString()));
                viewHolder.adapter.activity.startActivity(intent);
            }

        }
        // Returning true consumes the long press, so the view's click listener does not also fire.
        return true;
    }

    public ImageSearchLongClickListener(int mode, Object owner, Object target) {
        this.mode=mode;
        this.owner=owner;
        this.target=target;
    }
}
