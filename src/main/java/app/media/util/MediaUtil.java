/*
 * Turns xs:dateTime strings into epoch milliseconds and wraps every parse failure in a
 * ParserException.
 */
package app.media.util;

import app.media.common.ParserException;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

public final class MediaUtil {
    /** An xs:dateTime as epoch milliseconds; without a zone it is UTC. */
    public static long parseXsDateTime(String value) throws ParserException {
        try {
            // An offset counts as present for a trailing Z or for a sign with two and two digits,
            // colon optional. For example, "2021-03-04T05:06:07+01:00" takes this path, while
            // "2021-03-04T05:06:07" skips it and is read as UTC.
            if (value.endsWith("Z") || value.matches(".*[+-]\\d\\d:?\\d\\d$")) {
                return OffsetDateTime.parse(value).toInstant().toEpochMilli();
            }
            return LocalDateTime.parse(value).toInstant(ZoneOffset.UTC).toEpochMilli();
        } catch (DateTimeParseException | NullPointerException e) {
            throw new ParserException("Invalid date/time format: " + value, e);
        }
    }
}
