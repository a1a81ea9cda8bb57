package com.jwplayer.thumbnails;

import androidx.constraintlayout.solver.widgets.Rectangle;

import java.util.ArrayList;

/**
 * The ThumbnailParser parses WebVTT thumbnail track data into ThumbnailCue objects.
 */

public final class ThumbnailParser {
    /**
     * Accepts mm:ss(.fff) or hh:mm:ss(.fff) and returns seconds. For example, "01:02:03.5" gives
     * 3600 + 120 + 3.5 = 3723.5, and "02:03.5" gives 123.5. Any other colon count, or a
     * non-numeric part, throws NumberFormatException.
     */
    private static double parseTimestamp(String timestamp) {
        String[] digits = timestamp.split(":");
        double times = 0;
        int index = 0;

        if(digits.length != 2 && digits.length != 3) {
            throw new NumberFormatException("Invalid timestamp: " + timestamp);
        }

        if(digits.length == 3) {
            times = times + Double.parseDouble(digits[index]) * 3600.0;
            index++;
        }

        return Double.parseDouble(digits[index]) * 60.0 + Double.parseDouble(digits[index + 1]) + times;
    }


    /**
     * Primary logic for thumbnail parsing. Keeps a reference of an unparsed portion of the webVttData
     * and parses the next thumbnail cue until the entire portion is parsed.
     *
     * @param input raw VTT webVttData to parse
     * @param thumbnailUrl url of the thumbnail track, image urls are resolved against its folder
     * @param cues list that receives a ThumbnailCue for each cue found
     * Transform VTT thumbnail data into a list that contains information about thumbnails and their
     * time range of display
     */
    public static void parseCues(String input, String thumbnailUrl, ArrayList cues) {
        int webVtt;
        int endIndex, equalIndex;
        int nlIndex2;
        int offset1;
        int temp;
        int cueEnd;
        String input2;
        String input3;
        String startTime;
        String endTime;
        String imageSheetUrl;
        String positionData;
        String[] positionDataHold;
        double startTime_n;
        double endTime_n;
        ThumbnailCue cue;
        boolean singleTile;

        // Each pass handles the first remaining '-->' and then drops input up to cueEnd. Only the
        // timing line and the one line after it are read, so the header and cue identifiers are
        // skipped. The loop ends when no '-->' remains or a timing line has no newline after it.
        while (true) {
            /**
             * Loop through the whole file and read the vtt
             */
            if ((temp = input.indexOf("-->")) != -1) {
                // Find start and end of line containing start timestamp
                webVtt = temp;
                // The start timestamp runs from the previous newline, or from the input start, to
                // '-->'. The newline itself is kept and removed by trim.
                if ((endIndex = input.lastIndexOf('\n', webVtt)) == -1) {
                    endIndex = 0;
                }
                nlIndex2 = input.indexOf('\n', webVtt);
                if (nlIndex2 == -1) {
                    // Timing line without a following payload line
                    break;
                }

                //Parse start and end timestamp
                startTime = input.substring(endIndex, webVtt);
                endTime = input.substring(webVtt + 3, nlIndex2);
                startTime = startTime.trim();
                endTime = endTime.trim();

                // Only the single line after the timing line is taken as the payload.
                cueEnd = input.indexOf('\n', nlIndex2 + 1);  // Line break where cue ends
                if(cueEnd == -1){
                    cueEnd = input.length();
                }
                // trim removes the leading '\n' and a trailing '\r' from CRLF files.
                input2 = input.substring(nlIndex2, cueEnd);
                input2 = input2.trim();
                // A payload without '#xywh=' names a whole image per cue. Otherwise it names a
                // sprite sheet plus a tile rectangle, as in sheet.jpg#xywh=0,90,160,90.
                if((equalIndex = input2.indexOf("#xywh=")) == -1){
                    singleTile = true;
                }
                else{
                    singleTile = false;
                }
                /**
                 * Find rectangle and image url before adding to cue in cues ArrayList
                 */
                try {
                    startTime_n = parseTimestamp(startTime);
                    endTime_n = parseTimestamp(endTime);

                    if(singleTile){
                        // Thumbnail track with single tile per thumbnail image
                        imageSheetUrl = thumbnailUrl.substring(0,(thumbnailUrl.lastIndexOf('/')));
                        imageSheetUrl = imageSheetUrl + '/' + input2;
                        cue = new ThumbnailCue(startTime_n, endTime_n, null, imageSheetUrl);
                    }
                    else{
                        // Thumbnail track with multiple tiles per thumbnail image
                        Rectangle tileRect = new Rectangle();
                        //Rectangle position on image grid
                        int positionDataEnd = input2.indexOf('\n', equalIndex);
                        // input2 is one line, so the position data runs to its end.
                        if(positionDataEnd == -1){
                            // Check for end of string
                            positionDataEnd = input2.length();
                        }
                        // The + 6 skips '#xywh='. For example, "0,90,160,90" gives x=0, y=90,
                        // width=160, height=90. Fields beyond four are ignored, and fewer than
                        // four drop the cue.
                        positionData = input2.substring(equalIndex + 6, positionDataEnd);
                        positionDataHold = positionData.split(",");
                        if(positionDataHold.length < 4){
                            throw new NumberFormatException("Invalid position data: " + positionData);
                        }
                        // Integer.parseInt rejects values such as "160.0", which drops the cue.
                        tileRect.x = Integer.parseInt(positionDataHold[0].trim());
                        tileRect.y = Integer.parseInt(positionDataHold[1].trim());
                        tileRect.width = Integer.parseInt(positionDataHold[2].trim());
                        tileRect.height = Integer.parseInt(positionDataHold[3].trim());
                        // The sheet name is the trimmed text before '#xywh=', resolved against the
                        // track folder as for single tiles.
                        imageSheetUrl = input2.substring(0, equalIndex);
                        offset1 = imageSheetUrl.lastIndexOf('\n');
                        imageSheetUrl = imageSheetUrl.substring(offset1 + 1, equalIndex);
                        imageSheetUrl = imageSheetUrl.trim();
                        imageSheetUrl = thumbnailUrl.substring(0,(thumbnailUrl.lastIndexOf('/'))) + '/' + imageSheetUrl;

                        //add to ArrayList of Thumbnail Cues
                        cue = new ThumbnailCue(startTime_n, endTime_n, tileRect, imageSheetUrl);
                    }
                    // cues is a raw ArrayList, and callers pass an ArrayList<ThumbnailCue>.
                    cues.add(cue);
                } catch (NumberFormatException e) {
                    // Cues with malformed timing or position data are skipped
                }
                // The consumed '-->' is dropped along with everything up to cueEnd, so each pass
                // moves on to the next cue.
                input3 = input.substring(cueEnd);
                input = input3;
            }
            else {
                break;
            }
        }
    }
}
