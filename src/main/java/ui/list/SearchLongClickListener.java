/*
 * On long press, opens the in-app webview activity on a Google search for the pressed item's text,
 * then consumes the event.
 */
package ui.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.syberix.doctor.d_pharmacy.brand.webview;
import com.syberix.doctor.f_symptom.sym_main;

public final class SearchLongClickListener implements AdapterView.OnItemLongClickListener {

    public final sym_main activity;

    public SearchLongClickListener(sym_main activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        final Intent intent = new Intent(activity, webview.class);
        // Assumes the item is a String. Uri.encode escapes it, so "chest pain" becomes
        // "chest%20pain" in the search query.
        intent.putExtra("website_address", "https://www.google.com/search?q=".concat(Uri.encode((String) parent.getItemAtPosition(position))));
        activity.startActivity(intent);
        // Returning true tells the AdapterView the long press was handled.
        return true;
    }
}
