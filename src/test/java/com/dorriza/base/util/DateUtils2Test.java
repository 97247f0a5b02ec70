/*
 * Checks DateUtils2.formatRelative, which turns a timestamp into a short Chinese label relative to
 * now using the app's resources. ago() builds a timestamp a given time before the current clock.
 * The tests cover the age bands, a zone whose offset has a half hour, values given in seconds, and
 * old dates shown as a day.
 */
package com.dorriza.base.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateUtils2Test {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /**
     * Subtracts from the real clock, so each label depends on how long before now the timestamp
     * lies.
     */
    private String ago(long amount, TimeUnit unit) {
        return DateUtils2.formatRelative(resources, System.currentTimeMillis() - unit.toMillis(amount));
    }

    @Test
    public void relativeTimesByAge() {
        assertEquals("刚刚", ago(10, TimeUnit.SECONDS));
        assertEquals("5分钟前", ago(5, TimeUnit.MINUTES));
        assertEquals("昨天", ago(36, TimeUnit.HOURS));
        assertEquals("前天", ago(60, TimeUnit.HOURS));
    }

    @Test
    public void minutesAreCountedAlikeInAHalfHourZone() {
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is offset by five and a half hours; five minutes ago must still read as
        // five minutes. The default zone is JVM-wide, hence the restore in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("5分钟前", ago(5, TimeUnit.MINUTES));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void secondsAreReadAsMillisAndOldDatesShowTheDay() {
        // A count of seconds from thirty seconds ago; it is expected to be read as that moment
        // rather than as a millisecond value decades back.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - 30;
        assertEquals("刚刚", DateUtils2.formatRelative(resources, seconds));
        // GregorianCalendar months start at 0, so this is 29 January 2019, which is expected to
        // show as the date itself.
        assertEquals("2019-01-29", DateUtils2.formatRelative(resources, new GregorianCalendar(2019, 0, 29, 12, 0).getTimeInMillis()));
    }
}
