package com.ralridor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date text conversions. Text that is null, empty or does not match the input pattern gives "".
 */
public class DateUtils {

    /** Reads date in inputFormat as a time in fromZone and writes it in outputFormat in toZone. */
    public static String convertDateToTimeZone(String date, String inputFormat, String outputFormat,
                                               Locale locale, TimeZone fromZone, TimeZone toZone) {
        if (date == null || date.isEmpty()) return "";
        try {
            SimpleDateFormat in = new SimpleDateFormat(inputFormat, locale);
            in.setLenient(false);
            in.setTimeZone(fromZone);
            SimpleDateFormat out = new SimpleDateFormat(outputFormat, locale);
            out.setTimeZone(toZone);
            return out.format(in.parse(date));
        } catch (ParseException e) {
            return "";
        }
    }

    /** Rewrites date from inputFormat to outputFormat, both in the device zone. */
    public static String getConvertDate(String date, String inputFormat, String outputFormat, Locale locale) {
        TimeZone zone = TimeZone.getDefault();
        return convertDateToTimeZone(date, inputFormat, outputFormat, locale, zone, zone);
    }

    public static String getCurrentDate(String format, Locale locale) {
        return new SimpleDateFormat(format, locale).format(new Date());
    }

    public static Date convertStringToDate(String date, String format, Locale locale) throws ParseException {
        return new SimpleDateFormat(format, locale).parse(date);
    }

    /**
     * How long before end start lies, in the largest whole unit: "2 days ago", "1 hour ago",
     * "5 mins ago", or "just now" under a minute.
     */
    public static String getDateDifference(Date start, Date end) {
        long minutes = (end.getTime() - start.getTime()) / 60000;
        long hours = minutes / 60;
        long days = hours / 24;
        if (days > 0) return days + (days == 1 ? " day ago" : " days ago");
        if (hours > 0) return hours + (hours == 1 ? " hour ago" : " hours ago");
        if (minutes > 0) return minutes + (minutes == 1 ? " min ago" : " mins ago");
        return "just now";
    }
}
