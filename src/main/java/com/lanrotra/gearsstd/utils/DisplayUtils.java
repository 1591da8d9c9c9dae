package com.lanrotra.gearsstd.utils;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DisplayUtils {

    /**
     * Rewrites a date from one pattern to another; text that does not match the pattern is
     * returned as it is.
     */
    public static String getFormattedDateString(String date, String fromPattern, String toPattern) {
        try {
            return LocalDate.parse(date, DateTimeFormatter.ofPattern(fromPattern, Locale.ENGLISH))
                    .format(DateTimeFormatter.ofPattern(toPattern, Locale.ENGLISH));
        } catch (DateTimeParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * Groups thousands and rounds half up to the given decimal places, e.g. 1234.5 with 3 gives
     * "1,234.500".
     */
    public static String getFormattedPriceString(double amount, int decimalPlaces) {
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        format.setMinimumFractionDigits(decimalPlaces);
        format.setMaximumFractionDigits(decimalPlaces);
        return format.format(BigDecimal.valueOf(amount).setScale(decimalPlaces, RoundingMode.HALF_UP));
    }

    public static String getFormattedPriceString(double amount, String currency, int decimalPlaces) {
        return currency + " " + getFormattedPriceString(amount, decimalPlaces);
    }
}
