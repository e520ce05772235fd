/*
 * Shows a centered dialog whose description text has two bracketed agreement titles turned into
 * colored, non-underlined links, each opening PersonalPrivateActivity with its own document key.
 * onCreate sets up the window, inflates the layout, finds the views and only then wires the
 * events. The confirm button forwards to OnClicklistener.okBtn. The decline button works in two
 * steps unless its label already holds the exit text: the first tap swaps the label and the
 * description and rebuilds the links, and a later tap calls onCancle.
 */
package com.victor.victorparents.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.victor.victorparents.R;
import com.victor.victorparents.login.PersonalPrivateActivity;

public class TipsDialog extends Dialog {

    private static final String TAG = "RuleDialog";
    Context mContext;
    /**
     * mdesc is the text initTextClick turns into links and is replaced on the first decline tap;
     * cancleTxt only seeds the decline label.
     */
    private String mdesc,cancleTxt;
    private TextView mCancle, mSure;
    private OnClicklistener onClicklistener;
    private TextView tv_desc;


    /**
     * Replaces the constructor's listener; the click handlers call it without a null check.
     */
    public void setOnBtnListener(OnClicklistener onClicklistener) {
        this.onClicklistener = onClicklistener;
    }

    public TipsDialog(Context context, String desc, String cancleTxt, OnClicklistener listener) {
        super(context);
        mContext = context;
        onClicklistener = listener;
        mdesc = desc;
        this.cancleTxt=cancleTxt;
    }

    /**
     * Example: a 1080 px wide screen gives (int)(1080 * 0.6f) = 648 px.
     */
    private void setWindowSize(Context context) {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        p.width = (int) (getScreenWidth(context) * 0.6f); // 宽度设置为屏幕的0.6
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //去除标题栏
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before content is set, so these calls stay ahead of
        // setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        // initView must run first, because initEvent uses the three views it finds.
        initView();
        initEvent();
    }

    private void initEvent() {

        // Concatenation turns a null cancleTxt into the text null instead of failing.
        mCancle.setText(""+cancleTxt );
        initTextClick();

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicklistener.okBtn();
            }
        });
        mCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the label already holds the exit text, the cancel is reported; otherwise the
                // label and description change and the links are rebuilt for the new text.
                if (mCancle.getText().toString().contains("不同意并退出")) {
                    onClicklistener.onCancle();
                } else {
                    mCancle.setText("不同意并退出");
                    mdesc = "您使用胜者家长前，请仔细阅读《用户协议》和《个人隐私政策》，您同意并接受全部条款后方可使用胜者家长";
                    initTextClick();
                }
            }
        });
    }

    /**
     * Each link runs from indexOf of its title to that index plus the title length, so mdesc must
     * be non-null and hold both titles, or indexOf gives -1 and setSpan throws; only the first
     * occurrence of each title is linked.
     */
    private void initTextClick() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(mdesc);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PersonalPrivateActivity.start(mContext, "register_agreement");
            }

            // Drops the default link underline; the color comes from the ForegroundColorSpan added
            // below.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                PersonalPrivateActivity.start(mContext, "privacy_agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // With the replacement description, the first title starts at 14 and spans 14 to 20 (six
        // characters), the second starts at 21 and spans 21 to 29 (eight characters).
        int start = mdesc.indexOf("《用户协议》");
        int start1 = start + "《用户协议》".length();
        int start2 = mdesc.indexOf("《个人隐私政策》");
        int start3 = start2 + "《个人隐私政策》".length();
        spannableString.setSpan(clickableSpan1, start, start1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, start2, start3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_desc.setText(spannableString);

        //设置点击后的颜色为透明，否则会一直出现高亮
        tv_desc.setHighlightColor(Color.TRANSPARENT);
        // Two span objects are needed because one span instance can mark only one range in a
        // Spannable.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#6150D4"));
        ForegroundColorSpan colorSpan3 = new ForegroundColorSpan(Color.parseColor("#6150D4"));
        spannableString.setSpan(colorSpan1, start, start1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan3, start2, start3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //开始响应点击事件
        tv_desc.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the text again once the color spans and the movement method are in place.
        tv_desc.setText(spannableString);
    }

    private void initView() {
        mCancle = findViewById(R.id.cancle);
        mSure = findViewById(R.id.sure);
        tv_desc = findViewById(R.id.tv_desc);
    }


    /**
     * okBtn fires on every confirm tap; onCancle fires only when the decline label holds the exit
     * text.
     */
    public interface OnClicklistener {
        void okBtn();

        void onCancle();
    }
}
