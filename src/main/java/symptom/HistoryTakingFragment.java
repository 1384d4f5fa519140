/*
 * Shows, in a WebView, the stored HTML history-taking page for the symptom named by the fragment's
 * "word" argument.
 */
package symptom;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.syberix.doctor.R;

import data.DatabaseHelper;

public class HistoryTakingFragment extends Fragment {

    public String searchWord;

    @Override
    public final void x(Bundle savedInstanceState) {
        // Only delegates to the superclass; nothing extra is restored.
        super.x(savedInstanceState);


    }

    @Override
    public final View y(
            LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.sym_dss_historytaking_fragment,container,false);
        searchWord=i.getString("word");
        WebView webView=rootView.findViewById(R.id.historytaking_webview);
        String query=" SELECT html FROM sym WHERE sym LIKE ?";
        DatabaseHelper database=DatabaseHelper.getInstance(m());
        // The word is passed as a bound argument wrapped in % wildcards, so it matches anywhere in
        // the symptom text and needs no quoting.
        Cursor cursor= database.database.rawQuery(query,new String[]{"%"+searchWord+"%"});
        String webviewText = "";
        // Only the first matching row is shown; with no match, the WebView loads an empty string.
        if(cursor.moveToFirst()){
            webviewText=cursor.getString(0);
        }
        cursor.close();
        webView.loadData(webviewText,"text/html","UTF-8");
        return rootView;
    }
}
