/*
 * Passes straight through to ColorStateList.createFromXml with the given theme. Parse and read
 * errors surface as the XmlPullParserException or IOException that the platform throws.
 */
package compat;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class ColorListInflater {
    /**
     * Inflates a color state list from a fresh parser. The platform call advances to the first
     * start tag itself and throws "No start tag found" when there is none.
     */
    public static ColorStateList inflate(Resources r, XmlPullParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        return ColorStateList.createFromXml(r, parser, theme);
    }
}
