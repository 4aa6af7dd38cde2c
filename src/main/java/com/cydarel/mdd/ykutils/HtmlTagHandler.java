/*
 * Applies size and colour spans for one named tag while Html.fromHtml builds its text. On the
 * opening tag it records the current text length and the tag's attributes on two stacks. On the
 * matching closing tag it pops both and spans the text written in between, so nested tags pair up
 * innermost first.
 */
package com.cydarel.mdd.ykutils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Html.TagHandler for one custom tag carrying size and color attributes, e.g.
 * &lt;myfont size='50px' color='#FFFFFF'&gt;…&lt;/myfont&gt;. The framework hands a TagHandler no
 * attributes, so they are read from the parser's current element.
 */
public class HtmlTagHandler implements Html.TagHandler {
    private final String tagName;
    private final Deque<int[]> starts = new ArrayDeque<>();
    private final Deque<String[]> attrs = new ArrayDeque<>();

    public HtmlTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tag names are compared ignoring case, and other tags are left to the framework.
        if (!tagName.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            starts.push(new int[]{output.length()});
            attrs.push(new String[]{attribute(xmlReader, "size"), attribute(xmlReader, "color")});
        } else if (!starts.isEmpty()) {
            // A closing tag with no recorded opening is skipped by the isEmpty check above.
            int start = starts.pop()[0];
            String[] sizeAndColor = attrs.pop();
            int end = output.length();
            if (sizeAndColor[0] != null) {
                try {
                    // '50px' becomes 50, applied as an absolute size in pixels; a value that is
                    // not a whole number adds no size span.
                    int size = Integer.parseInt(sizeAndColor[0].replace("px", "").trim());
                    output.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (NumberFormatException ignored) {
                }
            }
            if (sizeAndColor[1] != null) {
                try {
                    // An unknown colour makes parseColor throw, and the text then keeps its
                    // colour.
                    output.setSpan(new ForegroundColorSpan(Color.parseColor(sizeAndColor[1].trim())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }

    /**
     * Reads an attribute of the element being opened (TagSoup parser's theNewElement.theAtts).
     */
    private static String attribute(XMLReader xmlReader, String name) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            org.xml.sax.Attributes atts = (org.xml.sax.Attributes) attsField.get(element);
            return atts.getValue(name);
        } catch (Exception e) {
            // Any failure of the field lookups, such as a parser without these fields, gives null
            // and so no span for that attribute.
            return null;
        }
    }
}
