/*
 * Static helpers that turn epoch timestamps into display strings, build relative labels such as
 * just now or yesterday from string resources, parse strings back to milliseconds, and format
 * minute or millisecond counts as clock strings. Some entry points accept seconds or milliseconds
 * and tell them apart by digit count; others take only milliseconds.
 */
package com.dorriza.base.util;

import android.content.res.Resources;

import com.dorriza.base.AppResources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {



    /**
     * Public and non-final, so formatDefault and formatMonth use whatever value these hold at call
     * time.
     */
    public static String DATE_FORMAT = "yyyy-MM-dd";
    public static String DOT_DATE_FORMAT = "yyyy.MM.dd";
    public static String MONTH_FORMAT = "yyyy-MM";
    public static String MINUTE_UNIT = "m";
    public static String SHORT_DATE_TIME_FORMAT = "MM-dd HH : mm";
    public static String SLASH_DATE_TIME_FORMAT = "MM/dd HH : mm";
    public static final String MONTH_DAY_FORMAT = "MM-dd";
    public static final String TIME_FORMAT = "HH : mm";
    public static final String DOT_DATE_TIME_FORMAT = "yyyy.MM.dd HH : mm";


    public static String formatTimestamp(long date, String pattern){
        //Values of ten digits or fewer are taken as seconds and converted to milliseconds
        if(date == 0){
            // Zero is treated as no date and yields a dash placeholder rather than the epoch.
            return "——";
        }
        long timestamp = date;
        if(String.valueOf(date).length() <= 10){
            // For example 1234567890 has ten digits and becomes 1234567890000 ms.
            timestamp = date * 1000;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(new Date(timestamp));
    }

    public static String formatWithPattern(long timestamp, String pattern){
        if (timestamp == 0){
            return "——";
        }
        // Unlike formatTimestamp, the value is always taken as milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(new Date(timestamp));
    }



    public static String formatDefault(long date){
        return formatTimestamp(date, DATE_FORMAT);
    }

    public static String formatMonth(long date){
        return formatTimestamp(date, MONTH_FORMAT);
    }

    public static String formatDay(long date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // The long is boxed and formatted as milliseconds, with no zero placeholder or seconds
        // conversion.
        return simpleDateFormat.format(date);
    }

    public static int daysFromNow(long timestamp){
        Calendar cal = Calendar.getInstance();
        long leftTime = timestamp - cal.getTimeInMillis();
        // Integer division truncates toward zero, so 36 hours ahead gives 1, 23 hours ahead gives
        // 0 and 36 hours ago gives -1.
        return (int)(leftTime/(24*60*60*1000));
    }

    public static long currentSeconds(){
        long seconds = new Date().getTime()/1000;
        return seconds;
    }

    public static String formatDateTime(long date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    public static String formatDateTimeValue(double timestamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // The double is formatted as a Number whose long value is used as milliseconds, so any
        // fraction is dropped.
        return simpleDateFormat.format(timestamp);
    }

    public static String today(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }


    /**
     * 将时间转换为相对时间显示
     * @param date
     * @return
     */
    public static String formatRelative(Resources resources, long date){
        // Same digit-count rule as formatTimestamp: ten digits or fewer count as seconds.
        if(String.valueOf(date).length() <= 10){
            date *= 1000;
        }
        Date d = new Date(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);

        Date today = new Date();
        // A future date gives a negative diff and so falls into the just-now branch.
        long diff = System.currentTimeMillis() - date;
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        calendar.setTime(today);
        int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Buckets by elapsed time: under a minute, under an hour, under a day, up to two days, up
        // to three days, else the full date.
        if(diff<1 *60* 1000){
            return resources.getString(AppResources.StringResources.just_now);
        }else if(diff < 1 *60*60* 1000){
            // Whole minutes, so a diff of 150000 ms gives 2 followed by the minute suffix.
            String time = String.valueOf(diff/(60*1000));
            return String.format("%s"+resources.getString(AppResources.StringResources.m), time);
        }else if(diff < 1* 60*60*1000 *24){
            // Only the day of month is compared; a date earlier today shows its clock time, one on
            // the previous day shows elapsed hours.
            if(day!=todayDay)
                return String.format("%s"+resources.getString(AppResources.StringResources.h), (int)(diff/(60*60*1000)));
            else
                return String.format(Locale.getDefault(),"%02d:%02d", hour, minute);
        }else if(diff <= 1* 60*60*1000 *24*2){
            return resources.getString(AppResources.StringResources.yesterday);
        }else if(diff > 1* 60*60*1000 *24*2 && diff <= 1* 60*60*1000 *24*3){
            return resources.getString(AppResources.StringResources.before_yesterday);
        }
        // Calendar.MONTH is zero-based, hence the plus one.
        return String.format(Locale.getDefault(),"%d-%02d-%02d", year, (month+1), day);

    }

    public static boolean isMoreThanDay(long date){
        // Takes milliseconds only; a future date is never more than a day old.
        return System.currentTimeMillis()-date > 24*60*60*1000;
    }

    /**
     * 将指定时间转换为 long 格式的时间
     * @param dateTime
     * @param format
     * @return
     */
    public static long parseToMillis(String dateTime, String format){
        // Uses the device's default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        // Acts as the fallback, so a string that fails to parse returns the current time.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    public static String formatMinutes(int minutes){
        int hour = minutes/60;
        int min = minutes%60;
        // Hours are not wrapped at 24, so 125 gives 02:05 and 1500 gives 25:00.
        String hr = (hour <10?"0":"")+hour;
        String m = (min <10?"0":"")+min;
        return hr + ":"+m;
    }

    public static String formatDuration(int millisecondDuration) {
        // Sub-second remainders are dropped; 3725000 ms gives 3725 s, shown as 01:02:05.
        int seconds = millisecondDuration/1000;
        int second = seconds%60;
        int minute = (seconds-second)/60%60;
        int hour = seconds/(60*60);
        String sec = "";
        String min = "";
        String hr = "";
        if(second<10){
            sec = "0";
        }
        sec+=second;
        if(minute<10){
            min = "0";
        }
        min+=minute;
        if(hour<10){
            hr = "0";
        }
        hr+=hour;
        return hr+":"+min+":"+sec;
    }

    public static String formatMinuteSecond(int millisecondDuration){
        int seconds = millisecondDuration/1000;
        int second = seconds%60;
        // Hours are dropped, so 3725000 ms shows as 02:05.
        int minute = (seconds-second)/60%60;

        String sec = "";
        String min = "";

        if(second<10){
            sec = "0";
        }
        sec+=second;
        if(minute<10){
            min = "0";
        }
        min+=minute;

        return min+":"+sec;
    }

}
