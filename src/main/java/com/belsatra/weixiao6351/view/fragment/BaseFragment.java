/*
 * Base for fragments that share a title bar, a tips banner and a network error banner. Static
 * helpers toggle those views by id and skip any view the layout lacks. setupTitleBar wires the
 * title, the right icon and its listener, and a left area that closes the activity. Every
 * onViewCreated registers a BaseFragment$ConnectionStateChangedReceiver with the activity and
 * onDestroy unregisters it. The receiver works on the rootView given to setRootView.
 */
package com.belsatra.weixiao6351.view.fragment;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsatra.weixiao6351.R;

public abstract class BaseFragment extends Fragment {

    /**
     * Package-visible so the connectivity receiver can find the error banner; it stays null until
     * setRootView is called.
     */
    View rootView;
    /**
     * Created in onViewCreated and registered with the host activity; onDestroy unregisters it
     * only when it is non-null.
     */
    private BaseFragment$ConnectionStateChangedReceiver connectionStateReceiver;

    public static void hideLeftButton(View titleBar) {
        RelativeLayout mLlLeft = (RelativeLayout) titleBar.findViewById(R.id.sub_title_bar_ll_left);
        if (mLlLeft != null) {
            // INVISIBLE rather than GONE keeps the left area's space in the layout.
            mLlLeft.setVisibility(View.INVISIBLE);
        }
    }

    public static void setRightVisibility(View titleBar, int visibility) {
        RelativeLayout titleRightLayout = (RelativeLayout) titleBar.findViewById(R.id.sub_title_bar_ll_right);
        if (titleRightLayout != null) {
            titleRightLayout.setVisibility(visibility);
        }
    }

    public static void hideTips(View rootView) {
        if (rootView != null) {
            LinearLayout tipsLayout = (LinearLayout) rootView.findViewById(R.id.rl_tips);
            if (tipsLayout != null) {
                tipsLayout.setVisibility(View.GONE);
            }
        }
    }

    public static void showTips(View mRootView, String text) {
        if (mRootView != null) {
            LinearLayout tipsLayout = (LinearLayout) mRootView.findViewById(R.id.rl_tips);
            if (tipsLayout != null) {
                tipsLayout.setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.iv_tips_icon).setVisibility(View.VISIBLE);
                TextView tipsTextView = (TextView) mRootView.findViewById(R.id.tv_tips_text);
                if (tipsTextView != null) {
                    tipsTextView.setText(text);
                }
            }
        }
    }

    public final void setupTitleBar(final View _mTitleBar, String title, int rightIcon, View.OnClickListener rightEventListener) {
        TextView mTvTitle = (TextView) _mTitleBar.findViewById(R.id.sub_title_bar_tv_title);
        if (mTvTitle != null) {
            // Titles over 12 characters get a smaller 16.7sp size. For example, a 13-character
            // title is shrunk, while a 12-character one keeps the layout's size.
            if (title != null && title.length() > 12) {
                mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.7f);
            }
            mTvTitle.setText(title);
        }

        RelativeLayout mLlLeft = (RelativeLayout) _mTitleBar.findViewById(R.id.sub_title_bar_ll_left);
        RelativeLayout mLlRight = (RelativeLayout) _mTitleBar.findViewById(R.id.sub_title_bar_ll_right);
        ImageView mImageViewRight = (ImageView) _mTitleBar.findViewById(R.id.sub_title_bar_img_right);
        if (mImageViewRight != null) {
            // A rightIcon of -1 means no right button, so the right area is made invisible; its
            // click listener is still set below.
            if (rightIcon != -1) {
                mImageViewRight.setBackgroundResource(rightIcon);
            } else {
                if (mLlRight != null) {
                    mLlRight.setVisibility(View.INVISIBLE);
                }
            }
        }

        if (mLlLeft != null) {
            // Tapping the left area finishes the activity that hosts this fragment.
            mLlLeft.setOnClickListener(new FinishClickListener(this));
        }
        if (mLlRight != null) {
            mLlRight.setOnClickListener(rightEventListener);
        }

        LinearLayout topLayout = (LinearLayout) _mTitleBar.findViewById(R.id.ll_title_bar_top);
        if (topLayout != null) {
            // The top strip is shown only on API 19 (KitKat) and later and is removed below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                topLayout.setVisibility(View.VISIBLE);
            } else {
                topLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void setRootView(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onDestroy() {
        if (connectionStateReceiver != null) {
            // Must run while the fragment is still attached, because getActivity() supplies the
            // context the receiver was registered with.
            getActivity().unregisterReceiver(connectionStateReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new receiver is created and registered each time a view is created, and it listens
        // only for CONNECTIVITY_ACTION.
        connectionStateReceiver = new BaseFragment$ConnectionStateChangedReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(connectionStateReceiver, filter);
        super.onViewCreated(view, savedInstanceState);
    }
}
