/*
 * Converts each character on its own with pinyin4j: a Chinese character becomes the first of its
 * toneless upper-case readings, anything else its upper-case self. getInstance returns a shared
 * instance, while getPinyin itself is static.
 */
package com.telnotix.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Upper-case pinyin of Chinese text (other characters kept, letters upper-cased) for sorting by
 * initial; "#" for empty text, so the result always has a first letter.
 */
public class PinyinUtil {
    private static final PinyinUtil INSTANCE = new PinyinUtil();

    public static PinyinUtil getInstance() {
        return INSTANCE;
    }

    public static String getPinyin(String text) {
        if (text == null || text.length() == 0) return "#";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] py = null;
            try {
                // pinyin4j returns null for characters that are not Chinese, which sends them to
                // the fallback below.
                py = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            // Only the first reading of a character with several is used; for example "苹果a"
            // becomes "PINGGUOA".
            sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(Character.toUpperCase(c)));
        }
        return sb.toString();
    }
}
