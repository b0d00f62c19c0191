/*
 * Parses the service's JSON answer on the sunrise screen. For each of nine result keys it joins
 * today's date with the UTC time, parses the result in UTC and writes it in the device's zone as
 * HH:mm, then shows the day length as given. Any unreadable value aborts with an exception.
 */
package responses;

import android.widget.TextView;

import app.compass.databinding.ScrollFormBinding;

import com.selrarix.compass.R;
import com.selrarix.compass.SunriseSunsetActivity;

import compass.callbacks.SunriseLocationListener;

import network.TextRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shows the service's answer: its times, given in UTC as 12-hour text for the day asked, in local time.
 */
public final class SunriseResponseListener implements TextRequest.Listener {

    public final SunriseLocationListener locationListener;

    public SunriseResponseListener(SunriseLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public final void onResponse(String response) {
        SunriseSunsetActivity activity = this.locationListener.activity;
        ScrollFormBinding binding = activity.binding;
        try {
            JSONObject results = new JSONObject(response).getJSONObject("results");
            // The day asked is today's local date, as the request sent it.
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            // Locale.US keeps the AM/PM markers readable as English whatever the device language;
            // the pattern expects the date prefix in front of a time such as 5:03:12 AM.
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd h:mm:ss a", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Adding the date lets the conversion use that day's zone offset: for example, 5:03:12
            // AM in UTC shows as 07:03 in a zone two hours ahead.
            SimpleDateFormat local = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // keys, views and formats are read by the same index i, so they must keep equal length
            // and matching order; views[i] shows keys[i] whatever that view is named.
            String[] keys = {"sunrise", "sunset", "solar_noon", "civil_twilight_begin", "civil_twilight_end",
                    "nautical_twilight_begin", "nautical_twilight_end", "astronomical_twilight_begin", "astronomical_twilight_end"};
            TextView[] views = {binding.valueOne, binding.valueTwo, binding.valueFour, binding.dateText, binding.timeText,
                    binding.distanceText, binding.speedText, binding.noteText, binding.astronomicalTwilightEnd};
            int[] formats = {0, 0, R.string.sunrise_solar_noon, R.string.sunrise_civil_begin, R.string.sunrise_civil_end,
                    R.string.sunrise_nautical_begin, R.string.sunrise_nautical_end, R.string.sunrise_astronomical_begin,
                    R.string.sunrise_astronomical_end};
            for (int i = 0; i < keys.length; i++) {
                String time = local.format(utc.parse(day + " " + results.getString(keys[i])));
                // A format of 0 shows the bare time; otherwise the time fills the format string's
                // argument.
                views[i].setText(formats[i] == 0 ? time : activity.getString(formats[i], time));
            }
            // day_length is shown as the service sent it, with no conversion.
            binding.valueThree.setText(activity.getString(R.string.sunrise_day_length, results.getString("day_length")));
        } catch (JSONException | ParseException e) {
            // The message includes the raw response; any views already set in the loop keep their
            // new text.
            throw new IllegalStateException("Unreadable sunrise and sunset answer: " + response, e);
        }
    }
}
