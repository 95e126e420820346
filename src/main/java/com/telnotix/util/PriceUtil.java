/*
 * Price helpers: round and format floats to two decimals, remove or add yuan symbols in text, and
 * parse or check price strings.
 */
package com.telnotix.util;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class PriceUtil {
    public static float roundPrice(float price){
        // Scales to cents, rounds to the nearest int and scales back: 3.14159 gives 314.159, then
        // 314, then 3.14.
        return Math.round(price * 100) / 100f;
    }

    public static String formatPrice(float price){
        // Uses the default locale, so the decimal separator follows the device settings.
        return String.format("%.2f", price);
    }

    public static float parsePrice(String price){
        // Example: "￥ 12.50元" becomes "12.50", then 12.5. Text that still does not parse prints
        // the stack trace and returns 0; a null price throws NullPointerException.
        price = price.replace("元", "").replace("￥", "").replace("¥", "").replace(" ", "").trim();
        float value = 0;
        try {
            value= Float.valueOf(price);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return  value;
    }

    /**
     * 先清除所有货币符号，再加在最前面和最后面
     */
    public static String addCurrencySymbol(String price) {
        price = price.replace("元", "");
        price = price.replace("yuan", "");
        price = price.replace("¥", "");
        price = price.replace("￥", "");
        price = price.replace("Yuan", "");
        price = price.replace(" ", "");
        // Example: "12 yuan" loses the space and "yuan", then becomes "￥12元".
        price = "￥" + price + "元";
        return price;
    }

    /**
     * Removes the same marks as addCurrencySymbol without adding any back: "￥12元" gives "12".
     */
    public static String stripCurrencySymbol(String price) {
        price = price.replace("元", "");
        price = price.replace("yuan", "");
        price = price.replace("¥", "");
        price = price.replace("￥", "");
        price = price.replace("Yuan", "");
        price = price.replace(" ", "");
        return price;
    }

    public static String formatPriceFromString(String price) throws Exception {
        // Unparseable text throws NumberFormatException out of this method.
        return formatWithDecimals(Float.valueOf(price));
    }

    public static String formatWithDecimals(float price) throws Exception
    {
        // The pattern always prints at least one integer digit and exactly two decimals: 0.5 gives
        // "0.50", and 3.14159 gives "3.14".
        return new DecimalFormat("#######0.00").format(price);
    }

    public static boolean isDigits(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        // matches() needs the whole string to be digits; since the pattern allows zero digits, the
        // empty string returns true.
        return pattern.matcher(str).matches();
    }

}
