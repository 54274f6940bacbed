/*
 * Fills a title bar that must already be inflated under the given root, since every view is looked
 * up by its common_title_* id. The three initCommonTitle overloads take the activity's decor view
 * and give the left button a listener that finishes the activity. initFragmentTitle works on a
 * root the caller supplies and gives the left button a null listener. All four entry points end in
 * initTitle, which sets the text, visibility, icons and listeners in one pass.
 */
package com.bratenix.fashionshopping.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratenix.fashionshopping.R;

/**
 * Fills the shared title bar (layout common_title): the title, the back button on the left
 * (finishes the activity unless hidden), and an optional icon or text on the right with its
 * listener.
 */
public class CommonTitleUtil {

    /**
     * Icon-only variant with no right text and a null right listener, so a right icon shown this
     * way has no click action.
     */
    public static void initCommonTitle(Activity activity, String title, int rightIconRes, boolean hideLeft, boolean hideRight) {
        initCommonTitle(activity, title, rightIconRes, null, hideLeft, hideRight, null);
    }

    /**
     * Text variant: rightIconRes is 0, which keeps the right image hidden, so only rightText can
     * appear.
     */
    public static void initCommonTitle(Activity activity, String title, String rightText, boolean hideLeft, boolean hideRight, View.OnClickListener rightClick) {
        initCommonTitle(activity, title, 0, rightText, hideLeft, hideRight, rightClick);
    }

    public static void initCommonTitle(Activity activity, String title, int rightIconRes, String rightText, boolean hideLeft, boolean hideRight, View.OnClickListener rightClick) {
        View root = activity.getWindow().getDecorView();
        // leftIconRes 0 keeps the back icon that the layout declares.
        initTitle(root, title, 0, rightIconRes, rightText, rightClick, hideLeft, hideRight, v -> activity.finish());
    }

    public static void initFragmentTitle(View root, String title, int leftIconRes, int rightIconRes, String rightText, View.OnClickListener rightClick, boolean hideLeft, boolean hideRight) {
        // Passes null as leftClick, so a shown left button does not close anything when tapped.
        initTitle(root, title, leftIconRes, rightIconRes, rightText, rightClick, hideLeft, hideRight, null);
    }

    private static void initTitle(View root, String title, int leftIconRes, int rightIconRes, String rightText,
                                  View.OnClickListener rightClick, boolean hideLeft, boolean hideRight, View.OnClickListener leftClick) {
        ((TextView) root.findViewById(R.id.common_title_center_text)).setText(Util.checkNull(title));

        ImageView left = root.findViewById(R.id.common_title_left);
        left.setVisibility(hideLeft ? View.GONE : View.VISIBLE);
        if (leftIconRes != 0) {
            left.setImageResource(leftIconRes);
        }
        left.setOnClickListener(leftClick);

        ImageView rightImg = root.findViewById(R.id.common_title_right_img);
        TextView rightTxt = root.findViewById(R.id.common_title_right_text);
        // The image and the text are decided separately, and hideRight overrides both. For
        // example, rightIconRes 0 with rightText "保存" shows only the text, while an icon with text
        // shows both, and they share rightClick.
        boolean showImg = !hideRight && rightIconRes != 0;
        boolean showText = !hideRight && StringUtil.isNotEmpty(rightText);
        rightImg.setVisibility(showImg ? View.VISIBLE : View.GONE);
        rightTxt.setVisibility(showText ? View.VISIBLE : View.GONE);
        // Listeners are set only on the views that are shown, so a hidden view keeps any listener
        // an earlier call gave it.
        if (showImg) {
            rightImg.setImageResource(rightIconRes);
            rightImg.setOnClickListener(rightClick);
        }
        if (showText) {
            rightTxt.setText(rightText);
            rightTxt.setOnClickListener(rightClick);
        }
    }
}
