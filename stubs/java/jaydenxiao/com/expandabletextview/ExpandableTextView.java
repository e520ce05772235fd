// Stand-in for the ExpandableTextView library (jaydenxiao.com.expandabletextview, not served on Maven Central): only the members this app calls.
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown folded to a few lines, with a "全文" / "收起" toggle under it when the text is longer.
 */
public class ExpandableTextView extends LinearLayout {
    private static final int FOLDED_LINES = 4;
    private final TextView content;
    private final TextView toggle;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setMaxLines(FOLDED_LINES);
        content.setEllipsize(TextUtils.TruncateAt.END);
        toggle = new TextView(context);
        toggle.setTextColor(Color.rgb(97, 80, 212));
        toggle.setText("全文");
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(v -> {
            expanded = !expanded;
            content.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
            toggle.setText(expanded ? "收起" : "全文");
        });
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the text folded; the toggle shows once the laid-out text turns out longer than the fold. */
    public void setText(CharSequence text) {
        expanded = false;
        content.setMaxLines(FOLDED_LINES);
        content.setText(text);
        toggle.setText("全文");
        toggle.setVisibility(GONE);
        content.post(() -> {
            if (content.getLayout() != null) {
                int lines = content.getLayout().getLineCount();
                toggle.setVisibility(lines > 0 && content.getLayout().getEllipsisCount(lines - 1) > 0 ? VISIBLE : GONE);
            }
        });
    }
}
