/*
 * Holds small string tests and an MD5 hex digest, plus helpers that take apart a reply quoting
 * another one. QUOTE finds the quote block, TAG removes its formatting tags, and nameEnd splits
 * the remaining "NAME: TEXT" into author and text.
 */
package com.belsatra.weixiao6351.controller.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

    /**
     * A reply that quotes another one carries the quote in the message:
     * "[quote]NAME: QUOTED TEXT[/quote]REPLY TEXT" (the name may also end with "：" or
     * " 发表于 DATE" as the forum writes it).
     */
    private static final Pattern QUOTE = Pattern.compile("\\[quote\\](.*?)\\[/quote\\]", Pattern.DOTALL);
    /**
     * Matches a bracket tag such as [b], [/b] or [color=red], so "[b]NAME[/b]: TEXT" reads "NAME:
     * TEXT" once the tags are removed.
     */
    private static final Pattern TAG = Pattern.compile("\\[/?[a-zA-Z]+(=[^\\]]*)?\\]");

    private StringUtils() {
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * A path that is not an http(s) address, or no address yet: the file is still on the device.
     */
    public static boolean isLocalPath(String path) {
        // An "https" address starts with "http" too, so both count as remote. null and "" count as
        // local.
        return isEmpty(path) || !path.startsWith("http");
    }

    /**
     * MD5 of the UTF-8 text as 32 lower-case hex digits.
     */
    public static String digest(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // String.valueOf turns a null text into "null", so null is hashed as that word instead
            // of throwing.
            byte[] bytes = md.digest(String.valueOf(text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The & 0xf after the shift drops the sign bits a negative byte carries, so byte
                // -1 gives 'f' and 'f', not a minus sign.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The reply's own text, with the quote taken out.
     */
    public static String stripQuote(String message) {
        if (message == null) {
            return "";
        }
        // replaceAll removes every quote block. The lazy .*? with DOTALL makes each block end at
        // its first "[/quote]", even across lines.
        return QUOTE.matcher(message).replaceAll("").trim();
    }

    /**
     * The quoted part ("NAME: TEXT"), or "" when the reply quotes nothing.
     */
    public static String getQuote(String message) {
        if (message == null) {
            return "";
        }
        Matcher m = QUOTE.matcher(message);
        // Only the first quote block is read.
        if (!m.find()) {
            return "";
        }
        return TAG.matcher(m.group(1)).replaceAll("").trim();
    }

    /**
     * The name of the author of the quoted reply.
     */
    public static String getQuoteName(String message) {
        String quote = getQuote(message);
        int end = nameEnd(quote);
        if (end < 0) {
            return "";
        }
        String name = quote.substring(0, end);
        // A colon inside the " 发表于" part ends the name there, and this cut still trims the name to
        // what comes before " 发表于".
        int posted = name.indexOf(" 发表于");
        if (posted >= 0) {
            name = name.substring(0, posted);
        }
        return name.trim();
    }

    /**
     * The text of the quoted reply, without its author's name.
     */
    public static String getQuoteContent(String message) {
        String quote = getQuote(message);
        int end = nameEnd(quote);
        if (end < 0) {
            return quote;
        }
        // end + 1 skips the separator itself. With no separator, the whole quote comes back as the
        // text and getQuoteName gives "".
        return quote.substring(end + 1).trim();
    }

    // The name ends at the first line break or colon, whichever comes first.
    private static int nameEnd(String quote) {
        int end = -1;
        for (int i = 0; i < quote.length(); i++) {
            char c = quote.charAt(i);
            if (c == '\n' || c == ':' || c == '：') {
                end = i;
                break;
            }
        }
        return end;
    }
}
