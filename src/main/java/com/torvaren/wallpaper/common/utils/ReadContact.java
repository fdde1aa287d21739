/*
 * Looks up a phone number in the contacts provider and returns its display name and photo URI
 * string.
 */
package com.torvaren.wallpaper.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ReadContact {
    public static String[] getNamePhoto(Context context, String number){
        String[] namePhoto = new String[2];
        try {
            if (!number.isEmpty()) {
                // Encoding keeps characters such as '+' or spaces within one URI path segment.
                Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                        new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_URI}, null, null, null);
                if (cursor != null) {
                    // With several matches, each row overwrites the last, so the final row wins.
                    while (cursor.moveToNext()) {
                        namePhoto[0] = cursor.getString(0);
                        namePhoto[1] = cursor.getString(1);
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }
        // Slots left null by no match, an empty or null number, or an exception become empty
        // strings.
        if (namePhoto[0] == null) {
            namePhoto[0] = "";
        }
        if (namePhoto[1] == null) {
            namePhoto[1] = "";
        }
        return namePhoto;
    }
}
