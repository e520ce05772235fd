package com.victor.victorparents.aciton;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.AppTest;

import org.robolectric.Robolectric;

import java.util.function.Consumer;

/** What the act-tab and task tests share: reading texts and tapping list rows as a person does. */
public abstract class ActHelper extends AppTest {

    /** Runs a screen's own start(...) from the screen that opens it (a plain activity here) and returns the started screen. */
    protected static <T extends Activity> T open(Class<T> cls, Consumer<Context> start) {
        start.accept(Robolectric.buildActivity(Activity.class).setup().get());
        return next(cls);
    }

    /** Waits until the list shows n rows, lays it out and returns it. */
    protected static RecyclerView rows(View list, int n) {
        RecyclerView rv = (RecyclerView) list;
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        boolean across = rv.getLayoutManager().canScrollHorizontally();
        int fixed = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int open = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rv.measure(across ? open : fixed, across ? fixed : open);
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv;
    }

    /** The row at position, scrolled into view first as a person swipes to it. */
    protected static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, rv.getWidth(), rv.getHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
