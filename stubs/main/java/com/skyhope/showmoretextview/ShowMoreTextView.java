// Stand-in for the ShowMoreTextView library (com.skyhope.showmoretextview), which no registry
// serves: a TextView that shows its first lines with a "more" word and, after a tap, the whole
// text with a "less" word; another tap collapses it again.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Each outside setText stores the text as fullText, collapses it and calls update, while show sets
 * the updating flag so its own setText is not taken as new text. update lays fullText out with a
 * StaticLayout at the content width; while that width is zero it sets pending, so onLayout posts
 * another update. Each setter also calls update, which does nothing while showingLine is zero or
 * below.
 */
public class ShowMoreTextView extends AppCompatTextView {

    // No field initializers: TextView's constructor already calls setText below.
    private int showingLine;
    private String showMoreText;
    private String showLessText;
    private int showMoreColor;
    private int showLessTextColor;
    private CharSequence fullText;
    private boolean expanded;
    private boolean truncated;
    private boolean updating;
    private boolean pending;

    public ShowMoreTextView(Context context) {
        this(context, null);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showMoreText = "";
        showLessText = "";
        showMoreColor = getCurrentTextColor();
        showLessTextColor = getCurrentTextColor();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (truncated) {
                    expanded = !expanded;
                    update();
                }
            }
        });
    }

    public void setShowingLine(int lines) {
        showingLine = lines;
        update();
    }

    public void addShowMoreText(String text) {
        showMoreText = text;
        update();
    }

    public void addShowLessText(String text) {
        showLessText = text;
        update();
    }

    public void setShowMoreColor(int color) {
        showMoreColor = color;
        update();
    }

    public void setShowLessTextColor(int color) {
        showLessTextColor = color;
        update();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (!updating) {
            fullText = text;
            expanded = false;
            update();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pending) {
            pending = false;
            post(new Runnable() {
                @Override
                public void run() {
                    update();
                }
            });
        }
    }

    private void update() {
        if (showingLine <= 0 || fullText == null) {
            return;
        }
        if (expanded) {
            show(TextUtils.concat(fullText, " "), showLessText, showLessTextColor);
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0) {
            // Not laid out yet: the lines are counted after the next layout.
            pending = true;
            return;
        }
        StaticLayout layout = new StaticLayout(fullText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        truncated = layout.getLineCount() > showingLine;
        if (!truncated) {
            show(fullText, "", 0);
            return;
        }
        String dots = "... ";
        // Room on the last shown line for the dots and the word.
        int end = Math.max(0, layout.getLineEnd(showingLine - 1) - dots.length() - showMoreText.length());
        show(TextUtils.concat(fullText.subSequence(0, end), dots), showMoreText, showMoreColor);
    }

    private void show(CharSequence text, String word, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (!word.isEmpty()) {
            int start = builder.length();
            builder.append(word);
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        updating = true;
        setText(builder);
        updating = false;
    }
}
