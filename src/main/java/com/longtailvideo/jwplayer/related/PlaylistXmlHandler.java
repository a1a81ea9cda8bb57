/*
 * SAX handler that turns a playlist XML feed into PlaylistItem objects, collected in items.
 * startElement opens a new builder and caption list for each item element, and reads file and
 * image URLs from attributes of source, track, content and thumbnail children. endElement copies
 * the gathered text of title, description, image and guid elements into the builder. On the
 * closing item tag it attaches the captions and appends the built item. Elements before the first
 * item are skipped because currentItem is still null.
 */
package com.longtailvideo.jwplayer.related;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

final class PlaylistXmlHandler extends DefaultHandler {

    /**
     * Raw list created on the first start tag, so it stays null when the document has no elements.
     */
    public ArrayList items = null;
    private PlaylistItem.Builder currentItem;
    private List<Caption> captions = null;
    /**
     * Text is gathered only between a start tag and the next end tag, so characters after an end
     * tag, such as whitespace between elements, are dropped.
     */
    private boolean inText = false;
    private String text = "";
    private final String itemTag = "item";
    private final String titleTag = "title";
    private final String descriptionTag = "description";
    private final String contentTag = "content";
    private final String thumbnailTag = "thumbnail";
    private final String imageTag = "image";
    private final String sourceTag = "source";
    private final String trackTag = "track";
    private final String guidTag = "guid";
    private final String urlTag = "url";

    public PlaylistXmlHandler() {
        super();
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        if (inText) {
            // SAX may deliver one text node in several chunks, so each chunk is appended rather
            // than replacing the text.
            text += new String(ch, start, length);
        }
    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        inText = false;
        if (currentItem == null) {
            return;
        }
        if (localName.equalsIgnoreCase(titleTag)) {
            currentItem.title(text);
        } else if (localName.equalsIgnoreCase(descriptionTag)) {
            currentItem.description(text);
        } else if (localName.equalsIgnoreCase(imageTag)) {
            currentItem.image(text);
        } else if (localName.equalsIgnoreCase(guidTag)) {
            currentItem.mediaId(text);
        } else if (localName.equalsIgnoreCase(itemTag)) {

            if (captions != null) {
                currentItem.tracks(captions);
            }
            items.add(currentItem.build());
        }
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes atts)
            throws SAXException {
        inText = true;
        // Clearing here drops a parent's text once a child starts, so endElement sees only the
        // text since the last start tag.
        text = "";
        if (items == null) {
            items = new ArrayList();
        }
        if (qName.equalsIgnoreCase(itemTag)) {
            currentItem = new PlaylistItem.Builder();
            captions = new ArrayList<>();
        } else if (currentItem == null) {
            return;
        } else if (localName.equalsIgnoreCase(sourceTag)) {
            currentItem.file(atts.getValue("file"));
        } else if (localName.equalsIgnoreCase(trackTag)) {
            Caption caption = new Caption.Builder()
                    .file(atts.getValue("file"))
                    .build();
            if (captions != null) {
                captions.add(caption);
            }
        } else if (localName.equalsIgnoreCase(contentTag)) {
            currentItem.file(atts.getValue(urlTag));
        } else if (localName.equalsIgnoreCase(thumbnailTag)) {
            currentItem.image(atts.getValue(urlTag));
        }
    }
}
