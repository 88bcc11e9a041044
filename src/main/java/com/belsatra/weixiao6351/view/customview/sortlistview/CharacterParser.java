/*
 * Converts text to toneless, lower-case pinyin with pinyin4j, one character at a time. A single
 * shared instance is used, and its output format is fixed in the private constructor.
 */
package com.belsatra.weixiao6351.view.customview.sortlistview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese characters into pinyin (lower case, no tones), so contacts sort by the first
 * letter of their names. Other characters are kept as they are; "张三" gives "zhangsan".
 */
public class CharacterParser {

	/**
	 * Created eagerly; the format is only read after construction.
	 */
	private static CharacterParser instance = new CharacterParser();

	private final HanyuPinyinOutputFormat format;

	private CharacterParser() {
		format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static CharacterParser getInstance() {
		return instance;
	}

	/** The pinyin of text; null gives "". A character with several readings takes the first. */
	public String toPinyin(String text) {
		StringBuilder buffer = new StringBuilder();
		if (text == null) {
			return "";
		}
		for (char c : text.toCharArray()) {
			String[] readings = null;
			try {
				// pinyin4j returns null for characters that are not Chinese, so those are appended
				// unchanged below.
				readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
			if (readings != null && readings.length > 0) {
				buffer.append(readings[0]);
			} else {
				buffer.append(c);
			}
		}
		return buffer.toString();
	}
}
