/*
 * Formats epoch milliseconds as clock time in the default time zone; for example, 13:05:09.042
 * becomes 13_05_09_042, and the date is dropped.
 */
package com.gartenex.mispa.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    public static String formatTime(long time) {

        Date date = new Date(time);
        DateFormat formatter = new SimpleDateFormat("HH_mm_ss_SSS",
                Locale.US);
        return formatter.format(date);
    }
}
