package common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Reaches the app's settings URLs: check answers whether a URL answers in time, and the
 * (context, url) form stores the settings that URL serves into the data_xml preferences.
 */
public final class DataFetcher {

    public final int timeoutSeconds;

    public DataFetcher(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    /**
     * Reads the URL's document, a preferences map such as
     * {@code <map><string name="BannerMain">true</string></map>}, and stores each named value as a
     * string; a null or unreachable URL stores nothing.
     */
    public DataFetcher(Context context, String url) {
        this(25);
        if (url == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("data_xml", Context.MODE_PRIVATE).edit();
        try (InputStream in = open(url).getInputStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                String name = parser.getEventType() == XmlPullParser.START_TAG ? parser.getAttributeValue(null, "name") : null;
                if (name != null) {
                    editor.putString(name, parser.nextText());
                }
            }
            editor.apply();
        } catch (Exception e) {
            // Unreachable or unreadable: the stored settings stay as they were.
        }
    }

    public HttpURLConnection open(String url) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutSeconds * 1000);
        connection.setReadTimeout(timeoutSeconds * 1000);
        return connection;
    }

    /**
     * A one-element list: true when the URL answers with a success code within the timeout.
     */
    public ArrayList check(String url) {
        ArrayList result = new ArrayList();
        boolean answers = false;
        if (url != null) {
            try {
                HttpURLConnection connection = open(url);
                answers = connection.getResponseCode() < 400;
                connection.disconnect();
            } catch (Exception e) {
                answers = false;
            }
        }
        result.add(answers);
        return result;
    }
}
