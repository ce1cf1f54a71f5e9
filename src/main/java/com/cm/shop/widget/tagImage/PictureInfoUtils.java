/*
 * Reads a picture's width, height and rotation from the EXIF data of a file path and returns them
 * as one int array, with zeros where a tag is missing or the file cannot be read.
 */
package com.cm.shop.widget.tagImage;

import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.IOException;

public class PictureInfoUtils {
    /**
     * Returns {width, height, degrees}. Width and height come straight from the tags and are not
     * swapped for rotation.
     */
    public static int[]readPictureInfo(String path){
        String heightStr,widthStr;
        int orientation=0;
        try {
            ExifInterface sys = new ExifInterface(path);
            int orientation_ = sys.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three rotation tags map to degrees. Normal, missing and mirrored
            // orientations all leave 0.
            switch (orientation_) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
            }
            heightStr=sys.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            // An absent tag becomes "0" so parseInt below never gets null. A present but
            // non-numeric value would still throw NumberFormatException.
            if(TextUtils.isEmpty(heightStr)){
                heightStr="0";
            }
            widthStr=sys.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            if(TextUtils.isEmpty(widthStr)){
                widthStr="0";
            }
        } catch (IOException e) {
            e.printStackTrace();
            heightStr="0";
            widthStr="0";
        }
        return new int[]{Integer.parseInt(widthStr), Integer.parseInt(heightStr), orientation};
    }
}
