/*
 * Parses with a new "yyyy-MM-dd" formatter per call, returning null for text that does not parse,
 * and builds comparison, period splitting, short display and week-day names on that parser.
 */
package com.telnotix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the server and the date picker write them: "yyyy-MM-dd", a period as "start~end".
 */
public class DateUtils {
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static Date parse(String date) {
        try {
            // Text after a date is ignored because DateFormat.parse stops once a date is read, so
            // "2030-01-01 08:00" parses as that day.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** 1 when a is after b, -1 when before, 0 when the same day or either is not a date. */
    public static int compareDate(String a, String b) {
        Date da = parse(a), db = parse(b);
        // For example "2030-02-01" against "2030-01-01" gives 1.
        return da == null || db == null ? 0 : Integer.signum(da.compareTo(db));
    }

    /** {start, end}; a single date is both. */
    public static String[] splitPeriod(String period) {
        // split drops trailing empty parts, so "2030-01-01~" yields the same date twice.
        String[] parts = period.split("~");
        return new String[]{parts[0].trim(), parts[parts.length - 1].trim()};
    }

    /** "MM-dd", or "MM-dd~MM-dd" for a period; text that is not a date is kept. */
    public static String formatTime(String time) {
        String[] p = splitPeriod(time);
        Date start = parse(p[0]), end = parse(p[1]);
        if (start == null || end == null) return time;
        SimpleDateFormat f = new SimpleDateFormat("MM-dd");
        // For example "2030-01-01~2030-02-01" becomes "01-01~02-01".
        return start.equals(end) ? f.format(start) : f.format(start) + "~" + f.format(end);
    }

    /** Week day of the (first) date, e.g. "周一"; "" when it is not a date. */
    public static String getWeek(String time) {
        Date date = parse(splitPeriod(time)[0]);
        if (date == null) return "";
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so Sunday maps to index 0.
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
