/*
 * List adapter with two row styles, chosen by which constructor ran. Mode 0 shows disease names
 * with optional descriptions from parallel lists, and wires tap and long-press listeners that
 * start screens from the activity kept in primary. Mode 1 shows group names with drawable
 * resources loaded through Glide. Those images are signed with the app version and night mode, so
 * cached images are not reused across a version or day/night change. The untyped fields hold
 * different contents per mode, and getView casts them according to mode.
 */
package symptom;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.m_2;
import com.bumptech.glide.n_2;
import com.syberix.doctor.R;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import cachekey.CacheKey;
import request.ImageOptions;
import signature.AppVersionKeys;
import signature.StringKey;
import signature.UiModeKey;

public class DiseaseAdapter extends ArrayAdapter {

    /**
     * 0 from the disease-list constructor, 1 from the group constructor; any value other than 0
     * takes the group branch in getView.
     */
    public final int mode;

    /**
     * Mode 0: the list of disease names; mode 1: the int array of drawable resource ids.
     */
    public final Object items;

    /**
     * Mode 0: the description list, which may be null; mode 1: the Context used for inflation and
     * image loading.
     */
    public final Object secondary;

    /**
     * Mode 0: the Activity that inflates rows and from which DssClickListener and
     * ImageSearchLongClickListener start activities; mode 1: the String array of group names.
     */
    public final Object primary;

    /**
     * A non-null description list must be at least as long as diseases, because getView reads it
     * at every row position.
     */
    public DiseaseAdapter(Activity context, ArrayList<String>diseases, ArrayList<String> descriptionToDisease){
        super(context, R.layout.sym_dss_frgdiseaselist_samplerawforcausingdisease, diseases);
        this.mode=0;
        this.primary = context;
        this.items = diseases;
        this.secondary=descriptionToDisease;
    }

    public DiseaseAdapter(Context context,String[]groups,int[] images) {
        super(context,R.layout.samplerawfordssgroup,groups);
        this.mode=1;
        this.secondary = context;
        this.primary = groups;
        this.items=images;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (mode){
            case 0:{
                // A new row is inflated on every call; convertView is not reused.
                View row=((Activity) primary).getLayoutInflater().inflate(R.layout.sym_dss_frgdiseaselist_samplerawforcausingdisease,null,true);
                TextView sampleRaw=row.findViewById(R.id.sym_dss_sampleraw);
                View sampleLayout=row.findViewById(R.id.sym_dss_samplelayout);
                TextView sampleRaw1=row.findViewById(R.id.sym_dss_sampleraw1);
                ImageView imageView = row.findViewById(R.id.sym_dssimageView);
                sampleRaw.setText(((ArrayList<String>)items).get(position));
                if(((ArrayList<String>)secondary)!=null) {
                    sampleRaw1.setText(((ArrayList<String>)secondary).get(position));
                }

                //  when a disease is long clicked, computer go to google image
                imageView.setOnClickListener(new DssClickListener(this,sampleRaw,0));
                sampleLayout.setOnLongClickListener(new ImageSearchLongClickListener(0,this,sampleRaw));
                // Tapping the icon (mode 0) and tapping the row (mode 1) send the displayed name
                // to two different activities.
                sampleLayout.setOnClickListener(new DssClickListener(this,sampleRaw,1));

                return row;
            }
            default:{
                Context context=(Context)secondary;
                // This inflates against parent without attaching it, so the row takes the parent's
                // layout params.
                View row=((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.samplerawfordssgroup, parent, false);
                TextView groupName = row.findViewById(R.id.smpldsstxt);
                ImageView image = row.findViewById(R.id.smpldssimg);
                groupName.setText(((String[])this.primary)[position]);
                // Gets a Glide request manager for the context and builds a Drawable request for
                // the resource id at this position.
                n_2 requestManager = com.bumptech.glide.b_2.b(context).i.c(context);
                Integer imageRes = ((int[])items)[position];
                m_2 drawableRequest = new m_2(requestManager.a, requestManager, Drawable.class, requestManager.b);
                m_2 imageRequest = drawableRequest.w(imageRes);
                // cache key from the app version, shared per package name
                Context requestContext = drawableRequest.D;
                String packageName = requestContext.getPackageName();
                ConcurrentHashMap versionKeys = AppVersionKeys.keys;
                // Version keys are cached per package in a shared concurrent map, so the package
                // manager is queried only when no key is stored yet.
                CacheKey versionKey = (CacheKey) versionKeys.get(packageName);
                if (versionKey == null) {
                    PackageInfo info = null;
                    try {
                        info = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
                    }
                    // If the package info cannot be read, a random UUID is used instead of the
                    // version code, so each newly created key differs and earlier cached images do
                    // not match it.
                    String version = info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
                    versionKey = new StringKey(version);
                    // putIfAbsent keeps whichever key was stored first, so concurrent callers for
                    // a package end up sharing one key.
                    CacheKey existingKey = (CacheKey) versionKeys.putIfAbsent(packageName, versionKey);
                    if (existingKey != null) {
                        versionKey = existingKey;
                    }
                }
                // Keeps only the night-mode bits. For example, 0x21 becomes 0x20, so day and night
                // renderings are cached under different keys.
                int uiMode = requestContext.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                // The signature combines night mode with the version key, so a cached image is
                // reused only when both match.
                UiModeKey uiModeKey = new UiModeKey(uiMode, versionKey);
                imageRequest.r((ImageOptions) new ImageOptions().withSignature(uiModeKey)).u(image);
                return row;
            }
        }
    }
}
