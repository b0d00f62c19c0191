// Stand-in for the sunrise and sunset web service: a loopback HTTP server that answers its /json query (lat, lng,
// date) with sunrise, sunset, solar noon, day length and the twilights in UTC as 12-hour text, from the NOAA equations.
package sunrise;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class SunriseServer {
    /** Zenith angles of the sun's centre: sunrise/sunset (with refraction), civil, nautical, astronomical. */
    private static final double[] ZENITHS = {90.833, 96, 102, 108};
    private static final String[][] NAMES = {{"sunrise", "sunset"}, {"civil_twilight_begin", "civil_twilight_end"},
            {"nautical_twilight_begin", "nautical_twilight_end"}, {"astronomical_twilight_begin", "astronomical_twilight_end"}};

    private final HttpServer server;

    private SunriseServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free loopback port. */
    public static SunriseServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json", SunriseServer::answer);
        server.start();
        return new SunriseServer(server);
    }

    /** The base address for the "sunrise.api.url" setting. */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/json";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        // Only lat, lng and date are read, and formatted, tzid and callback are ignored, so
        // answers are always 12-hour UTC text, unlike the real service.
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        int status = 400;
        String json;
        try {
            double lat = Double.parseDouble(query.get("lat"));
            double lng = Double.parseDouble(query.get("lng"));
            String date = query.get("date");
            if (!(Math.abs(lat) <= 90 && Math.abs(lng) <= 180)) {
                throw new NumberFormatException();
            }
            // Only a yyyy-MM-dd date parses here, so "today" and other relative dates, which the
            // real service takes, give INVALID_DATE.
            json = results(lat, lng, date == null ? LocalDate.now(ZoneOffset.UTC) : LocalDate.parse(date));
            status = 200;
        } catch (NullPointerException | NumberFormatException e) {
            json = "{\"results\":\"\",\"status\":\"INVALID_REQUEST\"}";
        } catch (DateTimeParseException e) {
            json = "{\"results\":\"\",\"status\":\"INVALID_DATE\"}";
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The service's "results" for the day at the place, times in minutes after 00:00 UTC of the date. */
    static String results(double lat, double lng, LocalDate date) {
        // Julian centuries since J2000.0 at the place's solar noon.
        double t = (date.toEpochDay() + 2440588.0 - lng / 360 - 2451545.0) / 36525;
        double meanLong = Math.toRadians((280.46646 + t * (36000.76983 + t * 0.0003032)) % 360);
        double anomaly = Math.toRadians(357.52911 + t * (35999.05029 - 0.0001537 * t));
        double eccentricity = 0.016708634 - t * (0.000042037 + 0.0000001267 * t);
        double centre = Math.sin(anomaly) * (1.914602 - t * (0.004817 + 0.000014 * t))
                + Math.sin(2 * anomaly) * (0.019993 - 0.000101 * t) + Math.sin(3 * anomaly) * 0.000289;
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        double apparentLong = Math.toRadians(Math.toDegrees(meanLong) + centre - 0.00569 - 0.00478 * Math.sin(omega));
        double obliquity = Math.toRadians(23 + (26 + (21.448 - t * (46.815 + t * (0.00059 - t * 0.001813))) / 60) / 60
                + 0.00256 * Math.cos(omega));
        double declination = Math.asin(Math.sin(obliquity) * Math.sin(apparentLong));
        double y = Math.pow(Math.tan(obliquity / 2), 2);
        double equationOfTime = 4 * Math.toDegrees(y * Math.sin(2 * meanLong) - 2 * eccentricity * Math.sin(anomaly)
                + 4 * eccentricity * y * Math.sin(anomaly) * Math.cos(2 * meanLong)
                - 0.5 * y * y * Math.sin(4 * meanLong) - 1.25 * eccentricity * eccentricity * Math.sin(2 * anomaly));
        double noon = 720 - 4 * lng - equationOfTime;
        double latitude = Math.toRadians(lat);
        StringBuilder json = new StringBuilder("{\"results\":{");
        for (int i = 0; i < ZENITHS.length; i++) {
            double cosHourAngle = Math.cos(Math.toRadians(ZENITHS[i])) / (Math.cos(latitude) * Math.cos(declination))
                    - Math.tan(latitude) * Math.tan(declination);
            // Where the sun never reaches the angle that day the hour angle is 0 (never) or 180 degrees (all day).
            double hourAngle = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosHourAngle))));
            json.append(field(NAMES[i][0], clock(noon - 4 * hourAngle))).append(field(NAMES[i][1], clock(noon + 4 * hourAngle)));
            if (i == 0) {
                long length = Math.round(8 * hourAngle * 60);
                json.append(field("solar_noon", clock(noon))).append(field("day_length",
                        String.format(Locale.ROOT, "%d:%02d:%02d", length / 3600, length / 60 % 60, length % 60)));
            }
        }
        return json.substring(0, json.length() - 1) + "},\"status\":\"OK\",\"tzid\":\"UTC\"}";
    }

    private static String field(String name, String value) {
        return "\"" + name + "\":\"" + value + "\",";
    }

    /** Minutes after midnight UTC as the service's 12-hour text, e.g. "3:43:12 AM". */
    private static String clock(double minutes) {
        long seconds = Math.floorMod(Math.round(minutes * 60), 86400L);
        long hour = seconds / 3600;
        return String.format(Locale.ROOT, "%d:%02d:%02d %s", (hour + 11) % 12 + 1, seconds / 60 % 60, seconds % 60, hour < 12 ? "AM" : "PM");
    }
}
