/*
 * Converts smiley text codes into inline images. The codes come from the default_smiley_texts
 * string array and are paired by index with smileyImageIds and smileyButtonIds. This gives a
 * text-to-drawable map for display and a button-to-text map for input, and one alternation regex
 * built from the same codes finds them in text. The single instance is built lazily from the
 * application context; its maps and regex are never changed afterwards and serve every conversion
 * method.
 */
package com.belsatra.weixiao6351.view.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.belsatra.weixiao6351.MainApplication;
import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.controller.utils.UrlSpan;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @功能描述：表情列表处理类
 */

public final class SmileyManager {
    // 表情图片资源ID
    public static final int[] smileyImageIds = new int[] {
            R.drawable.f000,
            R.drawable.f001,
            R.drawable.f002,
            R.drawable.f003,
            R.drawable.f004,
            R.drawable.f005,
            R.drawable.f006,
            R.drawable.f007,
            R.drawable.f008,
            R.drawable.f009,
            R.drawable.f010,
            R.drawable.f011,
            R.drawable.f012,
            R.drawable.f013,
            R.drawable.f014,
            R.drawable.f015,
            R.drawable.f016,
            R.drawable.btn_back,
            R.drawable.f017,
            R.drawable.f018,
            R.drawable.f019,
            R.drawable.f020,
            R.drawable.f021,
            R.drawable.f022,
            R.drawable.f023,
            R.drawable.f024,
            R.drawable.f025,
            R.drawable.f026,
            R.drawable.f027,
            R.drawable.f028,
            R.drawable.f029,
            R.drawable.f030,
            R.drawable.f031,
            R.drawable.f032,
            R.drawable.f033,
            R.drawable.btn_back,
            R.drawable.f034,
            R.drawable.f035,
            R.drawable.f036,
            R.drawable.f037,
            R.drawable.f038,
            R.drawable.f039,
            R.drawable.f040,
            R.drawable.f041,
            R.drawable.f042,
            R.drawable.f043,
            R.drawable.f044,
            R.drawable.f045,
            R.drawable.f046,
            R.drawable.f047,
            R.drawable.f048,
            R.drawable.f049,
            R.drawable.f050,
            R.drawable.btn_back,
            R.drawable.f051,
            R.drawable.f052,
            R.drawable.f053,
            R.drawable.f054,
            R.drawable.f055,
            R.drawable.f056,
            R.drawable.f057,
            R.drawable.f058,
            R.drawable.f059,
            R.drawable.f060,
            R.drawable.f061,
            R.drawable.f062,
            R.drawable.f063,
            R.drawable.f064,
            R.drawable.f065,
            R.drawable.f066,
            R.drawable.f067,
            R.drawable.btn_back,
            R.drawable.f068,
            R.drawable.f069,
            R.drawable.f070,
            R.drawable.f071,
            R.drawable.f072,
            R.drawable.f073,
            R.drawable.f074,
            R.drawable.f075,
            R.drawable.f076,
            R.drawable.f077,
            R.drawable.f078,
            R.drawable.f079,
            R.drawable.f080,
            R.drawable.f081,
            R.drawable.f082,
            R.drawable.btn_back
    };

    // 所有表情按钮的索引
    public static final int[] smileyButtonIds = new int[] {
            R.id.f000,
            R.id.f001,
            R.id.f002,
            R.id.f003,
            R.id.f004,
            R.id.f005,
            R.id.f006,
            R.id.f007,
            R.id.f008,
            R.id.f009,
            R.id.f010,
            R.id.f011,
            R.id.f012,
            R.id.f013,
            R.id.f014,
            R.id.f015,
            R.id.f016,
            R.id.back01,
            R.id.f017,
            R.id.f018,
            R.id.f019,
            R.id.f020,
            R.id.f021,
            R.id.f022,
            R.id.f023,
            R.id.f024,
            R.id.f025,
            R.id.f026,
            R.id.f027,
            R.id.f028,
            R.id.f029,
            R.id.f030,
            R.id.f031,
            R.id.f032,
            R.id.f033,
            R.id.back02,
            R.id.f034,
            R.id.f035,
            R.id.f036,
            R.id.f037,
            R.id.f038,
            R.id.f039,
            R.id.f040,
            R.id.f041,
            R.id.f042,
            R.id.f043,
            R.id.f044,
            R.id.f045,
            R.id.f046,
            R.id.f047,
            R.id.f048,
            R.id.f049,
            R.id.f050,
            R.id.back03,
            R.id.f051,
            R.id.f052,
            R.id.f053,
            R.id.f054,
            R.id.f055,
            R.id.f056,
            R.id.f057,
            R.id.f058,
            R.id.f059,
            R.id.f060,
            R.id.f061,
            R.id.f062,
            R.id.f063,
            R.id.f064,
            R.id.f065,
            R.id.f066,
            R.id.f067,
            R.id.back04,
            R.id.f068,
            R.id.f069,
            R.id.f070,
            R.id.f071,
            R.id.f072,
            R.id.f073,
            R.id.f074,
            R.id.f075,
            R.id.f076,
            R.id.f077,
            R.id.f078,
            R.id.f079,
            R.id.f080,
            R.id.f081,
            R.id.f082,
            R.id.back05
    };

    /**
     * Created on the first getInstance call and never cleared here.
     */
    private static SmileyManager instance;

    /**
     * Application context from getInstance, used to load the string array, the drawables and the
     * ImageSpan resources.
     */
    private final Context context;
    // 表情文字
    private final String[] smileyTexts;
    // 文字与图片ID映射
    private final HashMap<String, Integer> textToImageId;
    // ID与文字映射
    private final HashMap<Integer, String> idToText;
    /**
     * Alternation of every smiley text, each matched literally.
     */
    private final Pattern pattern;

    /**
     * The three arrays are parallel: entry i of the texts, images and buttons is one smiley. Both
     * id arrays hold 88 entries, with btn_back and back01 to back05 at positions 17, 35, 53, 71
     * and 87. The string array must therefore list exactly 88 texts in that order, or a check
     * below throws.
     */
    private SmileyManager(Context context) {
        this.context = context;
        // The texts must load first, because both maps and the regex are built from them.
        this.smileyTexts = this.context.getResources().getStringArray(R.array.default_smiley_texts);
        // The text-to-image map is built before the button map, so an image/text length mismatch
        // is reported first.
        this.textToImageId = createTextIdMap();
        this.idToText = createIdTextMap();
        this.pattern = buildPattern();
    }

    public static SmileyManager getInstance() {
        if (instance == null) {
            instance = new SmileyManager(MainApplication.getAppContext());
        }
        return instance;
    }

    private HashMap<Integer, String> createIdTextMap() {
        // Needs at least as many texts as buttons; any extra texts get no button entry.
        if (smileyTexts.length < smileyButtonIds.length) {
            throw new IllegalStateException("Smiley Text/Button ID mismatch");
        }
        HashMap<Integer, String> id2Text = new HashMap<Integer, String>(smileyImageIds.length);
        for (int i = 0; i < smileyButtonIds.length; i++)
            id2Text.put(smileyButtonIds[i], smileyTexts[i]);
        return id2Text;
    }

    private HashMap<String, Integer> createTextIdMap() {
        // A text listed twice keeps the image of its later position, because put overwrites.
        if (smileyImageIds.length != smileyTexts.length) {
            throw new IllegalStateException("Smiley resource ID/text mismatch");
        }
        HashMap<String, Integer> text2Id = new HashMap<String, Integer>(smileyTexts.length);
        for (int i = 0; i < smileyTexts.length; i++) {
            text2Id.put(smileyTexts[i], smileyImageIds[i]);
        }
        return text2Id;
    }

    /**
     * Example: the texts :) and :( give (\Q:)\E|\Q:(\E). Quoting makes regex characters inside a
     * code literal. At each position the regex tries the codes in array order, so if one code is a
     * prefix of a later one, the shorter code wins.
     */
    private Pattern buildPattern() {
        // Build a regex that looks like (:-)|:-(|...)
        StringBuilder patternString = new StringBuilder(smileyTexts.length * 3);
        patternString.append('(');
        for (String s : smileyTexts) {
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        // The last '|' added by the loop becomes the closing parenthesis.
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }

    /**
     * builds a spannable for the whole text, converting the emotions between
     * start and end into ImageSpans, and appends it to the builder. Returns the
     * number of smileys converted.
     */
    public final int appendSmileys(CharSequence text, SpannableStringBuilder builder, int start,
            int end) {
        // The whole text is copied along with any spans it already has, but only the range from
        // start to end is searched.
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        int count = 0;
        // Match offsets are relative to this subsequence, so start is added back. Example: the
        // text ab:) with start 2 and end 4 finds :) at 0 to 2, and the span covers 2 to 4 of the
        // copy.
        CharSequence contents = text.subSequence(start, end);
        Matcher matcher = pattern.matcher(contents);
        while (matcher.find()) {
            // Every match is one of the map's keys, so get never returns null here and unboxing is
            // safe from null.
            int resId = textToImageId.get(matcher.group());
            Drawable d = context.getResources().getDrawable(resId);
            // Without bounds the drawable has zero size and the span would show nothing.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            sb.setSpan(new ImageSpan(d), matcher.start() + start, matcher.end() + start,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            count++;
        }
        // The full text, not just the searched range, is appended.
        builder.append(sb);
        return count;
    }

    /**
     * 将所有的表情转换为ImageSpan
     */
    public final SpannableStringBuilder toSmileySpannable(CharSequence text) {
        // Null input gives null, so callers must check the result before using it.
        if (text == null) {
            return null;
        }
        // 创建SpannableStringBuilder
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            // 找到所有表情的id
            int resId = textToImageId.get(matcher.group());
            // This ImageSpan form loads the drawable from the resource id itself and aligns it to
            // the bottom of the line.
            ssb.setSpan(new ImageSpan(context, resId, ImageSpan.ALIGN_BOTTOM),
                    matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * 获取某按钮的表情文字
     */
    public final String getSmileyText(int buttonId) {
        // Returns null for an id that is not in smileyButtonIds.
        return idToText.get(buttonId);
    }

    /**
     * 将表情文字替换为ImageSpan, 并保留其中的链接
     */
    public final void applySmileys(TextView textView) {
        if (textView != null) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(textView.getText());
            // clearSpans drops every span copied from the view, links included. Only URLSpans are
            // put back below, so other styling is lost.
            ssb.clearSpans();
            // 对所有表情进行处理
            Matcher matcher = pattern.matcher(textView.getText());
            while (matcher.find()) {
                // 找到所有表情的id
                int resId = textToImageId.get(matcher.group());
                ssb.setSpan(new ImageSpan(context, resId, ImageSpan.ALIGN_BOTTOM),
                        matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 设定URL部分
            CharSequence text = textView.getText();
            // Links are restored only when the current text is Spannable; for other text types
            // only the smiley images remain.
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable)textView.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                for (URLSpan url : urls) {
                    // Each URLSpan is replaced by a UrlSpan with the same URL over the same range
                    // of the new text.
                    UrlSpan span = new UrlSpan(url.getURL());
                    ssb.setSpan(span, sp.getSpanStart(url), sp.getSpanEnd(url),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }

            // The text is set before ClickableLinkMovementMethod is installed, which makes the
            // restored link spans respond to touch under its 500 ms press rule.
            textView.setText(ssb);
            // 启用可点击链接功能
            textView.setMovementMethod(ClickableLinkMovementMethod.getInstance());
        }
    }
}
