// Stand-in for the XUI library (com.xuexiang.xui, not served on Maven Central): only the members this app calls.
package com.xuexiang.xui.widget.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tooltip for a view: a coloured text box laid over the window's root, next to the target view.
 * Built with the chained setters, shown by show() and removed by close().
 */
public class ViewTooltip {
    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public interface ListenerDisplay {
        void onDisplay(View view);
    }

    public interface ListenerHide {
        void onHide(View view);
    }

    public interface TooltipAnimation {
        void animateEnter(View view, Animator.AnimatorListener listener);

        void animateExit(View view, Animator.AnimatorListener listener);
    }

    public static class FadeTooltipAnimation implements TooltipAnimation {
        private final long fadeDuration;

        public FadeTooltipAnimation(long fadeDuration) {
            this.fadeDuration = fadeDuration;
        }

        @Override
        public void animateEnter(View view, Animator.AnimatorListener listener) {
            view.setAlpha(0);
            view.animate().alpha(1).setDuration(fadeDuration).setListener(listener);
        }

        @Override
        public void animateExit(View view, Animator.AnimatorListener listener) {
            view.animate().alpha(0).setDuration(fadeDuration).setListener(listener);
        }
    }

    private final View target;
    private final TextView tooltip;
    private Position position = Position.BOTTOM;
    private boolean clickToHide;
    private boolean autoHide;
    private long duration;
    private TooltipAnimation animation;
    private ListenerDisplay listenerDisplay;
    private ListenerHide listenerHide;

    /**
     * The tooltip here is a plain rectangular TextView with a black background and no arrow. XUI's
     * ViewTooltip draws a bubble whose arrow points at the target view.
     */
    private ViewTooltip(View target) {
        this.target = target;
        this.tooltip = new TextView(target.getContext());
        tooltip.setBackgroundColor(Color.BLACK);
    }

    public static ViewTooltip on(View view) {
        return new ViewTooltip(view);
    }

    public ViewTooltip color(int color) {
        tooltip.setBackgroundColor(color);
        return this;
    }

    public ViewTooltip padding(int left, int top, int right, int bottom) {
        tooltip.setPadding(left, top, right, bottom);
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    /** The text may hold HTML markup. */
    public ViewTooltip text(String text) {
        tooltip.setText(Html.fromHtml(text));
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    public ViewTooltip animation(TooltipAnimation animation) {
        this.animation = animation;
        return this;
    }

    public ViewTooltip onDisplay(ListenerDisplay listener) {
        this.listenerDisplay = listener;
        return this;
    }

    public ViewTooltip onHide(ListenerHide listener) {
        this.listenerHide = listener;
        return this;
    }

    /** Adds the tooltip to the target's root view (once the target is laid out). */
    public void show() {
        target.post(() -> {
            if (!(target.getRootView() instanceof ViewGroup) || tooltip.getParent() != null) {
                return;
            }
            ViewGroup root = (ViewGroup) target.getRootView();
            int[] targetAt = new int[2];
            int[] rootAt = new int[2];
            target.getLocationInWindow(targetAt);
            root.getLocationInWindow(rootAt);
            int x = targetAt[0] - rootAt[0];
            int y = targetAt[1] - rootAt[1];
            tooltip.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
            int tw = tooltip.getMeasuredWidth();
            int th = tooltip.getMeasuredHeight();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (position) {
                case TOP:
                    params.leftMargin = x + (target.getWidth() - tw) / 2;
                    params.topMargin = y - th;
                    break;
                case LEFT:
                    params.leftMargin = x - tw;
                    params.topMargin = y + (target.getHeight() - th) / 2;
                    break;
                case RIGHT:
                    params.leftMargin = x + target.getWidth();
                    params.topMargin = y + (target.getHeight() - th) / 2;
                    break;
                default:
                    params.leftMargin = x + (target.getWidth() - tw) / 2;
                    params.topMargin = y + target.getHeight();
                    break;
            }
            params.leftMargin = Math.max(0, Math.min(params.leftMargin, root.getWidth() - tw));
            params.topMargin = Math.max(0, params.topMargin);
            root.addView(tooltip, params);
            if (clickToHide) {
                tooltip.setOnClickListener(v -> close());
            }
            if (animation != null) {
                animation.animateEnter(tooltip, null);
            }
            if (listenerDisplay != null) {
                listenerDisplay.onDisplay(tooltip);
            }
            if (autoHide) {
                tooltip.postDelayed(this::close, duration);
            }
        });
    }

    public void close() {
        if (!(tooltip.getParent() instanceof ViewGroup)) {
            return;
        }
        if (animation != null) {
            animation.animateExit(tooltip, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    remove();
                }
            });
        } else {
            remove();
        }
    }

    private void remove() {
        if (tooltip.getParent() instanceof ViewGroup) {
            ((ViewGroup) tooltip.getParent()).removeView(tooltip);
            if (listenerHide != null) {
                listenerHide.onHide(tooltip);
            }
        }
    }
}
