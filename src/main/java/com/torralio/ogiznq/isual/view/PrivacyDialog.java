/*
 * Shows a non-cancellable privacy consent dialog until the user accepts the current terms.
 * `showPrivacy` reads a preferences file and opens the dialog when the stored version differs from
 * "1.4" or the first-run flag is still true. Agreeing stores both values so later checks skip the
 * dialog. Declining stores nothing, so the dialog appears again next time. The message text and
 * its clickable spans are built in `show`, after the content view exists.
 */
package com.torralio.ogiznq.isual.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.torralio.ogiznq.isual.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.torralio.ogiznq.isual.activity.PrivacyActivity;

public class PrivacyDialog extends Dialog {


    private QMUIAlphaImageButton negtiveBn;
    private QMUIAlphaImageButton positiveBn;
    private TextView messageTv;

    private final OnClickBottomListener onClickBottomListener;

    public PrivacyDialog(Context context,OnClickBottomListener onClickBottomListener) {
        super(context, R.style.PrivacyDialogStyle);
        this.onClickBottomListener = onClickBottomListener;
    }

    /**
     * Saves acceptance before notifying the listener, so a `showPrivacy` check made from the
     * callback already returns false.
     */
    private void onAgreeClick(View v) {
        SharedPreferences sp = getContext().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        sp.edit().putBoolean("first", false).putString("version", "1.4").apply();
        onClickBottomListener.onPositiveClick();
        dismiss();
    }

    /**
     * Leaves preferences untouched, so the next `showPrivacy` call shows the dialog again.
     */
    private void onDisagreeClick(View v) {
        onClickBottomListener.onNegtiveClick();
        dismiss();
    }


    private void initEvent() {
        positiveBn.setOnClickListener(this::onAgreeClick);
        negtiveBn.setOnClickListener(this::onDisagreeClick);
    }

    private void initView() {
        negtiveBn = findViewById(R.id.negtive);
        positiveBn = findViewById(R.id.positive);
        messageTv = findViewById(R.id.message);
    }

    /**
     * Returns whether the dialog was opened: with no saved data the defaults "1.0" and true both
     * trigger it, while after agreeing both conditions are false.
     */
    public static boolean showPrivacy(Context context, OnClickBottomListener listener) {
        SharedPreferences sp = context.getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);
        String version = sp.getString("version", "1.0");
        boolean isFirst = sp.getBoolean("first", true);
        boolean showPrivacy = false;
        if (!version.equals("1.4") || isFirst) {
            showPrivacy = true;
        }
        if (showPrivacy) {
            new PrivacyDialog(context, listener).show();
        }
        return showPrivacy;
    }

    /**
     * Builds the message with two clickable regions that open `PrivacyActivity` with different
     * arguments and colors them.
     */
    private void refreshView() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String message = "(1)《隐私政策》中我们如何收集和使用您的个人信息。"
                + "\n(2)《隐私政策》中我们如何共享、转让、公开披露您的个人信息。"
                + "\n用户协议和隐私政策说明："
                + "\n阅读完整的《用户协议》和《隐私政策》了解详情信息内容。";
        ssb.append(message);
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.launch(getContext(), 1);
            }
        };
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.launch(getContext(), 0);
            }
        };
        // The offsets are fixed character positions in `message`, so any text change must move
        // them in step.
        ssb.setSpan(agreementSpan, 78, 82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(policySpan, 85, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setText(ssb);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#3B95FF")), 78, 82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#3B95FF")), 85, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // `LinkMovementMethod` makes the `TextView` pass taps to the `ClickableSpan`s; without it
        // the regions would not respond.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        messageTv.setText(ssb);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Together with `setCancelable(false)`, the dialog can only be closed with one of its two
        // buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        initEvent();
    }


    @Override
    public void show() {
        super.show();
        // Runs after `super.show()` because that is what triggers `onCreate`, which finds
        // `messageTv`.
        refreshView();
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
